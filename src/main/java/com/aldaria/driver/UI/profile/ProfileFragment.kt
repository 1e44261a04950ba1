/*
 * Shows the signed-in driver's profile and lets the driver change the bank and the account number.
 * The driver is read from a Gson-serialized OtpModel kept in shared preferences. Tapping the bank
 * name loads the bank list over the network and opens a bottom sheet, and the pick comes back
 * through onOptionSelction, which overwrites the pending bank fields. The update button sends
 * those fields and the typed account number with a bearer token. On success it copies the values
 * into the in-memory user, and both requests share one progress animation.
 */
package com.aldaria.driver.UI.profile

import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.aldaria.driver.AldariaApplication
import com.aldaria.driver.R
import com.aldaria.driver.UI.vehicleInfo.addVehicle.bottomSheets.VehicleTypeSheetController
import com.aldaria.driver.base.BaseActivity
import com.aldaria.driver.base.BaseFragment
import com.aldaria.driver.databinding.FragmentProfileBinding
import com.aldaria.driver.di.DataManager
import com.aldaria.driver.models.bankListResponse.Banks
import com.aldaria.driver.models.login.OtpModel
import com.aldaria.driver.utils.AlertFactory
import com.aldaria.driver.utils.Constants
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ProfileFragment : BaseFragment<FragmentProfileBinding>(), VehicleTypeSheetController.OptionSelctionCallBack {


    /**
     * Called by the sheet controller with the chosen item. The sheet is closed first, then only a
     * Banks value changes state; any other type is ignored.
     */
    override fun onOptionSelction(selction: Any) {
        optionSheetController?.hideSheet()

        when (selction) {
            is Banks -> {
                // The label takes the English name here, even when initView showed the Arabic one.
                dataBinding.tvAccountName.text = selction.bankName_en
                bankId = selction.id.toString()
                bankname = selction.bankName_en.toString()
                bankname_ar = selction.bankName_ar.toString()

            }

        }

    }


    @Inject
    lateinit var dataManager: DataManager
    /**
     * Created in initView; the network callbacks and the selection callback rely on it being set
     * by then.
     */
    lateinit var optionSheetController: VehicleTypeSheetController
    lateinit var user: OtpModel
    /**
     * These three hold the pending bank, which updateProfile sends and then copies into user.
     */
    lateinit var bankname: String
    lateinit var bankname_ar: String
    lateinit var bankId: String
    var bankList: List<Any>? = null


    override fun getLayoutRes(): Int = R.layout.fragment_profile


    override fun initView(savedInstanceState: Bundle?) {
        (activity!!.application as AldariaApplication).applicationComponent.inject(this)
        // The fragment passes itself as the callback, so selections arrive at onOptionSelction.
        optionSheetController = VehicleTypeSheetController(context!!, dataBinding.optionSheet.languageSheet, this)
        dataBinding.ivBack.setOnClickListener(this)
        dataBinding.tvEmail.setOnClickListener(this)
        dataBinding.btUpdate.setOnClickListener(this)
        dataBinding.tvAccountName.setOnClickListener(this)

        // A user record must already be stored; a null JSON makes the next line throw.
        val json = dataManager.sharedPrefsHelper.retrieve<String?>(Constants.PersistenceKey.USER)
        user = Gson().fromJson(json!!, OtpModel::class.java)
        // The bank on record is sent with an update unless another one is picked from the sheet.
        bankId = user.driver.bankId.toString()
        bankname = user.driver.bankName_en.toString()
        bankname_ar = user.driver.bankName_ar.toString()

        dataBinding.tvName.text = user.driver.name
        dataBinding.tvMobileNumber.text = user.driver.mobileNumber
        dataBinding.tvEmail.text = user.driver.emailAddress
        dataBinding.tvAccountNum.setText(user.driver.accountNumber)
        if (Constants.isArabic(context!!)) {

            dataBinding.tvAccountName.text = user.driver.bankName_ar
        } else dataBinding.tvAccountName.text = user.driver.bankName_en

        // Only genderId 1 shows male; every other value, such as 2 or 0, shows female.
        if (user.driver.genderId == 1) {
            dataBinding.tvGender.text = getString(R.string.male)
        } else {
            dataBinding.tvGender.text = getString(R.string.female)
        }


    }

    override fun onClick(v: View?) {
        super.onClick(v)

        when {
            v!!.id == R.id.ivBack -> {
                (activity as BaseActivity<*>).onBackPressed()
            }

            v.id == R.id.tvEmail -> {


            }
            v.id == R.id.btUpdate -> {


                // The update is sent only when both the account number and the bank name have
                // text; otherwise the tap does nothing and shows no message.
                if (dataBinding.tvAccountNum.text!!.isNotEmpty() && dataBinding.tvAccountName.text!!.isNotEmpty()) {
                    updateProfile()
                }


            }

            v.id == R.id.tvAccountName -> {
                getBankNames()

            }
        }


    }

    fun updateProfile() {


        showProgress(true)


        // The stored token is prefixed with "Bearer " to form the authorization value.
        dataManager.iNetworkApi.updateProfile(bankId, dataBinding.tvAccountNum.text.toString(), "Bearer " + dataManager.sharedPrefsHelper.retrieve(Constants.PersistenceKey.TOKEN))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->

                showProgress(false)
                // The copy changes only the in-memory user; nothing here writes it back to
                // preferences.
                user.driver.bankId = bankId.toInt()
                user.driver.bankName_ar = bankname_ar
                user.driver.bankName_en = bankname
                user.driver.accountNumber = dataBinding.tvAccountNum.text.toString()
                AlertFactory.showSuccessMessage(context!!, getString(R.string.str_profile_success), getString(R.string.app_name), null)
            }, { error ->
                showProgress(false)
                // A null error message is shown as "unknown".
                onError(error.localizedMessage ?: "unknown")

            })

    }

    fun getBankNames() {

        showProgress(true)


        dataManager.iNetworkApi.getBankLists("Bearer " + dataManager.sharedPrefsHelper.retrieve(Constants.PersistenceKey.TOKEN))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->

                showProgress(false)
                // If banks is null, the sheet still opens, showing whatever data it was given
                // before.
                this.bankList = response.banks

                if (response.banks!=null)
                {
                    optionSheetController.setData(response.banks!!)
                }
                optionSheetController.showSheet()

            }, { error ->
                showProgress(false)
                onError(error.localizedMessage ?: "unknown")

            })

    }

    fun onError(error: String) {
        AlertFactory.showErrorMessage(context!!, error, getString(R.string.str_error))
    }


    /**
     * The same overlay serves both requests, so whichever call finishes first hides it.
     */
    fun showProgress(show: Boolean) {

        if (show) {
            dataBinding.lottie.animationView.visibility = View.VISIBLE
            dataBinding.lottie.animationView.playAnimation()
        } else {
            dataBinding.lottie.animationView.clearAnimation()
            dataBinding.lottie.animationView.visibility = View.GONE
        }


    }


}
