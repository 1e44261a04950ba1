// Stand-in for Google Play services Maps' MapView (the real map renderer needs Play services): a
// plain view holding one GoogleMap state object, handed over at once by getMapAsync.
package com.google.android.gms.maps

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val map = GoogleMap()

    /**
     * Calls back at once, inside getMapAsync. The Maps SDK calls back on the main thread once the
     * map is ready.
     */
    fun getMapAsync(callback: OnMapReadyCallback) = callback.onMapReady(map)

    fun onCreate(savedInstanceState: Bundle?) {}
    fun onStart() {}
}
