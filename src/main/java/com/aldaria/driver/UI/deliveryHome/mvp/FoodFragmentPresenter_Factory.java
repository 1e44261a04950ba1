/*
 * Creates FoodFragmentPresenter objects from a DataManager provider: each get() asks the provider
 * for a value and wraps it in a new presenter. The static create lets V be inferred from the
 * caller rather than written out.
 */
package com.aldaria.driver.UI.deliveryHome.mvp;

import com.aldaria.driver.di.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FoodFragmentPresenter_Factory<V extends FoodFragmentMvpView> implements Factory<FoodFragmentPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  public FoodFragmentPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public FoodFragmentPresenter<V> get() {
    return new FoodFragmentPresenter<V>(dataManagerProvider.get());
  }

  public static <V extends FoodFragmentMvpView> FoodFragmentPresenter_Factory<V> create(Provider<DataManager> dataManagerProvider) {
    return new FoodFragmentPresenter_Factory<V>(dataManagerProvider);
  }
}
