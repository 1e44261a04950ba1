/*
 * Wraps the platform LocationManager's GPS provider behind a four-method callback.
 * startLocationListening checks the permission first and then the provider. Only when both pass
 * does it register for updates and replay the last known fix through onLocationChanged.
 * stopLocationListening unregisters the same instance. The firstFix flag is the only state; the
 * shown code never sets it back to true, so a second start on the same instance sends every fix to
 * locationReceived.
 */
package com.aldaria.driver.GPS

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import androidx.core.app.ActivityCompat
import com.google.android.gms.maps.model.LatLng

/**
 * GPS fixes for a screen: the first fix goes to showFirstLocation, later ones to locationReceived.
 * Without permission it asks for it (LOCATION_REQUEST); with GPS off it opens the location settings
 * (GPS_REQUEST). Either way the screen is told and calls startLocationListening again afterwards.
 */
class LocationListener(private val activity: Activity, private val callback: AldariaLocationCallback) :
        android.location.LocationListener {

    interface AldariaLocationCallback {
        fun locationReceived(latlng: LatLng)
        fun showFirstLocation(latlng: LatLng)
        fun askForPermission()
        fun locationOff()
    }

    /**
     * True until the first fix, live or cached, has been handed to showFirstLocation.
     */
    private var firstFix = true

    fun startLocationListening() {
        // Only the fine permission is checked, even though both fine and coarse are requested
        // below.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // The answer arrives in the activity's onRequestPermissionsResult under
            // LOCATION_REQUEST; nothing is registered on this pass.
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION), AppConstants.LOCATION_REQUEST)
            callback.askForPermission()
            return
        }
        val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // The settings screen returns under GPS_REQUEST; the screen must call
            // startLocationListening again once it is back.
            activity.startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), AppConstants.GPS_REQUEST)
            callback.locationOff()
            return
        }
        // A minimum interval of 5000 ms and a distance of 0 mean fixes keep coming about every
        // five seconds even when the car stands still.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000L, 0f, this)
        // A cached fix may be null when GPS has none yet; if one exists, it counts as the first
        // fix and is shown at once.
        locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)?.let { onLocationChanged(it) }
    }

    fun stopLocationListening() =
            (activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager).removeUpdates(this)

    override fun onLocationChanged(location: Location) {
        val latLng = LatLng(location.latitude, location.longitude)
        if (firstFix) {
            firstFix = false
            callback.showFirstLocation(latLng)
        } else {
            callback.locationReceived(latLng)
        }
    }
}
