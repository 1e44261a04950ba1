/*
 * Holds typed references to the views of the fragment_enter_amount layout: a submit button, an
 * amount input, a back image and an included loader binding. Callers get an instance either from
 * the inflate overloads, which inflate the layout and then map it, or from bind, which maps a view
 * that is already inflated. Both paths resolve the layout id fragment_enter_amount through
 * ViewDataBinding and return this abstract type.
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

public abstract class FragmentEnterAmountBinding extends ViewDataBinding {
  @NonNull
  public final Button btSubmit;

  @NonNull
  public final MunrahEditText enterAmount;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LoaderBinding lottie;

  /**
   * _localFieldCount tells the base class how many observed fields to track; the subclass passes
   * 1, for the loader binding.
   */
  protected FragmentEnterAmountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btSubmit, MunrahEditText enterAmount, AppCompatImageView ivBack, LoaderBinding lottie) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSubmit = btSubmit;
    this.enterAmount = enterAmount;
    this.ivBack = ivBack;
    this.lottie = lottie;
    // Links the included loader binding to this one as its container, so the child's rebinds are
    // coordinated through this parent.
    setContainedBinding(this.lottie);
  }

  /**
   * Uses the default binding component. With attachToRoot true the inflated tree is added to root;
   * with false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentEnterAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path with a parent ends here, with the explicit component passed through to
   * inflateInternal.
   */
  @NonNull
  @Deprecated
  public static FragmentEnterAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEnterAmountBinding>inflateInternal(inflater, R.layout.fragment_enter_amount, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned tree is detached until the
   * caller adds binding.getRoot().
   */
  @NonNull
  public static FragmentEnterAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEnterAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEnterAmountBinding>inflateInternal(inflater, R.layout.fragment_enter_amount, null, false, component);
  }

  /**
   * Maps a view that is already inflated instead of inflating a new one.
   */
  public static FragmentEnterAmountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEnterAmountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view's layout being fragment_enter_amount.
    return (FragmentEnterAmountBinding)bind(component, view, R.layout.fragment_enter_amount);
  }
}
