/*
 * Pairs a list of Booking values with a status, message, completed and cancelled counts and total
 * earnings.
 */
package com.aldaria.driver.models.booking

data class BookingResponse(
    val bookings: List<Booking>,
    val message: String,
    val status: Int,
    val totalCancelled: Int,
    val totalCompleted: Int,
    val totalEarning: Double
)
