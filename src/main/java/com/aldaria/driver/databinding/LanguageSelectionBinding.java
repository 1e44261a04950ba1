/*
 * Abstract binding whose single view field, languageSheet, is a LinearLayout that the subclass
 * supplies and that stays fixed afterwards.
 */
package com.aldaria.driver.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LanguageSelectionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout languageSheet;

  protected LanguageSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout languageSheet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.languageSheet = languageSheet;
  }
}
