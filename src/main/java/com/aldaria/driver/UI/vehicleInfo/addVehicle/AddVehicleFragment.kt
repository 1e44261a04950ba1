/*
 * Collects a new vehicle's registration details and sends them through the injected presenter.
 * Typed fields reach the shared addVehicleModel through one TextWatcher. The type, brand,
 * sub-brand and plate-type pickers fetch their lists on each tap, show them in one bottom sheet
 * and store the chosen id in onOptionSelction. Photos come back from ImagePicker in
 * onActivityResult. Complete hands the model to verifyFormAndComplete: emptyFieldError marks
 * failures by index, onSequenceSuccess starts registration, and onSuccess opens a dialog whose
 * close clears the fragment stack. For a user whose status is "old", the form is filled from the
 * stored user and locked.
 */
package com.aldaria.driver.UI.vehicleInfo.addVehicle

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu

import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.gson.Gson
import com.aldaria.driver.AldariaApplication
import com.aldaria.driver.R
import com.aldaria.driver.UI.vehicleInfo.addVehicle.bottomSheets.VehicleTypeSheetController
import com.aldaria.driver.base.BaseActivity
import com.aldaria.driver.base.BaseFragment
import com.aldaria.driver.databinding.FragmentAddVehicleBinding
import com.aldaria.driver.di.DataManager
import com.aldaria.driver.models.VehicleReg.AddVehicleModel
import com.aldaria.driver.models.VehicleReg.VehicleRegModel
import com.aldaria.driver.models.carBrand.CarBrands
import com.aldaria.driver.models.carBrand.CarBrandsModel
import com.aldaria.driver.models.carBrand.CarSubBrands
import com.aldaria.driver.models.carBrand.CarSubBrandsModel
import com.aldaria.driver.models.carType.CarTypeModel
import com.aldaria.driver.models.carType.CarTypes
import com.aldaria.driver.models.login.OtpModel
import com.aldaria.driver.models.plateType.PlateTypeModel
import com.aldaria.driver.models.plateType.PlateTypes
import com.aldaria.driver.utils.AlertFactory
import com.aldaria.driver.utils.Constants
import com.zeugmasolutions.localehelper.LocaleHelper

import java.util.Locale

import javax.inject.Inject

/**
 * The empty primary constructor is what the framework uses to recreate the fragment, and the
 * secondary constructor delegates to it.
 */
