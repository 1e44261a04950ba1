/*
 * Declares the view references for the add-vehicle form layout and the static entry points that
 * produce its binding. The constructor stores the views it is handed, in parameter order. It also
 * registers the loader and option-sheet includes as contained bindings. The concrete subclass
 * supplies these arguments after it maps the view tree. Every inflate and bind overload reaches
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_add_vehicle. The non-deprecated
 * overloads fill in DataBindingUtil.getDefaultComponent().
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

import com.aldaria.driver.R;
import com.aldaria.driver.customwidgets.MunrahEditText;
import com.aldaria.driver.customwidgets.MunrahTextView;

public abstract class FragmentAddVehicleBinding extends ViewDataBinding {
  @NonNull
  public final Button btComplete;

  /**
   * Typed as MunrahTextView, unlike the other et fields, which are MunrahEditText.
   */
  @NonNull
  public final MunrahTextView etColor;

  @NonNull
  public final MunrahEditText etLetterLeft;

  @NonNull
  public final MunrahEditText etLetterMiddle;

  @NonNull
  public final MunrahEditText etLetterRight;

  @NonNull
  public final MunrahEditText etModel;

  @NonNull
  public final MunrahEditText etPlateNumber1;

  @NonNull
  public final MunrahEditText etPlateNumber2;

  @NonNull
  public final MunrahEditText etPlateNumber3;

  @NonNull
  public final MunrahEditText etPlateNumber4;

  @NonNull
  public final MunrahEditText etPlateNumber5;

  @NonNull
  public final MunrahEditText etSequnce;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * A nested binding for an included layout, not a plain view; the views inside it are reached
   * through it.
   */
  @NonNull
  public final LoaderBinding lottie;

  /**
   * Also a nested binding for an included layout; it is registered as contained just like lottie.
   */
  @NonNull
  public final RecyclerBottomSheetBinding optionSheet;

  @NonNull
  public final MunrahTextView tvBookPic;

  @NonNull
  public final MunrahTextView tvBrand;

  @NonNull
  public final MunrahTextView tvCompany;

  @NonNull
  public final MunrahTextView tvPlateType;

  @NonNull
  public final MunrahTextView tvVehiclePic;

  @NonNull
  public final MunrahTextView tvVehicleType;

  protected FragmentAddVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btComplete, MunrahTextView etColor, MunrahEditText etLetterLeft,
      MunrahEditText etLetterMiddle, MunrahEditText etLetterRight, MunrahEditText etModel,
      MunrahEditText etPlateNumber1, MunrahEditText etPlateNumber2,
      MunrahEditText etPlateNumber3, MunrahEditText etPlateNumber4,
      MunrahEditText etPlateNumber5, MunrahEditText etSequnce, AppCompatImageView ivBack,
      LoaderBinding lottie, RecyclerBottomSheetBinding optionSheet, MunrahTextView tvBookPic,
      MunrahTextView tvBrand, MunrahTextView tvCompany, MunrahTextView tvPlateType,
      MunrahTextView tvVehiclePic, MunrahTextView tvVehicleType) {
    // _localFieldCount sizes the parent's table of observed fields. The subclass passes 2, one for
    // each included binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btComplete = btComplete;
    this.etColor = etColor;
    this.etLetterLeft = etLetterLeft;
    this.etLetterMiddle = etLetterMiddle;
    this.etLetterRight = etLetterRight;
    this.etModel = etModel;
    this.etPlateNumber1 = etPlateNumber1;
    this.etPlateNumber2 = etPlateNumber2;
    this.etPlateNumber3 = etPlateNumber3;
    this.etPlateNumber4 = etPlateNumber4;
    this.etPlateNumber5 = etPlateNumber5;
    this.etSequnce = etSequnce;
    this.ivBack = ivBack;
    this.lottie = lottie;
    // Marks the included binding as contained by this one, so its rebind requests are routed
    // through this binding and do not schedule on their own.
    setContainedBinding(this.lottie);
    this.optionSheet = optionSheet;
    setContainedBinding(this.optionSheet);
    this.tvBookPic = tvBookPic;
    this.tvBrand = tvBrand;
    this.tvCompany = tvCompany;
    this.tvPlateType = tvPlateType;
    this.tvVehiclePic = tvVehiclePic;
    this.tvVehicleType = tvVehicleType;
  }

  @NonNull
  public static FragmentAddVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. With attachToRoot false, root still supplies layout
    // parameters, but the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other version {link #inflate(LayoutInflater, ViewGroup, boolean)}
   * instead.
   */
  @Deprecated
  @NonNull
  public static FragmentAddVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddVehicleBinding>inflateInternal(inflater, R.layout.fragment_add_vehicle, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout's root gets no parent layout parameters and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other version {link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentAddVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Deprecated path that both parameterless-parent overloads end in; the null and false are
    // fixed here.
    return ViewDataBinding.<FragmentAddVehicleBinding>inflateInternal(inflater, R.layout.fragment_add_vehicle, null, false, component);
  }

  @NonNull
  public static FragmentAddVehicleBinding bind(@NonNull View view) {
    // Looks up the binding for this view by R.layout.fragment_add_vehicle, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the other version {link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentAddVehicleBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding from the layout id, and the cast assumes that id maps to
    // this class.
    return (FragmentAddVehicleBinding)bind(component, view, R.layout.fragment_add_vehicle);
  }
}
