/*
 * Lists the callbacks the splash presenter makes on its view: progress, two error forms and the
 * IP-check result.
 */
package com.aldaria.driver.UI.splash.mvp

import com.aldaria.driver.base.MvpView
import com.aldaria.driver.models.IpAddressResponse

interface SplashMvpView : MvpView {
    fun showProgress(show: Boolean)
    fun onError(error: String)
    fun onError(error: Int)
    fun onIpCheckResponse(response: IpAddressResponse)
}
