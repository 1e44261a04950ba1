/*
 * Requests the bookings for one ride status and today's date through the network API, with the
 * stored token sent as a bearer value. The request runs on an IO thread and the outcome comes back
 * on the main thread. There the progress indicator is hidden, and the view then gets either the
 * response or an error message.
 */
package com.aldaria.driver.UI.bookings

import android.annotation.SuppressLint

import com.aldaria.driver.base.BasePresenter
import com.aldaria.driver.di.DataManager
import com.aldaria.driver.models.booking.BookingResponse
import com.aldaria.driver.utils.Constants

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class BookingPresenter<V : BookingMvpView> @Inject constructor(
    var dataManager: DataManager) :
    BasePresenter<V>(), BookingMvpPresenter<V> {

    /**
     * The returned subscription is not kept, which is why the unchecked-result lint warning is
     * suppressed.
     */
    @SuppressLint("CheckResult")

    override fun getBookings(rideStatusid: Int) {
        // mvpView is nullable, so each view call is skipped while no view is attached.
        mvpView?.showProgress(true)
        dataManager.iNetworkApi.
        getBookings(
            rideStatusid, Constants.getDateString("yyyy-MM-dd"),"Bearer "+dataManager.sharedPrefsHelper.retrieve(Constants.PersistenceKey.TOKEN))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: BookingResponse ->
                mvpView?.showProgress(false)
                mvpView?.onSuccess(response)
            }, { e: Throwable ->
                mvpView?.showProgress(false)
                mvpView?.onError(getErrorMessage(e))
            })
    }


}
