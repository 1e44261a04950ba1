/*
 * Fills dataManager and mPresenter on an existing VehicleManagementFragment from providers
 * captured at construction. injectMembers fetches the data manager, then the presenter, and
 * assigns each through its static setter. Those setters write the fields directly, so both fields
 * must stay reachable from this package.
 */
package com.aldaria.driver.UI.vehicleInfo;

import com.aldaria.driver.UI.vehicleInfo.vehcileManagementMVP.vehicleManagementMvpView;
import com.aldaria.driver.UI.vehicleInfo.vehcileManagementMVP.vehicleManagmentPresenter;
import com.aldaria.driver.di.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleManagementFragment_MembersInjector
    implements MembersInjector<VehicleManagementFragment> {
  private final Provider<DataManager> dataManagerProvider;

  /**
   * Typed to the presenter bound to the vehicleManagementMvpView interface itself, which must be
   * assignable to the fragment's mPresenter field.
   */
  private final Provider<vehicleManagmentPresenter<vehicleManagementMvpView>> mPresenterProvider;

  public VehicleManagementFragment_MembersInjector(
      Provider<DataManager> dataManagerProvider,
      Provider<vehicleManagmentPresenter<vehicleManagementMvpView>> mPresenterProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VehicleManagementFragment> create(
      Provider<DataManager> dataManagerProvider,
      Provider<vehicleManagmentPresenter<vehicleManagementMvpView>> mPresenterProvider) {
    return new VehicleManagementFragment_MembersInjector(
        dataManagerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(VehicleManagementFragment instance) {
    // No null check is made, so whatever each provider returns, null included, is stored as is.
    injectDataManager(instance, dataManagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectDataManager(
      VehicleManagementFragment instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectMPresenter(
      VehicleManagementFragment instance,
      vehicleManagmentPresenter<vehicleManagementMvpView> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
