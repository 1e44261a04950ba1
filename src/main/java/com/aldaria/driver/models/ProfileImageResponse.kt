/*
 * Pairs ImageUrls with a message and an integer status code.
 */
package com.aldaria.driver.models

data class ProfileImageResponse(
    val imageUrls: ImageUrls,
    val message: String,
    val status: Int
)
