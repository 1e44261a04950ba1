/*
 * Validates a registration form field by field and, once the model reports itself complete, asks
 * the network API to check the identity number. Each field check sends the view an index or -1, in
 * a fixed order. The remote call runs on the io scheduler and reports results on the Android main
 * thread.
 */
package com.aldaria.driver.UI.vehicleInfo.vehicleRegistration

import com.aldaria.driver.base.BasePresenter
import com.aldaria.driver.di.DataManager
import com.aldaria.driver.models.BasicResponse
import com.aldaria.driver.models.VehicleReg.VehicleRegModel
import com.aldaria.driver.utils.Constants
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class VehicleRegPresenter<V : VehicleRegMvpView> @Inject constructor(var dataManager: DataManager) : BasePresenter<V>(), VehicleRegMvpPresenter<V> {


    override fun verifyFormAndMove(vehicleRegModel: VehicleRegModel) {

        // Each call reports the index of an invalid field, or -1 when the field is valid.
        if (Constants.IS_SUDAN){
            // An ID shorter than 11 characters flags index 0; 10 characters gives 0, 11 gives -1.
            // The !! throws on a null idNumber.
            getMvpView()?.emptyFieldError(if(vehicleRegModel.idNumber!!.length < 11) 0 else -1)

        } else{
            // Outside IS_SUDAN the minimum length drops to 10.
            getMvpView()?.emptyFieldError(if(vehicleRegModel.idNumber!!.length < 10) 0 else -1)
        }

        getMvpView()?.emptyFieldError(if(vehicleRegModel.name.isNullOrEmpty()) 1 else -1)
        getMvpView()?.emptyFieldError(if(vehicleRegModel.name.isNullOrEmpty()) 2 else -1)
        getMvpView()?.emptyFieldError(if(vehicleRegModel.phone.isNullOrEmpty()) 3 else -1)
        getMvpView()?.emptyFieldError(if(vehicleRegModel.email.isNullOrEmpty() || !vehicleRegModel.isValidEmail()) 4 else -1)
        getMvpView()?.emptyFieldError(if(vehicleRegModel.dob.isNullOrEmpty()) 5 else -1)
        getMvpView()?.emptyFieldError(if(vehicleRegModel.iqamaPic.isNullOrEmpty()) 6 else -1)
        getMvpView()?.emptyFieldError(if(vehicleRegModel.licencePic.isNullOrEmpty()) 7 else -1)

        if (!Constants.IS_SUDAN) {
            // Index 8 flags an ID starting with neither "1" nor "2"; "3123456789" gives 8.
            getMvpView()?.emptyFieldError(if (vehicleRegModel.idNumber!!.startsWith("2") || vehicleRegModel.idNumber!!.startsWith("1")) -1 else 8)
        }

        // Only isFormComplete decides whether the remote check runs; the flags sent above do not
        // stop it.
        if (vehicleRegModel.isFormComplete()) {
            checkIdentityNumber(vehicleRegModel.idNumber.toString())
        }


    }

    override fun checkIdentityNumber(identityNumber: String) {

        // The !! throws if no view is attached.
        getMvpView()!!.showProgress(true)


        dataManager.iNetworkApi
            .checkIdentityNumber(identityNumber)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { response: BasicResponse ->
                    getMvpView()?.showProgress(false)
                    // The response body is not inspected, so any emitted response counts as
                    // success.
                    getMvpView()?.onSuccess()

                },
                Consumer {
                    e: Throwable ->
                    getMvpView()?.showProgress(false)
                    // Failures reach the String overload of onError through getErrorMessage.
                    getMvpView()?.onError(getErrorMessage(e))
                }
            )

    }

}
