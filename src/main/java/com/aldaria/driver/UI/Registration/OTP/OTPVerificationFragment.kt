/*
 * Shows the code-entry screen during registration and passes button clicks to OtpPresenter, which
 * calls back through OtpMvpView. initView injects the presenter, attaches this fragment to it and
 * starts a 60-second countdown that enables the resend link when it ends. A resend restarts the
 * countdown with the new model. A successful verification stops the timer, finishes the activity
 * and starts HomeActivity. The current OtpModel is kept as JSON in the fragment arguments, not in
 * a field.
 */
package com.aldaria.driver.UI.Registration.OTP

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.gson.Gson

import com.aldaria.driver.AldariaApplication
import com.aldaria.driver.R
import com.aldaria.driver.UI.Home.HomeActivity
import com.aldaria.driver.UI.Registration.Login.OtpMvpView
import com.aldaria.driver.UI.Registration.Login.OtpPresenter
import com.aldaria.driver.base.BaseFragment
import com.aldaria.driver.databinding.FragmentOtpverificationBinding
import com.aldaria.driver.models.login.OtpModel
import com.aldaria.driver.utils.AlertFactory

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class OTPVerificationFragment() : BaseFragment<FragmentOtpverificationBinding>(), OtpMvpView {
    // Kept in the arguments, so the system can make this screen again after a restart.
    constructor(otpModel: OtpModel) : this() { arguments = Bundle(); this.otpModel = otpModel }
    /**
     * There is no backing field. Each read parses a new copy from the arguments and each write
     * replaces the JSON, so edits to a returned object's fields are lost unless it is assigned
     * back.
     */
    var otpModel: OtpModel
        get() = Gson().fromJson(requireArguments().getString("otpModel"), OtpModel::class.java)
        set(value) = requireArguments().putString("otpModel", Gson().toJson(value))

    @Inject
    lateinit var otpPresenter: OtpPresenter<OtpMvpView>
    lateinit var disposable: Disposable
    /**
     * Length of the countdown in seconds.
     */
    val counter = 60

    override fun getLayoutRes(): Int {
        return R.layout.fragment_otpverification
    }

    /**
     * Injection has to happen before onAttach, because otpPresenter is lateinit until then.
     */
    override fun initView(savedInstanceState: Bundle?) {
        (activity!!.application as AldariaApplication).applicationComponent.inject(this)
        otpPresenter.onAttach(this)

        dataBinding.btVerify.setOnClickListener(this)
        dataBinding.tvResend.setOnClickListener(this)

        startCounter()

    }

    // Counts down once per second and enables resending when the counter runs out
    fun startCounter() {
        // interval emits 0, 1, 2 and so on, one value each second, and the timer shows counter
        // minus the value. Tick 0 shows "60", tick 59 shows "01", and tick 60 shows "00", enables
        // resend and disposes.
        disposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .repeat()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    try {
                        // A null context means the fragment is detached, so the timer stops
                        // instead of touching views.
                        if (context != null) {
                            dataBinding.tvTimer.text = "${getString(R.string.str_code_will_send_in)} ${String.format("%02d", (counter - it.toInt()))}"
                            if (it.toInt() - counter == 0) {
                                dataBinding.tvResend.isEnabled = true
                                dataBinding.tvResend.setTextColor(resources.getColor(R.color.colorPrimary))
                                disposable.dispose()
                            }
                        } else {
                            disposable.dispose()
                        }
                    }catch (e :Exception){
                        // Any exception while updating the views also stops the countdown.
                        disposable.dispose()
                        System.out.print(e.stackTrace)
                    }
                }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v!!.id == R.id.btVerify) {
            otpPresenter.verifyOtp(dataBinding.etOtp.text.toString(), otpModel)
        } else if (v.id == R.id.tvResend) {
            // A resend uses the number from the stored model.
            otpPresenter.sendOtp(otpModel.driver.mobileNumber)
        }
    }

    override fun onOtpSent(otpModel: OtpModel) {
        // Storing the response means the next verification uses the newly returned driver data.
        // Resend is then greyed out and disabled, and startCounter assigns a new disposable.
        this.otpModel = otpModel
        dataBinding.tvResend.setTextColor(resources.getColor(R.color.color_grey_light))
        dataBinding.tvResend.isEnabled = false
        startCounter()

    }

    override fun onSuccess() {
        // The countdown is stopped before the activity is left.
        if (!disposable.isDisposed) {
            disposable.dispose()
        }
        activity!!.finish()
        activity!!.startActivity(Intent(activity, HomeActivity::class.java))
    }

    /**
     * Errors are shown only while the fragment has a context.
     */
    override fun onError(error: String) {
        if(context!=null){
            AlertFactory.showErrorMessage(context!!, error, getString(R.string.str_error))
        }

    }

    /**
     * This overload turns a string resource id, such as the short-code error, into text.
     */
    override fun onError(error: Int) {
        if(context!=null)
        AlertFactory.showErrorMessage(context!!, getString(error), getString(R.string.str_error))

    }

    /**
     * The animation is shown and played for the length of a request, then cleared and hidden.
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


}
