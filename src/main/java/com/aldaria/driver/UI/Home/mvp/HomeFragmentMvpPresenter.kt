/*
 * Requests a home-screen presenter sends over a booking's life. Every booking call is keyed by a
 * request id as a String, and sendLocationWASL reports coordinates. No member uses the type
 * parameter T.
 */
package com.aldaria.driver.UI.Home.mvp

interface HomeFragmentMvpPresenter<T> {
    fun getBookingRequest(requestId: String)
    fun getAcceptBookingDetail(requestId: String)
    fun acceptBooking(requestId: String, vehicleId: String)
    fun cancelBooking(requestId: String);
    fun updateBookingStatus(requestId: String,rideStatusId:String)
    fun sendLocationWASL(latitude: String, longitude: String, hasCustomer: Int)
    fun endBookingStatus(requestId: String, rideStatusId: String, endtriplatlng: String, finalcost: Double,finaldistance:String,
    finalTime:String,finalDistanceCost:Double,finalTimeCost:Double)
}
