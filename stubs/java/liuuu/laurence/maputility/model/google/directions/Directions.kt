// Stand-in for the unpublished liuuu.laurence.maputility directions models, written from the
// project's calls: the parts of a Google-style directions answer that the app reads.
package liuuu.laurence.maputility.model.google.directions

import com.google.gson.annotations.SerializedName

class Directions(val status: String, val routes: List<RoutesItem>)

class RoutesItem(val legs: List<LegsItem>, @SerializedName("overview_polyline") val overviewPolyline: OverviewPolyline)

class OverviewPolyline(val points: String)

class LegsItem(@SerializedName("start_location") val startLocation: Location,
               @SerializedName("end_location") val endLocation: Location)

class Location(val lat: Double, val lng: Double)
