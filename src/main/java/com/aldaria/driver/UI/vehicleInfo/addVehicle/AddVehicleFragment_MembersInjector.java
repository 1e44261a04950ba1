/*
 * Sets dataManager and mPresenter on an AddVehicleFragment that already exists, pulling one value
 * from each held provider per injectMembers call, data manager first. The static setters assign
 * the fields directly and can be called without an injector instance, for example to put a chosen
 * presenter in place.
 */
package com.aldaria.driver.UI.vehicleInfo.addVehicle;

import com.aldaria.driver.di.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddVehicleFragment_MembersInjector
    implements MembersInjector<AddVehicleFragment> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<AddVehiclePresenter<AddVehicleMvpView>> mPresenterProvider;

  public AddVehicleFragment_MembersInjector(
      Provider<DataManager> dataManagerProvider,
      Provider<AddVehiclePresenter<AddVehicleMvpView>> mPresenterProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddVehicleFragment> create(
      Provider<DataManager> dataManagerProvider,
      Provider<AddVehiclePresenter<AddVehicleMvpView>> mPresenterProvider) {
    return new AddVehicleFragment_MembersInjector(dataManagerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(AddVehicleFragment instance) {
    injectDataManager(instance, dataManagerProvider.get());
    // A presenter is requested on every call, so injecting two fragments gives each one whatever
    // the provider returns on two separate get() calls.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectDataManager(AddVehicleFragment instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectMPresenter(
      AddVehicleFragment instance, AddVehiclePresenter<AddVehicleMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
