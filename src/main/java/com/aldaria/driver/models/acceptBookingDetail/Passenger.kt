/*
 * Holds one passenger's profile, device and trip-count details, with every field nullable so any
 * value may be absent.
 */
package com.aldaria.driver.models.acceptBookingDetail

/**
 * The fields profileImage, verificationCode and kmCovered are typed Any?, so readers must check
 * their runtime type before using them.
 */
data class Passenger(
    val id: Number?,
    val name: String?,
    val email: String?,
    val mobile: String?,
    val profileImage: Any?,
    val deviceToken: String?,
    val deviceType: Number?,
    val deviceIdentifier: String?,
    val loginStatusId: Number?,
    val validityId: Number?,
    val verificationCode: Any?,
    val genderId: Number?,
    val completeTrips: Number?,
    val cancelledTrips: Number?,
    val kmCovered: Any?
)
