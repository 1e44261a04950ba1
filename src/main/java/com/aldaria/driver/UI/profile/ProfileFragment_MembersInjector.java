/*
 * Sets the dataManager field of an already-built ProfileFragment from a DataManager provider.
 * injectMembers asks the provider once per call and hands the result to the static setter, which
 * callers can also use directly with their own value.
 */
package com.aldaria.driver.UI.profile;

import com.aldaria.driver.di.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<DataManager> dataManagerProvider;

  public ProfileFragment_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<DataManager> dataManagerProvider) {
    return new ProfileFragment_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(ProfileFragment instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
