/*
 * Results the presenter sends back to the home screen. Each booking operation has its own
 * callback, and most carry a response model. onError takes either a message String or an Int, and
 * showProgress turns a loading indicator on or off.
 */
package com.aldaria.driver.UI.Home.mvp

import com.aldaria.driver.base.MvpView
import com.aldaria.driver.models.acceptBooking.AcceptBookingResponse
import com.aldaria.driver.models.acceptBookingDetail.acceptBookingDetailResponse
import com.aldaria.driver.models.bookingRequest.BookingRequestResponse
import com.aldaria.driver.models.cancelBookingResponse.cancelBookingResponse

interface HomeFragmentMvpView : MvpView {
    fun onbookingRequestReceived(bookingRequestResponse: BookingRequestResponse)
    fun onAcceptBookingResponse(acceptBookingResponse: AcceptBookingResponse)
    fun  onBookingDetail(acceptBookingDetailResponse: acceptBookingDetailResponse)
    fun onBookingCancelled(cancelBookingResponse: cancelBookingResponse)
    /**
     * Only the new status id comes back here, not a response object.
     */
    fun onbookingStatusUpdated(rideStatusId:String)
    fun onBookingEnded()
    fun onError(error: String)
    fun onError(error: Int)
    fun onSuccess()
    fun showProgress(show: Boolean)
}
