/*
 * Keeps the inflated booking row binding so the adapter can set its text views directly.
 */
package com.aldaria.driver.UI.bookings

import androidx.recyclerview.widget.RecyclerView

import com.aldaria.driver.databinding.ItemMyBookingsBinding

class BookingViewHolder(binding: ItemMyBookingsBinding) : RecyclerView.ViewHolder(binding.root){
    var mbinding: ItemMyBookingsBinding = binding

}
