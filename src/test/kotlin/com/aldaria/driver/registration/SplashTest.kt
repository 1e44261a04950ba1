/*
 * Checks where the splash screen goes next and which backend it selects. splashNext builds a
 * splash, confirms it plays the intro video, fires the video's error listener so the splash moves
 * on, and waits for the started activity. The single test runs three such splashes in order,
 * changing the login flag, the stub's reported country and the IP check URL in between.
 */
package com.aldaria.driver.registration

import android.os.Looper
import com.aldaria.driver.R
import com.aldaria.driver.TestSupport
import com.aldaria.driver.UI.Home.HomeActivity
import com.aldaria.driver.UI.Registration.RegistrationActivity
import com.aldaria.driver.UI.splash.SplashActivity
import com.aldaria.driver.network.Endpoints
import com.aldaria.driver.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, 0)
    private lateinit var server: stubs.server.StubServer
    @Before fun setUp() { server = TestSupport.pointAtStub() }

    private fun splashNext(): String {
        val a = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val video = shadowOf(a.dataBinding.videoView)
        assertEquals("android.resource://com.aldaria.driver/${R.raw.appintro}", video.videoURIString)
        // Firing the error listener stands in for the video ending, so the splash moves on without
        // playing it.
        video.onErrorListener.onError(null, 1, 0)
        var next: android.content.Intent? = null
        TestSupport.waitUntil { next = shadowOf(a).nextStartedActivity; next != null }
        return next!!.component!!.className
    }

    @Test fun splashGoesOnByLoginAndCountry() {
        assertEquals(RegistrationActivity::class.java.name, splashNext())
        assertEquals(server.url, Endpoints.BASE_URL)
        // The second splash sees a logged-in driver and a server that reports Sudan.
        prefs.edit().putBoolean(Constants.PersistenceKey.IS_LOGIN, true).commit()
        server.setCountry("SD")
        assertEquals(HomeActivity::class.java.name, splashNext())
        // The Sudan country switches the base URL and the channel, currency and country constants.
        assertEquals(Endpoints.SUDAN_BASE_URL, Endpoints.BASE_URL)
        assertEquals(listOf(true, "sudan_drivers", " SDG", "SDN"), listOf(Constants.IS_SUDAN, Constants.PUB_NUB_CHANNEL, Constants.CURRENCY, Constants.LOCATION_COUNTRY))
        // The IP check now points at a missing path; the logged-in flag alone must still lead to
        // Home.
        Endpoints.IP_CHECK_URL = server.url + "nothing-here"
        assertEquals(HomeActivity::class.java.name, splashNext())
    }
}
