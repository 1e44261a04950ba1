/*
 * Drives the bottom sheet shown during an accepted delivery. The constructor attaches a
 * BottomSheetBehavior to the view, makes this the listener for five status buttons and the call
 * icon, fills pickup and drop-off from the given order, and expands the sheet. Taps pass the order
 * id and a status code to InDeliveryActions but never call updateView, so the visible button
 * changes only when the caller passes a new code to updateView.
 */
package com.aldaria.driver.UI.deliveryHome.inDeliverySheet

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.aldaria.driver.R
import com.aldaria.driver.models.deliveryOrderDetails.OrderDetailsResponse

class InDeliverySheetController(
    val context: Context,
    val view: View,
    val inDeliverySheetActions: InDeliveryActions,
    val orderDetailsResponse: OrderDetailsResponse
) : View.OnClickListener {

    /**
     * Set once in init; showSheet and hideSheet dereference it with !!, so they rely on init
     * having run.
     */
    private var inDeliverySheetBehavior: BottomSheetBehavior<View>? = null

    init {
        // BottomSheetBehavior.from throws unless the view sits in a CoordinatorLayout and carries
        // a bottom sheet behavior.
        inDeliverySheetBehavior = BottomSheetBehavior.from(view)
        view.findViewById<AppCompatButton>(R.id.btCancelDelivery).setOnClickListener(this)
        view.findViewById<AppCompatButton>(R.id.btPickedup).setOnClickListener(this)
        view.findViewById<AppCompatButton>(R.id.btOntheway).setOnClickListener(this)
        view.findViewById<AppCompatButton>(R.id.btArrivedDelivery).setOnClickListener(this)
        view.findViewById<AppCompatButton>(R.id.btEndDelivery).setOnClickListener(this)
        view.findViewById<AppCompatImageView>(R.id.ivCAllClient).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tvPickup).text = orderDetailsResponse.order?.pickupAddress
        view.findViewById<TextView>(R.id.tvDropOff).text = orderDetailsResponse.order?.dropoffAddress
        // Expands before any updateView call, so until the first status arrives each button keeps
        // its visibility from the layout.
        showSheet()
    }

    /**
     * Shows the Bottom Sheet
     */
    fun showSheet() {
        // The dimension comes back in pixels as a Float and is truncated to Int for the peek
        // height.
        inDeliverySheetBehavior!!.peekHeight =
                context.resources.getDimension(R.dimen._100sdp).toInt()
        inDeliverySheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Hides the Bottom Sheet
     */
    fun hideSheet() {
        // The peek height switches to the _minus10sdp dimension before collapsing, replacing the
        // _100sdp value set by showSheet.
        inDeliverySheetBehavior!!.peekHeight =
                context.resources.getDimension(R.dimen._minus10sdp).toInt()
        inDeliverySheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * Update Views Based on Ride Status
     */
    fun updateView(rideStatus: String) {
        // Each of 104, 103 and 105 leaves exactly one button visible, and Cancel stays hidden
        // afterwards. Example: the on-the-way tap sends 104; the caller passes 104 back, and
        // Picked up, which sends 103, becomes the only visible button. The code 106 collapses the
        // sheet and leaves the buttons as they are, and any other code changes nothing.
        if (rideStatus == "104") {
            view.findViewById<AppCompatButton>(R.id.btOntheway).visibility = View.GONE
            view.findViewById<AppCompatButton>(R.id.btPickedup).visibility = View.VISIBLE
            view.findViewById<AppCompatButton>(R.id.btCancelDelivery).visibility = View.GONE
            view.findViewById<AppCompatButton>(R.id.btArrivedDelivery).visibility = View.GONE
            view.findViewById<AppCompatButton>(R.id.btEndDelivery).visibility = View.GONE
        } else if (rideStatus == "103") {
            view.findViewById<AppCompatButton>(R.id.btOntheway).visibility = View.GONE
            view.findViewById<AppCompatButton>(R.id.btPickedup).visibility = View.GONE
            view.findViewById<AppCompatButton>(R.id.btCancelDelivery).visibility = View.GONE
            view.findViewById<AppCompatButton>(R.id.btArrivedDelivery).visibility = View.VISIBLE
            view.findViewById<AppCompatButton>(R.id.btEndDelivery).visibility = View.GONE
        } else if (rideStatus == "105") {
            view.findViewById<AppCompatButton>(R.id.btOntheway).visibility = View.GONE
            view.findViewById<AppCompatButton>(R.id.btPickedup).visibility = View.GONE
            view.findViewById<AppCompatButton>(R.id.btCancelDelivery).visibility = View.GONE
            view.findViewById<AppCompatButton>(R.id.btArrivedDelivery).visibility = View.GONE
            view.findViewById<AppCompatButton>(R.id.btEndDelivery).visibility = View.VISIBLE
        } else if (rideStatus == "106") {
            hideSheet()
        }
    }

    /**
     * Each button reports the status it moves to, matching the codes in updateView: picked up
     * sends 103, arrived 105, end 106, on the way 104.
     */
    override fun onClick(v: View?) {
        // Cancel sends only the order id, with no status code.
        if (v != null && v.id == R.id.btCancelDelivery) {
            inDeliverySheetActions.onCancelDelivery(orderDetailsResponse.order?.id.toString())
        } else if (v != null && v.id == R.id.btOntheway) {
            inDeliverySheetActions.onTheWay(orderDetailsResponse.order?.id.toString(), "104")
        } else if (v != null && v.id == R.id.btArrivedDelivery) {
            inDeliverySheetActions.onDeliveryArrived(orderDetailsResponse.order?.id.toString(), "105")
        } else if (v != null && v.id == R.id.btPickedup) {
            inDeliverySheetActions.onPickedUp(orderDetailsResponse.order?.id.toString(), "103")
        } else if (v != null && v.id == R.id.btEndDelivery) {
            inDeliverySheetActions.onEndDelivery(orderDetailsResponse.order?.id.toString(), "106")
        } else if (v != null && v.id == R.id.ivCAllClient) {
            // Sends the passenger's mobile from the order instead of an order id.
            inDeliverySheetActions.onDeliveryCall(orderDetailsResponse.order?.passenger?.mobile.toString())
        }
    }

    /**
     * Interface For  Callback of [InDeliverySheetController]
     *
     */
    interface InDeliveryActions {
        /**
         * requestId carries the order id as text; rideStatus is one of the codes 103 to 106 sent
         * by onClick.
         */
        fun onCancelDelivery(requestId: String)
        fun onTheWay(requestId: String, rideStatus: String)
        fun onDeliveryArrived(requestId: String, rideStatus: String)
        fun onPickedUp(requestId: String, rideStatus: String)
        fun onEndDelivery(requestId: String, rideStatus: String)
        fun onDeliveryCall(mobileNumber: String)
    }
}
