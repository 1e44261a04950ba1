/*
 * Declares payment submission for a trip request and for a delivery order.
 */
package com.aldaria.driver.UI.amount.mvp

interface EnterAmountMvpPresenter<T> {

    fun enterAmountApi(requestId: String, tripTotal:String, amountPaid:String, vat:String, paymentTypeId: String)
    fun deliveryPaymentApi(orderId: String, amountPaid:String,  paymentTypeId: String)
}
