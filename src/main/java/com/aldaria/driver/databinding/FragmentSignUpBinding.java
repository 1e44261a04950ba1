/*
 * Holds references to the sign-up screen's button and its sign-in text view; the constructor
 * stores them as passed and registers no nested bindings.
 */
package com.aldaria.driver.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSignUpBinding extends ViewDataBinding {
  @NonNull
  public final Button btSignUp;

  @NonNull
  public final TextView tvDoSignIn;

  protected FragmentSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btSignUp, TextView tvDoSignIn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSignUp = btSignUp;
    this.tvDoSignIn = tvDoSignIn;
  }
}
