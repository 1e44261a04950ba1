package com.aldaria.driver.models.login

import com.aldaria.driver.models.JSONConvertable

/**
 * The logged-in driver as the backend returns it from login and registration; stored as JSON
 * under PersistenceKey.USER.
 */
data class OtpModel(
    var userStatus: String,
    val driver: Driver
) : JSONConvertable
