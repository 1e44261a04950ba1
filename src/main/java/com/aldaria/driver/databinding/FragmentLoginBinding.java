/*
 * Holds the views of a phone-number login layout: a next button, a country code picker, the number
 * field, a sign-up text and the binding of an included loader layout.
 */
package com.aldaria.driver.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.hbb20.CountryCodePicker;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btNext;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final EditText etCarrierNumber;

  @NonNull
  public final LoaderBinding lottie;

  @NonNull
  public final TextView tvDoSignUp;

  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btNext, CountryCodePicker ccp, EditText etCarrierNumber, LoaderBinding lottie, TextView tvDoSignUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btNext = btNext;
    this.ccp = ccp;
    this.etCarrierNumber = etCarrierNumber;
    this.lottie = lottie;
    this.tvDoSignUp = tvDoSignUp;
    // Registers the loader binding as nested in this one, so it rebinds as part of this binding.
    setContainedBinding(this.lottie);
  }
}
