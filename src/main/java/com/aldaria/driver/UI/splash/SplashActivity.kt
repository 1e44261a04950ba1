/*
 * Plays a bundled intro video, then runs an IP lookup through SplashPresenter and routes the
 * driver onward. The lookup starts when the video ends or fails, or when the screen resumes after
 * a pause. The presenter answers with onIpCheckResponse or onError. Both paths choose HomeActivity
 * or RegistrationActivity from the stored login flag, then finish this screen.
 */
package com.aldaria.driver.UI.splash

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.aldaria.driver.AldariaApplication
import com.aldaria.driver.R
import com.aldaria.driver.UI.Home.HomeActivity
import com.aldaria.driver.UI.Registration.RegistrationActivity
import com.aldaria.driver.UI.splash.mvp.SplashMvpView
import com.aldaria.driver.UI.splash.mvp.SplashPresenter
import com.aldaria.driver.base.BaseActivity
import com.aldaria.driver.databinding.ActivitySplashBinding
import com.aldaria.driver.di.DataManager
import com.aldaria.driver.models.IpAddressResponse
import com.aldaria.driver.network.Endpoints
import com.aldaria.driver.utils.Constants
import javax.inject.Inject

class SplashActivity() : BaseActivity<ActivitySplashBinding>(), SplashMvpView {

    var isPaused = false

    @Inject
    lateinit var dataManager: DataManager

    @Inject
    lateinit var presenter: SplashPresenter<SplashMvpView>

    override fun getLayoutRes(): Int {
        return R.layout.activity_splash
    }

    override fun initView(savedInstanceState: Bundle?) {
        (application as AldariaApplication).applicationComponent.inject(this)
        // Attaching before any ipCheck call lets the presenter reach this view for its callbacks.
        presenter.onAttach(this)

        val uri: Uri = Uri.parse("android.resource://" + packageName
            + "/" + R.raw.appintro)

        if (dataBinding!!.videoView != null) {

            dataBinding!!.videoView.setVideoURI(uri)
            dataBinding!!.videoView.setZOrderOnTop(true)
            // Move on once the intro video finishes or fails to play
            dataBinding!!.videoView.setOnCompletionListener { gotoNextScreen() }
            // Handled here (true), so VideoView does not also call the completion listener.
            dataBinding!!.videoView.setOnErrorListener { mediaPlayer, what, extra ->
                gotoNextScreen()
                true
            }
            dataBinding!!.videoView.start()
        } else {
            gotoNextScreen()
        }
    }

    override fun onPause() {
        super.onPause()
        // Marks that the screen left the foreground, so the next onResume skips the rest of the
        // video and starts the lookup.
        isPaused = true
    }

    override fun onResume() {
        super.onResume()
        if (isPaused) { isPaused = false; gotoNextScreen() }
    }

    override fun onIpCheckResponse(response: IpAddressResponse) {
        // Kotlin's String?.equals returns false for a null countryCode, so a missing code keeps
        // the default settings.
        if (response.countryCode.equals("SD")) {
            // These are global values read elsewhere, so they are switched before the next
            // activity is started.
            Endpoints.BASE_URL = Endpoints.SUDAN_BASE_URL
            Constants.IS_SUDAN = true
            Constants.PUB_NUB_CHANNEL = "sudan_drivers"
            Constants.CURRENCY = " SDG"
            Constants.LOCATION_COUNTRY = "SDN"
        }
        val intent = Intent()
        // A missing IS_LOGIN key counts as false and leads to registration.
        if (dataManager.sharedPrefsHelper.retrieve(Constants.PersistenceKey.IS_LOGIN,
                false)) {
            intent.setClass(this@SplashActivity, HomeActivity::class.java)
        }  else {
            intent.setClass(this@SplashActivity, RegistrationActivity::class.java)
        }

        startActivity(intent)
        // Finishing keeps the splash off the back stack.
        finish()
    }

    override fun onError(error: String) {
        // A failed lookup is treated as an all-null response. Because countryCode is null, no
        // switch happens and the driver still moves on.
        onIpCheckResponse(IpAddressResponse(null, null, null, null, null, null, null, null, null, null, null, null, null, null))
    }

    override fun onError(error: Int) {
    }

    override fun showProgress(show: Boolean) {
    }

    fun gotoNextScreen() {
        presenter.ipCheck()
    }
}
