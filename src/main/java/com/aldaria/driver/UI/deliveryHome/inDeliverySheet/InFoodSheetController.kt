/*
 * Drives the bottom sheet a driver uses during a food delivery. It binds the step buttons, fills
 * in the order address and expands the sheet as soon as it is built. Button clicks become calls on
 * InFoodActions that carry the order id and the next status code. A status passed to updateView
 * shows only the button for the following step. The status each button sends is the one whose
 * updateView branch reveals the next button, so the steps run 202, 203, 204, 205 and 206, and 206
 * collapses the sheet.
 */
package com.aldaria.driver.UI.deliveryHome.inDeliverySheet

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.aldaria.driver.R
import com.aldaria.driver.models.foodOrderResponse.FoodOrderResponse

/**
 * The view must carry a BottomSheetBehavior, because BottomSheetBehavior.from throws otherwise. It
 * must also contain every button and image id looked up in init.
 */
class InFoodSheetController(
        context: Context, val view: View,
        inFoodSheetActions: InFoodActions,
        val foodOrderResponse: FoodOrderResponse
) : View.OnClickListener {
    /**
     * Set once in init and never cleared, which is why the later !! uses do not fail after
     * construction.
     */
    private var inFoodSheetBehavior: BottomSheetBehavior<*>? = null
    val context:Context = context
    val inFoodSheetActions:InFoodActions = inFoodSheetActions
    init {
        // The behavior must be fetched first, because showSheet at the end of init dereferences
        // it.
        inFoodSheetBehavior = BottomSheetBehavior.from(view)
        view.findViewById<AppCompatButton>(R.id.btArrivedDelivery)
                .setOnClickListener(this)
        view.findViewById<AppCompatButton>(R.id.btOntheway)
                .setOnClickListener(this)
        view.findViewById<AppCompatButton>(R.id.btPickedup).setOnClickListener(this)
        view.findViewById<AppCompatButton>(R.id.btCancelDelivery)
                .setOnClickListener(this)
        view.findViewById<AppCompatButton>(R.id.btEndDelivery).setOnClickListener(this)
        view.findViewById<AppCompatImageView>(R.id.ivCAllClient)
                .setOnClickListener(this)
        // A null order or address leaves the pickup text empty rather than failing.
        view.findViewById<TextView>(R.id.tvPickup).text = foodOrderResponse.order?.address
        showSheet()

    }

    fun showSheet() {
        // Takes the peek height from the _100sdp dimension. getDimension returns pixels as a
        // float, which toInt truncates to whole pixels before the sheet is expanded.
        inFoodSheetBehavior!!.peekHeight = context.resources
                .getDimension(R.dimen._100sdp).toInt()
        inFoodSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun hideSheet() {
        // Takes the peek height from the _minus10sdp dimension, truncated to an Int as in
        // showSheet, then collapses the sheet.
        inFoodSheetBehavior!!.peekHeight = context.resources
                .getDimension(R.dimen._minus10sdp)
                .toInt()
        inFoodSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    // Shows only the button for the next delivery step; "206" closes the sheet.
    fun updateView(rideStatus: String) {
        // Each of the four button branches shows exactly one button and hides the other four. For
        // example, "203" leaves only btOntheway visible. Every one of these branches hides
        // btCancelDelivery, and a status other than 202 to 206 changes nothing.
        if (rideStatus.equals("202")) {
            view.findViewById<AppCompatButton>(R.id.btOntheway).visibility = View.GONE
            view.findViewById<AppCompatButton>(R.id.btPickedup).visibility = View.VISIBLE
            view.findViewById<AppCompatButton>(R.id.btCancelDelivery).visibility = View.GONE
            view.findViewById<AppCompatButton>(R.id.btArrivedDelivery).visibility = View.GONE
            view.findViewById<AppCompatButton>(R.id.btEndDelivery).visibility = View.GONE
        } else if (rideStatus.equals("203")) {
            view.findViewById<AppCompatButton>(R.id.btOntheway).visibility = View.VISIBLE
            view.findViewById<AppCompatButton>(R.id.btPickedup).visibility = View.GONE
            view.findViewById<AppCompatButton>(R.id.btCancelDelivery).visibility = View.GONE
            view.findViewById<AppCompatButton>(R.id.btArrivedDelivery).visibility = View.GONE
            view.findViewById<AppCompatButton>(R.id.btEndDelivery).visibility = View.GONE
        } else if (rideStatus.equals("204")) {
            view.findViewById<AppCompatButton>(R.id.btOntheway).visibility = View.GONE
            view.findViewById<AppCompatButton>(R.id.btPickedup).visibility = View.GONE
            view.findViewById<AppCompatButton>(R.id.btCancelDelivery).visibility = View.GONE
            view.findViewById<AppCompatButton>(R.id.btArrivedDelivery).visibility = View.VISIBLE
            view.findViewById<AppCompatButton>(R.id.btEndDelivery).visibility = View.GONE
        } else if (rideStatus.equals("205")) {
            view.findViewById<AppCompatButton>(R.id.btOntheway).visibility = View.GONE
            view.findViewById<AppCompatButton>(R.id.btPickedup).visibility = View.GONE
            view.findViewById<AppCompatButton>(R.id.btCancelDelivery).visibility = View.GONE
            view.findViewById<AppCompatButton>(R.id.btArrivedDelivery).visibility = View.GONE
            view.findViewById<AppCompatButton>(R.id.btEndDelivery).visibility = View.VISIBLE
        } else if (rideStatus.equals("206")) {
            // Only the sheet collapses here; the buttons keep whatever visibility an earlier call
            // gave them.
            hideSheet()
        }
    }

    override fun onClick(v: View?) {
        // Each handled button reports the status of the step it completes. For example, btPickedup
        // sends "203", and updateView("203") then reveals btOntheway. A null view or an id not
        // listed here falls through with no call.
        if (v != null && v.id == R.id.btOntheway) {
            // If order is null, order?.order_id is null, and toString() passes the text "null" as
            // the id.
            inFoodSheetActions.foodOnTheWay(foodOrderResponse.order?.order_id.toString(),
                    "204")
        } else if (v != null && v.id == R.id.btArrivedDelivery) {
            inFoodSheetActions.onFoodArrived(foodOrderResponse.order?.order_id.toString(),
                    "205")
        } else if (v != null && v.id == R.id.btPickedup) {
            inFoodSheetActions.onFoodPickedUp(foodOrderResponse.order?.order_id.toString(),
                    "203")
        } else if (v != null && v.id == R.id.btEndDelivery) {
            inFoodSheetActions.onFoodEndDelivery(foodOrderResponse.order?.order_id.toString(),
                    "206")
        }
    }

    /**
     * Every method receives the order id as a string and the status code that the tapped step
     * moves the delivery to.
     */
    interface InFoodActions {
        fun onFoodPickedUp(requestId: String, rideStatus: String)
        fun onFoodArrived(requestId: String, rideStatus: String)
        fun onFoodEndDelivery(requestId: String, rideStatus: String)
        fun foodOnTheWay(requestId: String, rideStatus: String)
    }
}
