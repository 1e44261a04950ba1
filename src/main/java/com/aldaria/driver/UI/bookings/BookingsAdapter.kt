/*
 * Shows bookings in a RecyclerView, one row per booking. The list starts empty and setData swaps
 * in another. Each bound row shows the pickup and drop-off addresses, the final cost followed by
 * the currency, and the final distance in km.
 */
package com.aldaria.driver.UI.bookings

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.aldaria.driver.databinding.ItemMyBookingsBinding
import com.aldaria.driver.models.booking.BookingObject
import com.aldaria.driver.utils.Constants

import java.util.ArrayList

class BookingsAdapter(val context: Context) :
    RecyclerView.Adapter<BookingViewHolder>() {
    var bookings: List<BookingObject> = ArrayList()
    /**
     * This method is used for setting data to recycler view
     * @param bookings is the list to be populated in the recycler list
     */
    fun setData(bookings: List<BookingObject>) {
        // Only the reference is replaced; no notify call is made here.
        this.bookings = bookings
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BookingViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = ItemMyBookingsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return BookingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BookingViewHolder, position: Int) {

        holder.mbinding.tvDropOff.text = bookings[position].destinationAddress
        holder.mbinding.tvPcikup.text = bookings[position].pickupAddress

        // Plain string concatenation: a cost of "25.50" becomes "25.50 " followed by
        // Constants.CURRENCY.
        holder.mbinding.tvAmount.text = bookings[position].finalTripCost+" "+Constants.CURRENCY
        holder.mbinding.tvDistance.text = bookings[position].finalDistance+" km"
    }


    override fun getItemCount(): Int {
        return bookings.size
    }

}
