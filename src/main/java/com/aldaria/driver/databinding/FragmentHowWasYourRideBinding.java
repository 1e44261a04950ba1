/*
 * Exposes typed references to the views of fragment_how_was_your_ride, among them a done button, a
 * comment input with an image beside it, a heading text, a ViewPager and the included loader
 * binding. Instances come either from the inflate overloads, which inflate the layout and then map
 * it, or from bind, which maps a view that is already inflated. The constructor stores each view
 * and registers the loader as a contained binding.
 */
package com.aldaria.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.aldaria.driver.R;
import com.aldaria.driver.customwidgets.MunrahEditText;
import com.aldaria.driver.customwidgets.MunrahTextView;

public abstract class FragmentHowWasYourRideBinding extends ViewDataBinding {
  @NonNull
  public final Button btDone;

  @NonNull
  public final MunrahEditText edAddComment;

  @NonNull
  public final MunrahTextView howWasRide;

  @NonNull
  public final AppCompatImageView ivAddComment;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LoaderBinding lottie;

  /**
   * Stored as a reference only; this class sets no adapter on it.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * _localFieldCount is the number of observed fields the base class tracks; the subclass passes
   * 1, for the loader.
   */
  protected FragmentHowWasYourRideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btDone, MunrahEditText edAddComment,
      MunrahTextView howWasRide, AppCompatImageView ivAddComment, AppCompatImageView ivBack,
      LoaderBinding lottie, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDone = btDone;
    this.edAddComment = edAddComment;
    this.howWasRide = howWasRide;
    this.ivAddComment = ivAddComment;
    this.ivBack = ivBack;
    this.lottie = lottie;
    // Linking the loader as contained means its rebinds are coordinated through this parent.
    setContainedBinding(this.lottie);
    this.viewPager = viewPager;
  }

  /**
   * Uses the default binding component. With attachToRoot true the tree is added to root; with
   * false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentHowWasYourRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload that takes an explicit component; every inflate path with a parent ends here.
   */
  @NonNull
  @Deprecated
  public static FragmentHowWasYourRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHowWasYourRideBinding>inflateInternal(inflater, R.layout.fragment_how_was_your_ride, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result stays detached until the caller adds binding.getRoot().
   */
  @NonNull
  public static FragmentHowWasYourRideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false to inflateInternal along with the given component.
   */
  @NonNull
  @Deprecated
  public static FragmentHowWasYourRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHowWasYourRideBinding>inflateInternal(inflater, R.layout.fragment_how_was_your_ride, null, false, component);
  }

  /**
   * Maps a view that is already inflated, using the default component.
   */
  public static FragmentHowWasYourRideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHowWasYourRideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view's layout being fragment_how_was_your_ride.
    return (FragmentHowWasYourRideBinding)bind(component, view, R.layout.fragment_how_was_your_ride);
  }
}
