/*
 * Exposes typed references to the fragment_home views, among them a MapView, an online switch with
 * status text, several floating action buttons and plain sheet views, and four included child
 * bindings. Instances come from the inflate overloads or from bind, and all of them resolve the
 * layout id fragment_home through ViewDataBinding. The constructor stores each view and registers
 * every included binding as contained, so the children rebind under this parent.
 */
package com.aldaria.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.aldaria.driver.R;
import com.aldaria.driver.customwidgets.MunrahTextView;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton btOrderDetails;

  @NonNull
  public final FloatingActionButton btWhatsappCustomer;

  @NonNull
  public final FloatingActionButton btnNavigate;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Held as a plain View, so a caller that needs a specific type must cast it. The ride, delivery
   * and food sheets with their own layouts are reached through the included bindings instead.
   */
  @NonNull
  public final View deliveryInvitationSheet;

  @NonNull
  public final View foodInvitationSheet;

  /**
   * Child binding for an included layout; the constructor links it to this binding.
   */
  @NonNull
  public final InDeliverySheetBinding inDeliverySheet;

  @NonNull
  public final InFoodSheetBinding inFoodSheet;

  @NonNull
  public final InRideSheetBinding inRideSheet;

  @NonNull
  public final AppCompatImageView ivSideMenu;

  @NonNull
  public final LoaderBinding lottie;

  /**
   * MapView needs its lifecycle callbacks forwarded from outside; this class stores the reference
   * and calls none of them.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final View offlineBar;

  @NonNull
  public final View rideInvitationSheet;

  @NonNull
  public final SwitchCompat svOnline;

  @NonNull
  public final MunrahTextView tvDriverStatus;

  /**
   * _localFieldCount is the number of observed fields the base class tracks; the subclass passes
   * 4, one for each included binding.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton btOrderDetails, FloatingActionButton btWhatsappCustomer,
      FloatingActionButton btnNavigate, ConstraintLayout constraintLayout, View deliveryInvitationSheet,
      View foodInvitationSheet, InDeliverySheetBinding inDeliverySheet,
      InFoodSheetBinding inFoodSheet, InRideSheetBinding inRideSheet,
      AppCompatImageView ivSideMenu, LoaderBinding lottie, MapView mapView, View offlineBar,
      View rideInvitationSheet, SwitchCompat svOnline, MunrahTextView tvDriverStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btOrderDetails = btOrderDetails;
    this.btWhatsappCustomer = btWhatsappCustomer;
    this.btnNavigate = btnNavigate;
    this.constraintLayout = constraintLayout;
    this.deliveryInvitationSheet = deliveryInvitationSheet;
    this.foodInvitationSheet = foodInvitationSheet;
    this.inDeliverySheet = inDeliverySheet;
    // Each included binding is registered right after it is stored, so all four children have this
    // binding as their container.
    setContainedBinding(this.inDeliverySheet);
    this.inFoodSheet = inFoodSheet;
    setContainedBinding(this.inFoodSheet);
    this.inRideSheet = inRideSheet;
    setContainedBinding(this.inRideSheet);
    this.ivSideMenu = ivSideMenu;
    this.lottie = lottie;
    setContainedBinding(this.lottie);
    this.mapView = mapView;
    this.offlineBar = offlineBar;
    this.rideInvitationSheet = rideInvitationSheet;
    this.svOnline = svOnline;
    this.tvDriverStatus = tvDriverStatus;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload that takes an explicit component; every inflate path with a parent ends here.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  /**
   * No parent and attachToRoot false: the returned tree is detached, and the caller adds
   * binding.getRoot() where it is needed.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * Maps an already inflated fragment_home view instead of inflating a new one.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view's layout being fragment_home.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
