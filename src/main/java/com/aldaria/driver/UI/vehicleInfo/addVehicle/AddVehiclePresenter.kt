/*
 * Loads the lookup lists for the add-vehicle form, checks that form, and runs the chain that
 * registers a driver with a vehicle. Each request runs on the IO scheduler and reports on the main
 * thread, toggling the view's progress indicator around the call. verifyFormAndComplete reports
 * every field check to the view and, when the model is complete, asks the server to check the
 * sequence number. registerVehicle stores the returned token and user in shared preferences and
 * then calls uploadImages, which reads that token back. So the image upload has to follow a
 * successful registration.
 */
package com.aldaria.driver.UI.vehicleInfo.addVehicle

import com.aldaria.driver.base.BasePresenter
import com.aldaria.driver.di.DataManager
import com.aldaria.driver.models.VehicleReg.AddVehicleModel
import com.aldaria.driver.models.VehicleReg.VehicleRegModel
import com.aldaria.driver.utils.Constants
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Calendar
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The injected dataManager supplies both the network API and the shared-preferences helper used by
 * every request here.
 */
class AddVehiclePresenter<V : AddVehicleMvpView> @Inject constructor(
    var dataManager: DataManager
) : BasePresenter<V>(), AddVehicleMvpPresenter<V> {

    /**
     * The four list loaders all deliver their results to the same onListReceived, so the view has
     * to know which list it asked for.
     */
    override fun getVehicleTypes() {

      getMvpView()?.showProgress(true)

        dataManager.iNetworkApi.carTypes
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                getMvpView()?.showProgress(false)

                getMvpView()?.onListReceived(it)
            }, {
                getMvpView()?.showProgress(false)
                // An error is shown only when getErrorMessage returns a non-null text; the
                // progress indicator is hidden either way.
                getErrorMessage(it)?.let { msg -> getMvpView()?.onError(msg) }
            })

    }

    override fun getBrands() {
        getMvpView()?.showProgress(true)

        dataManager.iNetworkApi.carBrands
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                getMvpView()?.showProgress(false)

                getMvpView()?.onListReceived(it)
            }, {
                getMvpView()?.showProgress(false)
                getErrorMessage(it)?.let { msg -> getMvpView()?.onError(msg) }

            })
    }

    /**
     * brandId is passed through unchanged, so the sub-brands returned belong to that one brand.
     */
    override fun getSubBrands(brandId:Int) {
        getMvpView()?.showProgress(true)

        dataManager.iNetworkApi
            .getCarSubBrands(brandId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                getMvpView()?.showProgress(false)

                getMvpView()?.onListReceived(it)

            }, {
                getMvpView()?.showProgress(false)
                getErrorMessage(it)?.let { msg -> getMvpView()?.onError(msg) }

            })
    }

    override fun getPlateType() {
        getMvpView()?.showProgress(true)
        dataManager.iNetworkApi.plateTypes
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                getMvpView()?.showProgress(false)

                getMvpView()?.onListReceived(it)

            }, {
                getMvpView()?.showProgress(false)
                getErrorMessage(it)?.let { msg -> getMvpView()?.onError(msg) }

            })
    }

    /**
     * Every check calls emptyFieldError once, 20 calls in all. Each call passes a field index when
     * the check fails and -1 when it passes. The view therefore hears about passing fields as well
     * as failing ones.
     */
    override fun verifyFormAndComplete(addVehicleModel: AddVehicleModel,vehicleRegModel: VehicleRegModel) {
        getMvpView()?.emptyFieldError(if (addVehicleModel.vehiclePic.isNullOrEmpty()) 0 else -1)
        getMvpView()?.emptyFieldError(if (addVehicleModel.model.isNullOrEmpty())  1 else -1)


        // model holds the vehicle year. When it is empty, index 1 has already been reported and
        // this check passes -1. Otherwise a value such as "1999" reports 13, and "2015" passes.
        getMvpView()?.emptyFieldError(if (addVehicleModel.model.isNullOrEmpty())  -1 else if(addVehicleModel.model!!.startsWith("20"))-1 else 13)

        // Text that is not a number, such as "20ab", counts as 0 and reports 14.
        getMvpView()?.emptyFieldError(if (addVehicleModel.model.isNullOrEmpty())  -1 else if((addVehicleModel.model!!.toIntOrNull() ?: 0)<2010)14 else -1)

        // Years after the current one report 15, so the accepted range is 2010 through this year.
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        getMvpView()?.emptyFieldError(if (addVehicleModel.model.isNullOrEmpty())  -1 else if((addVehicleModel.model!!.toIntOrNull() ?: 0)>currentYear)15 else -1)

        getMvpView()?.emptyFieldError(if (addVehicleModel.vehicleType == null)  2 else -1)
        getMvpView()?.emptyFieldError(if (addVehicleModel.vehicleBrand == null)  3 else -1)
        getMvpView()?.emptyFieldError(if (addVehicleModel.vehicleCompany == null)  4 else -1)
        getMvpView()?.emptyFieldError(if (addVehicleModel.vehicleColor.isNullOrEmpty())  5 else -1)
        getMvpView()?.emptyFieldError(if (addVehicleModel.vehicleBook.isNullOrEmpty()) 6 else -1)

        getMvpView()?.emptyFieldError(if (addVehicleModel.vehicleSequence.isNullOrEmpty()) 7 else -1)
        getMvpView()?.emptyFieldError(if (addVehicleModel.plateLetterLeft.isNullOrEmpty()) 8 else -1)
        getMvpView()?.emptyFieldError(if (addVehicleModel.plateLetterMiddel.isNullOrEmpty()) 9 else -1)
        getMvpView()?.emptyFieldError(if (addVehicleModel.plateLetterRight.isNullOrEmpty()) 10 else -1)

        getMvpView()?.emptyFieldError(if (addVehicleModel.plateType == null) 11 else -1)
        getMvpView()?.emptyFieldError(if (addVehicleModel.plateNumber1.isNullOrEmpty()) 12 else -1)

        // Plate numbers two to five use indices 16 to 19, because 13 to 15 are already taken by
        // the year checks.
        getMvpView()?.emptyFieldError(if (addVehicleModel.plateNumber2.isNullOrEmpty()) 16 else -1)
        getMvpView()?.emptyFieldError(if (addVehicleModel.plateNumber3.isNullOrEmpty()) 17 else -1)
        getMvpView()?.emptyFieldError(if (addVehicleModel.plateNumber4.isNullOrEmpty()) 18 else -1)
        getMvpView()?.emptyFieldError(if (addVehicleModel.plateNumber5.isNullOrEmpty()) 19 else -1)

        // Whether the form goes on depends only on isFormComplete, not on the calls above. The
        // same currentYear is passed so that both use one year.
        if (addVehicleModel.isFormComplete(currentYear)) {
            checkSequenceNumber(addVehicleModel.vehicleSequence.toString())
        }
    }


    fun getPart(filePath: String, name: String): MultipartBody.Part {
        val file = File(filePath)
        val part = MultipartBody.Part.createFormData(
            name, name,
            RequestBody.create(
                MediaType.parse("image/*"),
                file
            )
        )
        return part
    }

    fun uploadImages(
        identityProofImage: String,
        licenseProofImage: String,
        driverCarImage: String,
        vechicleIdentityProof: String, addVehicleModel: AddVehicleModel,vehicleRegModel: VehicleRegModel
    ) {
        // The bearer token is read from preferences at call time, so it is the one registerVehicle
        // stored just before. This method never shows the progress indicator; it relies on
        // registerVehicle having shown it and hides it when the upload ends.
        dataManager.iNetworkApi.uploadImagesForVehicleRegistration(
            getPart(identityProofImage, "identityProofImage"),
            getPart(licenseProofImage, "licenseProofImage"),
            getPart(driverCarImage, "driverCarImage"),
            getPart(vechicleIdentityProof, "vechicleIdentityProof"),
            "Bearer " + dataManager.sharedPrefsHelper.retrieve(Constants.PersistenceKey.TOKEN)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                getMvpView()?.showProgress(false)
                getMvpView()?.onSuccess()
            }, {
                getMvpView()?.showProgress(false)
                getErrorMessage(it)?.let { msg -> getMvpView()?.onError(msg) }
            })
    }

    fun registerVehicle(addVehicleModel: AddVehicleModel, vehicleRegModel: VehicleRegModel){
        getMvpView()?.showProgress(true)

        // Every value marked with !! must be non-null, or the call throws before any request is
        // made; the form checks are meant to ensure this. The plate number is the digits joined in
        // order: "1","2","3","4" with a blank fifth gives "1234", and with "5" it gives "12345".
        dataManager.iNetworkApi.vehicleRegistration(
            dataManager.sharedPrefsHelper.retrieve(Constants.PersistenceKey.FCM_TOKEN)!!,
            vehicleRegModel.name!!,
            vehicleRegModel.phone!!,
            vehicleRegModel.email!!,
            vehicleRegModel.idNumber!!,
            vehicleRegModel.hijriDob!!,
            vehicleRegModel.dob!!,
            addVehicleModel.vehicleSequence!!,
            addVehicleModel.plateLetterRight!!,
            addVehicleModel.plateLetterMiddel!!,
            addVehicleModel.plateLetterLeft!!,
            addVehicleModel.plateType!!,

            if(addVehicleModel.plateNumber5 == null || addVehicleModel.plateNumber5!!.isBlank())
            "${addVehicleModel.plateNumber1!!}${addVehicleModel.plateNumber2}${addVehicleModel.plateNumber3}${addVehicleModel.plateNumber4}"
            else
            "${addVehicleModel.plateNumber1!!}${addVehicleModel.plateNumber2}${addVehicleModel.plateNumber3}${addVehicleModel.plateNumber4}${addVehicleModel.plateNumber5}",

            addVehicleModel.vehicleColor!!,
            addVehicleModel.model!!,
            addVehicleModel.vehicleType!!,
            addVehicleModel.vehicleBrand!!,
            addVehicleModel.vehicleCompany!!,
            1,
            vehicleRegModel.genderId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                // The token has to be stored before uploadImages runs, because the upload builds
                // its Authorization header from this stored value.
                dataManager.sharedPrefsHelper.store(Constants.PersistenceKey.TOKEN, it.driver.token)
                // userStatus is set before serializing, so the user saved under USER carries
                // "old".
                it.userStatus = "old"
                dataManager.sharedPrefsHelper.store(Constants.PersistenceKey.USER, it.toJSON())

                // The two driver images come from vehicleRegModel and the two vehicle images from
                // addVehicleModel. The success callback of the upload, not this one, reports
                // onSuccess to the view.
                uploadImages(vehicleRegModel.iqamaPic!!,vehicleRegModel.licencePic!!,addVehicleModel.vehiclePic!!,addVehicleModel.vehicleBook!!,addVehicleModel,vehicleRegModel)

            }, {
                getMvpView()?.showProgress(false)
                getErrorMessage(it)?.let { msg -> getMvpView()?.onError(msg) }

            })
    }

    override fun loginDriver(mobileNumber: String) {
        getMvpView()?.showProgress(true)

        dataManager.iNetworkApi.login(mobileNumber)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

            .subscribe({
                getMvpView()?.showProgress(false)

                getMvpView()?.onLoginSuccess(it)

                    }, {
                        getMvpView()?.showProgress(false)

                        // Unlike the list loaders, this passes getErrorMessage's result straight
                        // to onError, even when it is null.
                        getMvpView()?.onError(getErrorMessage(it))


                    })
    }

    /**
     * The response body is ignored; success only triggers onSequenceSuccess, and any error goes to
     * onError.
     */
    override fun checkSequenceNumber(sequenceNumber: String) {
        getMvpView()?.showProgress(true)

        dataManager.iNetworkApi.checkSequenceNumber(
            sequenceNumber)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                getMvpView()?.showProgress(false)

                // The view is told only that the check passed. Any next step, such as
                // registration, is left to the view.
                getMvpView()?.onSequenceSuccess()

            }, {
                getMvpView()?.showProgress(false)

                getMvpView()?.onError(getErrorMessage(it))


            })
    }


}
