/*
 * Produces LoginPresenter objects for Dagger: get reads a DataManager from the provider and
 * constructs a fresh presenter with it each time it is called, while create builds the factory
 * with the view type V chosen by inference.
 */
package com.aldaria.driver.UI.Registration.Login;

import com.aldaria.driver.di.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory<V extends LoginMvpView> implements Factory<LoginPresenter<V>> {
    private final Provider<DataManager> dataManagerProvider;

    public LoginPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public LoginPresenter<V> get() {
        return new LoginPresenter<V>(dataManagerProvider.get());
    }

    public static <V extends LoginMvpView> LoginPresenter_Factory<V> create(Provider<DataManager> dataManagerProvider) {
        return new LoginPresenter_Factory<V>(dataManagerProvider);
    }
}
