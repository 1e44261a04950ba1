/*
 * Builds EnterAmountPresenter instances on demand: each get() call constructs a new presenter
 * around a value freshly requested from the DataManager provider held by the factory.
 */
package com.aldaria.driver.UI.amount.mvp;

import com.aldaria.driver.di.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnterAmountPresenter_Factory<V extends EnterAmountMvpView> implements Factory<EnterAmountPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  public EnterAmountPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public EnterAmountPresenter<V> get() {
    return new EnterAmountPresenter<V>(dataManagerProvider.get());
  }

  /**
   * This static generic method lets the caller's context infer V, which only narrows the
   * compile-time type of the presenter.
   */
  public static <V extends EnterAmountMvpView> EnterAmountPresenter_Factory<V> create(Provider<DataManager> dataManagerProvider) {
    return new EnterAmountPresenter_Factory<V>(dataManagerProvider);
  }
}
