/*
 * Callbacks a presenter uses to drive a food order screen: a progress toggle, results for fetch,
 * accept and deliver, a status update, and errors passed as either an Int or a String.
 */
package com.aldaria.driver.UI.deliveryHome.mvp

import com.aldaria.driver.base.MvpView
import com.aldaria.driver.models.acceptOrder.AcceptOrderResponse
import com.aldaria.driver.models.foodOrderResponse.FoodOrderResponse

interface FoodFragmentMvpView : MvpView {
    fun onFoodOrderReceived(foodOrderResponse: FoodOrderResponse)
    fun onFoodError(error: Int)
    fun onFoodError(error: String)
    fun showFoodProgress(show: Boolean)
    fun onFoodAccepted(acceptOrderResponse: AcceptOrderResponse)
    fun onFoodDelivered(acceptOrderResponse: AcceptOrderResponse)
    fun updateFoodStatus(deliveryStatus: String)
}
