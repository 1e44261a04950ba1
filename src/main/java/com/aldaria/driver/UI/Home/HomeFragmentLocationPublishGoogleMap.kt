/*
 * Bound mutable property reference to a HomeFragment's googleMap: get reads it from the receiver
 * fragment, and set casts to nullable GoogleMap, so null is accepted and stored.
 */
package com.aldaria.driver.UI.Home

import com.google.android.gms.maps.GoogleMap
import kotlin.jvm.internal.MutablePropertyReference0Impl

class HomeFragmentLocationPublishGoogleMap(fragment: HomeFragment) : MutablePropertyReference0Impl(
        fragment, HomeFragment::class.java, "googleMap", "getGoogleMap()Lcom/google/android/gms/maps/GoogleMap;", 0
    ) {
        override fun get(): Any? {
            return (receiver as HomeFragment).googleMap
        }

        override fun set(value: Any?) {
            (receiver as HomeFragment).googleMap= value as GoogleMap?
        }
    }
