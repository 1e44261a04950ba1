package com.aldaria.driver.di

import com.aldaria.driver.network.INetworkApi
import com.aldaria.driver.utils.SharedPrefsHelper

import javax.inject.Inject

class DataManager(){

    @get:JvmName("iNetworkApiProperty")
    lateinit var iNetworkApi: INetworkApi
    @get:JvmName("sharedPrefsHelperProperty")
    lateinit var sharedPrefsHelper: SharedPrefsHelper

    fun getINetworkApi() = iNetworkApi
    fun getSharedPrefsHelper() = sharedPrefsHelper

    @Inject
    constructor(iNetworkApi: INetworkApi, sharedPrefsHelper: SharedPrefsHelper) : this() {
        this.iNetworkApi = iNetworkApi
        this.sharedPrefsHelper = sharedPrefsHelper
    }
}
