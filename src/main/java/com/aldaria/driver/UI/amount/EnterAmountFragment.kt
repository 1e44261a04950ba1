/*
 * Lets the driver confirm the fare at the end of a trip and sends it through the injected
 * presenter, which answers through the EnterAmountMvpView callbacks. initView must run before any
 * click, because it injects the fields, parses the stored user and, for non-delivery trips, the
 * stored booking, attaches the presenter and creates the dialog. A delivery trip is paid straight
 * from the trip total. Otherwise the typed amount is compared with the total and then submitted,
 * refused, or confirmed in a dialog. Success leads to the rating screen, or for a delivery to an
 * empty fragment stack.
 */
package com.aldaria.driver.UI.amount

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import com.google.gson.Gson
import com.aldaria.driver.AldariaApplication
import com.aldaria.driver.R
import com.aldaria.driver.UI.HowwasRide.HowWasYourRideFragment
import com.aldaria.driver.UI.amount.mvp.EnterAmountMvpView
import com.aldaria.driver.UI.amount.mvp.EnterAmountPresenter
import com.aldaria.driver.base.BaseActivity
import com.aldaria.driver.base.BaseFragment
import com.aldaria.driver.databinding.FragmentEnterAmountBinding
import com.aldaria.driver.di.DataManager
import com.aldaria.driver.models.bookingRequest.BookingRequestResponse
import com.aldaria.driver.models.login.OtpModel
import com.aldaria.driver.utils.AlertFactory
import com.aldaria.driver.utils.Constants
import javax.inject.Inject

class EnterAmountFragment() : BaseFragment<FragmentEnterAmountBinding>(), EnterAmountMvpView {
    // Kept in the arguments, so the system can make this screen again after a restart.
    constructor(requestId: String, tripTotal: String, vat: String, isDelivery: Boolean) : this() {
        arguments = Bundle().apply {
            putString("requestId", requestId); putString("tripTotal", tripTotal); putString("vat", vat); putBoolean("isDelivery", isDelivery)
        }
    }
    /**
     * Each getter reads the bundle on every access. requireArguments throws if the no-argument
     * constructor was used without arguments, and !! throws if a string key is absent.
     */
    val requestId: String get() = requireArguments().getString("requestId")!!
    val tripTotal: String get() = requireArguments().getString("tripTotal")!!
    val vat: String get() = requireArguments().getString("vat")!!
    val isDelivery: Boolean get() = requireArguments().getBoolean("isDelivery")
    /**
     * Assigned only when isDelivery is false; reading it on a delivery trip would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var bookingRequestResponse: BookingRequestResponse

    @Inject
    lateinit var presenter: EnterAmountPresenter<EnterAmountMvpView>

    lateinit  var user: OtpModel

    lateinit var dialog: Dialog

    @Inject
    lateinit var dataManager: DataManager
    override fun initView(savedInstanceState: Bundle?) {
        (activity!!.application as AldariaApplication).getApplicationComponent().inject(this)
        user = Gson().fromJson(dataManager.sharedPrefsHelper.retrieve(Constants.PersistenceKey.USER)!!, OtpModel::class.java)
        if(!isDelivery) {
            bookingRequestResponse = Gson().fromJson(dataManager.sharedPrefsHelper.retrieve(Constants.PersistenceKey.BOOKING), BookingRequestResponse::class.java)
        }
        presenter.onAttach(this)
        dataBinding.btSubmit.setOnClickListener(this)
        if(isDelivery)
        dataBinding.enterAmount.isEnabled = false
        dataBinding.enterAmount.setText(tripTotal)
        // Created once per view and reused by showDialog; onAmountSubmited checks isShowing before
        // dismissing it.
        dialog = Dialog(context!!)
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        when (view!!.id) {
            R.id.btSubmit ->
                if(isDelivery){
                    // The delivery branch ignores the text field, which initView has disabled and
                    // filled with tripTotal.
                    presenter.deliveryPaymentApi(requestId,tripTotal,"1")
                }else {
                // In the non-delivery path, both sides are parsed as doubles, so "50" and "50.0"
                // count as equal. Empty or non-numeric input counts as 0 and is refused as less.
                if (dataBinding.enterAmount.text.toString().toDoubleOrNull() == tripTotal.toDouble()) {
                    presenter.enterAmountApi(requestId, tripTotal, dataBinding.enterAmount.text.toString(), vat, bookingRequestResponse.bookingRequest?.paymentTypeId.toString())
                } else {
                    // Example with tripTotal "50": "50.0" matched above and is submitted, "40" or
                    // "" lands here as less and shows the error, and "60" opens the confirmation
                    // dialog.
                    if ((dataBinding.enterAmount.text.toString().toDoubleOrNull() ?: 0.0) < tripTotal.toDouble()) {
                        AlertFactory.showErrorMessage(activity!!, getString(R.string.str_amount_less), getString(R.string.str_error))
                    } else {
                        showDialog()
                    }
                }
            }
        }
    }

    override fun onSuccess() {
    }

    override fun onAmountSubmited() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
        mFragmentNavigation.pushFragment(HowWasYourRideFragment(bookingRequestResponse))
    }

    /**
     * A paid delivery clears the whole fragment stack instead of pushing a rating screen; the cast
     * assumes the host activity extends BaseActivity.
     */
    override fun onDeliveryPaid() {
        (activity as BaseActivity<*>).fragNavController.clearStack()
    }

    override fun onError(error: String) {
        AlertFactory.showErrorMessage(context!!, error, getString(R.string.str_error))
    }

    override fun onError(error: Int) {
        AlertFactory.showErrorMessage(context!!, getString(error), getString(R.string.str_error))
    }

    override fun showProgress(show: Boolean) {
        // The lottie view is shown and played while a request runs, and hidden afterwards.
        if (show) {
            dataBinding.lottie.animationView.visibility = View.VISIBLE
            dataBinding.lottie.animationView.playAnimation()
        } else {
            dataBinding.lottie.animationView.clearAnimation()
            dataBinding.lottie.animationView.visibility = View.GONE
        }
    }

    // Asks about an amount above the trip total: "no" submits the trip total, "yes" the entered amount.
    private fun showDialog() {
        // The title feature is requested before setContentView, as Dialog requires.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_enteramount_layout)
        var btnNo = dialog.findViewById<View>(R.id.btn_no) as Button
        with(btnNo) {
            // Neither button dismisses the dialog; that happens in onAmountSubmited once the
            // presenter reports success.
            setOnClickListener {
                presenter.enterAmountApi(requestId, tripTotal, tripTotal, vat, bookingRequestResponse.bookingRequest?.paymentTypeId.toString())
            }
        }
        var btnYes = dialog.findViewById<View>(R.id.btn_yes) as Button
        with(btnYes) {
            setOnClickListener {
                presenter.enterAmountApi(requestId, tripTotal, dataBinding.enterAmount.text.toString(), vat, bookingRequestResponse.bookingRequest?.paymentTypeId.toString())
            }
        }
        dialog.show()
    }

    override fun getLayoutRes(): Int = R.layout.fragment_enter_amount

}
