@file:JvmName("JSONConvertableKt")

package com.aldaria.driver.models

import com.google.gson.Gson

/**
 * The reified T supplies the class literal Gson needs; private limits use to this file.
 */
private inline fun <reified T : JSONConvertable> String.toObject(): T = Gson().fromJson(this, T::class.java)
