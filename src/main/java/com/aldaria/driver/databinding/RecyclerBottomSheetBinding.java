/*
 * Abstract binding exposing three views: a CardView named languageSheet, the RecyclerView rvSheet
 * and the MunrahTextView tvBottomSheetTitle. A subclass supplies them in that order and they stay
 * fixed. Unlike the item bindings, it has no inflate helper.
 */
package com.aldaria.driver.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.aldaria.driver.customwidgets.MunrahTextView;

public abstract class RecyclerBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final CardView languageSheet;

  @NonNull
  public final RecyclerView rvSheet;

  @NonNull
  public final MunrahTextView tvBottomSheetTitle;

  protected RecyclerBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView languageSheet, RecyclerView rvSheet, MunrahTextView tvBottomSheetTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.languageSheet = languageSheet;
    this.rvSheet = rvSheet;
    this.tvBottomSheetTitle = tvBottomSheetTitle;
  }
}
