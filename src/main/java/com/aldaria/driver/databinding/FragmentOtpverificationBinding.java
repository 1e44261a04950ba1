/*
 * Holds the views of a code-entry layout: a verify button, the code field, resend and timer texts,
 * and the binding of an included loader layout.
 */
package com.aldaria.driver.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentOtpverificationBinding extends ViewDataBinding {
  @NonNull
  public final Button btVerify;

  @NonNull
  public final EditText etOtp;

  @NonNull
  public final LoaderBinding lottie;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvTimer;

  protected FragmentOtpverificationBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btVerify, EditText etOtp, LoaderBinding lottie, TextView tvResend, TextView tvTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btVerify = btVerify;
    this.etOtp = etOtp;
    this.lottie = lottie;
    this.tvResend = tvResend;
    this.tvTimer = tvTimer;
    // Makes the loader binding a child of this one, so its rebinding runs through this binding.
    setContainedBinding(this.lottie);
  }
}
