/*
 * Populates a DeliveryHomeFragment's presenter and dataManager fields from two providers held in
 * final fields. Here the presenter is requested and set before the data manager, matching the
 * constructor's parameter order, whereas the EnterAmount and DeliveryInstruction injectors take
 * the data manager first. Each static setter assigns one field directly and can be used without an
 * injector instance.
 */
package com.aldaria.driver.UI.deliveryHome;

import com.aldaria.driver.UI.deliveryHome.mvp.DeliveryFragmentMvpView;
import com.aldaria.driver.UI.deliveryHome.mvp.DeliveryFragmentPresenter;
import com.aldaria.driver.di.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryHomeFragment_MembersInjector implements MembersInjector<DeliveryHomeFragment> {
  private final Provider<DeliveryFragmentPresenter<DeliveryFragmentMvpView>> presenterProvider;

  private final Provider<DataManager> dataManagerProvider;

  public DeliveryHomeFragment_MembersInjector(
      Provider<DeliveryFragmentPresenter<DeliveryFragmentMvpView>> presenterProvider,
      Provider<DataManager> dataManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<DeliveryHomeFragment> create(
      Provider<DeliveryFragmentPresenter<DeliveryFragmentMvpView>> presenterProvider,
      Provider<DataManager> dataManagerProvider) {
    return new DeliveryHomeFragment_MembersInjector(presenterProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(DeliveryHomeFragment instance) {
    // The provider calls happen in this order, so a failure from the presenter provider leaves
    // dataManager unassigned by this call.
    injectPresenter(instance, presenterProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectPresenter(DeliveryHomeFragment instance,
      DeliveryFragmentPresenter<DeliveryFragmentMvpView> presenter) {
    instance.presenter = presenter;
  }

  public static void injectDataManager(DeliveryHomeFragment instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
