package com.aldaria.driver.UI.Home

import java.util.TimerTask

/**
 * Timer task that shows the queued request at requestIndex on each tick.
 */
class HomeFragmentStartRequestTimer(private val fragment: HomeFragment) : TimerTask() {

    // Loads the current queued booking request, or resets the queue once it is exhausted.
    override fun run() {
        // Past the end, the queue is emptied, the timer stopped and the index rewound so a new
        // batch starts at zero.
        if (fragment.requestIndex >= fragment.requestArray.size) {
            fragment.requestArray.clear()
            fragment.timerResponseDriver.cancel()
            fragment.requestIndex = 0
            return
        }
        // Map and presenter calls must run on the UI thread; nothing runs if the fragment is
        // detached.
        fragment.activity?.runOnUiThread {
            fragment.rideReceived(false)
            fragment.mMapsController.clearMarkersAndRoute()
            // The index is read when the UI block runs, not when the tick fired, and moves on even
            // if the request fails to load, so the next tick shows the next one.
            fragment.presenter.getBookingRequest(fragment.requestArray[fragment.requestIndex++])
        }
    }
}
