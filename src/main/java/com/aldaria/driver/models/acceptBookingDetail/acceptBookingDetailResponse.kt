/*
 * Groups a status code and message with the passenger, driver, vehicle and booking records.
 */
package com.aldaria.driver.models.acceptBookingDetail

/**
 * Every part is nullable, so any record may be absent.
 */
data class acceptBookingDetailResponse(
    val status: Number?,
    val message: String?,
    val passenger: Passenger?,
    val driver: Driver?,
    val vehicle: Vehicle?,
    val booking: Booking?
)
