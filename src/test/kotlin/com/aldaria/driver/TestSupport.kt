package com.aldaria.driver

import android.os.Looper
import android.view.View
import com.aldaria.driver.network.Endpoints
import com.aldaria.driver.services.DriverMessagingService
import com.aldaria.driver.utils.Constants
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.mapbox.mapboxsdk.Mapbox
import liuuu.laurence.maputility.api.RetrofitClient
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** Shared by the tests: one stub server per JVM, the app's host settings pointed at it, and waiting. */
object TestSupport {
    /**
     * Started on first use and shared by every test in this JVM.
     */
    val server: StubServer by lazy { StubServer.start() }

    /** Points every host setting at the stub server and resets the country values. */
    fun pointAtStub(): StubServer {
        val s = server
        Endpoints.BASE_URL = s.url
        // The Sudan API is served under "sudan/api/" on the same stub.
        Endpoints.SUDAN_BASE_URL = s.url + "sudan/api/"
        Endpoints.IP_CHECK_URL = s.url + "json"
        RetrofitClient.BASE_URL = s.url
        Mapbox.BASE_URL = s.url
        Constants.PUB_NUB_ORIGIN = s.url.removePrefix("http://").trimEnd('/')
        // The stub speaks plain HTTP.
        Constants.PUB_NUB_SECURE = false
        // Resets the country values to the Constants defaults, so a test that switched to Sudan
        // does not leak into the next one.
        Constants.IS_SUDAN = false
        Constants.PUB_NUB_CHANNEL = "drivers"
        Constants.CURRENCY = " SAR"
        Constants.LOCATION_COUNTRY = "SAU"
        s.setCountry("SA")
        return s
    }

    /** Hands a pushed job (type "booking", "delivery" or "food") to the app's messaging service, as Firebase would. */
    fun push(type: String, id: Any) = Robolectric.buildService(DriverMessagingService::class.java).create().get()
        .onMessageReceived(RemoteMessage.Builder("x@gcm.googleapis.com").addData("type", type).addData("id", "$id").build())

    /** A GET to the stub server with [token]'s Bearer header. */
    fun json(path: String, token: String): JsonObject = JsonParser.parseString(OkHttpClient().newCall(Request.Builder().url(server.url + path)
        .header("Authorization", "Bearer $token").build()).execute().body()!!.string()).asJsonObject

    /** [upper] is shown wholly above the top of the expanded bottom [sheet] on the screen. */
    fun assertAbove(upper: View, sheet: View) {
        // u and l receive [x, y] screen positions.
        val (u, l) = IntArray(2) to IntArray(2)
        // Waits for layout and expansion, because a zero height would pass the check without
        // meaning anything.
        waitUntil { upper.isShown && upper.height > 0 && BottomSheetBehavior.from(sheet).state == BottomSheetBehavior.STATE_EXPANDED }
        upper.getLocationOnScreen(u); sheet.getLocationOnScreen(l)
        // The bottom edge of upper (y + height) must not go past the sheet's top y.
        assertTrue("${u[1]} + ${upper.height} > ${l[1]}", u[1] + upper.height <= l[1])
    }

    /** Live worker-pool evictor threads of RxJava's io schedulers: one while every call shares Schedulers.io(). */
    fun ioEvictors() = Thread.getAllStackTraces().keys.count { it.isAlive && it.name.startsWith("RxCachedWorkerPoolEvictor") }

    /** Runs the main looper until [done] holds (network answers arrive on other threads). */
    fun waitUntil(timeoutMs: Long = 10000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Network answers are posted to the main looper, so its queue is drained before each
            // check.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // The deadline is checked after done, so a condition met in the last round still
            // passes.
            if (System.currentTimeMillis() > end) throw AssertionError("condition not reached in $timeoutMs ms")
            Thread.sleep(20)
        }
    }
}
