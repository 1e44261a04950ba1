/*
 * Lets a driver attach a receipt photo and enter a customer mobile number, then submit both to
 * update a delivery's status. The request id and ride status live in the fragment arguments, while
 * initView injects dependencies, loads the stored user, attaches the presenter and wires the two
 * buttons. Picking an image stores its file path in receiptImage, and submit checks the input
 * before handing it to the presenter. The presenter answers through showProgress, updateFoodStatus
 * or onError, and on success the fragment pops itself and passes the status to the registered
 * callback.
 */
package com.aldaria.driver.UI.deliveryInstruction

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.gson.Gson
import com.aldaria.driver.AldariaApplication
import com.aldaria.driver.R
import com.aldaria.driver.UI.deliveryHome.deliveryInvitation.DeliveryInstructionController
import com.aldaria.driver.UI.deliveryInstruction.mvp.DeliveryInstructionMvpView
import com.aldaria.driver.UI.deliveryInstruction.mvp.DeliveryInstructionPresenter
import com.aldaria.driver.base.BaseFragment
import com.aldaria.driver.databinding.FragmentDeliveryInstructionBinding
import com.aldaria.driver.di.DataManager
import com.aldaria.driver.models.login.OtpModel
import com.aldaria.driver.utils.AlertFactory
import com.aldaria.driver.utils.Constants
import javax.inject.Inject

class DeliveryInstructionFragment() : BaseFragment<FragmentDeliveryInstructionBinding>(),
        DeliveryInstructionMvpView, View.OnClickListener {
    // Kept in the arguments, so the system can make this screen again after a restart.
    constructor(requestId: String, rideStatus: String) : this() {
        arguments = Bundle().apply { putString("requestId", requestId); putString("rideStatus", rideStatus) }
    }
    /**
     * Both getters read the arguments on every access; requireArguments throws when no arguments
     * were set and !! throws when a key is missing, so only the two-argument constructor gives
     * usable values.
     */
    val requestId: String get() = requireArguments().getString("requestId")!!
    val rideStatus: String get() = requireArguments().getString("rideStatus")!!
    @Inject
    lateinit var dataManager: DataManager
    private var fragmentCallback: DeliveryInstructionController? = null

    @Inject
    lateinit var presenter: DeliveryInstructionPresenter<DeliveryInstructionMvpView>
    override fun getLayoutRes(): Int {
        return R.layout.fragment_delivery_instruction
    }

    override fun initView(savedInstanceState: Bundle?) {
        (requireActivity().application as AldariaApplication).applicationComponent.inject(this)
        // The stored user JSON must already exist, since !! throws when the USER key has no value.
        user = Gson().fromJson<OtpModel>(
            dataManager.sharedPrefsHelper.retrieve(Constants.PersistenceKey.USER)!!,
            OtpModel::class.java
        )
        // Attached before any click is wired, so the presenter has this view when updateFoodStatus
        // calls back.
        presenter.onAttach(this)

        dataBinding.BtAttachReceipt.setOnClickListener(this)
        dataBinding.btSubmit.setOnClickListener(this)

    }

    /**
     * The callback may be null, in which case a successful submit only pops the fragment.
     */
    fun setFragmentCallback(callback: DeliveryInstructionController?) {
        fragmentCallback = callback
    }

    lateinit var user: OtpModel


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
     * Both start empty and are checked on submit; receiptImage is set only by a successful image
     * pick.
     */
    private var customerMobileNumber = ""
    private var receiptImage = ""

    /**
     * Request code passed to the picker and matched in onActivityResult to route the returned
     * image.
     */
    private val RECEIPT_PIC: Int = 1002
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.BtAttachReceipt -> openChooser(RECEIPT_PIC)

            R.id.btSubmit -> {
                customerMobileNumber = dataBinding.customerMobile.text.toString()
                // For example, a typed number with no receipt picked yet shows the alert and sends
                // nothing.
                if (customerMobileNumber.isBlank() || customerMobileNumber.isEmpty() || receiptImage.isEmpty() || receiptImage.isBlank())
                    AlertFactory.showErrorMessage(requireContext(), "Please enter all data", getString(R.string.message))
                else {
                    // For example, "12345" is rejected here while "96612345" goes on to the
                    // presenter.
                    if (customerMobileNumber.startsWith("966") == false) AlertFactory.showErrorMessage(requireContext(), "Number must start with 966", getString(R.string.message))
                    else {
                        presenter.updateFoodStatus(requestId,rideStatus,receiptImage,customerMobileNumber)

                    }
                }
            }
        }
    }

    fun openChooser(requestCode: Int) {
        // The picked image is compressed with 1024 as the size limit and returned through
        // onActivityResult with the given request code.
        ImagePicker.with(this).compress(1024).start(requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick skips this block, so any earlier receiptImage stays as it was.
        if (resultCode == Activity.RESULT_OK) {
            val uri = data?.data
            ImagePicker.getFile(data)!!
            // !! throws if the picker result carries no file path.
            val filePath = ImagePicker.getFilePath(data)!!
            when (requestCode) {

                RECEIPT_PIC -> {
                    // This path is later opened as a file by the presenter's getPart to build the
                    // upload.
                    receiptImage = filePath
                    dataBinding.receiptImage.setImageURI(uri)
                }

            }
        }
    }
    override fun onSuccess() {
    }

    override fun updateFoodStatus(deliveryStatus: String) {
        // The fragment is popped before the callback is told, and the callback receives the status
        // that was sent.
        mFragmentNavigation.popFragment()
        fragmentCallback?.onDataSent(deliveryStatus)
    }

    override fun onError(error: String) {
        AlertFactory.showErrorMessage(requireContext(), error, getString(R.string.str_error))
    }

    /**
     * Here the error is a string resource id, resolved before it is shown.
     */
    override fun onError(error: Int) {
        AlertFactory.showErrorMessage(requireContext(), getString(error), getString(R.string.str_error))
    }


}
