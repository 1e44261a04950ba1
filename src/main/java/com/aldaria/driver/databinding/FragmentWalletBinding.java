/*
 * Holds the wallet screen's back image, an included loader binding and seven text views: extra,
 * payout, remaining, total earning, trip earning, trip fare and VAT. The constructor only stores
 * the references it receives, then registers the loader as a contained binding so the loader's
 * rebind requests go through this one.
 */
package com.aldaria.driver.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentWalletBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LoaderBinding lottie;

  @NonNull
  public final TextView tvExtra;

  @NonNull
  public final TextView tvPayout;

  @NonNull
  public final TextView tvRemaining;

  @NonNull
  public final TextView tvTotalEarning;

  @NonNull
  public final TextView tvTripEarning;

  @NonNull
  public final TextView tvTripFare;

  @NonNull
  public final TextView tvVat;

  protected FragmentWalletBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivBack, LoaderBinding lottie, TextView tvExtra, TextView tvPayout, TextView tvRemaining, TextView tvTotalEarning, TextView tvTripEarning, TextView tvTripFare, TextView tvVat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.lottie = lottie;
    this.tvExtra = tvExtra;
    this.tvPayout = tvPayout;
    this.tvRemaining = tvRemaining;
    this.tvTotalEarning = tvTotalEarning;
    this.tvTripEarning = tvTripEarning;
    this.tvTripFare = tvTripFare;
    this.tvVat = tvVat;
    // Runs after lottie is assigned, so the registered child is the one stored in the field.
    setContainedBinding(this.lottie);
  }
}
