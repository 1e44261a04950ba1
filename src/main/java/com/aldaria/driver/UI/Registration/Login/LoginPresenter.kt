/*
 * Requests a login OTP for a mobile number and stores the device push token locally. sendOtp shows
 * progress on the view and calls the login endpoint on the IO scheduler. On the main thread it
 * hands the resulting OtpModel to the view. On failure it prints the error details and passes any
 * message from getErrorMessage to onError. saveDeviceToken only writes to shared preferences under
 * the FCM token key and makes no network call.
 */
package com.aldaria.driver.UI.Registration.Login

import com.aldaria.driver.base.BasePresenter
import com.aldaria.driver.di.DataManager
import com.aldaria.driver.models.login.OtpModel
import com.aldaria.driver.utils.Constants

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class LoginPresenter<V : LoginMvpView> @Inject constructor(dataManager: DataManager) : BasePresenter<V>(), LoginMvpPresenter<V> {

    /**
     * Assigned from the constructor argument in init, so it is set before any method runs.
     */
    lateinit var dataManager: DataManager

    init {
        this.dataManager = dataManager
    }


    override fun saveDeviceToken(deviceToken: String) {

        dataManager.sharedPrefsHelper.store(Constants.PersistenceKey.FCM_TOKEN, deviceToken)
    }

    override fun sendOtp(mobileNumber: String) {
        // With a safe call and no attached view, the request still goes out, but its view updates
        // are skipped.
        mvpView?.showProgress(true)
        dataManager.iNetworkApi.login(mobileNumber).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object : Consumer<OtpModel> {
                    @Throws(Exception::class)
                    override fun accept(model: OtpModel) {
                        mvpView?.showProgress(false)
                        mvpView?.onOtpSent(model)
                    }
                },
                object : Consumer<Throwable> {
                    @Throws(Exception::class)
                    override fun accept(e: Throwable) {
                        mvpView?.showProgress(false)

                        print("message: " + e.message)
                        print("stacktrace: " + e.stackTrace)
                        print("localized: " + e.localizedMessage)


                        // A null message leaves the view with progress hidden and no error shown.
                        val errorMessage = getErrorMessage(e)
                        if (errorMessage != null) mvpView?.onError(errorMessage)

                    }
                })

    }
}
