package com.aldaria.driver.models

import com.google.gson.Gson

interface JSONConvertable {
    /**
     * Serializes the implementing object's runtime fields, building a new Gson on every call.
     */
    fun toJSON(): String = Gson().toJson(this)
}
