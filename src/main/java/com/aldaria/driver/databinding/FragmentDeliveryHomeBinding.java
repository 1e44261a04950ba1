/*
 * Holds typed references to the views of fragment_delivery_home, including two nested bindings for
 * included layouts, and provides the inflate and bind entry points for that layout. The
 * constructor stores the views handed over by the concrete subclass and registers each nested
 * binding as contained in this one, so this binding coordinates their updates. The inflate
 * overloads create the tree from the layout, and the bind overloads wrap an existing tree.
 * Overloads without a component use DataBindingUtil's default.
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

public abstract class FragmentDeliveryHomeBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton btnNavigate;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Two fields are typed as plain View (this one and offlineBar), so only View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View deliveryInvitationSheet;

  /**
   * A nested binding for an included layout rather than a single view; the views inside that
   * layout are reached through its own fields.
   */
  @NonNull
  public final InDeliverySheetBinding inDeliverySheet;

  @NonNull
  public final AppCompatImageView ivSideMenu;

  @NonNull
  public final LoaderBinding lottie;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final View offlineBar;

  @NonNull
  public final SwitchCompat svOnline;

  @NonNull
  public final MunrahTextView tvDriverStatus;

  /**
   * _localFieldCount counts the observed objects. The subclass passes 2, one for each nested
   * binding.
   */
  protected FragmentDeliveryHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton btnNavigate, ConstraintLayout constraintLayout,
      View deliveryInvitationSheet, InDeliverySheetBinding inDeliverySheet,
      AppCompatImageView ivSideMenu, LoaderBinding lottie, MapView mapView, View offlineBar,
      SwitchCompat svOnline, MunrahTextView tvDriverStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNavigate = btnNavigate;
    this.constraintLayout = constraintLayout;
    this.deliveryInvitationSheet = deliveryInvitationSheet;
    this.inDeliverySheet = inDeliverySheet;
    // Registers the nested binding as contained in this one. The call must come after the field is
    // assigned, because the field is what gets passed.
    setContainedBinding(this.inDeliverySheet);
    this.ivSideMenu = ivSideMenu;
    this.lottie = lottie;
    // Same registration for the loader binding, again after its field is assigned.
    setContainedBinding(this.lottie);
    this.mapView = mapView;
    this.offlineBar = offlineBar;
    this.svOnline = svOnline;
    this.tvDriverStatus = tvDriverStatus;
  }

  /**
   * With attachToRoot true the inflated tree joins root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentDeliveryHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeliveryHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeliveryHomeBinding>inflateInternal(inflater, R.layout.fragment_delivery_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller attaches the returned root view.
   */
  @NonNull
  public static FragmentDeliveryHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeliveryHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeliveryHomeBinding>inflateInternal(inflater, R.layout.fragment_delivery_home, null, false, component);
  }

  /**
   * The view must come from fragment_delivery_home, the layout id used below.
   */
  public static FragmentDeliveryHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeliveryHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast back because the base bind returns a ViewDataBinding.
    return (FragmentDeliveryHomeBinding)bind(component, view, R.layout.fragment_delivery_home);
  }
}
