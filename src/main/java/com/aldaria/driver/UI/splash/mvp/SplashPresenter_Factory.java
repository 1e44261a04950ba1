/*
 * Builds a SplashPresenter on demand: each get() call asks the held DataManager provider for a
 * value and passes it to a new presenter's constructor, so no presenter is kept here.
 */
package com.aldaria.driver.UI.splash.mvp;

import com.aldaria.driver.di.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory<V extends SplashMvpView>
    implements Factory<SplashPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  public SplashPresenter_Factory(Provider<DataManager> dataManagerProvider) {  
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SplashPresenter<V> get() {  
    return new SplashPresenter<V>(dataManagerProvider.get());
  }

  public static <V extends SplashMvpView> SplashPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider) {  
    return new SplashPresenter_Factory<V>(dataManagerProvider);
  }
}
