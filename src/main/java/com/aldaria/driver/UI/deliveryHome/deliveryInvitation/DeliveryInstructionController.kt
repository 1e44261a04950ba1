/*
 * Callback contract with one method that receives a delivery status as a string.
 */
package com.aldaria.driver.UI.deliveryHome.deliveryInvitation

interface DeliveryInstructionController {
    fun onDataSent(deliveryStatus: String)
}
