/*
 * Holds a mutable pair of an int image value and a String text, set by the constructor and changed
 * afterwards through plain getters and setters.
 */
package com.aldaria.driver.UI.HowwasRide;

public class FeedBackModel {

    int image;
    String text;

    public FeedBackModel(int image, String text) {
        this.image = image;
        this.text = text;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
