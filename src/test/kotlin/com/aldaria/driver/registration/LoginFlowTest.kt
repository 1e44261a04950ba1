/*
 * Drives the registration screen through login, OTP and sign-up against the stub server. The
 * computation scheduler is swapped for a TestScheduler before the activity is built, so the OTP
 * countdown only moves when the test advances the clock. The handler is reset after each test. top
 * always reads the current fragment, so after each navigation the test waits for or casts the
 * newest screen. The login helper fills the Saudi country code and a number, then presses next.
 */
package com.aldaria.driver.registration

import android.os.Looper
import android.widget.TextView
import com.aldaria.driver.R
import com.aldaria.driver.TestSupport
import com.aldaria.driver.UI.Home.HomeActivity
import com.aldaria.driver.UI.Registration.Login.LoginFragment
import com.aldaria.driver.UI.Registration.OTP.OTPVerificationFragment
import com.aldaria.driver.UI.Registration.RegistrationActivity
import com.aldaria.driver.UI.Registration.SignUp.SignUpFragment
import com.aldaria.driver.utils.Constants
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {
    /**
     * The preferences are read on each use, so every test sees the current application's store.
     */
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, 0)
    private val clock = TestScheduler()
    private lateinit var server: stubs.server.StubServer
    private lateinit var activity: RegistrationActivity
    private val top get() = activity.fragNavController.currentFrag!!

    @Before fun setUp() {
        server = TestSupport.pointAtStub()
        // This must happen before the activity starts any countdown, or the countdown would run on
        // the real computation scheduler.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        activity = Robolectric.buildActivity(RegistrationActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After fun tearDown() = RxJavaPlugins.reset()

    private fun login(number: String): LoginFragment {
        val f = top as LoginFragment
        f.dataBinding.ccp.setCountryForNameCode("SA")
        f.dataBinding.etCarrierNumber.setText(number)
        f.dataBinding.btNext.performClick()
        return f
    }

    private fun alert() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()
    /**
     * Index 2 of compoundDrawables is the right-hand drawable; its resource id shows whether the
     * number was accepted.
     */
    private fun endIcon(f: LoginFragment) = shadowOf(f.dataBinding.etCarrierNumber.compoundDrawables[2]).createdFromResId

    @Test fun loginRequestsOtpForValidNumberOnly() {
        // Four digits are rejected: the field shows the cancel icon and no code is requested.
        val f = login("5123")
        assertEquals(R.drawable.ic_cancel_black_24dp, endIcon(f))
        login("512345678")
        assertEquals(R.drawable.ic_check_black_24dp, endIcon(f))
        assertNotNull(prefs.getString(Constants.PersistenceKey.FCM_TOKEN, null))
        TestSupport.waitUntil { top is OTPVerificationFragment }
        // The dial code 966 is put in front of the nine typed digits.
        assertEquals("966512345678", (top as OTPVerificationFragment).otpModel.driver.mobileNumber)
        // Nothing may have been sent for the rejected number in its prefixed form.
        assertNull(server.lastOtp("9665123"))
    }

    @Test fun otpCountdownResendAndVerify() {
        login("512345679")
        TestSupport.waitUntil { top is OTPVerificationFragment }
        val otp = top as OTPVerificationFragment
        val b = otp.dataBinding
        assertFalse(b.tvResend.isEnabled)
        // Advancing the TestScheduler by 61 s runs past the countdown; the main looper is then
        // idled so the UI updates.
        clock.advanceTimeBy(61, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(b.tvTimer.text.endsWith(" 00"))
        assertTrue(b.tvResend.isEnabled)
        b.tvResend.performClick()
        // Resending starts a new countdown, which disables resend again.
        TestSupport.waitUntil { !b.tvResend.isEnabled }
        // Two digits fail locally with the invalid-OTP alert, before any request is made.
        b.etOtp.setText("12"); b.btVerify.performClick()
        assertEquals(activity.getString(R.string.error_invalid_otp), alert())
        val code = server.lastOtp("966512345679")
        // Picks a four-digit code that surely differs from the real one: 1111 when the real code
        // is 0000, else 0000.
        b.etOtp.setText(if (code == "0000") "1111" else "0000"); b.btVerify.performClick()
        TestSupport.waitUntil { alert() == "Invalid verification code" }
        b.etOtp.setText(code); b.btVerify.performClick()
        // The right code finishes registration and starts Home, and stores the login flag, the
        // token and the user with this number.
        TestSupport.waitUntil { activity.isFinishing }
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(prefs.getBoolean(Constants.PersistenceKey.IS_LOGIN, false))
        assertEquals(otp.otpModel.driver.token, prefs.getString(Constants.PersistenceKey.TOKEN, null))
        assertTrue(prefs.getString(Constants.PersistenceKey.USER, "")!!.contains("966512345679"))
    }

    @Test fun signUpLinksBackAndSaysInProgress() {
        (top as LoginFragment).dataBinding.tvDoSignUp.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val s = top as SignUpFragment
        s.dataBinding.btSignUp.performClick()
        // The sign-up button only shows a toast here.
        assertEquals("In progress!", ShadowToast.getTextOfLatestToast())
        s.dataBinding.tvDoSignIn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(top is LoginFragment)
    }
}
