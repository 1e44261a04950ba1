/*
 * Holds typed references to the profile screen's views: an update button, a back image, an
 * editable account number, text views for account name, email, gender, mobile number and name, and
 * two nested bindings for included layouts. The constructor only stores what it is given and then
 * registers the two nested bindings with the base class. A subclass must therefore locate each
 * view and pass it in.
 */
package com.aldaria.driver.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final Button btUpdate;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LoaderBinding lottie;

  @NonNull
  public final RecyclerBottomSheetBinding optionSheet;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final EditText tvAccountNum;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvName;

  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btUpdate, AppCompatImageView ivBack, LoaderBinding lottie, RecyclerBottomSheetBinding optionSheet, TextView tvAccountName, EditText tvAccountNum, TextView tvEmail, TextView tvGender, TextView tvMobileNumber, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btUpdate = btUpdate;
    this.ivBack = ivBack;
    this.lottie = lottie;
    this.optionSheet = optionSheet;
    this.tvAccountName = tvAccountName;
    this.tvAccountNum = tvAccountNum;
    this.tvEmail = tvEmail;
    this.tvGender = tvGender;
    this.tvMobileNumber = tvMobileNumber;
    this.tvName = tvName;
    // Registers each included layout's binding as a child of this one, so the child's rebind
    // requests are routed through this binding. lottie and optionSheet must already be assigned
    // when these calls run.
    setContainedBinding(this.lottie);
    setContainedBinding(this.optionSheet);
  }
}
