/*
 * Holds typed references to the views of fragment_delivery_instruction, one of them a nested
 * binding for an included loader layout, and provides inflate and bind entry points. A concrete
 * subclass finds the views and passes them to the protected constructor. The constructor stores
 * them and registers the nested binding as contained in this one. The inflate overloads create the
 * tree from the layout, bind wraps an already inflated tree, and overloads without a component
 * fall back to DataBindingUtil's default.
 */
package com.aldaria.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldaria.driver.R;
import com.aldaria.driver.customwidgets.MunrahTextView;

public abstract class FragmentDeliveryInstructionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout BtAttachReceipt;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText customerMobile;

  /**
   * A ConstraintLayout guide that positions other views and draws nothing itself.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * A nested binding, not a view; the loader layout's views are reached through its fields.
   */
  @NonNull
  public final LoaderBinding lottie;

  @NonNull
  public final MunrahTextView munrahTextView;

  @NonNull
  public final ImageView receiptImage;

  @NonNull
  public final MunrahTextView textView4;

  @NonNull
  public final MunrahTextView textView5;

  @NonNull
  public final MunrahTextView textView6;

  /**
   * The subclass passes 1 as _localFieldCount, for the single nested binding.
   */
  protected FragmentDeliveryInstructionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout BtAttachReceipt, Button btSubmit,
      EditText customerMobile, Guideline guideline2, AppCompatImageView ivBack, LoaderBinding lottie,
      MunrahTextView munrahTextView, ImageView receiptImage, MunrahTextView textView4,
      MunrahTextView textView5, MunrahTextView textView6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.BtAttachReceipt = BtAttachReceipt;
    this.btSubmit = btSubmit;
    this.customerMobile = customerMobile;
    this.guideline2 = guideline2;
    this.ivBack = ivBack;
    this.lottie = lottie;
    // Registers the loader binding as contained in this one. The call must follow the assignment,
    // because the field is what gets passed.
    setContainedBinding(this.lottie);
    this.munrahTextView = munrahTextView;
    this.receiptImage = receiptImage;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  /**
   * With attachToRoot true the tree joins root; otherwise root supplies only layout parameters.
   */
  @NonNull
  public static FragmentDeliveryInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeliveryInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeliveryInstructionBinding>inflateInternal(inflater, R.layout.fragment_delivery_instruction, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller attaches the returned root view.
   */
  @NonNull
  public static FragmentDeliveryInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeliveryInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeliveryInstructionBinding>inflateInternal(inflater, R.layout.fragment_delivery_instruction, null, false, component);
  }

  /**
   * The view must come from fragment_delivery_instruction, the layout id used below.
   */
  public static FragmentDeliveryInstructionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeliveryInstructionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Cast back from the ViewDataBinding that the base bind returns.
    return (FragmentDeliveryInstructionBinding)bind(component, view, R.layout.fragment_delivery_instruction);
  }
}
