/*
 * Holds typed references to every view with an id in the fragment_car_info layout, and offers
 * static ways to create them. The inflate overloads build the view tree from that layout and
 * return its binding; the bind overloads wrap a tree that was already inflated from it. Each path
 * ends in ViewDataBinding, and the overloads that take no component pass in DataBindingUtil's
 * default component. Instances come from a concrete subclass, which locates the views and hands
 * them to the protected constructor.
 */
package com.aldaria.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldaria.driver.R;
import com.aldaria.driver.customwidgets.MunrahTextView;

public abstract class FragmentCarInfoBinding extends ViewDataBinding {
  /**
   * Each view field is set once by the constructor and is marked non-null, so callers read it
   * without a null check.
   */
  @NonNull
  public final AppCompatImageView div;

  /**
   * The two Guideline fields are ConstraintLayout guides: they position other views and draw
   * nothing themselves.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCarImage;

  @NonNull
  public final AppCompatImageView ivHash;

  @NonNull
  public final AppCompatImageView ivHours;

  @NonNull
  public final AppCompatImageView ivJobs;

  @NonNull
  public final AppCompatImageView ivKm;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final MunrahTextView tvCarColor;

  @NonNull
  public final MunrahTextView tvCarName;

  @NonNull
  public final MunrahTextView tvCartype;

  @NonNull
  public final MunrahTextView tvHours;

  @NonNull
  public final MunrahTextView tvLJobs;

  @NonNull
  public final MunrahTextView tvLKm;

  @NonNull
  public final MunrahTextView tvLabelHours;

  @NonNull
  public final MunrahTextView tvLabelJobs;

  @NonNull
  public final MunrahTextView tvLabelKm;

  @NonNull
  public final MunrahTextView tvLabelNumber;

  @NonNull
  public final MunrahTextView tvLabelVehicle;

  @NonNull
  public final MunrahTextView tvNumber;

  @NonNull
  public final MunrahTextView tvPlateletters;

  @NonNull
  public final MunrahTextView tvPlatenumber;

  @NonNull
  public final MunrahTextView tvcompany;

  /**
   * Receives the views the subclass has already located, in parameter order. _localFieldCount
   * tells the base class how many observed objects this binding tracks.
   */
  protected FragmentCarInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView div, Guideline endGuideline, AppCompatImageView ivBack,
      AppCompatImageView ivCarImage, AppCompatImageView ivHash, AppCompatImageView ivHours,
      AppCompatImageView ivJobs, AppCompatImageView ivKm, Guideline startGuideline,
      MunrahTextView tvCarColor, MunrahTextView tvCarName, MunrahTextView tvCartype,
      MunrahTextView tvHours, MunrahTextView tvLJobs, MunrahTextView tvLKm,
      MunrahTextView tvLabelHours, MunrahTextView tvLabelJobs, MunrahTextView tvLabelKm,
      MunrahTextView tvLabelNumber, MunrahTextView tvLabelVehicle, MunrahTextView tvNumber,
      MunrahTextView tvPlateletters, MunrahTextView tvPlatenumber, MunrahTextView tvcompany) {
    // Java requires the base constructor to run first; it records the component, the root view and
    // the observed-field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.div = div;
    this.endGuideline = endGuideline;
    this.ivBack = ivBack;
    this.ivCarImage = ivCarImage;
    this.ivHash = ivHash;
    this.ivHours = ivHours;
    this.ivJobs = ivJobs;
    this.ivKm = ivKm;
    this.startGuideline = startGuideline;
    this.tvCarColor = tvCarColor;
    this.tvCarName = tvCarName;
    this.tvCartype = tvCartype;
    this.tvHours = tvHours;
    this.tvLJobs = tvLJobs;
    this.tvLKm = tvLKm;
    this.tvLabelHours = tvLabelHours;
    this.tvLabelJobs = tvLabelJobs;
    this.tvLabelKm = tvLabelKm;
    this.tvLabelNumber = tvLabelNumber;
    this.tvLabelVehicle = tvLabelVehicle;
    this.tvNumber = tvNumber;
    this.tvPlateletters = tvPlateletters;
    this.tvPlatenumber = tvPlatenumber;
    this.tvcompany = tvcompany;
  }

  /**
   * Inflates with the default component. With attachToRoot true the new tree is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentCarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_car_info and returns the binding for that tree, typed as
    // this class.
    return ViewDataBinding.<FragmentCarInfoBinding>inflateInternal(inflater, R.layout.fragment_car_info, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static FragmentCarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCarInfoBinding>inflateInternal(inflater, R.layout.fragment_car_info, null, false, component);
  }

  /**
   * The view must come from fragment_car_info, since that layout id is what the call below binds
   * against.
   */
  public static FragmentCarInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCarInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the result is cast back to this class.
    return (FragmentCarInfoBinding)bind(component, view, R.layout.fragment_car_info);
  }
}
