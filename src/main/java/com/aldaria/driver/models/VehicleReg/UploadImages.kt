package com.aldaria.driver.models.VehicleReg

import com.google.gson.annotations.SerializedName

/**
 * The reply to the driver/uploadImages request.
 */
class UploadImages(

    @field:SerializedName("status")
    val status: Int,
    @field:SerializedName("message")
    val message: String,
    @field:SerializedName("imageUrls")
    val imageUrls: ImageUrls

)
