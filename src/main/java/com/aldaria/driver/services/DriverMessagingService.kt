package com.aldaria.driver.services

import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.aldaria.driver.UI.Home.HomeActivity
import com.aldaria.driver.UI.Home.HomeFragment
import com.aldaria.driver.UI.deliveryHome.DeliveryHomeActivity
import com.aldaria.driver.UI.deliveryHome.DeliveryHomeFragment
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * Pushed jobs, data keys "type" ("booking", "delivery" or "food") and "id" (booking request id or
 * order id). A visible Home takes them all; otherwise a delivery order opens DeliveryHomeActivity,
 * unless one is on screen already.
 */
class DriverMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val type = remoteMessage.data["type"]
        // A message without "id" is dropped. A missing or unknown "type" takes the booking branch.
        val id = remoteMessage.data["id"] ?: return
        // Firebase calls onMessageReceived on a worker thread. Home state and activity starts are
        // touched only on the main thread.
        Handler(Looper.getMainLooper()).post {
            val home = HomeFragment.current
            if (HomeActivity.isvisible && home != null) {
                when (type) {
                    "delivery" -> home.deliverypresenter.getOrderRequest(id)
                    "food" -> home.foodDeliverypresenter.getFoodOrderRequest(id)
                    else -> {
                        home.requestArray.add(id)
                        // A timer runs while the queue holds earlier ids; it empties the queue when it stops.
                        if (home.requestArray.size == 1) home.startRequestTimer()
                    }
                }
            } else if (type == "delivery" && !DeliveryHomeActivity.isvisible) {
                // The order id is left for DeliveryHomeFragment to pick up once the activity
                // starts.
                DeliveryHomeFragment.orderId = id
                // A service has no task of its own, so starting an activity from it needs
                // FLAG_ACTIVITY_NEW_TASK.
                startActivity(Intent(this, DeliveryHomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }
}
