/*
 * Vehicle held by Driver. Only carTypeId is non-null; the id, names, images, sequenceNumber and
 * plate parts (three letters, plateNumber and plateTypeId) may all be null.
 */
package com.aldaria.driver.models.login

data class Vehicle(
    val id: Int?,
    val carTypeId: Int,
    val carTypeName_en: String?,
    val carTypeName_ar: String?,
    val carBrandName_en: String?,
    val carBrandName_ar: String?,
    val carSubBrandName_en: String?,
    val carSubBrandName_ar: String?,
    val model: String?,
    val colour: String?,
    val driverCarImage: String?,
    val vechicleIdentityProof: String?,
    val sequenceNumber: String?,
    val plateLetterLeft: String?,
    val plateLetterMiddle: String?,
    val plateLetterRight: String?,
    val plateTypeId: Int?,
    val plateNumber: String?
)
