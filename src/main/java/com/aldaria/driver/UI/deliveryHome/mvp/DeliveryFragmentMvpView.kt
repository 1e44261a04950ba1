/*
 * Lists the callbacks a delivery screen implements so the presenter can toggle progress, hand over
 * order details and acceptance results, report a new status and pass errors along.
 */
package com.aldaria.driver.UI.deliveryHome.mvp

import com.aldaria.driver.base.MvpView
import com.aldaria.driver.models.acceptOrder.AcceptOrderResponse
import com.aldaria.driver.models.deliveryOrderDetails.OrderDetailsResponse

interface DeliveryFragmentMvpView : MvpView {
    fun showDeliveryProgress(show: Boolean)
    fun onDeliveryAccepted(acceptOrderResponse: AcceptOrderResponse)
    fun onOrderDelivered(acceptOrderResponse: AcceptOrderResponse)
    fun onDeliveryError(error: Int)
    fun onDeliveryError(error: String)
    fun onOrderReceived(orderDetailsResponse: OrderDetailsResponse)
    fun updateOrderStatus(deliveryStatus: String)
}
