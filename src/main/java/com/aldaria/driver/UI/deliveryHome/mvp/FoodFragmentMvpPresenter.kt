/*
 * Declares the calls a food order screen makes: fetch details, accept, update status, and deliver
 * with distance and time.
 */
package com.aldaria.driver.UI.deliveryHome.mvp

interface FoodFragmentMvpPresenter<V> {

    fun getFoodOrderRequest(orderId: String)

    fun foodAcceptOrder(orderId: String)

    fun updateFoodStatus(orderId: String, deliveryStatus: String)

    fun deliverFood(
        orderId: String,
        deliveryStatus: String,
        totalDistance: String,
        totalTime: String
    )
}
