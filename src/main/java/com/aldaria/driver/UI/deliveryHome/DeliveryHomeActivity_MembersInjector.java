/*
 * Injects the single dataManager dependency into a DeliveryHomeActivity. injectMembers reads one
 * DataManager from the provider kept since construction and delegates to the static
 * injectDataManager, which overwrites the field on every call, so injecting twice replaces the
 * earlier value.
 */
package com.aldaria.driver.UI.deliveryHome;

import com.aldaria.driver.di.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryHomeActivity_MembersInjector implements MembersInjector<DeliveryHomeActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public DeliveryHomeActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<DeliveryHomeActivity> create(Provider<DataManager> dataManagerProvider) {
    return new DeliveryHomeActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(DeliveryHomeActivity instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(DeliveryHomeActivity instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
