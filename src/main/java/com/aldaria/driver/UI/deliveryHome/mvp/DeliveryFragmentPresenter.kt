/*
 * Runs the delivery screen's network calls and relays their results to the attached view. Each
 * method shows progress and sends a request through dataManager.iNetworkApi with the stored bearer
 * token. The work runs on the IO scheduler and the result is delivered on the main thread. Success
 * and failure both hide progress first, then call the matching view callback, with errors passing
 * through getErrorMessage to onDeliveryError. A view must be attached when a method is called,
 * while later results are dropped if the view has gone.
 */
package com.aldaria.driver.UI.deliveryHome.mvp

import com.aldaria.driver.base.BasePresenter
import com.aldaria.driver.di.DataManager
import com.aldaria.driver.models.acceptOrder.AcceptOrderResponse
import com.aldaria.driver.models.deliveryOrderDetails.OrderDetailsResponse
import com.aldaria.driver.utils.Constants

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class DeliveryFragmentPresenter<V : DeliveryFragmentMvpView> @Inject constructor(dataManager: DataManager) : BasePresenter<V>(),
        DeliveryFragmentMvpPresenter<V> {
    var dataManager: DataManager = dataManager

    /**
     * Fetches one order's details for orderId and passes the OrderDetailsResponse to
     * onOrderReceived.
     */
    override fun getOrderRequest(orderId: String) {
        // The !! throws if no view is attached when the call is made, before any request goes out.
        getMvpView()!!.showDeliveryProgress(true)
        // The token saved under Constants.PersistenceKey.TOKEN is read on every call, so the next
        // request uses whatever value is stored at that moment.
        dataManager.iNetworkApi.getOrderDetails("Bearer " + dataManager.sharedPrefsHelper.retrieve(Constants.PersistenceKey.TOKEN),
                orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { t: OrderDetailsResponse ->
                    getMvpView()?.showDeliveryProgress(false)
                    // Safe calls on both paths, so a view detached mid-request is skipped.
                    getMvpView()?.onOrderReceived(t)
                }, Consumer { e: Throwable ->
                    getMvpView()?.showDeliveryProgress(false)
                    // Any error the request signals is converted by getErrorMessage before it
                    // reaches the view.
                    getMvpView()?.onDeliveryError(getErrorMessage(e))
                })
    }

    /**
     * Sends only the order id, and hands the AcceptOrderResponse unchanged to onDeliveryAccepted.
     */
    override fun acceptOrder(orderId: String) {
        getMvpView()!!.showDeliveryProgress(true)
        dataManager.iNetworkApi.acceptOrder("Bearer " + dataManager.sharedPrefsHelper.retrieve(Constants.PersistenceKey.TOKEN),
                orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { t: AcceptOrderResponse ->
                    getMvpView()?.showDeliveryProgress(false)
                    getMvpView()?.onDeliveryAccepted(t)
                }, Consumer { e: Throwable ->
                    getMvpView()?.showDeliveryProgress(false)
                    getMvpView()?.onDeliveryError(getErrorMessage(e))
                })
    }

    override fun updateOrderStatus(orderId: String, deliveryStatus: String) {
        getMvpView()!!.showDeliveryProgress(true)
        dataManager.iNetworkApi.updateOrderStatus("Bearer " + dataManager.sharedPrefsHelper.retrieve(Constants.PersistenceKey.TOKEN),
                orderId, deliveryStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { t: AcceptOrderResponse ->
                    getMvpView()?.showDeliveryProgress(false)
                    // The view receives the status that was requested, not one read from the
                    // response. With deliveryStatus "204", the view is told "204" as soon as any
                    // AcceptOrderResponse arrives.
                    getMvpView()?.updateOrderStatus(deliveryStatus)
                }, Consumer { e: Throwable ->
                    getMvpView()?.showDeliveryProgress(false)
                    getMvpView()?.onDeliveryError(getErrorMessage(e))
                })
    }

    /**
     * Follows the same flow as updateOrderStatus, but also sends the trip's total distance and
     * time as strings and hands the full response to onOrderDelivered.
     */
    override fun deliverOrder(orderId: String, deliveryStatus: String, totalDistance: String, totalTime: String) {
        getMvpView()!!.showDeliveryProgress(true)
        dataManager.iNetworkApi
                .deliverOrder("Bearer " + dataManager.sharedPrefsHelper.retrieve(Constants.PersistenceKey.TOKEN),
                        orderId, deliveryStatus, totalDistance, totalTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { t: AcceptOrderResponse ->
                    getMvpView()?.showDeliveryProgress(false)
                    getMvpView()?.onOrderDelivered(t)
                }, Consumer { e: Throwable ->
                    getMvpView()?.showDeliveryProgress(false)
                    getMvpView()?.onDeliveryError(getErrorMessage(e))
                })
    }
}
