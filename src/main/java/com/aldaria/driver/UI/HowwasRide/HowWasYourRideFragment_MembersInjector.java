/*
 * Fills the dataManager and presenter fields of an already built HowWasYourRideFragment. create
 * wraps the constructor, which keeps one provider per field; injectMembers asks each provider for
 * a value and hands it to the matching static setter, which writes the field directly.
 */
package com.aldaria.driver.UI.HowwasRide;

import com.aldaria.driver.UI.HowwasRide.mvp.HowwasYourRideMvpView;
import com.aldaria.driver.UI.HowwasRide.mvp.HowwasYourRidePresenter;
import com.aldaria.driver.di.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HowWasYourRideFragment_MembersInjector implements MembersInjector<HowWasYourRideFragment> {
    private final Provider<DataManager> dataManagerProvider;

    private final Provider<HowwasYourRidePresenter<HowwasYourRideMvpView>> presenterProvider;

    public HowWasYourRideFragment_MembersInjector(Provider<DataManager> dataManagerProvider, Provider<HowwasYourRidePresenter<HowwasYourRideMvpView>> presenterProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<HowWasYourRideFragment> create(Provider<DataManager> dataManagerProvider, Provider<HowwasYourRidePresenter<HowwasYourRideMvpView>> presenterProvider) {
        return new HowWasYourRideFragment_MembersInjector(dataManagerProvider,
                presenterProvider);
    }

    @Override
    public void injectMembers(HowWasYourRideFragment instance) {
        // The DataManager is set before the presenter; if the presenter provider throws,
        // dataManager is already set and presenter keeps its old value.
        injectDataManager(instance, dataManagerProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectDataManager(HowWasYourRideFragment instance, DataManager dataManager) {
        // Stored unchecked, so a null argument ends up in the field.
        instance.dataManager = dataManager;
    }

    public static void injectPresenter(HowWasYourRideFragment instance, HowwasYourRidePresenter<HowwasYourRideMvpView> presenter) {
        instance.presenter = presenter;
    }
}
