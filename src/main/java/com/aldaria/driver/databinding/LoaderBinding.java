/*
 * Abstract binding holding one view, animationView, a LottieAnimationView that the subclass passes
 * in and that stays fixed afterwards.
 */
package com.aldaria.driver.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;

public abstract class LoaderBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  protected LoaderBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView animationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
  }
}
