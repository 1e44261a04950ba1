/*
 * Abstract binding exposing four TextViews, tvAmount, tvDistance, tvDropOff and tvPcikup, each
 * final and non-null once constructed. inflate loads R.layout.item_my_bookings through
 * inflateInternal with the default DataBindingComponent and returns the typed binding.
 */
package com.aldaria.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.aldaria.driver.R;

public abstract class ItemMyBookingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDropOff;

  @NonNull
  public final TextView tvPcikup;

  /**
   * The parameter order fixes which view lands in which field, so a subclass must pass the views
   * in this order.
   */
  protected ItemMyBookingsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvAmount, TextView tvDistance, TextView tvDropOff, TextView tvPcikup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAmount = tvAmount;
    this.tvDistance = tvDistance;
    this.tvDropOff = tvDropOff;
    this.tvPcikup = tvPcikup;
  }

  @NonNull
  public static ItemMyBookingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemMyBookingsBinding>inflateInternal(inflater, R.layout.item_my_bookings, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
