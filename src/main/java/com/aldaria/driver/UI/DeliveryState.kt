/*
 * Holds one app-wide mutable delivery status string, empty until assigned.
 */
package com.aldaria.driver.UI

object DeliveryState {
    var deliveryStatus: String = ""
}
