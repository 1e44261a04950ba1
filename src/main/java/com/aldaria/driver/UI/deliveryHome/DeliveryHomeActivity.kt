/*
 * Runs the delivery driver's home screen: a fragment stack rooted at DeliveryHomeFragment, a side
 * drawer whose items push screens, a language sheet, logout and a profile picture upload. In
 * initView the activity injects its DataManager and then reads the saved driver from shared
 * preferences into an OtpModel. The drawer items, the header image tap, the drawer header text,
 * the offline message and the upload all read that one in-memory object. A profile picture goes
 * from the header image tap through ImagePicker and onActivityResult to updateProfileImageCall.
 * That call saves the new image URL back into both the object and the preferences.
 */
package com.aldaria.driver.UI.deliveryHome

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.ConfigurationCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.bumptech.glide.Glide
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.aldaria.driver.AldariaApplication
import com.aldaria.driver.R
import com.aldaria.driver.UI.Home.HomeActivity
import com.aldaria.driver.UI.Home.HomeFragment
import com.aldaria.driver.UI.Home.languageSelection.LanguageSelectionController
import com.aldaria.driver.UI.Registration.RegistrationActivity
import com.aldaria.driver.UI.about.AboutFragment
import com.aldaria.driver.UI.bookings.BookingFragment
import com.aldaria.driver.UI.profile.ProfileFragment
import com.aldaria.driver.UI.vehicleInfo.VehicleManagementFragment
import com.aldaria.driver.UI.vehicleInfo.vehicleRegistration.VehicleRegistrationFragment
import com.aldaria.driver.UI.wallet.WalletFragment
import com.aldaria.driver.base.BaseActivity
import com.aldaria.driver.base.BaseFragment
import com.aldaria.driver.customwidgets.MunrahTextView
import com.aldaria.driver.databinding.ActivityDeliveryHomeBinding
import com.aldaria.driver.di.DataManager
import com.aldaria.driver.models.login.OtpModel
import com.aldaria.driver.services.LocationForegroundService.LocationUpdatesService
import com.aldaria.driver.utils.AlertFactory
import com.aldaria.driver.utils.Comunication
import com.aldaria.driver.utils.Constants
import com.aldaria.driver.utils.UtilsFile
import com.zeugmasolutions.localehelper.LocaleHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Locale
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONException

/**
 * Registers itself in initView as the drawer listener, the navigation item listener and the
 * language sheet callback, and passes itself to the logout dialog as its LogoutCallBack.
 */
