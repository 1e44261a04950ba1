// Stand-in for the Mapbox Navigation SDK's NavigationRoute (the navigation SDK needs native
// libraries): the route is fetched by the served mapbox-sdk-services MapboxDirections client from
// Mapbox.BASE_URL; the answer is handed on on the main thread, as on a device.
package com.mapbox.services.android.navigation.v5.navigation

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.mapbox.api.directions.v5.MapboxDirections
import com.mapbox.api.directions.v5.models.DirectionsResponse
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.Mapbox
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NavigationRoute private constructor(private val directions: MapboxDirections) {

    fun getRoute(callback: Callback<DirectionsResponse>) {
        val main = Handler(Looper.getMainLooper())
        directions.enqueueCall(object : Callback<DirectionsResponse> {
            override fun onResponse(call: Call<DirectionsResponse>, response: Response<DirectionsResponse>) {
                main.post { callback.onResponse(call, response) }
            }

            override fun onFailure(call: Call<DirectionsResponse>, t: Throwable) {
                main.post { callback.onFailure(call, t) }
            }
        })
    }

    class Builder internal constructor() {
        private val directions = MapboxDirections.builder().baseUrl(Mapbox.BASE_URL)

        fun accessToken(accessToken: String) = apply { directions.accessToken(accessToken) }
        fun origin(origin: Point) = apply { directions.origin(origin) }
        fun destination(destination: Point) = apply { directions.destination(destination) }
        fun build() = NavigationRoute(directions.build())
    }

    companion object {
        fun builder(context: Context) = Builder()
    }
}
