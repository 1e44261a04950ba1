/*
 * Holds typed references to the views of a drawer-based layout: the drawer, a frame container, a
 * navigation view and the bindings of two included layouts. A subclass constructor hands every
 * view in once, and the final fields keep them.
 */
package com.aldaria.driver.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.navigation.NavigationView;

public abstract class ActivityDeliveryHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LanguageSelectionBinding langSelection;

  @NonNull
  public final LoaderBinding lottie;

  @NonNull
  public final NavigationView navView;

  protected ActivityDeliveryHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, DrawerLayout drawerLayout, LanguageSelectionBinding langSelection, LoaderBinding lottie, NavigationView navView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.drawerLayout = drawerLayout;
    this.langSelection = langSelection;
    this.lottie = lottie;
    this.navView = navView;
    // Marks this binding as the parent of both included bindings, so their rebinding runs through
    // this one.
    setContainedBinding(this.langSelection);
    setContainedBinding(this.lottie);
  }
}
