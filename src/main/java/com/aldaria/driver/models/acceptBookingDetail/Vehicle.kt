/*
 * Holds one vehicle's identifiers, brand, colour, image and plate details as nullable fields.
 */
package com.aldaria.driver.models.acceptBookingDetail

/**
 * The plate is split into left, middle and right letter fields plus a numeric plateNumber. Callers
 * must null-check each field before use.
 */
data class Vehicle(
    val id: Number?,
    val driverId: Number?,
    val model: Number?,
    val carTypeId: Number?,
    val driverCarImage: String?,
    val carbrand_Id: Number?,
    val carbrandsub_Id: Number?,
    val colour: String?,
    val vechicleIdentityProof: String?,
    val sequenceNumber: String?,
    val plateLetterRight: String?,
    val plateLetterMiddle: String?,
    val plateLetterLeft: String?,
    val plateTypeId: Number?,
    val plateNumber: Number?,
    val vehicleReferenceNumber: Any?,
    val validityId: Number?
)
