/*
 * Builds a new DataManager on every get call, taking an INetworkApi and a SharedPrefsHelper from
 * their providers at that moment. Nothing is cached between calls, and create is a static shortcut
 * for the constructor.
 */
package com.aldaria.driver.di;

import com.aldaria.driver.network.INetworkApi;
import com.aldaria.driver.utils.SharedPrefsHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataManager_Factory implements Factory<DataManager> {
    private final Provider<INetworkApi> iNetworkApiProvider;

    private final Provider<SharedPrefsHelper> sharedPrefsHelperProvider;

    public DataManager_Factory(Provider<INetworkApi> iNetworkApiProvider, Provider<SharedPrefsHelper> sharedPrefsHelperProvider) {

        this.iNetworkApiProvider = iNetworkApiProvider;

        this.sharedPrefsHelperProvider = sharedPrefsHelperProvider;

    }

    @Override
    public DataManager get() {

        // Both providers are asked again on each call, so a provider that builds new objects gives
        // a new pair every time.
        return new DataManager(iNetworkApiProvider.get(), sharedPrefsHelperProvider.get());

    }

    public static DataManager_Factory create(Provider<INetworkApi> iNetworkApiProvider, Provider<SharedPrefsHelper> sharedPrefsHelperProvider) {
        return new DataManager_Factory(iNetworkApiProvider, sharedPrefsHelperProvider);
    }

}
