package com.aldaria.driver.UI.vehicleInfo.addVehicle

import com.aldaria.driver.base.MvpPresenter
import com.aldaria.driver.base.MvpView
import com.aldaria.driver.models.VehicleReg.AddVehicleModel
import com.aldaria.driver.models.VehicleReg.VehicleRegModel

/**
 * in this interface all functions which related to business logic
 * will implemented in it's class
 *
 * note: any functions will be written here must defined into its class
 */
interface AddVehicleMvpPresenter<V : MvpView> : MvpPresenter<V> {
    /**
     * Each fetch reports its result through the view's onListReceived or onError.
     */
    fun getVehicleTypes()
    fun getPlateType()

    fun getSubBrands(brandId: Int)
    fun getBrands()
    /**
     * Success is expected through onLoginSuccess with the returned OtpModel.
     */
    fun loginDriver(mobileNumber: String)
    fun checkSequenceNumber(sequenceNumber: String)
    /**
     * Checks both models and reports a blank field by index through emptyFieldError.
     */
    fun verifyFormAndComplete(addVehicleModel: AddVehicleModel, vehicleRegModel: VehicleRegModel)

}
