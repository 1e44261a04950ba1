/*
 * Declares the presenter contract that loads bookings for a given ride status id.
 */
package com.aldaria.driver.UI.bookings

import com.aldaria.driver.base.MvpPresenter
import com.aldaria.driver.base.MvpView

interface BookingMvpPresenter<V : MvpView> : MvpPresenter<V>{

    abstract fun getBookings(rideStatusid: Int)

}
