// Stand-in for Google Play services Maps' GoogleMap and camera updates (the real map renderer needs
// Play services): a plain stand-in keeping markers, polylines, camera and my-location as state.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions

class GoogleMap {
    val markers = mutableListOf<Marker>()
    val polylines = mutableListOf<Polyline>()
    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), 0f)
        private set
    /**
     * Nothing checks permission here. The Maps SDK throws SecurityException when this is enabled
     * without location permission.
     */
    var isMyLocationEnabled = false

    fun addMarker(options: MarkerOptions) = Marker(this, options.latLng!!, options.text).also { markers.add(it) }

    fun addPolyline(options: PolylineOptions) = Polyline(this, options.points.toList()).also { polylines.add(it) }

    fun animateCamera(update: CameraUpdate) {
        cameraPosition = update.position
    }
}

class CameraUpdate internal constructor(internal val position: CameraPosition)

object CameraUpdateFactory {
    fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate(CameraPosition(latLng, zoom))
}
