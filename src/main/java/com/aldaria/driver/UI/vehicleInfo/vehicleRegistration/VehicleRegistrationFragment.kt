/*
 * Collects a driver's personal registration details (ID number, name, gender, phone, email, birth
 * date and two document images) into a VehicleRegModel, then hands that model to the next screen.
 * Edits reach the model through a shared text watcher, the gender popup, the date picker and
 * image-picker results. The Next button sends the model to the presenter. The presenter either
 * calls emptyFieldError with a field index or calls moveNext, which starts the ID-number check. A
 * successful check ends in onSuccess, which pushes AddVehicleFragment with the same model.
 */
package com.aldaria.driver.UI.vehicleInfo.vehicleRegistration

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.PopupMenu

import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.gson.Gson
import com.aldaria.driver.AldariaApplication
import com.aldaria.driver.R
import com.aldaria.driver.UI.vehicleInfo.addVehicle.AddVehicleFragment
import com.aldaria.driver.base.BaseActivity
import com.aldaria.driver.base.BaseFragment
import com.aldaria.driver.customwidgets.MunrahTextView
import com.aldaria.driver.databinding.FragmentVehicleRegistrationBinding
import com.aldaria.driver.di.DataManager
import com.aldaria.driver.models.VehicleReg.VehicleRegModel
import com.aldaria.driver.models.login.OtpModel
import com.aldaria.driver.utils.AlertFactory
import com.aldaria.driver.utils.Constants

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

import org.joda.time.LocalDate
import org.joda.time.chrono.ISOChronology
import org.joda.time.chrono.IslamicChronology

