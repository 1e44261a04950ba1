/*
 * Small helpers: a connectivity check that answers false for a null context or no active network,
 * and the drawable for a car type id.
 */
package com.aldaria.driver.utils

import android.content.Context
import android.net.ConnectivityManager
import com.aldaria.driver.R

object UtilsFile {

    fun isNetworkAvailable(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }

    /** Picture for a car type id (1 economy, 2 family, 3 luxury, 4 delivery). */
    fun getCarImage(carTypeId: Int): Int = when (carTypeId) {
        // Ids other than 2, 3 and 4, including 1, fall back to camry_.
        2 -> R.drawable.car_family
        3 -> R.drawable.car_luxury
        4 -> R.drawable.car_delivery
        else -> R.drawable.camry_
    }
}
