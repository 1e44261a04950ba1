/*
 * Reply of the booking cancel and rating calls; either field may be null.
 */
package com.aldaria.driver.models.cancelBookingResponse

data class cancelBookingResponse(
    val status: Number?,
    val message: String?
)
