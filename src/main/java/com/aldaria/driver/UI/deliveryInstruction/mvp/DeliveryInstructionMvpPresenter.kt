/*
 * Declares one action: sending a receipt and customer number to update an order's status.
 */
package com.aldaria.driver.UI.deliveryInstruction.mvp

interface DeliveryInstructionMvpPresenter<T> {
    fun updateFoodStatus(orderId: String, deliveryStatus: String, receiptImage: String, customerMobile: String)
}
