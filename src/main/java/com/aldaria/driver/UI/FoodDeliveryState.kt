/*
 * Holds an app-wide mutable food delivery status, empty until assigned.
 */
package com.aldaria.driver.UI

object FoodDeliveryState {
    var deliveryStatus: String = ""
}
