// Stand-in for the Mapbox Maps SDK's Mapbox entry point (its maps need native libraries): a plain
// stand-in keeping the access token, plus BASE_URL, the directions host setting (tests point it at
// the stub server).
package com.mapbox.mapboxsdk

import android.content.Context

object Mapbox {
    var BASE_URL = "https://api.mapbox.com"
    private var token: String? = null

    fun getInstance(context: Context, accessToken: String?): Mapbox {
        token = accessToken
        return this
    }

    fun getAccessToken() = token
}
