/*
 * Reports the position of a tapped day to its listener.
 */
package com.aldaria.driver.UI.bookings

interface DayClick {

    fun onDayClick(position: Int)

}
