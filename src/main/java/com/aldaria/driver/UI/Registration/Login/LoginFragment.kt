/*
 * Shows the phone-number login screen, where a country code picker bound to the number field marks
 * the number valid or invalid. The next button asks the presenter to send an OTP for the full
 * number, and the sign-up link pushes the sign-up screen. initView must run first: it injects the
 * presenter, attaches this fragment as its view, wires the listeners and stores the Firebase
 * device token through the presenter. The presenter then calls back into onOtpSent to push OTP
 * verification with the returned model, onError to show an alert, and showProgress to toggle a
 * Lottie animation.
 */
package com.aldaria.driver.UI.Registration.Login

import android.os.Bundle
import android.view.View

import com.google.firebase.iid.FirebaseInstanceId
import com.hbb20.CountryCodePicker
import com.aldaria.driver.AldariaApplication
import com.aldaria.driver.R
import com.aldaria.driver.UI.Registration.OTP.OTPVerificationFragment
import com.aldaria.driver.UI.Registration.SignUp.SignUpFragment
import com.aldaria.driver.base.BaseFragment
import com.aldaria.driver.databinding.FragmentLoginBinding
import com.aldaria.driver.models.login.OtpModel
import com.aldaria.driver.utils.AlertFactory
import com.aldaria.driver.utils.Constants

import javax.inject.Inject

class LoginFragment : BaseFragment<FragmentLoginBinding>(), CountryCodePicker.PhoneNumberValidityChangeListener, LoginMvpView {

    @Inject
    lateinit var loginPresenter: LoginPresenter<LoginMvpView>

    override fun getLayoutRes(): Int {
        return R.layout.fragment_login
    }

    override fun initView(savedInstanceState: Bundle?) {
        (activity!!.application as AldariaApplication).applicationComponent.inject(this)
        loginPresenter.onAttach(this)
        dataBinding.btNext.setOnClickListener(this)
        dataBinding.tvDoSignUp.setOnClickListener(this)
        // Registering the field lets the picker combine the selected country code with the typed
        // digits, which isValidFullNumber and fullNumber read in onClick.
        dataBinding.ccp.registerCarrierNumberEditText(dataBinding.etCarrierNumber)
        dataBinding.ccp.setPhoneNumberValidityChangeListener(this)


        loginPresenter.saveDeviceToken(FirebaseInstanceId.getInstance().token.toString())

    }


    override fun onClick(v: View?) {
        super.onClick(v)
        when {
            // Tapping next with an invalid number does nothing; the check or cancel icon set in
            // onValidityChanged is the only feedback.
            v!!.id == R.id.btNext -> if (dataBinding.ccp.isValidFullNumber)
                loginPresenter.sendOtp(dataBinding.ccp.fullNumber)
            v.id == R.id.tvDoSignUp -> mFragmentNavigation.pushFragment(SignUpFragment())

        }
    }

    override fun onValidityChanged(isValidNumber: Boolean) {
        // In Arabic the icon goes in the left slot, and otherwise in the right slot, so it sits at
        // the end of the text in either reading direction.
        if (Constants.isArabic(context!!))
            dataBinding.etCarrierNumber.setCompoundDrawablesWithIntrinsicBounds(if (isValidNumber) R.drawable.ic_check_black_24dp else R.drawable.ic_cancel_black_24dp, 0, 0, 0)
        else
            dataBinding.etCarrierNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (isValidNumber) R.drawable.ic_check_black_24dp else R.drawable.ic_cancel_black_24dp, 0)
    }

    override fun onOtpSent(otpModel: OtpModel) {
        mFragmentNavigation.pushFragment(OTPVerificationFragment(otpModel))
    }

    override fun onError(error: String) {
        AlertFactory.showErrorMessage(context!!, error, getString(R.string.str_error))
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
}
