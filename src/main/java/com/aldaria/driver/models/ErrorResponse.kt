/*
 * Maps the JSON status and message fields; code keeps the value -1 when status is missing.
 */
package com.aldaria.driver.models

import com.google.gson.annotations.SerializedName

class ErrorResponse {
    @SerializedName("status")
    var code: Int = -1
    @SerializedName("message")
    lateinit var message: String
}
