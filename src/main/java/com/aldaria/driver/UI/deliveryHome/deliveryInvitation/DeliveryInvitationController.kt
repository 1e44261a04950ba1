/*
 * Binds an order invitation card: the constructor makes this object the click listener of its
 * Ignore and Accept buttons, and updateSheet fills the amount, distance and detail texts from an
 * OrderDetailsResponse. A tap on either button hides the whole card and then reports the choice
 * through InvitationActions, so the card stays gone until something makes the view visible again.
 */
package com.aldaria.driver.UI.deliveryHome.deliveryInvitation

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.aldaria.driver.R
import com.aldaria.driver.models.deliveryOrderDetails.OrderDetailsResponse
import com.aldaria.driver.utils.Constants

class DeliveryInvitationController(
    val context: Context,
    val view: View,
    val rideCallbacks: InvitationActions
) : View.OnClickListener {
    init {
        view.findViewById<Button>(R.id.btIgnore).setOnClickListener(this)
        view.findViewById<Button>(R.id.btAccept).setOnClickListener(this)
    }

    /**
     * Only rewrites text, so it may run any number of times; amount reads as the currency
     * constant, a space, then the minimum price, and distance as the estimated distance, a space,
     * then the km string.
     */
    fun updateSheet(orderDetailsResponse: OrderDetailsResponse) {
        view.findViewById<TextView>(R.id.tvAmount).text =
            StringBuilder().append(Constants.CURRENCY).append(" ")
                .append(orderDetailsResponse.order?.minimumPrice.toString()).toString()
        view.findViewById<TextView>(R.id.tvDistance).text =
            StringBuilder().append(orderDetailsResponse.order?.estimatedDistance.toString()).append(" ")
                .append(context.getString(R.string.str_km)).toString()
        view.findViewById<TextView>(R.id.tvorderDetails).text =
            orderDetailsResponse.order?.orderDetail
    }

    /**
     * Taps from any other view do nothing; the card is hidden before the callback runs.
     */
    override fun onClick(v: View?) {
        if (v != null && v.id == R.id.btIgnore) {
            view.visibility = View.GONE
            rideCallbacks.onDeliveryIgnore()
        } else if (v != null && v.id == R.id.btAccept) {
            view.visibility = View.GONE
            rideCallbacks.onDeliveryAccept()
        }
    }

    /**
     * Interface For  Callback of [DeliveryInvitationController]
     *
     */
    interface InvitationActions {
        fun onDeliveryAccept()
        fun onDeliveryIgnore()
    }
}
