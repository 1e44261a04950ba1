/*
 * Sets the dataManager field of an AboutFragment from a DataManager provider: injectMembers pulls
 * one value from the provider held since construction and hands it to the static
 * injectDataManager, which can also be called on its own.
 */
package com.aldaria.driver.UI.about;

import com.aldaria.driver.di.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutFragment_MembersInjector implements MembersInjector<AboutFragment> {
  private final Provider<DataManager> dataManagerProvider;

  public AboutFragment_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<AboutFragment> create(Provider<DataManager> dataManagerProvider) {
    return new AboutFragment_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(AboutFragment instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(AboutFragment instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
