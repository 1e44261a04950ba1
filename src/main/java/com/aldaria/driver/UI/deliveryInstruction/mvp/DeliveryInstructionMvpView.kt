/*
 * Callbacks through which the presenter shows progress, reports a completed status update, and
 * shows errors as text or resource ids.
 */
package com.aldaria.driver.UI.deliveryInstruction.mvp

import com.aldaria.driver.base.MvpView

interface DeliveryInstructionMvpView:MvpView {
    fun showProgress(show: Boolean)
    fun updateFoodStatus(deliveryStatus: String)
    fun onError(error: String)
    fun onError(error: Int)
    fun onSuccess()
}
