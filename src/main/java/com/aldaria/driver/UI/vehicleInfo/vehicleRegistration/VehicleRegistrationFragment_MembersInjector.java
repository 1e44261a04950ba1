/*
 * Completes a VehicleRegistrationFragment by assigning its dataManager and mPresenter fields from
 * two providers stored at construction. injectMembers reads the data manager provider before the
 * presenter provider and passes each result to a static setter. Each setter writes its field
 * directly and can also be called on its own.
 */
package com.aldaria.driver.UI.vehicleInfo.vehicleRegistration;

import com.aldaria.driver.di.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleRegistrationFragment_MembersInjector
    implements MembersInjector<VehicleRegistrationFragment> {
  private final Provider<DataManager> dataManagerProvider;

  /**
   * Expects a presenter typed to the VehicleRegMvpView interface, which must be assignable to the
   * fragment's mPresenter field.
   */
  private final Provider<VehicleRegPresenter<VehicleRegMvpView>> mPresenterProvider;

  public VehicleRegistrationFragment_MembersInjector(
      Provider<DataManager> dataManagerProvider,
      Provider<VehicleRegPresenter<VehicleRegMvpView>> mPresenterProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VehicleRegistrationFragment> create(
      Provider<DataManager> dataManagerProvider,
      Provider<VehicleRegPresenter<VehicleRegMvpView>> mPresenterProvider) {
    return new VehicleRegistrationFragment_MembersInjector(dataManagerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(VehicleRegistrationFragment instance) {
    injectDataManager(instance, dataManagerProvider.get());
    // Runs on every injectMembers call, so injecting the same fragment again replaces the earlier
    // presenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectDataManager(VehicleRegistrationFragment instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectMPresenter(
      VehicleRegistrationFragment instance,
      VehicleRegPresenter<VehicleRegMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
