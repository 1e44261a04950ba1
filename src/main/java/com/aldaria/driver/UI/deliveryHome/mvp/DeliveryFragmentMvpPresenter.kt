/*
 * Declares the presenter operations for a delivery: loading an order's details, accepting it,
 * changing its status, and completing it with the total distance and time.
 */
package com.aldaria.driver.UI.deliveryHome.mvp

interface DeliveryFragmentMvpPresenter<T> {
    abstract fun updateOrderStatus(orderId: String, deliveryStatus: String)
    abstract fun deliverOrder(orderId: String, deliveryStatus: String, totalDistance: String, totalTime: String)
    abstract fun acceptOrder(orderId: String)
    fun getOrderRequest(orderId: String)
}
