/*
 * Creates a new SharedPrefsHelper on every get(), passing it the SharedPreferences pulled from the
 * provider at that moment. The constructor and create only store the provider, so nothing is
 * looked up until get() is called.
 */
package com.aldaria.driver.utils;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPrefsHelper_Factory implements Factory<SharedPrefsHelper> {
  private final Provider<SharedPreferences> preferencesProvider;

  public SharedPrefsHelper_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SharedPrefsHelper get() {
    return new SharedPrefsHelper(preferencesProvider.get());
  }

  public static SharedPrefsHelper_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new SharedPrefsHelper_Factory(preferencesProvider);
  }
}
