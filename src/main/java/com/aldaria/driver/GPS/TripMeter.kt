package com.aldaria.driver.GPS

import android.location.Location
import android.os.SystemClock
import com.google.android.gms.maps.model.LatLng
import java.util.Locale

/**
 * A trip measured from the GPS fixes: the distance and the minutes from start() on. Every fix goes
 * to track(); only those after start() add to the distance.
 */
class TripMeter {
    private var tracking = false
    private var meters = 0.0
    /**
     * Until start() is called, minutes() counts from construction.
     */
    private var startTime = SystemClock.elapsedRealtime()
    private var last: LatLng? = null

    fun start() {
        tracking = true
        meters = 0.0
        startTime = SystemClock.elapsedRealtime()
    }

    fun stop() {
        tracking = false
    }

    /**
     * last moves even while stopped, so the first leg after start() runs from the latest fix
     * before it.
     */
    fun track(latLng: LatLng) {
        val from = last
        if (tracking && from != null) {
            val result = FloatArray(1)
            // distanceBetween writes metres into result[0]. For example, legs of 120 m and 85 m
            // give meters 205.0 and km() 0.205.
            Location.distanceBetween(from.latitude, from.longitude, latLng.latitude, latLng.longitude, result)
            meters += result[0]
        }
        last = latLng
    }

    fun km() = meters / 1000

    fun minutes() = (SystemClock.elapsedRealtime() - startTime) / 60000.0

    companion object {
        fun format(value: Double): String = String.format(Locale.US, "%.2f", value)
    }
}
