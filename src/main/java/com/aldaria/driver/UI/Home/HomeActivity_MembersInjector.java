/*
 * Fills the dataManager field of an already built HomeActivity through Dagger's MembersInjector
 * contract: create wraps a provider, and injectMembers pulls one DataManager from it and hands it
 * to the static injectDataManager, which writes the field directly.
 */
package com.aldaria.driver.UI.Home;

import com.aldaria.driver.di.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
    private final Provider<DataManager> dataManagerProvider;

    public HomeActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    public static MembersInjector<HomeActivity> create(Provider<DataManager> dataManagerProvider) {
        return new HomeActivity_MembersInjector(dataManagerProvider);
    }

    @Override
    public void injectMembers(HomeActivity instance) {
        injectDataManager(instance, dataManagerProvider.get());
    }

    /**
     * Writes the field without any check, so a null argument is stored as is.
     */
    public static void injectDataManager(HomeActivity instance, DataManager dataManager) {
        instance.dataManager = dataManager;
    }
}
