/*
 * Builds HomeFragmentPresenter instances for Dagger: get takes one DataManager from the stored
 * provider and passes it to the presenter's constructor, creating a new presenter on each call.
 * The static create lets the caller pick the view type V by inference.
 */
package com.aldaria.driver.UI.Home.mvp;

import com.aldaria.driver.di.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeFragmentPresenter_Factory<V extends HomeFragmentMvpView> implements Factory<HomeFragmentPresenter<V>> {
    private final Provider<DataManager> dataManagerProvider;

    public HomeFragmentPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public HomeFragmentPresenter<V> get() {
        return new HomeFragmentPresenter<V>(dataManagerProvider.get());
    }

    public static <V extends HomeFragmentMvpView> HomeFragmentPresenter_Factory<V> create(Provider<DataManager> dataManagerProvider) {
        return new HomeFragmentPresenter_Factory<V>(dataManagerProvider);
    }
}
