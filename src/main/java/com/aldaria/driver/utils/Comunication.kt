package com.aldaria.driver.utils

import com.google.gson.JsonObject
import com.pubnub.api.PNConfiguration
import com.pubnub.api.PubNub

/**
 * Publishes driver records to PUB_NUB_CHANNEL through PubNub; origin, keys and TLS are Constants
 * settings. Each call has its own client, released once PubNub answers.
 */
object Comunication {
    fun publish(id: String, payload: JsonObject) {
        // A fresh client is made for every call, with the driver id as its PubNub UUID.
        val pubNub = PubNub(
            PNConfiguration().setPublishKey(Constants.PUB_NUB_PUBLISH_KEY)
                .setSubscribeKey(Constants.PUB_NUB_SUBSCRIBE_KEY)
                .setOrigin(Constants.PUB_NUB_ORIGIN)
                .setSecure(Constants.PUB_NUB_SECURE)
                .setUuid(id)
        )
        // destroy runs on success and on failure. The result is otherwise ignored, so a failed
        // publish is not retried.
        pubNub.publish().channel(Constants.PUB_NUB_CHANNEL).message(payload).async { _, _ -> pubNub.destroy() }
    }
}
