// Stand-in for the unpublished liuuu.laurence.maputility Route, written from the project's calls:
// the two ends and the encoded polyline that MapsController.setMarkersAndRoute draws.
package liuuu.laurence.maputility.model.others

class Route(val startName: String, val endName: String, val startLat: Double?, val startLng: Double?,
            val endLat: Double?, val endLng: Double?, val overviewPolyline: String)
