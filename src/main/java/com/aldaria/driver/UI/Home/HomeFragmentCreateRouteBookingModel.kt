/*
 * Bound mutable property reference to a HomeFragment's bookingmodel: get reads the field from the
 * receiver fragment, and set casts the value to non-null BookingRequestResponse, so passing null
 * fails the cast.
 */
package com.aldaria.driver.UI.Home

import com.aldaria.driver.models.bookingRequest.BookingRequestResponse
import kotlin.jvm.internal.MutablePropertyReference0Impl

class HomeFragmentCreateRouteBookingModel(fragment: HomeFragment): MutablePropertyReference0Impl(fragment, HomeFragment::class.java, "bookingmodel", "getBookingmodel()Lcom/aldaria/driver/models/bookingRequest/BookingRequestResponse;", 0) {
    override fun get(): Any? {
        return (receiver as HomeFragment).bookingmodel
    }

    override fun set(value: Any?) {
        (receiver as HomeFragment).bookingmodel = value as BookingRequestResponse
    }
}
