/*
 * Holds one booking as an immutable value: addresses, positions, times, distances and costs, with
 * ids for driver, passenger, vehicle, payment type and ride status.
 */
package com.aldaria.driver.models.booking

/**
 * Every property is non-null, and finalTime and waitingTime are typed Any, so readers must check
 * their runtime type before using them.
 */
data class BookingObject(
    val carName: String,
    val carTypeId: Int,
    val created_at: String,
    val destinationAddress: String,
    val destinationLatLong: String,
    val driverId: Int,
    val endTripLatLng: String,
    val estimatedDistance: String,
    val estimatedPrice: Double,
    val estimatedTime: String,
    val finalDistance: String,
    val finalTime: Any,
    val finalTripCost: String,
    val id: Int,
    val passengerId: Int,
    val paymentTypeId: Int,
    val pickupAddress: String,
    val pickupLatLong: String,
    val requestId: Int,
    val rideEndDateTime: String,
    val rideStartDateTime: String,
    val rideStatusId: Int,
    val totalPay: String,
    val tripReferenceNumber: Int,
    val vehichleId: Int,
    val waitingTime: Any
)
