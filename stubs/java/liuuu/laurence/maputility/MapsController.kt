// Stand-in for the unpublished liuuu.laurence.maputility MapsController, written from the project's
// calls: draws a position marker, the camera, and a route's end markers and polyline (decoded from
// a Google encoded polyline) on the map it is given.
package liuuu.laurence.maputility

import android.content.Context
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import liuuu.laurence.maputility.model.others.Route

class MapsController(context: Context, private val map: GoogleMap) {
    private var customMarker: Marker? = null
    private var routeMarkers = listOf<Marker>()
    private var routeLine: Polyline? = null

    fun setCustomMarker(latLng: LatLng) {
        customMarker?.remove()
        customMarker = map.addMarker(MarkerOptions().position(latLng))
    }

    fun animateZoomInCamera(latLng: LatLng) = map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))

    fun clearMarkersAndRoute() {
        routeMarkers.forEach { it.remove() }
        routeLine?.remove()
        routeMarkers = listOf()
        routeLine = null
    }

    fun setMarkersAndRoute(route: Route) {
        clearMarkersAndRoute()
        routeMarkers = listOf(
                map.addMarker(MarkerOptions().position(LatLng(route.startLat!!, route.startLng!!)).title(route.startName)),
                map.addMarker(MarkerOptions().position(LatLng(route.endLat!!, route.endLng!!)).title(route.endName)))
        routeLine = map.addPolyline(PolylineOptions().addAll(decode(route.overviewPolyline)))
    }

    // Google's encoded polyline: per point a latitude then a longitude delta in 1e-5 degrees, each
    // zig-zag signed and written as 5-bit groups (low first, 0x20 = more follows) plus 63.
    private fun decode(encoded: String): List<LatLng> {
        val points = ArrayList<LatLng>()
        val value = IntArray(2)
        var i = 0
        while (i < encoded.length) {
            for (k in 0..1) {
                var shift = 0
                var result = 0
                do {
                    val b = encoded[i++].code - 63
                    result = result or ((b and 0x1f) shl shift)
                    shift += 5
                } while (b >= 0x20)
                value[k] += if (result and 1 != 0) (result shr 1).inv() else result shr 1
            }
            points.add(LatLng(value[0] / 1e5, value[1] / 1e5))
        }
        return points
    }
}
