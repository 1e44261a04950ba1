/*
 * Fills two fields of an existing SplashActivity, dataManager and presenter, from two providers
 * held since construction. injectMembers asks each provider once per call, data manager first and
 * presenter second. It then assigns each value through a static setter, and those setters can also
 * be called on their own with a chosen value.
 */
package com.aldaria.driver.UI.splash;

import com.aldaria.driver.UI.splash.mvp.SplashMvpView;
import com.aldaria.driver.UI.splash.mvp.SplashPresenter;
import com.aldaria.driver.di.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SplashPresenter<SplashMvpView>> presenterProvider;

  public SplashActivity_MembersInjector(Provider<DataManager> dataManagerProvider,
      Provider<SplashPresenter<SplashMvpView>> presenterProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<DataManager> dataManagerProvider,
      Provider<SplashPresenter<SplashMvpView>> presenterProvider) {
    return new SplashActivity_MembersInjector(dataManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectDataManager(instance, dataManagerProvider.get());
    // Runs after the data manager is set. Each call takes a new value from presenterProvider, so
    // whether activities share one presenter depends on that provider, not on this class.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectDataManager(SplashActivity instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectPresenter(SplashActivity instance,
      SplashPresenter<SplashMvpView> presenter) {
    instance.presenter = presenter;
  }
}
