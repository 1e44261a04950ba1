/*
 * Declares the booking screen's view references: two RecyclerViews, two ConstraintLayout panels,
 * several text and image views, and an included loader layout. It also holds the static inflate
 * and bind entry points for R.layout.fragment_booking. The constructor stores what the concrete
 * subclass passes, in parameter order, and registers the loader binding as contained. The
 * non-deprecated overloads add DataBindingUtil.getDefaultComponent() and delegate to their
 * deprecated counterparts.
 */
package com.aldaria.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldaria.driver.R;
import com.aldaria.driver.customwidgets.MunrahTextView;

public abstract class FragmentBookingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clEarned;

  @NonNull
  public final ConstraintLayout clTotalJobs;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCar;

  @NonNull
  public final AppCompatImageView ivRiyal;

  /**
   * A nested binding for the included loader layout, not a plain view.
   */
  @NonNull
  public final LoaderBinding lottie;

  @NonNull
  public final RecyclerView rvBookings;

  @NonNull
  public final RecyclerView rvDays;

  @NonNull
  public final MunrahTextView tvEarned;

  @NonNull
  public final MunrahTextView tvLabelEarned;

  @NonNull
  public final MunrahTextView tvLabelTotalJobs;

  @NonNull
  public final MunrahTextView tvNoData;

  @NonNull
  public final MunrahTextView tvTotalJobs;

  protected FragmentBookingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clEarned, ConstraintLayout clTotalJobs, AppCompatImageView ivBack,
      AppCompatImageView ivCar, AppCompatImageView ivRiyal, LoaderBinding lottie,
      RecyclerView rvBookings, RecyclerView rvDays, MunrahTextView tvEarned,
      MunrahTextView tvLabelEarned, MunrahTextView tvLabelTotalJobs, MunrahTextView tvNoData,
      MunrahTextView tvTotalJobs) {
    // _localFieldCount arrives as 1 from the subclass; that single slot observes the loader
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.clEarned = clEarned;
    this.clTotalJobs = clTotalJobs;
    this.ivBack = ivBack;
    this.ivCar = ivCar;
    this.ivRiyal = ivRiyal;
    this.lottie = lottie;
    // Registers the loader as contained, so its rebind requests are routed through this binding.
    setContainedBinding(this.lottie);
    this.rvBookings = rvBookings;
    this.rvDays = rvDays;
    this.tvEarned = tvEarned;
    this.tvLabelEarned = tvLabelEarned;
    this.tvLabelTotalJobs = tvLabelTotalJobs;
    this.tvNoData = tvNoData;
    this.tvTotalJobs = tvTotalJobs;
  }

  @NonNull
  public static FragmentBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root; root still supplies layout
    // parameters when it is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other version {link #inflate(LayoutInflater, ViewGroup, boolean)}
   * instead.
   */
  @Deprecated
  @NonNull
  public static FragmentBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBookingBinding>inflateInternal(inflater, R.layout.fragment_booking, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root view is neither attached nor given parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other version {link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBookingBinding>inflateInternal(inflater, R.layout.fragment_booking, null, false, component);
  }

  @NonNull
  public static FragmentBookingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other version {link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentBookingBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding for this view from the layout id, and the cast assumes that
    // id maps to this class.
    return (FragmentBookingBinding)bind(component, view, R.layout.fragment_booking);
  }
}
