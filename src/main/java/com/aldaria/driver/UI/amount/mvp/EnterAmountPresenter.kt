/*
 * Sends trip and delivery payment confirmations to the network API, with the stored token as a
 * bearer header. Each call shows progress on the view, runs the request on an IO thread and
 * returns to the main thread. It then hides progress and reports either success or the message
 * from getErrorMessage. The view must be attached before calling, since both methods dereference
 * it with !!.
 */
package com.aldaria.driver.UI.amount.mvp

import com.aldaria.driver.base.BasePresenter
import com.aldaria.driver.di.DataManager
import com.aldaria.driver.utils.Constants

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

 class EnterAmountPresenter<V : EnterAmountMvpView> @Inject constructor(var dataManager: DataManager) : BasePresenter<V>(), EnterAmountMvpPresenter<V> {


    override fun enterAmountApi(requestId: String, tripTotal:String, amountPaid:String, vat:String, paymentTypeId: String) {

        mvpView!!.showProgress(true)

        // The argument order differs from this method's parameters: amountPaid is passed before
        // tripTotal.
        dataManager.iNetworkApi.confirmPayment("Bearer ${dataManager.sharedPrefsHelper.retrieve(Constants.PersistenceKey.TOKEN)}", requestId, amountPaid, tripTotal, vat, paymentTypeId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->

                mvpView?.showProgress(false)

                mvpView?.onAmountSubmited()

            }) {
                mvpView?.showProgress(false)
                // When getErrorMessage returns null, onError is not called, but progress is still
                // hidden.
                getErrorMessage(it)?.let { message -> mvpView?.onError(message) }
            }
    }

    override fun deliveryPaymentApi(orderId: String, amountPaid: String, paymentTypeId: String) {
        mvpView!!.showProgress(true)

        dataManager.iNetworkApi.confirmPaymentdelivery("Bearer ${dataManager.sharedPrefsHelper.retrieve(Constants.PersistenceKey.TOKEN)}", orderId, amountPaid, paymentTypeId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->

                mvpView?.showProgress(false)

                mvpView?.onDeliveryPaid()

            }) {
                mvpView?.showProgress(false)
                getErrorMessage(it)?.let { message -> mvpView?.onError(message) }
            }
    }


}
