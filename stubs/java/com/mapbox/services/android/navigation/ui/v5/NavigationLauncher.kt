// Stand-in for the Mapbox Navigation UI's NavigationLauncher and its options (the turn-by-turn UI
// needs native libraries): the route's destination is handed to the device's navigation app.
package com.mapbox.services.android.navigation.ui.v5

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.mapbox.api.directions.v5.models.DirectionsRoute

class NavigationLauncherOptions private constructor(internal val route: DirectionsRoute?) {
    class Builder internal constructor() {
        private var route: DirectionsRoute? = null

        fun directionsRoute(route: DirectionsRoute?) = apply { this.route = route }
        fun build() = NavigationLauncherOptions(route)
    }

    companion object {
        fun builder() = Builder()
    }
}

object NavigationLauncher {
    fun startNavigation(activity: Activity?, options: NavigationLauncherOptions) {
        val end = options.route?.routeOptions()?.coordinates()?.last() ?: return
        activity!!.startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse("google.navigation:q=${end.latitude()},${end.longitude()}")))
    }
}