class AddVehicleFragment() : BaseFragment<FragmentAddVehicleBinding>(),
    AddVehicleMvpView, VehicleTypeSheetController.OptionSelctionCallBack, AlertFactory.OnSuccessCallback {
    // Kept in the arguments, so the system can make this screen again after a restart.
    constructor(vehicleRegModel: VehicleRegModel) : this() {
        // The model is stored as a JSON string under the key "vehicleRegModel", which the lazy
        // property below reads back with the same key.
        arguments = Bundle().apply { putString("vehicleRegModel", Gson().toJson(vehicleRegModel)) }
    }
    /**
     * It is decoded once, on first access. requireArguments throws IllegalStateException if the
     * fragment was built with the empty constructor and never given arguments.
     */
    val vehicleRegModel: VehicleRegModel by lazy {
        Gson().fromJson(requireArguments().getString("vehicleRegModel"), VehicleRegModel::class.java)
    }
    /**
     * This is set by the inject call in initView, so nothing may touch the presenter before
     * initView runs.
     */
    @Inject
    lateinit var mPresenter: AddVehiclePresenter<AddVehicleMvpView>

    /**
     * This is built in initView, and one instance serves all four option lists; the user's pick
     * comes back through onOptionSelction.
     */
    lateinit var optionSheetController: VehicleTypeSheetController
    /**
     * This is built in colorSelection. Tapping etColor calls popup.show(), so colorSelection must
     * run before that click can happen.
     */
    private lateinit var popup: PopupMenu

    /**
     * These are the request codes given to ImagePicker. onActivityResult treats VEHICLE_PIC as the
     * vehicle photo and any other successful code as the registration book.
     */
    val VEHICLE_PIC = 1332
    val REG_BOOK = 121
    /**
     * Each list holds the last response of its kind and is returned by the matching get…List
     * override. It stays null until that kind of response has arrived.
     */
    var carTypes: List<CarTypes>? = null
    var carBrands: List<CarBrands>? = null
    var carSubBrands: List<CarSubBrands>? = null
    var plateTypes: List<PlateTypes>? = null

    /**
     * This one mutable model receives every input on the screen and is passed unchanged to both
     * verification and registration.
     */
    val addVehicleModel = AddVehicleModel()

    @Inject
    lateinit var dataManager: DataManager

    lateinit var user: OtpModel

    override fun getLayoutRes(): Int {
        return R.layout.fragment_add_vehicle
    }

    override fun initView(savedInstanceState: Bundle?) {
        (activity!!.application as AldariaApplication).applicationComponent.inject(this)
        mPresenter.onAttach(this)

        val userString = dataManager.sharedPrefsHelper.retrieve(Constants.PersistenceKey.USER)
        // With no stored user, null is cast to OtpModel and throws, so this screen needs a saved
        // user.
        user = (if (userString != null) Gson().fromJson(userString, OtpModel::class.java) else null) as OtpModel

        dataBinding.tvVehiclePic.setOnClickListener(this)
        dataBinding.tvBookPic.setOnClickListener(this)
        dataBinding.ivBack.setOnClickListener(this)
        dataBinding.btComplete.setOnClickListener(this)
        dataBinding.tvPlateType.setOnClickListener(this)
        dataBinding.tvVehicleType.setOnClickListener(this)
        dataBinding.tvBrand.setOnClickListener(this)
        dataBinding.tvCompany.setOnClickListener(this)
        dataBinding.etColor.setOnClickListener(this)

        // The fifth plate digit is shown only when Constants.IS_SUDAN is true; elsewhere it is
        // hidden and its field stays empty.
        if (!Constants.IS_SUDAN)
            dataBinding.etPlateNumber5.visibility = View.GONE

        // All fields share one watcher, and its afterTextChanged finds the field that changed by
        // comparing Editable instances.
        dataBinding.etModel.addTextChangedListener(mTextWatcher)
        dataBinding.etColor.addTextChangedListener(mTextWatcher)
        dataBinding.etSequnce.addTextChangedListener(mTextWatcher)
        dataBinding.etLetterLeft.addTextChangedListener(mTextWatcher)
        dataBinding.etLetterMiddle.addTextChangedListener(mTextWatcher)
        dataBinding.etLetterRight.addTextChangedListener(mTextWatcher)
        dataBinding.etPlateNumber1.addTextChangedListener(mTextWatcher)
        dataBinding.etPlateNumber2.addTextChangedListener(mTextWatcher)
        dataBinding.etPlateNumber3.addTextChangedListener(mTextWatcher)
        dataBinding.etPlateNumber4.addTextChangedListener(mTextWatcher)
        dataBinding.etPlateNumber5.addTextChangedListener(mTextWatcher)

        colorSelection()

        // The sheet is created after the watchers and the popup, and before populateData.
        // populateData itself needs no sheet.
        optionSheetController =
            VehicleTypeSheetController(context!!, dataBinding.optionSheet.languageSheet, this)

        // For a returning user, Complete is disabled and the fields are filled and locked, so the
        // form is read-only.
        if (user.userStatus.equals("old")) {
            dataBinding.btComplete.isEnabled = false
            populateData()
        }
    }

    /**
     * Every branch except the header branch hides the keyboard first. Lists are requested again on
     * each tap rather than taken from the cached fields.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        if (v?.id == R.id.header)
            (activity as BaseActivity<*>).onBackPressed()
        else if (v?.id == R.id.tvVehiclePic) {
            hideKeyboard(v)
            openChooser(VEHICLE_PIC)
        } else if (v?.id == R.id.tvBookPic) {
            hideKeyboard(v)
            openChooser(REG_BOOK)
        } else if (v?.id == R.id.btComplete) {
            hideKeyboard(v)
            mPresenter.verifyFormAndComplete(addVehicleModel, vehicleRegModel)
        } else if (v?.id == R.id.tvVehicleType) {
            hideKeyboard(v)
            mPresenter.getVehicleTypes()
        } else if (v?.id == R.id.tvBrand) {
            hideKeyboard(v)
            mPresenter.getBrands()
        } else if (v?.id == R.id.tvCompany) {
            hideKeyboard(v)
            // Sub-brands are fetched for the chosen brand id, so with no brand the user sees an
            // error dialog and no request is made.
            if (addVehicleModel.vehicleBrand == null)
                onError(getString(R.string.str_reg_error_select_brand_first))
            else
                mPresenter.getSubBrands(addVehicleModel.vehicleBrand!!)
        } else if (v?.id == R.id.tvPlateType) {
            hideKeyboard(v)
            mPresenter.getPlateType()
        } else if (v?.id == R.id.etColor) {
            hideKeyboard(v)
            popup.show()
        }
    }

    /**
     * The result comes back to this fragment's onActivityResult carrying the same requestCode.
     */
    fun openChooser(requestCode: Int) {
        ImagePicker.with(this)
            .compress(1024) //Final image size will be less than 1 MB(Optional)
            .start(requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed pick leaves the model and the labels as they were.
        if (resultCode == Activity.RESULT_OK) {
            // If the picker returns no file or no path, a NullPointerException is thrown.
            val mFile = ImagePicker.getFile(data) ?: throw NullPointerException()//File object
            val filePath = ImagePicker.getFilePath(data) ?: throw NullPointerException()//Path of the file
            // Example: requestCode 1332 fills the vehicle photo, while 121, or any other code,
            // fills the book. Clearing error removes an earlier "required" mark.
            if (requestCode == VEHICLE_PIC) {
                dataBinding.tvVehiclePic?.text = filePath
                dataBinding.tvVehiclePic.error = null
                addVehicleModel.vehiclePic = filePath
            } else {
                dataBinding.tvBookPic?.text = filePath
                dataBinding.tvBookPic.error = null
                addVehicleModel.vehicleBook = filePath
            }
        }
    }

    /**
     * Indexes 0–12 put the "required" mark on the fields in form order. Indexes 13–15 are
     * model-year messages, and 16–18 mark plate digits 2–4. For example, 14 sets str_model_msg on
     * etModel. Any other index, including one for the fifth digit, does nothing.
     */
    override fun emptyFieldError(index: Int) {
        when (index) {
            0 -> dataBinding.tvVehiclePic.error = getString(R.string.str_reg_req)
            1 -> dataBinding.etModel.error = getString(R.string.str_reg_req)
            2 -> dataBinding.tvVehicleType.error = getString(R.string.str_reg_req)
            3 -> dataBinding.tvBrand.error = getString(R.string.str_reg_req)
            4 -> dataBinding.tvCompany.error = getString(R.string.str_reg_req)
            5 -> dataBinding.etColor.error = getString(R.string.str_reg_req)
            6 -> dataBinding.tvBookPic.error = getString(R.string.str_reg_req)
            7 -> dataBinding.etSequnce.error = getString(R.string.str_reg_req)
            8 -> dataBinding.etLetterLeft.error = getString(R.string.str_reg_req)
            9 -> dataBinding.etLetterMiddle.error = getString(R.string.str_reg_req)
            10 -> dataBinding.etLetterRight.error = getString(R.string.str_reg_req)
            11 -> dataBinding.tvPlateType.error = getString(R.string.str_reg_req)
            12 -> dataBinding.etPlateNumber1.error = getString(R.string.str_reg_req)
            13 -> dataBinding.etModel.error = getString(R.string.model_start_msg)
            14 -> dataBinding.etModel.error = getString(R.string.str_model_msg)
            15 -> dataBinding.etModel.error = getString(R.string.str_less_than_current_year)
            16 -> dataBinding.etPlateNumber2.error = getString(R.string.str_reg_req)
            17 -> dataBinding.etPlateNumber3.error = getString(R.string.str_reg_req)
            18 -> dataBinding.etPlateNumber4.error = getString(R.string.str_reg_req)
        }
    }

    /**
     * This shows or hides the shared loading animation while a request is running.
     */
    override fun showProgress(show: Boolean) {
        if (show) {
            dataBinding.lottie.animationView.visibility = View.VISIBLE
            dataBinding.lottie.animationView.playAnimation()
        } else {
            dataBinding.lottie.animationView.clearAnimation()
            dataBinding.lottie.animationView.visibility = View.GONE
        }
    }

    /**
     * The runtime type of dataSet decides which cache is refreshed. Each matching branch reloads
     * the single sheet and opens it, and an unknown type is ignored.
     */
    override fun onListReceived(dataSet: Any) {
        if (dataSet is CarTypeModel) {
            carTypes = dataSet.carTypes
            optionSheetController.setData(dataSet.carTypes)
            optionSheetController.showSheet()
        } else if (dataSet is CarBrandsModel) {
            carBrands = dataSet.carBrands
            optionSheetController.setData(dataSet.carBrands)
            optionSheetController.showSheet()
        } else if (dataSet is CarSubBrandsModel) {
            carSubBrands = dataSet.carSubBrands
            optionSheetController.setData(dataSet.carSubBrands)
            optionSheetController.showSheet()
        } else if (dataSet is PlateTypeModel) {
            plateTypes = dataSet.plateTypes
            optionSheetController.setData(dataSet.plateTypes)
            optionSheetController.showSheet()
        }
    }

    override fun onError(error: String) {
        AlertFactory.showErrorMessage(context!!, error, getString(R.string.str_error))
    }

    /**
     * The selection's runtime type decides which model id is set. The label uses the Arabic name
     * when isArabic is true and the English name otherwise.
     */
    override fun onOptionSelction(selction: Any) {
        optionSheetController.hideSheet()
        if (selction is CarTypes) {
            addVehicleModel.vehicleType = selction.id
            if (isArabic(context!!)) dataBinding.tvVehicleType.setText(selction.arabicName) else dataBinding.tvVehicleType.setText(
                selction.carName
            )
        } else if (selction is CarBrands) {
            addVehicleModel.vehicleBrand = selction.id
            if (isArabic(context!!)) dataBinding.tvBrand.setText(selction.name_ar) else dataBinding.tvBrand.setText(
                selction.name_en
            )
            // A sub-brand belongs to one brand, so choosing a brand clears the earlier sub-brand
            // label and id, and the user must pick a sub-brand again.
            dataBinding.tvCompany.setText("")
            addVehicleModel.vehicleCompany = null
        } else if (selction is CarSubBrands) {
            addVehicleModel.vehicleCompany = selction.id
            if (isArabic(context!!)) dataBinding.tvCompany.setText(selction.name_ar) else dataBinding.tvCompany.setText(
                selction.name_en
            )
        } else if (selction is PlateTypes) {
            addVehicleModel.plateType = selction.id
            if (isArabic(context!!)) dataBinding.tvPlateType.setText(selction.arabicName) else dataBinding.tvPlateType.setText(
                selction.englishName
            )
        }
    }

    /**
     * These getters expose the cached lists through the view interface. They return null before
     * the first response of each kind.
     */
    override fun getCarTypesList(): List<CarTypes>? {
        return carTypes
    }

    override fun getBrandsList(): List<CarBrands>? {
        return carBrands
    }

    override fun getSubBrandsList(): List<CarSubBrands>? {
        return carSubBrands
    }

    override fun getPlateTypesList(): List<PlateTypes>? {
        return plateTypes
    }

    /**
     * This has an empty body and no effect on this screen.
     */
    override fun onLoginSuccess(otpModel: OtpModel) {

    }

    /**
     * Once the sequence check passes, registration is sent with the same model and registration
     * data that were verified.
     */
    override fun onSequenceSuccess() {
        mPresenter.registerVehicle(addVehicleModel, vehicleRegModel)
    }

    /**
     * This changes only the in-memory user loaded in initView. Passing this as the callback sends
     * the dialog's close to onDialogFinish.
     */
    override fun onSuccess() {
        user.userStatus = "old"
        AlertFactory.showSuccessMessage(
            context!!,
            getString(R.string.str_reg_success),
            getString(R.string.str_reg_title),
            this
        )
    }

    /**
     * The fragment stack is cleared after the success dialog closes.
     */
    override fun onDialogFinish() {
        (activity as BaseActivity<*>).fragNavController.clearStack()
    }

    fun isArabic(context: Context): Boolean {
        // LocaleHelper's current locale is compared by language code with "ar", so any Arabic
        // regional locale also counts as Arabic.
        return LocaleHelper.getLocale(context).language.equals(Locale("ar").language)
    }

    /**
     * The user's driver and vehicle must be non-null, or the !! operators throw. Because the
     * watcher is already attached, each setText on a watched field also copies that value into
     * addVehicleModel. Picker ids and photo paths are not copied.
     */
    fun populateData() {
        dataBinding.tvVehiclePic.setText(user.driver!!.vehicle!!.driverCarImage)
        dataBinding.etModel.setText(user.driver!!.vehicle!!.model.toString())
        if (isArabic(context!!)) dataBinding.tvVehicleType.setText(user.driver!!.vehicle!!.carTypeName_ar) else dataBinding.tvVehicleType.setText(
            user.driver!!.vehicle!!.carTypeName_en
        )
        if (isArabic(context!!)) dataBinding.tvBrand.setText(user.driver!!.vehicle!!.carBrandName_ar) else dataBinding.tvBrand.setText(
            user.driver!!.vehicle!!.carBrandName_en
        )
        if (isArabic(context!!)) dataBinding.tvCompany.setText(user.driver!!.vehicle!!.carSubBrandName_ar) else dataBinding.tvCompany.setText(
            user.driver!!.vehicle!!.carSubBrandName_en
        )
        dataBinding.etColor.setText(user.driver!!.vehicle!!.colour)
        dataBinding.tvBookPic.setText(user.driver!!.vehicle!!.vechicleIdentityProof)
        dataBinding.etSequnce.setText(user.driver!!.vehicle!!.sequenceNumber)
        dataBinding.etLetterLeft.setText(user.driver!!.vehicle!!.plateLetterLeft)
        dataBinding.etLetterMiddle.setText(user.driver!!.vehicle!!.plateLetterMiddle)
        dataBinding.etLetterRight.setText(user.driver!!.vehicle!!.plateLetterRight)
        // The plate type label shows the numeric id as text, not a name, because the plate-type
        // list has not been loaded here.
        dataBinding.tvPlateType.setText(user.driver!!.vehicle!!.plateTypeId.toString())
        dataBinding.etPlateNumber1.setText(user.driver!!.vehicle!!.plateNumber.toString())

        // Every filled field is disabled, so the user cannot change the stored vehicle.
        dataBinding.tvVehiclePic.isEnabled = false
        dataBinding.etModel.isEnabled = false
        dataBinding.tvVehicleType.isEnabled = false
        dataBinding.tvBrand.isEnabled = false
        dataBinding.tvCompany.isEnabled = false
        dataBinding.etColor.isEnabled = false
        dataBinding.tvBookPic.isEnabled = false
        dataBinding.etSequnce.isEnabled = false
        dataBinding.etLetterLeft.isEnabled = false
        dataBinding.etLetterMiddle.isEnabled = false
        dataBinding.etLetterRight.isEnabled = false
        dataBinding.tvPlateType.isEnabled = false
        dataBinding.etPlateNumber1.isEnabled = false
    }

    /**
     * The colour choices come from R.menu.car_colors. The chosen title is written to both the
     * field and the model, and the setText also fires the watcher, which writes the same value
     * again.
     */
    fun colorSelection() {
        popup = PopupMenu(context, dataBinding.etColor)
        //Inflating the Popup using xml file
        popup.menuInflater.inflate(R.menu.car_colors, popup.menu)
        //registering popup with OnMenuItemClickListener
        popup.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                dataBinding.etColor.setText(item.title)
                addVehicleModel.vehicleColor = item.title.toString()
                return true
            }
        })
    }

    /**
     * This watcher is created when the fragment is constructed, so it already exists when initView
     * attaches it to the fields.
     */
    val mTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        // Matches the edited field by identity of its Editable
        override fun afterTextChanged(et: Editable?) {
            // This compares references, not text. Each EditText returns its own Editable, so two
            // fields with the same content are still told apart, and an unmatched Editable changes
            // nothing.
            when {
                et === dataBinding.etModel.editableText -> {
                    addVehicleModel.model = et.toString()
                }
                et === dataBinding.etColor.editableText -> {
                    addVehicleModel.vehicleColor = et.toString()
                }
                et === dataBinding.etSequnce.editableText -> {
                    addVehicleModel.vehicleSequence = et.toString()
                }
                et === dataBinding.etLetterLeft.editableText -> {
                    addVehicleModel.plateLetterLeft = et.toString()
                }
                et === dataBinding.etLetterRight.editableText -> {
                    addVehicleModel.plateLetterRight =  et.toString()
                }
                et === dataBinding.etLetterMiddle.editableText -> {
                    addVehicleModel.plateLetterMiddel = et.toString()
                }
                et === dataBinding.etPlateNumber1.editableText -> {
                    addVehicleModel.plateNumber1 = et.toString()
                }
                et === dataBinding.etPlateNumber2.editableText -> {
                    addVehicleModel.plateNumber2 = et.toString()
                }
                et === dataBinding.etPlateNumber3.editableText -> {
                    addVehicleModel.plateNumber3 = et.toString()
                }
                et === dataBinding.etPlateNumber4.editableText -> {
                    addVehicleModel.plateNumber4 =  et.toString()
                }
                et === dataBinding.etPlateNumber5.editableText -> {
                    addVehicleModel.plateNumber5 = et.toString()
                }
            }
        }
    }
}
