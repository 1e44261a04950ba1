package com.aldaria.driver.models.VehicleReg

import com.google.gson.annotations.SerializedName

/**
 * The payload's "message" key is read into name_ar.
 */
class UploadImages(

    @field:SerializedName("status")
    val status: Int,
    @field:SerializedName("message")
    val name_ar: String,
    @field:SerializedName("imageUrls")
    val imageUrls: ImageUrls

)
