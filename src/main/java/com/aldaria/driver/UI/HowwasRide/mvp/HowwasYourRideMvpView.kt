/*
 * Rating screen callbacks: errors by resource id or text, progress, and completion.
 */
package com.aldaria.driver.UI.HowwasRide.mvp

import com.aldaria.driver.base.MvpView

interface HowwasYourRideMvpView : MvpView {

    fun onError(error: Int);

    fun onError(error: String);


    fun showProgress(show: Boolean);

    fun onRatingSent()

}
