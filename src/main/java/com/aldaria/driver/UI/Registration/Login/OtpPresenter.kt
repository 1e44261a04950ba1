/*
 * Runs the one-time-code login flow for a view that implements OtpMvpView. sendOtp asks the
 * network API to send a code to a mobile number and passes the returned OtpModel to the view.
 * verifyOtp checks the entered code and submits it with the driver's details. Each request runs on
 * the IO scheduler, reports back on the main thread, and is wrapped in showProgress(true) and
 * showProgress(false). Every view call uses ?., so results that arrive while no view is attached
 * are dropped.
 */
package com.aldaria.driver.UI.Registration.Login

import com.aldaria.driver.R
import com.aldaria.driver.base.BasePresenter
import com.aldaria.driver.di.DataManager
import com.aldaria.driver.models.login.OtpModel
import com.aldaria.driver.utils.Constants

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class OtpPresenter<V : OtpMvpView> @Inject constructor(var dataManager: DataManager) : BasePresenter<V>(), OtpMvpPresenter<V> {

    override fun sendOtp(mobileNumber: String) {

        mvpView?.showProgress(true)

        dataManager.iNetworkApi.login(mobileNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    mvpView?.showProgress(false)
                    // The response becomes the model that the view holds and later passes back
                    // into verifyOtp.
                    mvpView?.onOtpSent(it)
                    println(it)
                }, Consumer {
                    mvpView?.showProgress(false)
                    mvpView?.onError(getErrorMessage(it))
                })

    }

    override fun verifyOtp(otp: String, otpModel: OtpModel) {
        // Codes shorter than four characters fail before any request is made, and the error is
        // passed as a string resource id. For example, "123" is rejected and "1234" goes on.
        if (otp.length <4){
            mvpView?.onError(R.string.error_invalid_otp)
            return
        }
        // toInt drops leading zeros, so "0123" is sent as 123.
        otpModel.driver.verificationCode = otp.toInt()

        mvpView?.showProgress(true)
        // The request carries the number, the parsed code, the stored FCM token and userStatus.
        // The driver token goes in "Bearer <token>" form.
        dataManager.iNetworkApi.verifyOtp(otpModel.driver.mobileNumber,otpModel.driver.verificationCode,"123456Device_identifer",1,dataManager.sharedPrefsHelper.retrieve(Constants.PersistenceKey.FCM_TOKEN)!!,otpModel.userStatus,"Bearer ${otpModel.driver.token}")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Any> {
                    // The login flag, the token and the model as JSON are stored before the view
                    // is told onSuccess.
                    dataManager.sharedPrefsHelper.store(Constants.PersistenceKey.IS_LOGIN,true)
                    dataManager.sharedPrefsHelper.store(Constants.PersistenceKey.TOKEN,otpModel.driver.token)
                    dataManager.sharedPrefsHelper.store(Constants.PersistenceKey.USER,otpModel.toJSON())

                    mvpView?.showProgress(false)
                    mvpView?.onSuccess()
                }, Consumer<Throwable> {
                    mvpView?.showProgress(false)
                    // The view sees an error only when getErrorMessage returns a non-null message.
                    getErrorMessage(it)?.let { error -> mvpView?.onError(error) }
                })

        }



}
