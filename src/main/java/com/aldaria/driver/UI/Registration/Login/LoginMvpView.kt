/*
 * Callbacks the login presenter uses to report errors, a sent OTP, and progress.
 */
package com.aldaria.driver.UI.Registration.Login

import com.aldaria.driver.base.MvpView
import com.aldaria.driver.models.login.OtpModel

public interface LoginMvpView : MvpView {

    fun onError(error: String);

    fun onOtpSent(otpModel: OtpModel);

    fun showProgress(show: Boolean);
}
