/*
 * Food-order twin of the delivery invitation card: the constructor hooks Ignore and Accept to this
 * listener, and updateSheet shows the pickup address and restaurant name from a FoodOrderResponse.
 * A tap hides the card before calling onFoodIgnore or onFoodAccept.
 */
package com.aldaria.driver.UI.deliveryHome.deliveryInvitation

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.aldaria.driver.R
import com.aldaria.driver.models.foodOrderResponse.FoodOrderResponse

class FoodInvitationController(
    val context: Context,
    val view: View,
    val rideCallbacks: InvitationActions
) : View.OnClickListener {

    init {
        view.findViewById<Button>(R.id.btIgnore).setOnClickListener(this)
        view.findViewById<Button>(R.id.btAccept).setOnClickListener(this)
    }

    fun updateSheet(foodOrderResponse: FoodOrderResponse) {
        view.findViewById<TextView>(R.id.tvPickupAddress).text = foodOrderResponse.order?.address
        view.findViewById<TextView>(R.id.restaurantName).text = foodOrderResponse.order?.name
    }


    /**
     * Both buttons share this listener and are told apart by id; null or other views are ignored.
     */
    override fun onClick(v: View?) {
        if (v != null && v.id == R.id.btIgnore) {
            view.visibility = View.GONE
            rideCallbacks.onFoodIgnore()
        } else if (v != null && v.id == R.id.btAccept) {
            view.visibility = View.GONE
            rideCallbacks.onFoodAccept()
        }
    }

    /**
     * Interface For  Callback of [FoodInvitationController]
     *
     */
    interface InvitationActions {
        fun onFoodAccept()
        fun onFoodIgnore()
    }
}
