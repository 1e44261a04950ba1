/*
 * Hosts the driver's home screen: a fragment stack rooted at HomeFragment, a side drawer whose
 * header shows the stored driver, a language sheet and a profile picture upload. initView injects
 * dependencies, reads the user JSON from shared preferences and pushes vehicle registration for
 * status "new". Menu items and the header picture are gated on that status. Picking a language
 * stores a flag, sets the locale, stops location updates and restarts this activity. Logout clears
 * preferences, may publish an offline message, then opens registration.
 */
package com.aldaria.driver.UI.Home

import android.app.Activity
import android.content.Intent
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
import com.aldaria.driver.databinding.ActivityHomeBinding
import com.aldaria.driver.di.DataManager
import com.aldaria.driver.models.ProfileImageResponse
import com.aldaria.driver.models.login.OtpModel
import com.aldaria.driver.services.LocationForegroundService.LocationUpdatesService
import com.aldaria.driver.utils.AlertFactory
import com.aldaria.driver.utils.Comunication
import com.aldaria.driver.utils.Constants
import com.aldaria.driver.utils.UtilsFile
import com.zeugmasolutions.localehelper.LocaleHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Locale
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONException

/**
 * Acts as its own drawer listener, navigation listener, language sheet callback and logout dialog
 * callback, so every handler reads the same `user` field.
 */
