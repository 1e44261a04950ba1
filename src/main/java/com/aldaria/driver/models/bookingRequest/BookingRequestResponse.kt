package com.aldaria.driver.models.bookingRequest

import com.aldaria.driver.models.acceptBookingDetail.Booking
import com.aldaria.driver.models.acceptBookingDetail.Passenger

/**
 * A ride request with its passenger; stored as JSON under PersistenceKey.BOOKING.
 */
data class BookingRequestResponse(
    val passenger: Passenger?,
    val bookingRequest: Booking?
)
