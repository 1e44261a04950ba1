/*
 * Holds the vehicle-management screen's content LinearLayout, add-vehicle image and back image.
 * The constructor stores them as passed and registers no nested bindings, so a subclass must find
 * the views.
 */
package com.aldaria.driver.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentVehicleMangmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final AppCompatImageView ivAddVehicle;

  @NonNull
  public final AppCompatImageView ivBack;

  protected FragmentVehicleMangmentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout content, AppCompatImageView ivAddVehicle, AppCompatImageView ivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.ivAddVehicle = ivAddVehicle;
    this.ivBack = ivBack;
  }
}