class HomeActivity : BaseActivity<ActivityHomeBinding>(), DrawerLayout.DrawerListener,
    BaseFragment.clickCallbacks, NavigationView.OnNavigationItemSelectedListener,
    LanguageSelectionController.LanguageActions, AlertFactory.LogoutCallBack {


    @Inject
    lateinit var dataManager: DataManager

    private lateinit var languageSelectionController: LanguageSelectionController


    /**
     * Must be set in initView before any click handler runs; reading it earlier throws because it
     * is lateinit.
     */
    lateinit var user: OtpModel
    /**
     * Request code passed to the image picker and matched again in onActivityResult.
     */
    private val PROFILE_PIC = 1332

    override fun getLayoutRes(): Int {
        return R.layout.activity_home
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The navigator is built first so fragNavController exists for the push below; index 0
        // makes HomeFragment the root.
        initFragNav(R.id.container, listOf(HomeFragment()),0)
        (application as AldariaApplication).applicationComponent.inject(this)
        // Injection on the line above must come first, since dataManager is used here; the `!!`
        // throws when no user has been stored under USER.
        user = Gson().fromJson(dataManager.sharedPrefsHelper.retrieve(Constants.PersistenceKey.USER)!!, OtpModel::class.java)
        dataBinding.drawerLayout.addDrawerListener(this)
        // A fully transparent scrim and zero elevation leave the content undimmed while
        // onDrawerSlide moves and shrinks it.
        dataBinding.drawerLayout.setScrimColor(0x00000000)
        dataBinding.drawerLayout.setDrawerElevation(0f)


        dataBinding.navView.setNavigationItemSelectedListener(this)
        languageSelectionController = LanguageSelectionController(
            this,
            dataBinding.langSelection.languageSheet,
            this
        )


        val header = dataBinding.navView.getHeaderView(0)
        val mUserImage = header.findViewById<AppCompatImageView>(R.id.iv_user_image)

        mUserImage.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (user.userStatus.equals("old")) {
                        openChooser(PROFILE_PIC)
                    } else {
                        onError(getString(R.string.str_complete_reg))
                    }
                }
            }
        )

        // A new driver lands on vehicle registration stacked above the home root, so back returns
        // to home.
        if(user.userStatus.equals("new")){
            fragNavController.pushFragment(VehicleRegistrationFragment())
        }



    }



    /**
     * The user is read again from storage on every open, so the header and the menu's gating
     * follow it, for example after a picture upload or a completed registration.
     */
    override fun onSideMenuButtonClick() {
        user = Gson().fromJson(dataManager.sharedPrefsHelper.retrieve(Constants.PersistenceKey.USER)!!, OtpModel::class.java)
        dataBinding.drawerLayout.openDrawer(GravityCompat.START)
        setUserDetailInMenu()
        languageSelectionController.hideSheet()

    }

    /**
     * Divisor for the shrink in onDrawerSlide: at full open the content is scaled to 1 - 1/6 ≈
     * 0.83.
     */
    private val scaleFactor = 6f
    /**
     * With a 300 px drawer at offset 0.5, the container moves 150 px and scales to 1 - 0.5/6 ≈
     * 0.917 on both axes.
     */
    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        val slideX: Float = drawerView.width * slideOffset

        // Only English moves the content rightwards; any other locale, including the Arabic and
        // Urdu choices below, moves it leftwards.
        if (ConfigurationCompat.getLocales(resources.configuration)[0]?.language == "en") {
            dataBinding.container.translationX = slideX

        } else {
            dataBinding.container.translationX = -slideX
        }



        dataBinding.container.scaleX = 1f - slideOffset / scaleFactor
        dataBinding.container.scaleY = 1f - slideOffset / scaleFactor


    }

    override fun onDrawerOpened(drawerView: View) {

    }

    override fun onDrawerClosed(drawerView: View) {


    }

    override fun onDrawerStateChanged(newState: Int) {
    }

    /**
     * Back first closes an open drawer, then pops a pushed fragment, and leaves the activity only
     * from the root.
     */
    override fun onBackPressed() {
        when {
            dataBinding.drawerLayout.isDrawerOpen(GravityCompat.START) -> {
                dataBinding.drawerLayout.closeDrawer(GravityCompat.START)
            }
            !fragNavController.isRootFragment -> {
                fragNavController.popFragment()
            }
            else -> super.onBackPressed()
        }
    }

    /**
     * Shows whatever the `user` field holds, so callers refresh that field first; all three views
     * are found in header 0.
     */
    fun setUserDetailInMenu() {

        Glide.with(this).load(user.driver.profileImage).apply(Constants.requestOptions).circleCrop()
            .into(dataBinding.navView.getHeaderView(0).findViewById<AppCompatImageView>(R.id.iv_user_image))
        dataBinding.navView.getHeaderView(0).findViewById<MunrahTextView>(R.id.tvName).text =
            user.driver.name
        dataBinding.navView.getHeaderView(0).findViewById<MunrahTextView>(R.id.tvPhone).text =
            user.driver.mobileNumber

    }


    override fun onStart() {
        super.onStart()
        isvisible = true
    }

    companion object {
        /**
         * Shared across instances: true from onStart to onStop of whichever HomeActivity was last
         * started or stopped.
         */
        var isvisible = false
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


    /**
     * Bookings, profile and wallet require status "old". Vehicle info picks the registration or
     * vehicle management screen by status. Every item closes the drawer and is reported as handled.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.menu_about -> {
                fragNavController.pushFragment(AboutFragment())
            }
            R.id.menu_bookings -> {
                if (user.userStatus.equals("old")) {
                    fragNavController.pushFragment(BookingFragment())
                } else {
                    onError(getString(R.string.str_complete_reg))
                }
            }
            R.id.menu_logout -> {
                AlertFactory.showLogoutDialog(this, this)

            }
            R.id.menu_profile -> {
                if (user.userStatus.equals("old")) {
                    fragNavController.pushFragment(ProfileFragment())
                } else {
                    onError(getString(R.string.str_complete_reg))
                }
            }
            R.id.menu_lang -> {
                languageSelectionController.showSheet()

            }
            R.id.menu_wallet -> {
                if (user.userStatus.equals("old")) {
                    fragNavController.pushFragment(WalletFragment())
                } else {
                    onError(getString(R.string.str_complete_reg))
                }
            }
            R.id.menu_vehicle_info -> {
                if (user.userStatus.equals("new")) {
                    fragNavController.pushFragment(VehicleRegistrationFragment())
                } else {
                    fragNavController.pushFragment(VehicleManagementFragment())
                }
            }
        }

        dataBinding.drawerLayout.closeDrawer(GravityCompat.START)
        return true


    }

    /**
     * Every result is first passed on to HomeFragment when it is on top, and only then checked for
     * the profile picture.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (fragNavController.currentFrag is HomeFragment) {
            (fragNavController.currentFrag as HomeFragment).onActivityResult(
                requestCode,
                resultCode,
                data
            )
        }
        when {
            resultCode  ==  Activity.RESULT_OK -> {

                when  {
                    requestCode ==  PROFILE_PIC -> {

                        val file  = ImagePicker.getFile(data)!!
                        // Throws if the picker returns OK without a path; the path is all the
                        // upload needs.
                        val filePath = ImagePicker.getFilePath(data)!!
                        updateProfileImageCall(filePath)
                    }






                }
            }
        }
    }


    /**
     * The three language handlers differ only in the locale code. The flag is stored, the locale
     * set and the sheet hidden before location updates stop, then the activity restarts so the new
     * locale is applied.
     */
    override fun onUrduSelection() {
        dataManager.sharedPrefsHelper.store(Constants.PersistenceKey.IS_LANG_SELECTED, true)
        LocaleHelper.setLocale(applicationContext, Locale("ur"))
        languageSelectionController.hideSheet()
        stopService(Intent(applicationContext, LocationUpdatesService::class.java))

        // HomeFragment's shared service reference is null when no service is bound, so updates are
        // removed only when one exists.
        if (HomeFragment.mService != null) {
            HomeFragment.mService!!.removeLocationUpdates()
        }
        // Finishing before starting leaves one HomeActivity, rebuilt with the new locale.
        finish()
        startActivity(Intent(applicationContext, HomeActivity::class.java))

    }

    override fun onArabicSelection() {
        dataManager.sharedPrefsHelper.store(Constants.PersistenceKey.IS_LANG_SELECTED, true)
        LocaleHelper.setLocale(applicationContext, Locale("ar"))
        languageSelectionController.hideSheet()
        stopService(Intent(applicationContext, LocationUpdatesService::class.java))
        if (HomeFragment.mService != null) {
            HomeFragment.mService!!.removeLocationUpdates()
        }
        finish()
        startActivity(Intent(applicationContext, HomeActivity::class.java))


    }

    override fun onEnglishSelection() {
        dataManager.sharedPrefsHelper.store(Constants.PersistenceKey.IS_LANG_SELECTED, true)
        LocaleHelper.setLocale(applicationContext, Locale("en"))
        languageSelectionController.hideSheet()
        stopService(Intent(applicationContext, LocationUpdatesService::class.java))
        if (HomeFragment.mService != null) {
            HomeFragment.mService!!.removeLocationUpdates()
        }
        finish()
        startActivity(Intent(applicationContext, HomeActivity::class.java))


    }

    /**
     * Preferences are cleared first, but logout still reads the driver already held in `user`.
     */
    override fun onLogout() {
        dataManager.sharedPrefsHelper.clearPrefs()
        logout()
    }



    fun logout(){
        // Only a driver whose validityId is 1 gets the offline message; every driver is then sent
        // to registration.
        if(user.driver.validityId==1){
            driverOffline()

        }

        val i = Intent()
        i.setClass(this,RegistrationActivity::class.java)
        startActivity(i)
        finish()
    }

    fun driverOffline(){
        // Builds the offline payload: coordinates, booking id and all status fields are 0. The
        // name is added only when non-empty and the car type only when non-zero.
        val mData = JsonObject()
        try {
            if (user.driver.name.length > 0)
                mData.addProperty("name", user.driver.name)
            mData.addProperty("latitude", 0)
            mData.addProperty("longitude", 0)
            mData.addProperty("userID", user.driver.id.toString())
            mData.addProperty("bookingId", 0)
            mData.addProperty("status", 0)
            mData.addProperty("OnlineStatus", 0)
            mData.addProperty("BookingAvailable", 0)
            if (user.driver.vehicle.carTypeId != 0)
                mData.addProperty(
                    "driverCarType",
                    user.driver.vehicle.carTypeId
                )
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Without a network the message is skipped and logout still goes on.
        if (UtilsFile.isNetworkAvailable(applicationContext)) {
            // Published under the driver's id as a string.
            Comunication.publish(

                user.driver.id.toString(),
                mData
            )
        }
    }


    fun openChooser(requestCode: Int) {
        // The picked image is compressed to at most 1024 KB before its result reaches
        // onActivityResult with this request code.
        ImagePicker.with(this)
            .compress(1024)
            .start(requestCode)

    }

    fun  getPart(  filePath: String, name: String) : MultipartBody.Part {
        val file = File(filePath)
        val fileRequestBody = RequestBody.create(
            MediaType.parse("image/*"),
            file
        )
        return MultipartBody.Part.createFormData(
            name,
            name,
            fileRequestBody
        )
    }


    /**
     * Shows the progress overlay, then uploads with a "Bearer" header built from the stored token.
     * On success the new URL goes into `user`, which is saved back and reloaded into the header;
     * on failure the overlay hides and an error shows.
     */
    fun updateProfileImageCall(  filePath: String, ) {

        showProgress(true)
        // The request runs on the IO scheduler with results delivered on the main thread; the
        // disposable is kept so onDestroy can drop it.
        upload = dataManager.iNetworkApi.updateProfilePic(getPart(filePath,"profileImage"),"Bearer ${dataManager.sharedPrefsHelper.retrieve(Constants.PersistenceKey.TOKEN)}")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<ProfileImageResponse> {
                override fun accept(response: ProfileImageResponse?) {
                    showProgress(false)
                    // Throws if the response is null; the stored user now carries the server's
                    // URL.
                    user.driver.profileImage=response!!.imageUrls.profileImage
                    // Saving the user again means the next drawer open, which rereads USER, shows
                    // the new picture.
                    dataManager.sharedPrefsHelper.store(Constants.PersistenceKey.USER,user.toJSON())
                    Glide.with(this@HomeActivity).load(response.imageUrls.profileImage)
                        .apply(Constants.requestOptions).circleCrop().into(dataBinding.navView.getHeaderView(
                            0
                        ).findViewById<AppCompatImageView>(R.id.iv_user_image))


                }
            },
                object : Consumer<Throwable> {
                    override fun accept(error: Throwable?) {
                        showProgress(false)
                        // Falls back to "unknown" when the error or its message is null.
                        onError(error?.localizedMessage ?: "unknown")
                    }
                })
    }

    fun onError(error : String) {
        // Both dialogs use the str_error title; only the dialog style differs.
        AlertFactory.showErrorMessage(this,error, getString(R.string.str_error))
    }

    fun onWarning(error : String) {
        AlertFactory.showWarningMessage(this,error, getString(R.string.str_error))
    }

    /**
     * Toggles the Lottie overlay: shown and playing during the upload, cleared and gone when it
     * ends.
     */
    fun showProgress(show : Boolean) {
        if(show) {
            dataBinding.lottie.animationView.visibility = View.VISIBLE
            dataBinding.lottie.animationView.playAnimation()
        }else {
            dataBinding.lottie.animationView.clearAnimation()
            dataBinding.lottie.animationView.visibility = View.GONE
        }
    }





}
