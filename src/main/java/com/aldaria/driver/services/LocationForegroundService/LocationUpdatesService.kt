/*
 * Delivers GPS fixes to one registered callback at a time. A client binds, gets the service
 * through LocalBinder, calls requestLocationUpdates with its LocationCallBacks, and calls
 * removeLocationUpdates to stop. The service itself is the LocationManager listener, so both calls
 * act on the same registration.
 */
package com.aldaria.driver.services.LocationForegroundService

import android.app.Service
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Binder
import android.os.IBinder
import com.google.android.gms.maps.model.LatLng

/**
 * Bound location service: between requestLocationUpdates and removeLocationUpdates every GPS fix
 * goes to the screen that asked (locationreceived). Location permission must already be granted.
 */
class LocationUpdatesService : Service(), android.location.LocationListener {

    interface LocationCallBacks {
        fun locationreceived(latLng: LatLng)
    }

    inner class LocalBinder : Binder() {
        val service get() = this@LocationUpdatesService
    }

    private var callBacks: LocationCallBacks? = null

    override fun onBind(intent: Intent): IBinder = LocalBinder()

    /**
     * A second call replaces the earlier callback. Fixes come from GPS only, at most every 5000
     * ms, with no minimum distance.
     */
    fun requestLocationUpdates(callBacks: LocationCallBacks) {
        this.callBacks = callBacks
        (getSystemService(LOCATION_SERVICE) as LocationManager)
                .requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000L, 0f, this)
    }

    fun removeLocationUpdates() {
        (getSystemService(LOCATION_SERVICE) as LocationManager).removeUpdates(this)
        // Once this is cleared, any later fix is dropped by the null check in onLocationChanged.
        callBacks = null
    }

    override fun onLocationChanged(location: Location) {
        callBacks?.locationreceived(LatLng(location.latitude, location.longitude))
    }
}
