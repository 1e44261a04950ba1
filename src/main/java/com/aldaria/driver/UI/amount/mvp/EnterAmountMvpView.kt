/*
 * Screen callbacks for progress, errors and completion of trip or delivery payment submission.
 */
package com.aldaria.driver.UI.amount.mvp

import com.aldaria.driver.base.MvpView

interface EnterAmountMvpView : MvpView {
    fun onAmountSubmited()
    fun onDeliveryPaid()
    fun onError(error: Int)
    fun onError(error: String)
    fun showProgress(show: Boolean)
    fun onSuccess()
}
