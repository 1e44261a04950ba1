package com.aldaria.driver.UI.vehicleInfo.addVehicle

import com.aldaria.driver.base.MvpView
import com.aldaria.driver.models.carBrand.CarBrands
import com.aldaria.driver.models.carBrand.CarSubBrands
import com.aldaria.driver.models.carType.CarTypes
import com.aldaria.driver.models.login.OtpModel
import com.aldaria.driver.models.plateType.PlateTypes

/**
 * in this interface we define all functions which will used by
 * its class
 *
 * note: any functions  will be written here must defined into its class
 */
interface AddVehicleMvpView : MvpView {
    /**
     * Untyped so one callback can deliver car types, brands, sub-brands or plate types.
     */
    fun onListReceived(dataSet: Any)
    fun onError(error: String)
    fun showProgress(show: Boolean)
    fun onSuccess()
    fun onSequenceSuccess()
    fun onLoginSuccess(otpModel: OtpModel)
    /**
     * Getters let the presenter read the lists the view already holds.
     */
    fun getCarTypesList(): List<CarTypes>?
    fun getBrandsList(): List<CarBrands>?
    fun getSubBrandsList(): List<CarSubBrands>?
    fun getPlateTypesList(): List<PlateTypes>?
    /**
     * The index identifies which form field is empty; meaning is set by the implementer.
     */
    fun emptyFieldError(index: Int)

}
