package com.aldaria.driver.UI.HowwasRide;

/**
 * Pairs an int image value with a text value for one feedback option.
 */
public class FeedBackModel {

    int image;
    String stringRes;

    public FeedBackModel(int image, String stringRes) {
        this.image = image;
        this.stringRes = stringRes;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getStringRes() {
        return stringRes;
    }

    public void setStringRes(String stringRes) {
        this.stringRes = stringRes;
    }
}
