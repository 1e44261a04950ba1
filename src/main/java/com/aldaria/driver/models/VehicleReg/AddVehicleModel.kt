package com.aldaria.driver.models.VehicleReg

class AddVehicleModel {

    var model : String? = null
    var plateType: Int? = null
    var plateLetterRight : String? = null
    var plateLetterMiddel : String? = null
    var plateLetterLeft : String? = null
    var plateNumber1 : String? = null
    var vehicleSequence: String? = null
    var plateNumber2 : String? = null
    var plateNumber3 : String? = null
    var plateNumber4 : String? = null
    var plateNumber5: String? = null
    var vehicleBook: String? = null
    var vehicleColor: String? = null
    var vehicleCompany: Int? = null
    var vehicleBrand: Int? = null
    var vehicleType: Int? = null
    var vehiclePic: String? = null


    /**
     * Returns true only when every field except plateNumber5 is filled in and the model year is a
     * number from 2010 through currentyear.
     */
    fun isFormComplete(currentyear: Int): Boolean {

        if (plateNumber1.isNullOrEmpty() || plateNumber2.isNullOrEmpty() || plateNumber3.isNullOrEmpty() || plateNumber4.isNullOrEmpty())
            return false
        if (model.isNullOrEmpty())
            return false
        // Guards the toInt below so that only values starting with "20" are parsed.
        if (!model!!.startsWith("20"))
            return false
        // Both bounds are inclusive: with currentyear 2024, models 2010 through 2024 pass, while
        // 2009, 2025 and text that is not a number fail.
        if (!((model!!.toIntOrNull() ?: 0) >= 2010 && model!!.toInt() <= currentyear))
            return false
        if (vehiclePic.isNullOrEmpty() || plateLetterMiddel.isNullOrEmpty() || plateLetterRight.isNullOrEmpty() || plateLetterLeft.isNullOrEmpty() || vehicleSequence.isNullOrEmpty() || vehicleBook.isNullOrEmpty() || vehicleColor.isNullOrEmpty())
            return false
        // The numeric selections are checked only for null, so any Int value, including 0, counts
        // as chosen.
        if (plateType == null || vehicleCompany == null || vehicleBrand == null || vehicleType == null)
            return false
        else
            return true
    }

}
