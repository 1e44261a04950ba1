/*
 * Builds drivers on the stub server through the app's INetworkApi, blocking on each call, and
 * stores the session in the app's preferences so screens start logged in. login gives a mobile a
 * session. oldDriver registers a vehicle with photos and then logs in again. completedRide runs
 * one ride through to payment. The rest open HomeActivity, wait for pushed fragments, read
 * dialogs, tap list rows and answer the image picker.
 */
package com.aldaria.driver.account

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.aldaria.driver.AldariaApplication
import com.aldaria.driver.TestSupport
import com.aldaria.driver.UI.Home.HomeActivity
import com.aldaria.driver.models.login.OtpModel
import com.aldaria.driver.network.INetworkApi
import com.aldaria.driver.utils.Constants
import com.aldaria.driver.utils.Constants.PersistenceKey as K
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import kotlin.random.Random

/** Drivers made through the stub with the app's own INetworkApi, stored as OtpPresenter stores them; screen helpers. */
object AccountFixtures {
    val app get() = RuntimeEnvironment.getApplication() as AldariaApplication
    val api: INetworkApi get() = app.applicationComponent.dataManager.iNetworkApi
    val prefs get() = app.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, 0)

    /**
     * Builds a len-character digit string that starts with first; for example, unique(9, "5")
     * gives "5" followed by eight random digits.
     */
    fun unique(len: Int, first: String = "1") = first + (1 until len).map { Random.nextInt(10) }.joinToString("")

    fun login(server: StubServer, mobile: String = unique(9, "5")): OtpModel {
        val m = api.login(mobile).blockingFirst()
        // The OTP is read back from the stub, which keeps the last code sent to each mobile.
        api.verifyOtp(mobile, server.lastOtp(mobile).toInt(), "dev", 1, "fcm", m.userStatus, "Bearer " + m.driver.token).blockingFirst()
        // commit() writes synchronously, so the next activity that is built reads a logged-in
        // session.
        prefs.edit().putBoolean(K.IS_LOGIN, true).putString(K.TOKEN, m.driver.token).putString(K.USER, m.toJSON())
            .putString(K.FCM_TOKEN, "fcm").commit()
        return m
    }

    /** A registered ("old") driver with Family/Toyota/Camry 2019, plate 1234, gender 2, its four photos, logged in again. */
    fun oldDriver(server: StubServer): OtpModel {
        val d = login(server).driver
        api.vehicleRegistration("fcm", "Sara Ali", d.mobileNumber, "sara@mail.com", unique(10), "1410/10/21", "1990-05-15",
            unique(9), "B", "C", "A", 1, "1234", "White", "2019", 2, 1, 11, 1, 2).blockingFirst()
        val parts = listOf("identityProofImage", "licenseProofImage", "driverCarImage", "vechicleIdentityProof")
            .map { MultipartBody.Part.createFormData(it, "$it.png", RequestBody.create(MediaType.parse("image/png"), png())) }
        api.uploadImagesForVehicleRegistration(parts[0], parts[1], parts[2], parts[3], "Bearer " + d.token).blockingFirst()
        // Returns the model from the second login, which completedRide later reads driver.vehicle
        // from.
        return login(server, d.mobileNumber)
    }

    /** A ride of this driver taken to status 6 today: fare 30, paid 40 with VAT 4.5 (credit 10). */
    fun completedRide(server: StubServer, u: OtpModel) {
        val id = server.createRideRequest().toString()
        val t = "Bearer " + u.driver.token
        // The steps run in order: accept with this driver's vehicle, statuses 4 and 5, end at 6,
        // then payment. Each blockingFirst waits for its answer before the next step.
        api.acceptBooking(t, id, "${u.driver.vehicle.id}").blockingFirst()
        api.updateBookingStatus(t, id, "4").blockingFirst()
        api.updateBookingStatus(t, id, "5").blockingFirst()
        api.endBookingStatus(t, id, "6", "24.69,46.68", 30.0, "10", "15", 7.5, 20.0).blockingFirst()
        api.confirmPayment(t, id, "40", "30", "4.5", "1").blockingFirst()
    }

    /**
     * Each call writes an 8×8 RGB PNG to a new temp file.
     */
    fun png(): File = File.createTempFile("car", ".png").also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", it) }

    fun home(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /** Taps a drawer item and returns the screen it pushed. */
    inline fun <reified T : Fragment> HomeActivity.open(item: Int): T {
        dataBinding.navView.menu.performIdentifierAction(item, 0)
        return top()
    }

    inline fun <reified T : Fragment> HomeActivity.top(): T {
        // Waits until the current fragment has type T and its view exists, advancing 500 ms of
        // main-looper time per round.
        TestSupport.waitUntil { idle(); (fragNavController.currentFrag as? T)?.view != null }
        return fragNavController.currentFrag as T
    }

    fun dialogText(): String? = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
        ?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** Binds row [pos] of a list as the list would and taps it; returns the row's text. */
    fun tap(rv: RecyclerView, pos: Int): TextView {
        @Suppress("UNCHECKED_CAST") val ad = rv.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // The holder is created with view type 0 and bound outside the list's layout, so this
        // works before the RecyclerView has laid out any children.
        val h = ad.onCreateViewHolder(rv, 0).also { ad.onBindViewHolder(it, pos) }
        h.itemView.performClick()
        return h.itemView as? TextView ?: h.itemView.findViewById(com.aldaria.driver.R.id.tvDate)
    }

    /** Answers the image picker the screen just opened with a picture file. */
    fun pickPhoto(a: Activity) {
        // Takes the next intent started for a result and replies RESULT_OK with a file Uri to a
        // new PNG. The screen must have launched the picker first.
        val r = shadowOf(a).nextStartedActivityForResult
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png())))
    }
}
