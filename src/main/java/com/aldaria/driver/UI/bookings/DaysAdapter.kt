/*
 * Shows a row of days, each with a day name and date number taken from a Booking's date. Selection
 * lives in each Booking's isSelected flag. The first day is marked at construction. A tap clears
 * every flag, marks the tapped day, reports its position through DayClick and redraws the list.
 */
package com.aldaria.driver.UI.bookings

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.aldaria.driver.R
import com.aldaria.driver.databinding.ItemDaysBinding
import com.aldaria.driver.models.booking.Booking
import com.aldaria.driver.utils.Constants

class DaysAdapter(val context: Context,val bookings: List<Booking>,val callback: DayClick) :
    RecyclerView.Adapter<DaysAdapter.DayViewHolder>() {

    // The first day starts out selected
    init {
        // Guards against an empty list, where index 0 would throw.
        if (bookings.size>0){
            bookings[0].isSelected = true
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DayViewHolder {
        val binding =
            ItemDaysBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        return DayViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {

        // The background is set on every bind because recycled views keep whatever drawable they
        // were last given.
        if (bookings[position].isSelected){
            holder.mbinding.root.setBackgroundResource(R.drawable.day_select_bg)
        }else{
            holder.mbinding.root.setBackgroundResource(R.drawable.day_deselect_bg)
        }

        holder.mbinding.tvDay.text = Constants.getDayName(bookings[position].date)

        holder.mbinding.tvDate.text = Constants.getDateNumber(bookings[position].date)


        holder.mbinding.root.setOnClickListener {

            // Clearing every flag first leaves the tapped day as the only selected one.
            resetSelection()
            bookings[position].isSelected = true

            if (bookings[position].isSelected){
                holder.mbinding.root.setBackgroundResource(R.drawable.day_select_bg)
            }else{
                holder.mbinding.root.setBackgroundResource(R.drawable.day_deselect_bg)
            }

            callback.onDayClick(position)
            // A full refresh rebinds every row, so the previously selected day switches back to
            // the deselect background.
            notifyDataSetChanged()

        }
    }

    /**
     * Mutates the Booking objects passed in, so any holder of those objects sees the cleared
     * flags.
     */
    fun resetSelection(){
        for ( booking in bookings){
            booking.isSelected = false
        }

    }


    override fun getItemCount(): Int {
        return bookings.size
    }

    class DayViewHolder(binding: ItemDaysBinding) : RecyclerView.ViewHolder(binding.root){
        var mbinding: ItemDaysBinding = binding

    }

}
