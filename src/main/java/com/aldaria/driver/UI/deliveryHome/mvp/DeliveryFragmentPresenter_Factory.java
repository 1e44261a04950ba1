/*
 * Produces DeliveryFragmentPresenter instances: get() constructs a new presenter each time and
 * feeds it the value the stored DataManager provider returns on that call. Whether presenters
 * share one data manager therefore depends on how that provider is bound.
 */
package com.aldaria.driver.UI.deliveryHome.mvp;

import com.aldaria.driver.di.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryFragmentPresenter_Factory<V extends DeliveryFragmentMvpView> implements Factory<DeliveryFragmentPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  public DeliveryFragmentPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public DeliveryFragmentPresenter<V> get() {
    return new DeliveryFragmentPresenter<V>(dataManagerProvider.get());
  }

  public static <V extends DeliveryFragmentMvpView> DeliveryFragmentPresenter_Factory<V> create(Provider<DataManager> dataManagerProvider) {
    return new DeliveryFragmentPresenter_Factory<V>(dataManagerProvider);
  }
}
