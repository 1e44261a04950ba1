/*
 * Produces a new vehicleManagmentPresenter on every get() call, giving it a DataManager newly
 * requested from the provider stored by the constructor. create() is a static shortcut for the
 * constructor, and its type argument V is inferred at the call site.
 */
package com.aldaria.driver.UI.vehicleInfo.vehcileManagementMVP;

import com.aldaria.driver.di.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class vehicleManagmentPresenter_Factory<V extends vehicleManagementMvpView>
    implements Factory<vehicleManagmentPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  public vehicleManagmentPresenter_Factory(Provider<DataManager> dataManagerProvider) {  
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public vehicleManagmentPresenter<V> get() {  
    return new vehicleManagmentPresenter<V>(dataManagerProvider.get());
  }

  public static <V extends vehicleManagementMvpView> vehicleManagmentPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider) {  
    return new vehicleManagmentPresenter_Factory<V>(dataManagerProvider);
  }
}
