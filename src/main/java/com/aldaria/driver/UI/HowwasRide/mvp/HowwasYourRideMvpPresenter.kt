/*
 * Declares the presenter contract for sending a rating and review for a request and passenger.
 */
package com.aldaria.driver.UI.HowwasRide.mvp

import com.aldaria.driver.base.MvpPresenter

interface HowwasYourRideMvpPresenter<V : HowwasYourRideMvpView> : MvpPresenter<V> {


    fun sendRating(requestId: String, passengerId: String, rating: String, review: String)

}
