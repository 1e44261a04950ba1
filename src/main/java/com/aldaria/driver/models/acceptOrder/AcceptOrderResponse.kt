/*
 * Holds the reply to accepting an order; status and message may both be null.
 */
package com.aldaria.driver.models.acceptOrder

data class AcceptOrderResponse(
    val status: Number?,
    val message: String?,
)
