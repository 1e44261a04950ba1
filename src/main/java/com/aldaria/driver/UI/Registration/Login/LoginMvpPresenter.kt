/*
 * Login presenter contract: request an OTP for a number and save the device token.
 */
package com.aldaria.driver.UI.Registration.Login

import com.aldaria.driver.base.MvpPresenter
import com.aldaria.driver.base.MvpView

public interface LoginMvpPresenter<V : MvpView> : MvpPresenter<V> {

    fun sendOtp(mobileNumber: String)

    fun saveDeviceToken(deviceToken: String)

}
