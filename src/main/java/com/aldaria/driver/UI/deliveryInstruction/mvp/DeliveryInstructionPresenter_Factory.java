/*
 * Makes DeliveryInstructionPresenter instances: get() calls the DataManager provider once and
 * passes the result to a new presenter, so two get() calls never return the same presenter object.
 * create is a static shortcut that builds the factory and lets V be inferred.
 */
package com.aldaria.driver.UI.deliveryInstruction.mvp;

import com.aldaria.driver.di.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryInstructionPresenter_Factory<V extends DeliveryInstructionMvpView> implements Factory<DeliveryInstructionPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  public DeliveryInstructionPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public DeliveryInstructionPresenter<V> get() {
    return new DeliveryInstructionPresenter<V>(dataManagerProvider.get());
  }

  public static <V extends DeliveryInstructionMvpView> DeliveryInstructionPresenter_Factory<V> create(Provider<DataManager> dataManagerProvider) {
    return new DeliveryInstructionPresenter_Factory<V>(dataManagerProvider);
  }
}
