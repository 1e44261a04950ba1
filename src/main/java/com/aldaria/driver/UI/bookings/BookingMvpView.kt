/*
 * Callbacks a bookings screen receives for loaded data, error messages and loading state.
 */
package com.aldaria.driver.UI.bookings

import com.aldaria.driver.base.MvpView
import com.aldaria.driver.models.booking.BookingResponse

interface BookingMvpView : MvpView {
    fun onSuccess(bookingResponse: BookingResponse)
    fun onError(error: String)
    fun showProgress(show: Boolean)

}
