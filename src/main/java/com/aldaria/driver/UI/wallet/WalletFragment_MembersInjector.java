/*
 * Assigns a DataManager to the dataManager field of an existing WalletFragment. injectMembers
 * takes one value from the stored provider per call and the static injectDataManager does the
 * field write, so calling injectMembers again overwrites the earlier value.
 */
package com.aldaria.driver.UI.wallet;

import com.aldaria.driver.di.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletFragment_MembersInjector implements MembersInjector<WalletFragment> {
  private final Provider<DataManager> dataManagerProvider;

  public WalletFragment_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<WalletFragment> create(
      Provider<DataManager> dataManagerProvider) {
    return new WalletFragment_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(WalletFragment instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(WalletFragment instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
