/*
 * Submits a rating and review for a request and passenger, then reports the outcome to the
 * attached view. sendRating turns on the view's progress indicator and sends the call with a token
 * read from shared preferences. The request runs on the IO scheduler, and its result is delivered
 * on the Android main thread. Both callbacks turn progress off. On success the view is told the
 * rating was sent; on failure a message from getErrorMessage goes to onError only when one is
 * produced.
 */
package com.aldaria.driver.UI.HowwasRide.mvp

import com.aldaria.driver.base.BasePresenter
import com.aldaria.driver.di.DataManager
import com.aldaria.driver.models.cancelBookingResponse.cancelBookingResponse
import com.aldaria.driver.utils.Constants

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class HowwasYourRidePresenter<V : HowwasYourRideMvpView> @Inject constructor(
    var dataManager: DataManager) : BasePresenter<V>(), HowwasYourRideMvpPresenter<V> {


    override fun sendRating(
        requestId: String,
        passengerId: String,
        rating: String,
        review: String
    ) {
        // The view must be attached before this call. Progress stays on until one of the two
        // callbacks below clears it.
        mvpView!!.showProgress(true)

        // The stored token gets a "Bearer " prefix, and the other four arguments are passed
        // through unchanged.
        dataManager.iNetworkApi.ratingBooking(
            "Bearer " + dataManager.sharedPrefsHelper.retrieve(Constants.PersistenceKey.TOKEN),
            requestId,
            passengerId,
            rating,
            review
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object : Consumer<cancelBookingResponse> {
                    @Throws(Exception::class)
                    override fun accept(response: cancelBookingResponse) {
                        mvpView?.showProgress(false)

                        mvpView?.onRatingSent()
                    }
                },
                object : Consumer<Throwable> {
                    @Throws(Exception::class)
                    override fun accept(e: Throwable) {
                        // Safe calls here, as on the success path, so an error arriving after the
                        // view detaches is dropped quietly.
                        mvpView?.showProgress(false)
                        // If no message is produced, the view only has its progress hidden and no
                        // error is shown.
                        val errorMessage = getErrorMessage(e)
                        if (errorMessage != null) mvpView?.onError(errorMessage)
                    }
                })

    }
}
