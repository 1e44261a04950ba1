/*
 * OTP verification view contract: errors by resource id or text, an OTP model, success, and
 * progress.
 */
package com.aldaria.driver.UI.Registration.Login

import com.aldaria.driver.base.MvpView
import com.aldaria.driver.models.login.OtpModel

public interface OtpMvpView : MvpView {

    fun onError(error: Int);
    fun onError(error: String);

    fun onOtpSent(otpModel: OtpModel);
    fun onSuccess();

    fun showProgress(show: Boolean);

}
