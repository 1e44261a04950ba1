package com.aldaria.driver.UI.Registration.Login

import com.aldaria.driver.base.MvpPresenter
import com.aldaria.driver.base.MvpView
import com.aldaria.driver.models.login.OtpModel

public interface OtpMvpPresenter<V : MvpView> : MvpPresenter<V> {


    /**
     * Takes the model received from the login step together with the code being verified.
     */
    fun verifyOtp(otp: String, otpModel: OtpModel)

    /**
     * Lets the verification screen request a new code for the same number.
     */
    fun sendOtp(mobileNumber: String)


}
