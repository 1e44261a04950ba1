/*
 * Holds typed references to the views of a static about layout: four divider views, a guideline,
 * six image views and four text views. AboutFragment reads only header, which it sets as the click
 * target that leads back. All fields are final and set once by the constructor, and there are no
 * included bindings to register.
 */
package com.aldaria.driver.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import com.aldaria.driver.customwidgets.MunrahTextView;

/** Parameter order follows FragmentAboutBindingImpl (tvName before tvLabelPassword). */
public abstract class FragmentAboutBinding extends ViewDataBinding {
  @NonNull
  public final View div1;

  @NonNull
  public final View div2;

  @NonNull
  public final View div3;

  @NonNull
  public final View div4;

  @NonNull
  public final AppCompatImageView emailImage;

  @NonNull
  public final Guideline guideline;

  /**
   * Click target for going back: AboutFragment listens on it and calls onBackPressed when a click
   * arrives with this view's id.
   */
  @NonNull
  public final AppCompatImageView header;

  @NonNull
  public final AppCompatImageView ivPPl;

  @NonNull
  public final AppCompatImageView mobileImage;

  @NonNull
  public final AppCompatImageView passwordImage;

  @NonNull
  public final AppCompatImageView personImage;

  @NonNull
  public final MunrahTextView tvLabelEmail;

  @NonNull
  public final MunrahTextView tvLabelMobile;

  @NonNull
  public final MunrahTextView tvName;

  @NonNull
  public final MunrahTextView tvLabelPassword;

  /**
   * Stores each view passed in by the subclass; having no included layouts, it registers no
   * contained bindings.
   */
  protected FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount, View div1, View div2, View div3, View div4, AppCompatImageView emailImage, Guideline guideline, AppCompatImageView header, AppCompatImageView ivPPl, AppCompatImageView mobileImage, AppCompatImageView passwordImage, AppCompatImageView personImage, MunrahTextView tvLabelEmail, MunrahTextView tvLabelMobile, MunrahTextView tvName, MunrahTextView tvLabelPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.div1 = div1;
    this.div2 = div2;
    this.div3 = div3;
    this.div4 = div4;
    this.emailImage = emailImage;
    this.guideline = guideline;
    this.header = header;
    this.ivPPl = ivPPl;
    this.mobileImage = mobileImage;
    this.passwordImage = passwordImage;
    this.personImage = personImage;
    this.tvLabelEmail = tvLabelEmail;
    this.tvLabelMobile = tvLabelMobile;
    this.tvName = tvName;
    this.tvLabelPassword = tvLabelPassword;
  }
}
