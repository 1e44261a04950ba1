/*
 * Supplies VehicleRegPresenter instances: get() asks the held provider for a DataManager and
 * constructs a new presenter with it each time. The view type V carries no value at runtime;
 * create() only infers it for the caller.
 */
package com.aldaria.driver.UI.vehicleInfo.vehicleRegistration;

import com.aldaria.driver.di.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleRegPresenter_Factory<V extends VehicleRegMvpView>
    implements Factory<VehicleRegPresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  public VehicleRegPresenter_Factory(Provider<DataManager> dataManagerProvider) {  
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public VehicleRegPresenter<V> get() {  
    return new VehicleRegPresenter<V>(dataManagerProvider.get());
  }

  public static <V extends VehicleRegMvpView> VehicleRegPresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider) {  
    return new VehicleRegPresenter_Factory<V>(dataManagerProvider);
  }
}
