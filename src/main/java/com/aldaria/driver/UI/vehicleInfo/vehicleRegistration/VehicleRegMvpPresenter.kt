/*
 * Presenter contract for vehicle registration: validate a form model, then check its identity
 * number remotely.
 */
package com.aldaria.driver.UI.vehicleInfo.vehicleRegistration

import com.aldaria.driver.base.MvpPresenter
import com.aldaria.driver.base.MvpView
import com.aldaria.driver.models.VehicleReg.VehicleRegModel

interface VehicleRegMvpPresenter<V : MvpView> : MvpPresenter<V> {
    fun verifyFormAndMove(vehicleRegModel: VehicleRegModel)
    fun checkIdentityNumber(identityNumber:String)
}
