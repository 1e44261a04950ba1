/*
 * Supplies HowwasYourRidePresenter instances: get pulls a DataManager from the stored provider and
 * constructs a new presenter with it on every call, so the factory keeps no instance of its own.
 * create is a static shortcut that fixes the view type V by inference.
 */
package com.aldaria.driver.UI.HowwasRide.mvp;

import com.aldaria.driver.di.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HowwasYourRidePresenter_Factory<V extends HowwasYourRideMvpView> implements Factory<HowwasYourRidePresenter<V>> {
    private final Provider<DataManager> dataManagerProvider;

    public HowwasYourRidePresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public HowwasYourRidePresenter<V> get() {
        return new HowwasYourRidePresenter<V>(dataManagerProvider.get());
    }

    public static <V extends HowwasYourRideMvpView> HowwasYourRidePresenter_Factory<V> create(Provider<DataManager> dataManagerProvider) {
        return new HowwasYourRidePresenter_Factory<V>(dataManagerProvider);
    }
}
