/*
 * Creates AddVehiclePresenter objects: get() reads a DataManager from the stored provider and
 * passes it to a new presenter, so each call yields a separate presenter. create() lets the
 * caller's context fix the view type V.
 */
package com.aldaria.driver.UI.vehicleInfo.addVehicle;

import com.aldaria.driver.di.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddVehiclePresenter_Factory<V extends AddVehicleMvpView>
    implements Factory<AddVehiclePresenter<V>> {
  private final Provider<DataManager> dataManagerProvider;

  public AddVehiclePresenter_Factory(Provider<DataManager> dataManagerProvider) {  
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AddVehiclePresenter<V> get() {  
    return new AddVehiclePresenter<V>(dataManagerProvider.get());
  }

  public static <V extends AddVehicleMvpView> AddVehiclePresenter_Factory<V> create(
      Provider<DataManager> dataManagerProvider) {  
    return new AddVehiclePresenter_Factory<V>(dataManagerProvider);
  }
}
