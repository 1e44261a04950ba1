/*
 * Driver profile inside OtpModel; profileImage, verificationCode and the bank fields are var, so
 * they can be updated on the existing object.
 */
package com.aldaria.driver.models.login

data class Driver(
    val id: Int,
    val name: String,
    val mobileNumber: String,
    val emailAddress: String?,
    var profileImage: String?,
    val token: String,
    val validityId: Int,
    var verificationCode: Int,
    var accountNumber: String?,
    var bankId: Int?,
    var bankName_en: String?,
    var bankName_ar: String?,
    val genderId: Int,
    val vehicle: Vehicle
)
