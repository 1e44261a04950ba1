@file:JvmName("BookingFragmentKt")

package com.aldaria.driver.UI.bookings

/**
 * Unused argument keys kept private to this file.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
