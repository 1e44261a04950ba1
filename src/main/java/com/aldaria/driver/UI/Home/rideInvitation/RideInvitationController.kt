/*
 * Drives a ride-request sheet held in an already inflated view. The init block makes this object
 * the listener for both buttons, and updateSheet fills the text fields and passenger image from a
 * BookingRequestResponse. updateSheet only overwrites views, so it can be called again for each
 * new request. A click on either button hides the whole sheet, then reports the choice through
 * InvitationActions. updateSheet dereferences bookingRequest and estimatedDistance with !!, so
 * both must be present.
 */
package com.aldaria.driver.UI.Home.rideInvitation

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.aldaria.driver.R
import com.aldaria.driver.models.bookingRequest.BookingRequestResponse
import com.aldaria.driver.utils.Constants

/**
 * Views are looked up by id inside view on every use, so the layout must contain btIgnore,
 * btAccept and every text and image id used below.
 */
class RideInvitationController(
    val context: Context,
    val view: View, val rideCallbacks: RideInvitationController.InvitationActions
) :
    View.OnClickListener {

    /**
     * Receiver of the driver's choice; a click on one of the two buttons runs exactly one of these
     * methods.
     */
    interface InvitationActions {
        fun onRideAccept()
        fun onRideIgnore()
    }

    /**
     * Both buttons share this one listener, so onClick tells them apart by id.
     */
    init {
        view.findViewById<Button>(R.id.btIgnore).setOnClickListener(this)
        view.findViewById<Button>(R.id.btAccept).setOnClickListener(this)
    }

    fun updateSheet(bookingRequestResponse: BookingRequestResponse) {
        view.findViewById<TextView>(R.id.tvUsername).text = bookingRequestResponse.passenger?.name
        // The flag only picks which currency format string gets the price; both branches pass
        // estimatedPrice as a Double, or null when it is absent.
        if (Constants.IS_SUDAN) {
            view.findViewById<TextView>(R.id.tvAmount).text = String.format(
                context.getString(R.string.str_price_with_currency_sdn),
                bookingRequestResponse.bookingRequest!!.estimatedPrice?.toDouble()
            )
        } else {
            view.findViewById<TextView>(R.id.tvAmount).text = String.format(
                context.getString(R.string.str_price_with_currency),
                bookingRequestResponse.bookingRequest!!.estimatedPrice?.toDouble()
            )
        }
        // A distance of 4.2 shows as "4.2" followed by a space and the km string.
        view.findViewById<TextView>(R.id.tvDistance).text =
            "${bookingRequestResponse.bookingRequest!!.estimatedDistance!!} ${context.getString(R.string.str_km)}"

        view.findViewById<TextView>(R.id.tvPcikup).text =
            bookingRequestResponse.bookingRequest?.pickupAddress
        view.findViewById<TextView>(R.id.tvDropOff).text =
            bookingRequestResponse.bookingRequest?.destinationAddress
        // Loads the passenger image with the shared request options and crops it to a circle; a
        // null URL is passed to Glide as is.
        Glide.with(context)
            .load(bookingRequestResponse.passenger?.profileImage)
            .apply(Constants.requestOptions)
            .circleCrop()
            .into(view.findViewById<ImageView>(R.id.passengerImage))
    }

    /**
     * The sheet is hidden before the callback runs, so the callback already sees it gone; clicks
     * from any other id do nothing.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.btIgnore) {
            view.visibility = View.GONE
            rideCallbacks.onRideIgnore()
        } else if (v?.id == R.id.btAccept) {
            view.visibility = View.GONE
            rideCallbacks.onRideAccept()

        }
    }
}
