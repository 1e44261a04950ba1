/*
 * Holds one driver's profile, status, device and trip-count values as a read-only record with no
 * behaviour of its own; as a data class it gets value-based equals, hashCode, copy and toString.
 */
package com.aldaria.driver.models.acceptBookingDetail

data class Driver(
    val id: Number?,
    val name: String?,
    val mobileNumber: String?,
    val emailAddress: String?,
    val dateOfBirthHijri: String?,
    val dateOfBirthGregorian: String?,
    val nationalityId: Any?,
    val profileImage: String?,
    val identityNumber: String?,
    val identityProofImage: String?,
    val licenseProofImage: String?,
    val eligibilityExpiryDate: Any?,
    val driverStatusId: Number?,
    val genderId: Any?,
    val address: String?,
    val rating: Number?,
    val latLng: Any?,
    val loginStatusId: Number?,
    val verificationCode: Number?,
    val deviceIdentifier: String?,
    val deviceType: Number?,
    val deviceToken: String?,
    val completeTrips: Number?,
    val cancelledTrips: Number?,
    val kmCovered: Any?,
    val validityId: Number?,
    val motValidity: Number?
)
