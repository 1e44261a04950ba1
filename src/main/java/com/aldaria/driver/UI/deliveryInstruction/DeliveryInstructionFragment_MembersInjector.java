/*
 * Wires a DeliveryInstructionFragment with a DataManager and a DeliveryInstructionPresenter taken
 * from two providers, which are passed to the constructor or to create in the same order.
 * injectMembers reads the data manager first and the presenter second, each through one get()
 * call. It then stores them through the static setters, which assign the fragment's fields
 * directly.
 */
package com.aldaria.driver.UI.deliveryInstruction;

import com.aldaria.driver.UI.deliveryInstruction.mvp.DeliveryInstructionMvpView;
import com.aldaria.driver.UI.deliveryInstruction.mvp.DeliveryInstructionPresenter;
import com.aldaria.driver.di.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryInstructionFragment_MembersInjector implements MembersInjector<DeliveryInstructionFragment> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<DeliveryInstructionPresenter<DeliveryInstructionMvpView>> presenterProvider;

  public DeliveryInstructionFragment_MembersInjector(Provider<DataManager> dataManagerProvider,
      Provider<DeliveryInstructionPresenter<DeliveryInstructionMvpView>> presenterProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeliveryInstructionFragment> create(
      Provider<DataManager> dataManagerProvider,
      Provider<DeliveryInstructionPresenter<DeliveryInstructionMvpView>> presenterProvider) {
    return new DeliveryInstructionFragment_MembersInjector(dataManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DeliveryInstructionFragment instance) {
    // Both values come from fresh get() calls on each injection; if the first call throws, the
    // presenter field keeps whatever it held before.
    injectDataManager(instance, dataManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectDataManager(DeliveryInstructionFragment instance,
      DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectPresenter(DeliveryInstructionFragment instance,
      DeliveryInstructionPresenter<DeliveryInstructionMvpView> presenter) {
    instance.presenter = presenter;
  }
}
