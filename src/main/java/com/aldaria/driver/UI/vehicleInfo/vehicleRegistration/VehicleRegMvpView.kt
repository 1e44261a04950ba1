/*
 * View contract the registration presenter drives: progress, success, errors as number or text,
 * per-field flags, navigation.
 */
package com.aldaria.driver.UI.vehicleInfo.vehicleRegistration

import com.aldaria.driver.base.MvpView
import com.aldaria.driver.models.VehicleReg.VehicleRegModel

interface VehicleRegMvpView : MvpView {
    fun showProgress(show: Boolean)
    fun onSuccess()
    fun onError(error: Int)
    fun onError(error: String)
    fun emptyFieldError(index: Int)
    fun moveNext(vehicleRegModel: VehicleRegModel)
}
