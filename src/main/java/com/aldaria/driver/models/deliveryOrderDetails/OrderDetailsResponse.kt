/*
 * Reply of getOrderDetails. The Order and all its fields are nullable; coordinates, price and
 * distance arrive as strings, and the passenger is nested inside.
 */
package com.aldaria.driver.models.deliveryOrderDetails

import com.aldaria.driver.models.acceptBookingDetail.Passenger

data class OrderDetailsResponse(val order: Order?)

data class Order(
    val id: Number?,
    val orderStatusId: Int?,
    val pickupLatLong: String?,
    val dropoffLatLong: String?,
    val pickupAddress: String?,
    val dropoffAddress: String?,
    val minimumPrice: String?,
    val estimatedDistance: String?,
    val orderDetail: String?,
    val passenger: Passenger?
)
