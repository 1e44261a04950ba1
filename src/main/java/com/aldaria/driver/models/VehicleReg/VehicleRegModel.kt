/*
 * Holds the driver's registration form and decides whether it may be sent. isFormComplete checks
 * the fields in a fixed order and returns false at the first one that is missing or wrong. The
 * required ID length and whether a nationality is needed depend on Constants.IS_SUDAN, and the
 * email format check is done by isValidEmail.
 */
package com.aldaria.driver.models.VehicleReg

import android.text.TextUtils
import android.util.Patterns
import com.aldaria.driver.utils.Constants

class VehicleRegModel {

    /**
     * Starts as an empty string, so the form stays incomplete until an ID is set.
     */
    var idNumber: String? = ""
    var phone : String? = null
    var email : String? = null
    var name: String? = null
    var nationality: String? = null
    var iqamaPic: String? = null
    var licencePic: String? = null
    var dob: String? = null
    var genderId = 1
    /**
     * isFormComplete checks neither hijriDob nor genderId.
     */
    var hijriDob: String? = null


    /**
     * When Constants.IS_SUDAN is true, the ID must have 11 characters and no nationality is needed.
     */
    fun isFormComplete(): Boolean {


        if(idNumber.isNullOrEmpty())
            return false

        if(Constants.IS_SUDAN) {

            if (idNumber!!.length != 11)
                   return false

        } else {


            // Outside Sudan the ID must be exactly 10 characters and a nationality is needed.
            if (idNumber!!.length != 10)
                return false

            if (nationality.isNullOrEmpty())
            return false
        }


        if ((name.isNullOrEmpty()))
            return false


        // A name of only spaces, such as "   ", gets past the check above but fails here.
        if (name!!.trim().isEmpty())
            return false


        if ((email.isNullOrEmpty()))
            return false



        if ((phone.isNullOrEmpty()))
            return false



        if(!isValidEmail())
            return false


        if(dob.isNullOrEmpty())
            return false
        if(iqamaPic.isNullOrEmpty())
            return false
        if(licencePic.isNullOrEmpty())
            return false


        return true
    }


    fun isValidEmail(): Boolean {
        return (!TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches())
    }
}