class DeliveryHomeActivity : BaseActivity<ActivityDeliveryHomeBinding>(),
    DrawerLayout.DrawerListener, BaseFragment.clickCallbacks,
    NavigationView.OnNavigationItemSelectedListener, LanguageSelectionController.LanguageActions,
    AlertFactory.LogoutCallBack {


    /**
     * Set only by the inject call in initView, so any use before that call throws.
     */
    @Inject
    lateinit var dataManager: DataManager

    /**
     * Built in initView around the bottom sheet in the layout. The drawer's language item shows
     * the sheet, and opening the drawer or choosing a language hides it.
     */
    private lateinit var languageSelectionController: LanguageSelectionController

    /**
     * Request code given to ImagePicker in openChooser and matched in onActivityResult to pick out
     * the profile picture result.
     */
    private val PROFILE_PIC = 1332
    /**
     * Parsed once in initView; menu gating, the drawer header, logout and the upload all read or
     * change this copy, not the stored JSON.
     */
    lateinit var user: OtpModel
    /**
     * Divisor in onDrawerSlide: a fully open drawer (offset 1) scales the content to 1 - 1/6,
     * about 0.83.
     */
    private val scaleFactor = 6f

    companion object {
        /**
         * Stored in the companion, so it is shared by all instances; true only between onStart and
         * onStop.
         */
        var isvisible = false
    }

    override fun onStart() {
        super.onStart()
        isvisible = true
    }

    override fun onStop() {
        super.onStop()
        isvisible = false
    }

    // An upload still running when this screen goes is dropped with it.
    private var upload: Disposable? = null

    override fun onDestroy() {
        super.onDestroy()
        upload?.dispose()
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_delivery_home
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The root fragment list holds only DeliveryHomeFragment at index 0, so it is the root the
        // back handling returns to.
        super.initFragNav(R.id.container, listOf(DeliveryHomeFragment()), 0)
        (application as AldariaApplication).applicationComponent.inject(this)
        // The !! throws if no user JSON is stored, so this screen needs a saved user before it
        // starts.
        user = Gson().fromJson(
            dataManager.sharedPrefsHelper.retrieve(Constants.PersistenceKey.USER)!!,
            OtpModel::class.java
        )
        dataBinding.drawerLayout.addDrawerListener(this)
        // A transparent scrim and zero elevation leave the scaled and shifted content from
        // onDrawerSlide undimmed.
        dataBinding.drawerLayout.setScrimColor(Color.TRANSPARENT)
        dataBinding.drawerLayout.setDrawerElevation(0F)
        dataBinding.navView.setNavigationItemSelectedListener(this)
        languageSelectionController = LanguageSelectionController(
            this,
            dataBinding.langSelection.languageSheet,
            this
        )

        // Only a user whose status is "old" can pick a new picture; any other status, not just
        // "new", gets the complete-registration error.
        dataBinding.navView.getHeaderView(0)
            .findViewById<AppCompatImageView>(R.id.iv_user_image).setOnClickListener {
                if (user.userStatus == "old") {
                    openChooser(PROFILE_PIC)
                } else {
                    onError(getString(R.string.str_complete_reg))
                }
            }

        // A "new" user lands on vehicle registration pushed above the root, so back returns to
        // DeliveryHomeFragment.
        if (user.userStatus == "new") {
            fragNavController.pushFragment(VehicleRegistrationFragment())
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {


        // Bookings, profile and wallet are open only to "old" drivers; vehicle info shows
        // registration for "new" drivers and vehicle management for every other status. The drawer closes
        // after any item.
        when (item.itemId) {
            R.id.menu_about -> {
                fragNavController.pushFragment(AboutFragment())
            }
            R.id.menu_bookings -> {
                if (user.userStatus == "old") {
                    fragNavController.pushFragment(BookingFragment())
                } else {
                    onError(getString(R.string.str_complete_reg))
                }
            }
            R.id.menu_lang -> languageSelectionController.showSheet()
            // The dialog gets this activity as its callback, and onLogout below is that callback's
            // method.
            R.id.menu_logout -> AlertFactory.showLogoutDialog(this, this)
            R.id.menu_profile -> {

                if (user.userStatus == "old") {
                    fragNavController.pushFragment(ProfileFragment())
                } else {
                    onError(getString(R.string.str_complete_reg))
                }


            }
            R.id.menu_vehicle_info -> {
                if (user.userStatus == "new") {
                    fragNavController.pushFragment(VehicleRegistrationFragment())
                } else {
                    fragNavController.pushFragment(VehicleManagementFragment())
                }
            }
            R.id.menu_wallet -> {
                if (user.userStatus == "old") {
                    fragNavController.pushFragment(WalletFragment())
                } else {
                    onError(getString(R.string.str_complete_reg))
                }
            }
        }
        dataBinding.drawerLayout.closeDrawer(GravityCompat.START)

        // Returning true tells NavigationView the selection was handled, even when an item only
        // showed an error.
        return true
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        // Example: half open (offset 0.5) gives scale 1 - 0.5/6 ≈ 0.917 and a shift of half the
        // drawer width.
        val offsetScale = 1 - slideOffset / scaleFactor
        val offsetX = drawerView.width * slideOffset
        val locale = ConfigurationCompat.getLocales(resources.configuration)[0]
        // Only an "en" locale shifts the content right. Any other language, or a null locale,
        // shifts it left, mirroring the move for the other layouts.
        if (locale?.language == "en") {
            dataBinding.container.translationX = offsetX
        } else {
            dataBinding.container.translationX = -offsetX
        }
        dataBinding.container.scaleX = offsetScale
        dataBinding.container.scaleY = offsetScale
    }

    override fun onDrawerOpened(drawerView: View) {

    }

    override fun onDrawerClosed(drawerView: View) {

    }

    override fun onDrawerStateChanged(newState: Int) {

    }

    /**
     * Called by fragments through clickCallbacks. It refills the header from user on each opening,
     * so a newly uploaded picture or changed data shows.
     */
    override fun onSideMenuButtonClick() {
        dataBinding.drawerLayout.openDrawer(GravityCompat.START)
        setUserDetailInMenu()
        languageSelectionController.hideSheet()

    }

    /**
     * Back first closes an open drawer, then pops a pushed fragment, and only at the root leaves
     * the activity.
     */
    override fun onBackPressed() {

        if (dataBinding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            dataBinding.drawerLayout.closeDrawer(GravityCompat.START)
        } else if (!fragNavController.isRootFragment) {
            fragNavController.popFragment()
        } else {
            super.onBackPressed()
        }

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Every result is passed on to a HomeFragment on top, whatever the request code, before
        // the profile picture check below.
        if (fragNavController.currentFrag is HomeFragment) {
            (fragNavController.currentFrag as HomeFragment)
                .onActivityResult(requestCode, resultCode, data)
        }

        if (resultCode == Activity.RESULT_OK && requestCode == PROFILE_PIC) {
            ImagePicker.getFile(data)!!

            // The !! throws if the picker result carries no path.
            val filePath = ImagePicker.getFilePath(data)!!
            updateProfileImageCall(filePath)
        }
    }

    /**
     * Saves that a language was chosen and sets the locale. It then stops the location service and
     * its updates, and restarts into HomeActivity so the new locale applies. The Urdu and Arabic
     * handlers repeat these steps with their own language tag.
     */
    override fun onEnglishSelection() {
        dataManager.sharedPrefsHelper.store(Constants.PersistenceKey.IS_LANG_SELECTED, true)
        LocaleHelper.setLocale(applicationContext, Locale("en"))
        languageSelectionController.hideSheet()




        stopService(
            Intent(
                applicationContext,
                LocationUpdatesService::class.java
            )
        )
        // mService is a static on HomeFragment and is null unless that fragment holds a service;
        // the check avoids calling through null.
        if (HomeFragment.mService != null) {
            HomeFragment.mService!!.removeLocationUpdates()
        }

        // finish comes before startActivity, so this screen does not stay in the back stack under
        // the restarted HomeActivity.
        finish()
        startActivity(
            Intent(
                applicationContext,
                HomeActivity::class.java
            )
        )


    }

    /**
     * Same steps as onEnglishSelection with the "ur" locale.
     */
    override fun onUrduSelection() {
        dataManager.sharedPrefsHelper.store(Constants.PersistenceKey.IS_LANG_SELECTED, true)
        LocaleHelper.setLocale(applicationContext, Locale("ur"))
        languageSelectionController.hideSheet()




        stopService(
            Intent(
                applicationContext,
                LocationUpdatesService::class.java
            )
        )
        if (HomeFragment.mService != null) {
            HomeFragment.mService!!.removeLocationUpdates()
        }

        finish()
        startActivity(
            Intent(
                applicationContext,
                HomeActivity::class.java
            )
        )

    }

    /**
     * Same steps as onEnglishSelection with the "ar" locale.
     */
    override fun onArabicSelection() {
        dataManager.sharedPrefsHelper.store(Constants.PersistenceKey.IS_LANG_SELECTED, true)
        LocaleHelper.setLocale(applicationContext, Locale("ar"))
        languageSelectionController.hideSheet()




        stopService(
            Intent(
                applicationContext,
                LocationUpdatesService::class.java
            )
        )
        if (HomeFragment.mService != null) {
            HomeFragment.mService!!.removeLocationUpdates()
        }

        finish()
        startActivity(
            Intent(
                applicationContext,
                HomeActivity::class.java
            )
        )

    }


    /**
     * Builds a status message with zero coordinates, booking, status and availability fields and
     * publishes it under the driver id. Nothing is sent when the network check fails.
     */
    fun driverOffline() {


        var driverJsonObject = JsonObject()

        try {
            // The name is left out when empty, and the car type below when it is 0.
            if (user.driver.name.isNotEmpty()) {
                driverJsonObject.addProperty("name", user.driver.name)
            }
            driverJsonObject.addProperty("latitude", 0)
            driverJsonObject.addProperty("longitude", 0)
            driverJsonObject.addProperty("userID", user.driver.id.toString())
            driverJsonObject.addProperty("bookingId", 0)
            driverJsonObject.addProperty("status", 0)
            driverJsonObject.addProperty("OnlineStatus", 0)
            driverJsonObject.addProperty("BookingAvailable", 0)
            if (user.driver.vehicle.carTypeId != 0) {
                driverJsonObject.addProperty("driverCarType", user.driver.vehicle.carTypeId)
            }


        } catch (ex: JSONException) {
            ex.printStackTrace()
        }

        if (UtilsFile.isNetworkAvailable(applicationContext)) {
            Comunication.publish(user.driver.id.toString(), driverJsonObject)
        }
    }

    /**
     * Preferences are cleared first, but logout still works from the in-memory user, so
     * driverOffline can still read the driver id.
     */
    override fun onLogout() {
        dataManager.sharedPrefsHelper.clearPrefs()
        logout()
    }

    fun logout() {
        // Only a driver whose validityId is 1 sends the offline message before leaving.
        if (user.driver.validityId == 1) {
            driverOffline()
        }
        // Opens registration and finishes this screen, so back does not return here.
        val intent = Intent()
        intent.setClass(this, RegistrationActivity::class.java)
        startActivity(intent)
        finish()
    }

    fun openChooser(requestCode: Int) {

        // The request code comes back in onActivityResult, where PROFILE_PIC starts the upload.
        ImagePicker.with(this)
            .compress(1024)         //Final image size will be less than 1 MB(Optional)
            .start(requestCode)
    }

    fun getPart(filePath: String, name: String): MultipartBody.Part {
        val file = File(filePath)
        val requestFile = RequestBody.create(MediaType.parse("image/*"), file)
        return MultipartBody.Part.createFormData(name, name, requestFile)
    }

    /**
     * Shows progress and sends the file with the stored token after "Bearer ". It works on the io
     * scheduler and handles the response on the main thread. The disposable is kept in upload for
     * onDestroy.
     */
    fun updateProfileImageCall(filePath: String) {

        showProgress(true)
        upload = dataManager.iNetworkApi.updateProfilePic(
            getPart(filePath, "profileImage"),
            "Bearer ${dataManager.sharedPrefsHelper.retrieve(Constants.PersistenceKey.TOKEN)}"
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                showProgress(false)
                user.driver.profileImage = response.imageUrls.profileImage
                // Writing the updated user back means the next initView reads the new image URL.
                dataManager.sharedPrefsHelper.store(Constants.PersistenceKey.USER, user.toJSON())
                Glide.with(this).load(response.imageUrls.profileImage)
                    .apply(Constants.requestOptions)
                    .circleCrop().into(
                        dataBinding.navView.getHeaderView(0)
                            .findViewById<AppCompatImageView>(R.id.iv_user_image)
                    )

            }, { e ->
                showProgress(false)
                // A throwable with no localized message shows "unknown".
                onError(e.localizedMessage ?: "unknown")
            })
    }

    fun onError(error: String) {
        AlertFactory.showErrorMessage(
            this, error,
            getString(R.string.str_error)
        )
    }

    /**
     * Shows and plays the Lottie view while an upload runs, and stops and hides it on success or
     * error.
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

    /**
     * Glide loads the stored image URL into the header with the shared request options and a
     * circle crop. The name and phone come from the same in-memory user.
     */
    fun setUserDetailInMenu() {
        Glide.with(this).load(user.driver.profileImage)
            .apply(Constants.requestOptions)
            .circleCrop().into(
                dataBinding.navView.getHeaderView(0)
                    .findViewById<AppCompatImageView>(R.id.iv_user_image)
            )

        dataBinding.navView.getHeaderView(0).findViewById<MunrahTextView>(R.id.tvName).text =
            user.driver.name

        dataBinding.navView.getHeaderView(0).findViewById<MunrahTextView>(R.id.tvPhone).text =
            user.driver.mobileNumber

    }

}
