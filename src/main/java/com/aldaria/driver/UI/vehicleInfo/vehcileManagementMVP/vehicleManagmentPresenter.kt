package com.aldaria.driver.UI.vehicleInfo.vehcileManagementMVP

import com.aldaria.driver.base.BasePresenter
import com.aldaria.driver.di.DataManager

import javax.inject.Inject

/**
 * The screen reads everything from the stored user, so the presenter only keeps the attached view.
 */
class vehicleManagmentPresenter<V : vehicleManagementMvpView> @Inject constructor(
    var dataManager: DataManager) : BasePresenter<V>(), vehicleManagementMvpPresenter<V>
