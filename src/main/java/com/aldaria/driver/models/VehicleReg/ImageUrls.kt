/*
 * Holds the image URLs that Gson reads from the imageUrls object of the upload reply, one string
 * per picture, each under the JSON key named above it.
 */
package com.aldaria.driver.models.VehicleReg

import com.google.gson.annotations.SerializedName

class ImageUrls(
    @field:SerializedName("profileImage")
    val profileImage: String,
    @field:SerializedName("identityProofImage")
    val identityProofImage: String,
    @field:SerializedName("licenseProofImage")
    val licenseProofImage: String,
    @field:SerializedName("driverCarImage")
    val driverCarImage: String,
    @field:SerializedName("vechicleIdentityProof")
    val vechicleIdentityProof: String
) {
}
