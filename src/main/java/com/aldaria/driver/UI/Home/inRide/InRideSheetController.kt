/*
 * Drives the in-ride bottom sheet for one booking: construction binds passenger and trip details,
 * routes the five controls to onClick and opens the sheet. Taps go to InRideSheetActions with the
 * booking id and, for arrive, start and end, the next status string. The host then calls
 * updateView with that status to swap the visible buttons, and "6" collapses the sheet.
 */
package com.aldaria.driver.UI.Home.inRide

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.aldaria.driver.R
import com.aldaria.driver.models.bookingRequest.BookingRequestResponse
import com.aldaria.driver.utils.Constants

class InRideSheetController(
    val context: Context,
    val view: View,
    val inRideSheetActions: InRideSheetActions,
    val bookingRequestResponse: BookingRequestResponse
) : View.OnClickListener {

    /**
     * Set once in init and never cleared, so the !! uses below hold after construction.
     */
    private var inRideSheetBehavior: BottomSheetBehavior<View>? = null

    init {
        // BottomSheetBehavior.from throws IllegalArgumentException unless view is a
        // CoordinatorLayout child carrying a BottomSheetBehavior.
        inRideSheetBehavior = BottomSheetBehavior.from(view)

        view.findViewById<AppCompatButton>(R.id.btCancelRide).setOnClickListener(this)
        view.findViewById<AppCompatButton>(R.id.btArrived).setOnClickListener(this)
        view.findViewById<AppCompatButton>(R.id.btStartRide).setOnClickListener(this)
        view.findViewById<AppCompatButton>(R.id.btEndRide).setOnClickListener(this)
        view.findViewById<AppCompatImageView>(R.id.ivCAllClient).setOnClickListener(this)

        // Missing passenger or booking fields leave the text empty rather than failing.
        view.findViewById<TextView>(R.id.tvClientName).text = bookingRequestResponse.passenger?.name
        view.findViewById<TextView>(R.id.tvPickup).text = bookingRequestResponse.bookingRequest?.pickupAddress
        view.findViewById<TextView>(R.id.tvDropOff).text = bookingRequestResponse.bookingRequest?.destinationAddress

        Glide.with(context)
            .load(bookingRequestResponse.passenger?.profileImage)
            .apply(Constants.requestOptions)
            .circleCrop()
            .into(view.findViewById<ImageView>(R.id.ivClientImage))

        // The sheet opens as soon as the controller is built, before any updateView call.
        showSheet()
    }

    fun showSheet() {
        // Peek height is set before the state change so a later collapse rests at the _100sdp
        // height.
        inRideSheetBehavior!!.peekHeight =
            (context.resources.getDimension(R.dimen._100sdp)).toInt()
        inRideSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun hideSheet() {
        // Collapsing with the peek height from _minus10sdp is how the sheet is put away; no
        // separate hidden state is used.
        inRideSheetBehavior!!.peekHeight =
            (context.resources.getDimension(R.dimen._minus10sdp)).toInt()
        inRideSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * Statuses follow the buttons: "3" offers arrive or cancel, arrive sends "4" which offers
     * start, start sends "5" which offers end, end sends "6" which collapses the sheet. Other
     * values change nothing; btEndRide is only ever made visible here.
     */
    fun updateView(rideStatus: String) {

        if (rideStatus == "3") {
            view.findViewById<AppCompatButton>(R.id.btArrived).visibility = View.VISIBLE
            view.findViewById<AppCompatButton>(R.id.btCancelRide).visibility = View.VISIBLE
            view.findViewById<AppCompatButton>(R.id.btStartRide).visibility = View.GONE
        } else if (rideStatus == "4") {
            view.findViewById<AppCompatButton>(R.id.btArrived).visibility = View.GONE
            view.findViewById<AppCompatButton>(R.id.btCancelRide).visibility = View.GONE
            view.findViewById<AppCompatButton>(R.id.btStartRide).visibility = View.VISIBLE

        } else if (rideStatus == "5") {
            view.findViewById<AppCompatButton>(R.id.btArrived).visibility = View.GONE
            view.findViewById<AppCompatButton>(R.id.btCancelRide).visibility = View.GONE
            view.findViewById<AppCompatButton>(R.id.btStartRide).visibility = View.GONE
            view.findViewById<AppCompatButton>(R.id.btEndRide).visibility = View.VISIBLE

        } else if (rideStatus == "6") {
            hideSheet()
        }
    }

    /**
     * Cancel carries only the booking id, while the three status methods also carry the status the
     * tap moves to.
     */
    interface InRideSheetActions {
        fun onArrived(requestId: String, rideStatus: String)
        fun onStartRide(requestId: String, rideStatus: String)
        fun onCall(mobileNumber: String)
        fun onCancelRide(requestId: String)
        fun onEndRide(requestId: String, rideStatus: String)
    }

    override fun onClick(v: View?) {
        // Ids come from nullable bookingRequest and passenger, so a missing one is sent as the
        // string "null" by toString.
        if (v != null) {
            if (v.id == R.id.btCancelRide) {
                inRideSheetActions.onCancelRide(
                    bookingRequestResponse.bookingRequest?.id.toString()
                )
            } else if (v.id == R.id.btArrived) {
                inRideSheetActions.onArrived(
                    bookingRequestResponse.bookingRequest?.id.toString(), "4"
                )
            } else if (v.id == R.id.btStartRide) {
                inRideSheetActions.onStartRide(
                    bookingRequestResponse.bookingRequest?.id.toString(), "5"
                )
            } else if (v.id == R.id.btEndRide) {
                inRideSheetActions.onEndRide(bookingRequestResponse.bookingRequest?.id.toString(), "6")
            } else if (v.id == R.id.ivCAllClient) {
                inRideSheetActions.onCall(bookingRequestResponse.passenger?.mobile.toString())
            }
        }
    }
}
