/*
 * Carries the reply to accepting a booking: status, message and booking.
 */
package com.aldaria.driver.models.acceptBooking

import com.aldaria.driver.models.booking.BookingObject

/**
 * Every field is nullable, so callers must handle each being null.
 */
data class AcceptBookingResponse(val status: Number?, val message: String?, val booking: BookingObject?)
