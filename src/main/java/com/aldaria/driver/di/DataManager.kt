/*
 * Bundles the network API and the shared-preferences helper, set by the injected constructor, so
 * callers reach both through one object.
 */
package com.aldaria.driver.di

import com.aldaria.driver.network.INetworkApi
import com.aldaria.driver.utils.SharedPrefsHelper

import javax.inject.Inject

class DataManager(){

    lateinit var iNetworkApi: INetworkApi
    lateinit var sharedPrefsHelper: SharedPrefsHelper

    /**
     * Dagger builds through this constructor; the empty primary one leaves both lateinit fields
     * unset, and reading them then throws.
     */
    @Inject
    constructor(iNetworkApi: INetworkApi, sharedPrefsHelper: SharedPrefsHelper) : this() {
        this.iNetworkApi = iNetworkApi
        this.sharedPrefsHelper = sharedPrefsHelper
    }
}
