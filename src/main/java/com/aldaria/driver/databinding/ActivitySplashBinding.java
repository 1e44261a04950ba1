/*
 * Exposes the one view of a splash layout, a video view that is also the layout's root, set once
 * by the subclass constructor.
 */
package com.aldaria.driver.databinding;

import android.view.View;
import android.widget.VideoView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final VideoView videoView;

  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoView = videoView;
  }
}
