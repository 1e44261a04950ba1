/*
 * Runs the app's launch under Robolectric against the in-process StubServer and reports the screen
 * it reaches. main starts the server, passes its URL to the test through a system property, runs
 * the test with JUnit, prints each failure's trace, then stops the server and exits. run() points
 * every endpoint setting at that URL, builds SplashActivity, waits for the activity it starts,
 * builds that one, prints its visible texts and saves a PNG of it.
 */
package com.aldaria.driver.start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.aldaria.driver.UI.splash.SplashActivity
import com.aldaria.driver.network.Endpoints
import com.aldaria.driver.utils.Constants
import com.mapbox.mapboxsdk.Mapbox
import liuuu.laurence.maputility.api.RetrofitClient
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.StubServer
import java.io.File
import kotlin.system.exitProcess

/** The README start: the stub server, then SplashActivity under Robolectric as the device runs it, then the next screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false")
            val server = StubServer.start()
            // A system property reaches run() even though JUnit creates the test instance itself.
            System.setProperty("start.url", server.url)
            JUnitCore.runClasses(Start::class.java).failures.forEach { println(it.trace) }
            server.stop()
            exitProcess(0)
        }
    }

    @Test
    fun run() {
        val url = System.getProperty("start.url")
        Endpoints.BASE_URL = url
        Endpoints.SUDAN_BASE_URL = url + "sudan/api/"
        Endpoints.IP_CHECK_URL = url + "json"
        RetrofitClient.BASE_URL = url
        Mapbox.BASE_URL = url
        Constants.PUB_NUB_ORIGIN = url.removePrefix("http://").trimEnd('/')
        // The stub server speaks plain HTTP only.
        Constants.PUB_NUB_SECURE = false
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        println("SplashActivity: playing raw/appintro")
        // The placeholder video cannot be played: the media player reports an error, as a device's would.
        shadowOf(splash.dataBinding.videoView).onErrorListener.onError(null, 1, 0)
        var next = shadowOf(splash).nextStartedActivity
        val end = System.currentTimeMillis() + 20000
        // Idling the main looper runs callbacks that network answers post to it, and the sleep
        // gives server threads time to answer. If nothing starts within 20 s, next stays null and
        // the build below throws, which fails the test.
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); next = shadowOf(splash).nextStartedActivity
        }
        // The activity is built with the started intent, so that intent's extras reach it.
        val activity = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(android.app.Activity::class.java), next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("Next screen: ${activity.javaClass.simpleName}")
        val root = activity.window.decorView
        texts(root)
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start-screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${png.absolutePath} (${bitmap.width}x${bitmap.height})")
    }

    private fun texts(v: View) {
        // A hidden view returns before the recursion, so its whole subtree is skipped.
        if (!v.isShown) return
        if (v is TextView && (v.text.isNotEmpty() || !v.hint.isNullOrEmpty()))
            println("  ${v.javaClass.simpleName}: ${if (v.text.isNotEmpty()) v.text else "(hint) " + v.hint}")
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i))
    }
}
