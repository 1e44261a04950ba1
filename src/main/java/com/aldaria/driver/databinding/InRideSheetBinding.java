/*
 * Abstract binding that declares no view fields; it passes everything up to ViewDataBinding
 * unchanged.
 */
package com.aldaria.driver.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class InRideSheetBinding extends ViewDataBinding {
  protected InRideSheetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
