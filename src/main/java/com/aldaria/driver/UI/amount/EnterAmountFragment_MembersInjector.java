/*
 * Fills an EnterAmountFragment's dataManager and presenter fields from two providers captured at
 * construction or through create. injectMembers asks each provider for one value, data manager
 * first and then presenter, and writes them through the static setters. Those setters assign the
 * fields directly, so the fields must be visible within this package.
 */
package com.aldaria.driver.UI.amount;

import com.aldaria.driver.UI.amount.mvp.EnterAmountMvpView;
import com.aldaria.driver.UI.amount.mvp.EnterAmountPresenter;
import com.aldaria.driver.di.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterAmountFragment_MembersInjector implements MembersInjector<EnterAmountFragment> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<EnterAmountPresenter<EnterAmountMvpView>> presenterProvider;

  public EnterAmountFragment_MembersInjector(Provider<DataManager> dataManagerProvider,
      Provider<EnterAmountPresenter<EnterAmountMvpView>> presenterProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EnterAmountFragment> create(Provider<DataManager> dataManagerProvider,
      Provider<EnterAmountPresenter<EnterAmountMvpView>> presenterProvider) {
    return new EnterAmountFragment_MembersInjector(dataManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(EnterAmountFragment instance) {
    // If dataManagerProvider.get() throws, the presenter line never runs, so neither field is
    // changed by this call.
    injectDataManager(instance, dataManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectDataManager(EnterAmountFragment instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectPresenter(EnterAmountFragment instance,
      EnterAmountPresenter<EnterAmountMvpView> presenter) {
    instance.presenter = presenter;
  }
}