class VehicleRegistrationFragment : BaseFragment<FragmentVehicleRegistrationBinding>(),
    VehicleRegMvpView {

    /**
     * Filled by the application component in initView, so it must not be used before that call.
     */
    @Inject
    lateinit var mPresenter: VehicleRegPresenter<VehicleRegMvpView>

    @Inject
    lateinit var dataManager: DataManager
    /**
     * Logged-in driver, parsed from the JSON saved under the USER preference key; supplies the
     * phone number that prefills the form.
     */
    lateinit var user: OtpModel
    /**
     * Created in genderSelection during initView; tapping the gender field before then would hit
     * an uninitialized lateinit.
     */
    private lateinit var popup: PopupMenu
    /**
     * Request codes passed to the image picker and matched in onActivityResult to decide which
     * document the file belongs to.
     */
    val IQAMA = 1332
    val LICENCE = 121

    var vehicleRegModel: VehicleRegModel = VehicleRegModel()
    /**
     * Holds the last picked birth date so that the next date dialog opens on it.
     */
    val myCalendar: Calendar = Calendar.getInstance()

    override fun getLayoutRes(): Int {
        return R.layout.fragment_vehicle_registration
    }

    override fun initView(savedInstanceState: Bundle?) {
        (this.activity!!.application as AldariaApplication).getApplicationComponent().inject(this)
        val model = dataManager.sharedPrefsHelper.retrieve(Constants.PersistenceKey.USER)
        user = Gson().fromJson(model, OtpModel::class.java)

        mPresenter.onAttach(this)
        dataBinding.ivBack.setOnClickListener(this)
        dataBinding.btNext.setOnClickListener(this)
        dataBinding.tvIqama.setOnClickListener(this)
        dataBinding.tvLicence.setOnClickListener(this)
        dataBinding.tvDob.setOnClickListener(this)
        dataBinding.etGender.setOnClickListener(this)

        // The watchers are attached before etPhone is prefilled, so the setText below also copies
        // the user's mobile number into the model.
        dataBinding.etIdNumber.addTextChangedListener(mTextWatcher)
        if (!Constants.IS_SUDAN) {
            dataBinding.etIdNumber.filters = arrayOf(InputFilter.LengthFilter(10))
        }
        dataBinding.etName.addTextChangedListener(mTextWatcher)
        dataBinding.etPhone.addTextChangedListener(mTextWatcher)
        dataBinding.etEmail.addTextChangedListener(mTextWatcher)

        dataBinding.etPhone.setText(user.driver.mobileNumber)
        genderSelection()

        // Refills the widgets from the model only when the model reports itself complete.
        if (vehicleRegModel.isFormComplete()) {
            populateData()
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when {
            v?.id == R.id.ivBack -> {
                (activity as BaseActivity<*>).onBackPressed()
            }
            v?.id == R.id.btNext -> {
                hideKeyboard(v)
                // The country picker has no watcher, so nationality is copied into the model just
                // before validation.
                vehicleRegModel.nationality = dataBinding.ccp.selectedCountryName
                mPresenter.verifyFormAndMove(vehicleRegModel)
            }
            v?.id == R.id.tvIqama -> {
                hideKeyboard(v)
                openChooser(IQAMA)
            }
            v?.id == R.id.tvLicence -> {
                hideKeyboard(v)
                openChooser(LICENCE)
            }
            v?.id == R.id.tvDob -> {
                val dialog = DatePickerDialog(
                        context,
                        date, myCalendar.get(Calendar.YEAR),
                        myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH))
                // Blocks future dates; the under-18 check happens later in updateDob.
                dialog.datePicker.maxDate = System.currentTimeMillis()

                dialog.show()
            }
            v!!.id == R.id.etGender -> {
                hideKeyboard(v)
                popup.show()
            }
        }
    }

    fun openChooser(requestCode: Int) {
        // The request code comes back unchanged in onActivityResult; compress caps the picked
        // image at 1024 KB.
        ImagePicker.with(this)
            .compress(1024)
            .start(requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // A successful result without a file or path ends in a NullPointerException rather
            // than being ignored.
            val file = ImagePicker.getFile(data) ?: throw NullPointerException()
            val filePath = ImagePicker.getFilePath(data) ?: throw NullPointerException()

            // Show the chosen file path and store it in the model
            if (requestCode == IQAMA) {
                requireView().findViewById<MunrahTextView>(R.id.tvIqama).text = filePath
                dataBinding.tvIqama.error = null
                vehicleRegModel.iqamaPic = filePath
            } else {
                requireView().findViewById<MunrahTextView>(R.id.tvLicence).text = filePath
                dataBinding.tvLicence.error = null
                vehicleRegModel.licencePic = filePath
            }
        }
    }

    override fun emptyFieldError(index: Int) {
        // The presenter reports a failed field by index; indexes 1 and 2 both mark the name field,
        // and any index not listed shows nothing.
        when (index) {
            0 -> dataBinding.etIdNumber.error = getString(if (Constants.IS_SUDAN) R.string.str_must_be_11_digit else R.string.str_must_be_10_digit)
            1 -> dataBinding.etName.error = getString(R.string.str_reg_req)
            2 -> dataBinding.etName.error = getString(R.string.str_reg_req)
            3 -> dataBinding.etPhone.error = getString(R.string.str_reg_req)
            4 -> dataBinding.etEmail.error = getString(R.string.str_reg_error_valid_email)
            5 -> dataBinding.tvDob.error = getString(R.string.str_reg_req)
            6 -> dataBinding.tvIqama.error = getString(R.string.str_reg_req)
            7 -> dataBinding.tvLicence.error = getString(R.string.str_reg_req)
            8 -> dataBinding.etIdNumber.error = getString(R.string.str_valid_idnum)
        }
    }

    override fun moveNext(vehicleRegModel: VehicleRegModel) {
        // Validation has passed; the presenter now checks the ID number and replies through
        // onSuccess or onError.
        mPresenter.checkIdentityNumber(vehicleRegModel.idNumber.toString())
    }

    override fun onSuccess() {
        // The next screen receives this same model instance, so its fields carry forward.
        mFragmentNavigation.pushFragment(AddVehicleFragment(vehicleRegModel))
    }


    override fun onError(error: String) {
        AlertFactory
            .showErrorMessage(context ?: throw NullPointerException(), error,
                    getString(R.string.str_error))
    }

    override fun onError(error: Int) {
        // Same as the String overload, but the message is given as a string resource id.
        AlertFactory
            .showErrorMessage(context
                    ?: throw NullPointerException(), getString(error), getString(
                R.string.str_error))
    }

    override fun showProgress(show: Boolean) {
        if (show) {
            dataBinding.lottie.animationView.visibility = View.VISIBLE
            dataBinding.lottie.animationView.playAnimation()
        } else {
            dataBinding.lottie.animationView.clearAnimation()
            dataBinding.lottie.animationView.visibility = View.GONE
        }
    }

    var date = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
        myCalendar[Calendar.YEAR] = year
        myCalendar[Calendar.MONTH] = monthOfYear
        myCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
        updateDob(year, monthOfYear, dayOfMonth)
    }

    private fun updateDob(year: Int, month: Int, day: Int) {
        val myFormat = "yyyy-MM-dd"
        // Locale.US keeps the stored date in ASCII digits, whatever the device language.
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        val age = getAge(year, month, day)
        // If the driver is under 18, an error is shown and neither the displayed date nor the
        // model is changed.
        if (age != null && age < 18) {
            onError(getString(R.string.msg_age_str))
            return
        }
        dataBinding.tvDob.text = sdf.format(myCalendar.time)
        vehicleRegModel.dob = sdf.format(myCalendar.time)

        /* save hijri date */
        val isoCalendar = ISOChronology.getInstanceUTC()
        val mIslamicChronology = IslamicChronology.getInstanceUTC()
        // Calendar months start at 0 and Joda months at 1, hence the +1; for example, MONTH 0
        // becomes month 1. The ISO date is moved one day forward before it is converted.
        val isoDate = LocalDate(myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH) + 1, myCalendar.get(Calendar.DAY_OF_MONTH),
                isoCalendar).plusDays(1)
        val islamicDate = LocalDate(isoDate.toDateTimeAtStartOfDay(),
                mIslamicChronology)

        // The Hijri date is saved only in the model; the screen shows only the Gregorian date.
        vehicleRegModel.hijriDob = islamicDate.toString("y/MM/dd")
    }

    val mTextWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(et: Editable?) {
            // Each field's Editable is compared by identity to find which model property to
            // update; gender and birth date are written elsewhere.
            if (et === dataBinding.etIdNumber.editableText) {
                vehicleRegModel.idNumber = et.toString()
            } else if (et === dataBinding.etName.editableText) {
                vehicleRegModel.name = et.toString()
            } else if (et === dataBinding.etPhone.editableText) {
                vehicleRegModel.phone = et.toString()
            } else if (et === dataBinding.etEmail.editableText) {
                vehicleRegModel.email = et.toString()
            }
        }
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    /**
     * calculates age from Date Of Birth
     */
    private fun getAge(year: Int, month: Int, day: Int): Int? {
        val dateOfBirth = Calendar.getInstance()
        val today = Calendar.getInstance()
        // The month is 0-based, as the date picker supplies it, and the time of day stays at the
        // current time.
        dateOfBirth[year, month] = day
        // The plain year difference is reduced by one when this year's birthday is still ahead.
        // For example, born on day 200, today day 150, 20 years apart gives 19.
        var age = today[Calendar.YEAR] - dateOfBirth[Calendar.YEAR]
        if (today[Calendar.DAY_OF_YEAR] < dateOfBirth[Calendar.DAY_OF_YEAR]) {
            age--
        }
        // Always returns a number, even though the type allows null.
        return age
    }

    fun genderSelection() {
        popup = PopupMenu(context, dataBinding.etGender)
        popup.menuInflater.inflate(R.menu.gender, popup.menu)
        popup.setOnMenuItemClickListener { item ->
            dataBinding.etGender.setText(item.title)
            // The menu title is matched case-insensitively against the male string; every other
            // choice is stored as 2.
            if (item.title.toString().equals(getString(R.string.male), true)) {
                vehicleRegModel.genderId = 1
            } else {
                vehicleRegModel.genderId = 2
            }
            true
        }
        // Every new form defaults to male (genderId 1) until the popup changes it.
        dataBinding.etGender.setText(getString(R.string.male))
        vehicleRegModel.genderId = 1
    }

    /**
     * populates the form fields from the saved model
     */
    fun populateData() {
        dataBinding.etIdNumber.setText(vehicleRegModel.idNumber)
        dataBinding.etName.setText(vehicleRegModel.name)
        if (vehicleRegModel.genderId == 1) {
            dataBinding.etGender.setText(getString(R.string.male))
        } else {
            dataBinding.etGender.setText(getString(R.string.female))
        }
        dataBinding.etPhone.setText(vehicleRegModel.phone)
        dataBinding.etEmail.setText(vehicleRegModel.email)
        // Filling the edit texts goes through mTextWatcher and writes the same values back into
        // the model; the document fields are plain text views.
        dataBinding.tvDob.setText(vehicleRegModel.dob)
        dataBinding.tvIqama.text = vehicleRegModel.iqamaPic
        dataBinding.tvLicence.text = vehicleRegModel.licencePic
    }

}
