/*
 * Presenter contract for vehicle management, adding no members beyond MvpPresenter.
 */
package com.aldaria.driver.UI.vehicleInfo.vehcileManagementMVP

import com.aldaria.driver.base.MvpPresenter
import com.aldaria.driver.base.MvpView

interface vehicleManagementMvpPresenter<V : MvpView> : MvpPresenter<V>
