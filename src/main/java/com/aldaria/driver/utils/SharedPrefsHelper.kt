/*
 * Thin wrapper over one injected SharedPreferences. Writes use apply(), so reads see them at once
 * while the disk write happens in the background.
 */
package com.aldaria.driver.utils

import android.content.SharedPreferences
import javax.inject.Inject

class SharedPrefsHelper @Inject constructor(private val preferences: SharedPreferences) {

    fun store(key: String, value: String) = preferences.edit().putString(key, value).apply()

    fun store(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun retrieve(key: String): String? = preferences.getString(key, null)

    /**
     * Returns the raw stored value. A wrong T only fails where the caller uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> retrieve(key: String): T? = preferences.all[key] as T?

    fun retrieve(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    fun delete(key: String) = preferences.edit().remove(key).apply()

    fun clearPrefs() = preferences.edit().clear().apply()
}
