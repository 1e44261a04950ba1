package com.aldaria.driver.UI

/**
 * Process-wide ride status and fare as strings; both start empty, not null.
 */
object RideState {
    var rideStatus: String = ""
    var totalFare: String = ""
}
