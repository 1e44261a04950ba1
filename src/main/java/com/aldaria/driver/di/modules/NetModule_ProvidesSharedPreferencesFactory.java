/*
 * Supplies SharedPreferences from NetModule to the graph by calling providesSharedPreferences on
 * every get(). No null check is applied, so a null returned by the module passes straight through
 * to whoever asked for it.
 */
package com.aldaria.driver.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;

public final class NetModule_ProvidesSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final NetModule module;

  public NetModule_ProvidesSharedPreferencesFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return module.providesSharedPreferences();
  }

  public static NetModule_ProvidesSharedPreferencesFactory create(NetModule module) {
    return new NetModule_ProvidesSharedPreferencesFactory(module);
  }
}
