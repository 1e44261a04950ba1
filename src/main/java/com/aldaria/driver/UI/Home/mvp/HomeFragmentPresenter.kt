/*
 * Sends the driver's booking actions from the home screen to the network API and passes each
 * outcome back to the attached view. Every public method reads the saved token from the data
 * manager's shared preferences and calls one API method with it. In the success or error callback
 * it hands the response or an error message to the view. Apart from the location method, each one
 * turns progress on before the call and off in both callbacks, so the view's spinner tracks one
 * request at a time. The presenter keeps no state of its own besides the data manager and the view
 * held by the base class.
 */
package com.aldaria.driver.UI.Home.mvp

import com.aldaria.driver.base.BasePresenter
import com.aldaria.driver.di.DataManager
import com.aldaria.driver.utils.Constants

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * Each call builds the header as "Bearer " plus the stored token, subscribes on the shared io scheduler
 * and delivers results on the Android main thread, so view callbacks run on the UI thread. The
 * Disposable from subscribe is not kept, so a call in flight is not cancelled by this presenter.
 */
class HomeFragmentPresenter<V : HomeFragmentMvpView> @Inject constructor
    (var dataManager: DataManager) : BasePresenter<V>(), HomeFragmentMvpPresenter<V> {

    override fun getBookingRequest(requestId: String) {
        // The non-null assertion makes a view attachment a precondition: calling this before a
        // view is attached throws before any request is made.
        mvpView!!.showProgress(true)
        dataManager.iNetworkApi.getBookingRequest(
            "Bearer " + dataManager.sharedPrefsHelper.retrieve(
                Constants.PersistenceKey.TOKEN
            ),
            requestId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    mvpView?.showProgress(false)
                    // The response is asserted non-null, so an empty body throws here instead of
                    // reaching the view.
                    mvpView?.onbookingRequestReceived(response!!)
                },
                { error ->
                    mvpView?.showProgress(false)
                    // Safe calls on both paths, so a view detached before the response arrives
                    // is skipped instead of throwing.
                    mvpView?.onError(getErrorMessage(error))
                })
    }

    override fun acceptBooking(requestId: String, vehicleId: String) {
        mvpView!!.showProgress(true)
        // Writes both identifiers to standard output before the request goes out.
        println("requestId : $requestId , vehicleId: $vehicleId")
        dataManager.iNetworkApi.acceptBooking(
            "Bearer " + dataManager.sharedPrefsHelper.retrieve(
                Constants.PersistenceKey.TOKEN
            ),
            requestId,
            vehicleId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    mvpView?.showProgress(false)
                    println(response.toString())
                    // Hands the view the whole accept response; the view decides what to show from
                    // it.
                    mvpView?.onAcceptBookingResponse(response!!)
                },
                { error ->
                    mvpView?.showProgress(false)
                    mvpView?.onError(getErrorMessage(error))
                })
    }

    override fun cancelBooking(requestId: String) {
        // Same precondition as the other booking calls: a detached view makes this line throw.
        mvpView!!.showProgress(true)
        println("requestId : $requestId ")
        dataManager.iNetworkApi.cancelBooking(
            "Bearer " + dataManager.sharedPrefsHelper.retrieve(
                Constants.PersistenceKey.TOKEN
            ),
            requestId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    mvpView?.showProgress(false)
                    println(response.toString())
                    mvpView?.onBookingCancelled(response!!)
                },
                { error ->
                    mvpView?.showProgress(false)
                    // Unlike the status-update methods below, the message is passed on even when
                    // it is null.
                    mvpView?.onError(getErrorMessage(error))
                })
    }

    override fun getAcceptBookingDetail(requestId: String) {
        mvpView!!.showProgress(true)
        println("requestId : $requestId ")
        dataManager.iNetworkApi.acceptBookingDetails(
            "Bearer " + dataManager.sharedPrefsHelper.retrieve(
                Constants.PersistenceKey.TOKEN
            ),
            requestId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    mvpView?.showProgress(false)
                    println(response.toString())
                    // The details response goes to the view's detail callback, separate from the
                    // plain accept callback.
                    mvpView?.onBookingDetail(response!!)
                },
                { error ->
                    mvpView?.showProgress(false)
                    mvpView?.onError(getErrorMessage(error))
                })
    }

    override fun updateBookingStatus(requestId: String, rideStatusId: String) {
        mvpView!!.showProgress(true)
        println("requestId : $requestId , rideStatusId: $rideStatusId")
        dataManager.iNetworkApi.updateBookingStatus(
            "Bearer " + dataManager.sharedPrefsHelper.retrieve(
                Constants.PersistenceKey.TOKEN
            ),
            requestId,
            rideStatusId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    mvpView?.showProgress(false)

                    // The view gets back the status id it asked for, not a value read from the
                    // response. Any successful reply is treated as confirming that status.
                    mvpView?.onbookingStatusUpdated(rideStatusId)
                    println(response.toString())
                },
                { error ->
                    mvpView?.showProgress(false)
                    // A null error message is dropped here, so the view hears nothing about that
                    // failure.
                    getErrorMessage(error)?.let { mvpView?.onError(it) }
                })
    }

    // Sends the trip's closing values, end position, cost, distance and time, in one request.
    // Their format and units come from the caller.
    override fun endBookingStatus(
        requestId: String,
        rideStatusId: String,
        endtriplatlng: String,
        finalcost: Double,
        finaldistance: String,
        finalTime: String,
        finalDistanceCost: Double,
        finalTimeCost: Double


    ) {
        mvpView!!.showProgress(true)
        println("requestId : $requestId , rideStatusId: $rideStatusId")
        // The success path ignores the response body and logs it only after the view has been
        // told.
        dataManager.iNetworkApi.endBookingStatus(
            "Bearer " + dataManager.sharedPrefsHelper.retrieve(
                Constants.PersistenceKey.TOKEN
            ),
            requestId,
            rideStatusId,
            endtriplatlng,
            finalcost,
            finaldistance,
            finalTime,
            finalTimeCost,
            finalDistanceCost
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    mvpView?.showProgress(false)
                    // Takes no arguments, so the view must already hold whatever trip data it
                    // shows once the booking has ended.
                    mvpView?.onBookingEnded()
                    println(response.toString())
                },
                { error ->
                    mvpView?.showProgress(false)
                    getErrorMessage(error)?.let { mvpView?.onError(it) }
                })
    }

    // Fire-and-forget report of the current position and the hasCustomer flag. It shows no
    // progress and needs no attached view, because every view access here uses a safe call. Only
    // errors reach the view.
    override fun sendLocationWASL(latitude: String, longitude: String, hasCustomer: Int) {
        dataManager.iNetworkApi.updateLocationWASL(
            "Bearer " + dataManager.sharedPrefsHelper.retrieve(
                Constants.PersistenceKey.TOKEN
            ),
            latitude,
            longitude,
            hasCustomer
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    println(response.toString())
                },
                { error ->
                    getErrorMessage(error)?.let { mvpView?.onError(it) }
                })
    }

}
