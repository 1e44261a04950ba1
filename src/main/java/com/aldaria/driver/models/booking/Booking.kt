/*
 * Pairs a date string with a non-null BookingObject list; isSelected is mutable and defaults to
 * false.
 */
package com.aldaria.driver.models.booking

data class Booking(
    val bookings : List<BookingObject>,
    val date : String,
    var isSelected: Boolean = false
)
