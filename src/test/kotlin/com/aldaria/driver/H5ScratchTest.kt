package com.aldaria.driver

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.core.view.GravityCompat
import com.aldaria.driver.UI.Home.HomeActivity
import com.aldaria.driver.UI.Home.HomeFragment
import com.aldaria.driver.UI.Registration.RegistrationActivity
import com.aldaria.driver.UI.about.AboutFragment
import com.aldaria.driver.UI.vehicleInfo.CarInfoFragment
import com.aldaria.driver.UI.vehicleInfo.VehicleManagementFragment
import com.aldaria.driver.network.Endpoints
import com.aldaria.driver.utils.Comunication
import com.aldaria.driver.utils.Constants
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.StubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class H5ScratchTest {
    fun waitFor(what: String, cond: () -> Boolean) {
        repeat(200) { shadowOf(Looper.getMainLooper()).idle(); if (cond()) return; Thread.sleep(50) }
        fail("timeout: $what")
    }

    @Test
    fun flows() {
        val server = StubServer.start()
        val port = server.url.removePrefix("http://127.0.0.1:").trimEnd('/')
        Endpoints.BASE_URL = server.url
        Constants.PUB_NUB_ORIGIN = "127.0.0.1:$port"; Constants.PUB_NUB_SECURE = false
        val body = OkHttpClient().newCall(Request.Builder().url(server.url + "driver/login")
            .post(FormBody.Builder().add("mobileNumber", "+966500000009").build()).build()).execute().body()!!.string()
        val user = JsonParser.parseString(body).asJsonObject
        user.addProperty("userStatus", "old")
        val app = RuntimeEnvironment.getApplication()
        println("app=" + app.javaClass)
        val prefs = app.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
        prefs.edit().putString(Constants.PersistenceKey.USER, user.toString())
            .putString(Constants.PersistenceKey.TOKEN, user.getAsJsonObject("driver").get("token").asString).commit()

        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val nav = activity.fragNavController
        assertTrue(nav.currentFrag is HomeFragment); assertTrue(nav.isRootFragment)
        activity.onNavigationItemSelected(activity.dataBinding.navView.menu.findItem(R.id.menu_vehicle_info))
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        val vm = nav.currentFrag as VehicleManagementFragment
        println("vm card=" + vm.dataBinding.content.findViewById<android.widget.TextView>(R.id.tvPlate).text + " presenterView=" + vm.mPresenter.mvpView)
        vm.dataBinding.content.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertTrue(nav.currentFrag is CarInfoFragment)
        println("frags in fm=" + activity.supportFragmentManager.fragments.map { it.javaClass.simpleName + ":" + it.isDetached })
        activity.onBackPressed(); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertTrue(nav.currentFrag is VehicleManagementFragment)
        nav.clearStack(); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertTrue(nav.currentFrag is HomeFragment); assertTrue(nav.isRootFragment)
        println("frags after clear=" + activity.supportFragmentManager.fragments.map { it.javaClass.simpleName + ":" + it.isDetached + ":" + (it.view != null) })
        activity.onNavigationItemSelected(activity.dataBinding.navView.menu.findItem(R.id.menu_about))
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertTrue(nav.currentFrag is AboutFragment)
        assertNotNull(nav.currentFrag!!.view)
        activity.onBackPressed(); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))

        // image picker: profile picture
        activity.openChooser(1332)
        val started = shadowOf(activity).nextStartedActivityForResult
        println("picker intent=" + started.intent + " rc=" + started.requestCode)
        val src = File(app.filesDir, "big.png"); File("/tmp/h5img/big.png").copyTo(src, true)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(src)))
        waitFor("upload") { server.uploads().isNotEmpty() && activity.dataBinding.lottie.animationView.visibility != android.view.View.VISIBLE }
        val up = server.uploads().last()
        println("src=${src.length()} uploaded=${up.bytes.size} field=${up.field} url=${up.url}")
        assertTrue(up.bytes.size <= 1024 * 1024)
        println("stored image=" + JsonParser.parseString(prefs.getString(Constants.PersistenceKey.USER, null)).asJsonObject.getAsJsonObject("driver").get("profileImage"))

        // fragment picker
        nav.pushFragment(com.aldaria.driver.UI.vehicleInfo.vehicleRegistration.VehicleRegistrationFragment())
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        val reg = nav.currentFrag as com.aldaria.driver.UI.vehicleInfo.vehicleRegistration.VehicleRegistrationFragment
        reg.openChooser(reg.IQAMA)
        val st2 = shadowOf(activity).nextStartedActivityForResult
        println("frag picker intent=" + st2.intent + " rc=" + st2.requestCode)
        shadowOf(activity).receiveResult(st2.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(src)))
        shadowOf(Looper.getMainLooper()).idle()
        println("iqama=" + reg.dataBinding.tvIqama.text + " size=" + File(reg.dataBinding.tvIqama.text.toString()).length())
        // publish
        Comunication.publish("7", JsonObject().apply { addProperty("OnlineStatus", 0) })
        waitFor("published") { server.published().isNotEmpty() }
        println("published=" + server.published())

        // 401 logout
        (app as AldariaApplication).onLogout()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(app).nextStartedActivity
        println("next=" + next + " flags=" + Integer.toHexString(next.flags))
        assertEquals(RegistrationActivity::class.java.name, next.component!!.className)
        assertNull(prefs.getString(Constants.PersistenceKey.USER, null))
        server.stop()
    }
}
