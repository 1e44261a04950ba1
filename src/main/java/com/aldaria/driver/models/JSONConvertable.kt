/*
 * Gives implementing classes a Gson-based toJSON, plus a file-private reified string-to-object
 * parser.
 */
package com.aldaria.driver.models

import com.google.gson.Gson

interface JSONConvertable {
    /**
     * Builds a new Gson on each call and serializes the runtime object.
     */
    fun toJSON(): String = Gson().toJson(this)
}

private inline fun <reified T : JSONConvertable> String.toObject(): T = Gson().fromJson(this, T::class.java)
