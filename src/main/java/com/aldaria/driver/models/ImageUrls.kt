/*
 * Groups five image URL strings that describe a driver and their vehicle.
 */
package com.aldaria.driver.models

data class ImageUrls (
	val driverCarImage: String,
	val identityProofImage: String,
	val licenseProofImage: String,
	val profileImage: String,
	val vechicleIdentityProof: String
)
