/*
 * Declares the splash presenter contract, a single ipCheck request.
 */
package com.aldaria.driver.UI.splash.mvp

import com.aldaria.driver.base.MvpPresenter

interface SplashMvpPresenter<V : SplashMvpView> : MvpPresenter<V> {

    fun ipCheck()
}
