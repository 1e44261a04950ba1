/*
 * Runs four food order requests against the network API for an attached view. Each method turns
 * the view's progress on and sends its call with an Authorization value of "Bearer " plus the
 * token read from shared prefs. The request is subscribed on the IO scheduler and observed on the
 * Android main thread. Progress is then turned off and the view gets either the result or
 * getErrorMessage(e). The only shared state is the injected dataManager and the view held by
 * BasePresenter, so overlapping calls each hide the one progress indicator when they finish.
 */
package com.aldaria.driver.UI.deliveryHome.mvp

import com.aldaria.driver.base.BasePresenter
import com.aldaria.driver.di.DataManager
import com.aldaria.driver.models.acceptOrder.AcceptOrderResponse
import com.aldaria.driver.models.foodOrderResponse.FoodOrderResponse
import com.aldaria.driver.utils.Constants

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * Bounding V by FoodFragmentMvpView gives mvpView the food callbacks; dataManager supplies both
 * the API and the stored token.
 */
class FoodFragmentPresenter<V : FoodFragmentMvpView> @Inject constructor(var dataManager: DataManager) :
    BasePresenter<V>(),
    FoodFragmentMvpPresenter<V> {

    override fun getFoodOrderRequest(orderId: String) {
        // The !! means this must be called while a view is attached; otherwise it throws before
        // any request is made.
        mvpView!!.showFoodProgress(true)
        // The header is rebuilt on every call, so a token replaced in prefs is used by the next
        // request.
        dataManager.iNetworkApi
            .getFoodOrderDetails(
                "Bearer ${dataManager.sharedPrefsHelper.retrieve(Constants.PersistenceKey.TOKEN)}",
                orderId
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<FoodOrderResponse> {
                // Like the error path below, a view detached before the response arrives is
                // skipped.
                override fun accept(response: FoodOrderResponse) {
                    mvpView?.showFoodProgress(false)

                    mvpView?.onFoodOrderReceived(response)

                }
            }, object : Consumer<Throwable> {
                // All four methods use the same getErrorMessage conversion, so which onFoodError
                // overload runs is fixed by that method's return type.
                override fun accept(e: Throwable) {
                    mvpView?.showFoodProgress(false)
                    mvpView?.onFoodError(getErrorMessage(e))

                }
            })

    }

    override fun foodAcceptOrder(orderId: String) {
        mvpView!!.showFoodProgress(true)
        dataManager.iNetworkApi
            .acceptFoodOrder(
                "Bearer ${dataManager.sharedPrefsHelper.retrieve(Constants.PersistenceKey.TOKEN)}",
                orderId
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<AcceptOrderResponse> {
                override fun accept(response: AcceptOrderResponse) {
                    mvpView?.showFoodProgress(false)
                    mvpView?.onFoodAccepted(response)

                }
            }, object : Consumer<Throwable> {
                override fun accept(e: Throwable) {
                    mvpView?.showFoodProgress(false)
                    mvpView?.onFoodError(getErrorMessage(e))

                }
            })

    }

    override fun updateFoodStatus(orderId: String, deliveryStatus: String) {
        mvpView!!.showFoodProgress(true)
        dataManager.iNetworkApi
            .updateFoodOrderStatus(
                "Bearer ${dataManager.sharedPrefsHelper.retrieve(Constants.PersistenceKey.TOKEN)}",
                orderId,
                deliveryStatus
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<AcceptOrderResponse> {
                // The response body is not read: the view gets back the deliveryStatus that was
                // sent, e.g. a call with "picked" reports "picked" on success.
                override fun accept(response: AcceptOrderResponse) {
                    mvpView?.showFoodProgress(false)
                    mvpView?.updateFoodStatus(deliveryStatus)

                }
            }, object : Consumer<Throwable> {
                override fun accept(e: Throwable) {
                    mvpView?.showFoodProgress(false)
                    mvpView?.onFoodError(getErrorMessage(e))

                }
            })

    }

    /**
     * totalDistance and totalTime are passed through as strings, with no formatting or checks
     * here.
     */
    override fun deliverFood(
        orderId: String,
        deliveryStatus: String,
        totalDistance: String,
        totalTime: String
    ) {
        mvpView!!.showFoodProgress(true)
        dataManager.iNetworkApi
            .deliverFoodOrder(
                "Bearer ${dataManager.sharedPrefsHelper.retrieve(Constants.PersistenceKey.TOKEN)}",
                orderId,
                deliveryStatus,
                totalDistance,
                totalTime
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<AcceptOrderResponse> {
                override fun accept(response: AcceptOrderResponse) {
                    mvpView?.showFoodProgress(false)
                    // Unlike updateFoodStatus, delivery hands the full response to the view.
                    mvpView?.onFoodDelivered(response)
                }
            }, object : Consumer<Throwable> {
                override fun accept(e: Throwable) {
                    mvpView?.showFoodProgress(false)
                    mvpView?.onFoodError(getErrorMessage(e))

                }
            })
    }

}
