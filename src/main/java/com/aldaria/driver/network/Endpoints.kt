package com.aldaria.driver.network

/**
 * Hosts the app calls. Settings: tests and the start point them at the stub server.
 */
object Endpoints {
    /**
     * Keep the trailing "/". Retrofit rejects a base URL whose path lacks it.
     */
    var BASE_URL = "https://backend.example/api/"
    var SUDAN_BASE_URL = "https://backend.example/sudan/api/"
    var IP_CHECK_URL = "http://ip-api.com/json"
}
