// Stand-in for Google Play services Maps' model classes (LatLng, CameraPosition, markers and
// polylines; the real map renderer needs Play services): plain state objects of the GoogleMap stand-in.
package com.google.android.gms.maps.model

import com.google.android.gms.maps.GoogleMap

/**
 * Unlike the Maps SDK's LatLng, latitude is not clamped to ±90 and longitude is not wrapped.
 */
data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)

data class CameraPosition(@JvmField val target: LatLng, @JvmField val zoom: Float)

class MarkerOptions {
    internal var latLng: LatLng? = null
    internal var text: String? = null

    fun position(latLng: LatLng) = apply { this.latLng = latLng }
    fun title(title: String?) = apply { text = title }
}

class Marker internal constructor(private val map: GoogleMap, val position: LatLng, val title: String?) {
    fun remove() {
        map.markers.remove(this)
    }
}

class PolylineOptions {
    internal val points = mutableListOf<LatLng>()

    fun addAll(points: Iterable<LatLng>) = apply { this.points.addAll(points) }
}

class Polyline internal constructor(private val map: GoogleMap, val points: List<LatLng>) {
    fun remove() {
        map.polylines.remove(this)
    }
}
