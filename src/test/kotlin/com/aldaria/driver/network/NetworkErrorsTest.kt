/*
 * Checks the text that BasePresenter.getErrorMessage builds from the RetrofitException kinds
 * raised by the app's own network api. Each case points the global base URL at a different target:
 * the stub with a wrong OTP, a local server answering 500, a host that cannot resolve, and a
 * socket that drops every connection. A wrong bearer token must also clear the stored token and
 * open registration. After each test the URL is pointed back at the stub so later tests keep
 * working.
 */
package com.aldaria.driver.network

import android.content.Context
import com.aldaria.driver.AldariaApplication
import com.aldaria.driver.TestSupport
import com.aldaria.driver.UI.Registration.RegistrationActivity
import com.aldaria.driver.base.BasePresenter
import com.aldaria.driver.base.MvpView
import com.aldaria.driver.utils.Constants
import com.aldaria.driver.utils.RetrofitException
import com.aldaria.driver.utils.RetrofitException.Kind
import com.sun.net.httpserver.HttpServer
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/** What BasePresenter.getErrorMessage makes of failed calls made through the app's own Retrofit wiring. */
@RunWith(RobolectricTestRunner::class)
class NetworkErrorsTest {
    private val app = RuntimeEnvironment.getApplication() as AldariaApplication
    private val presenter = BasePresenter<MvpView>()
    private val lo = InetAddress.getByName("127.0.0.1")

    /**
     * Sets the global base URL, then takes the network api from the app component; the tests rely
     * on that api calling the new URL.
     */
    private fun api(url: String): INetworkApi {
        Endpoints.BASE_URL = url
        return app.applicationComponent.dataManager.iNetworkApi
    }

    private fun fail(o: Observable<*>, kind: Kind): Pair<RetrofitException, String> {
        // Blocks up to 40 s and requires exactly one error, since single throws on none or
        // several, and that error must be a RetrofitException of the expected kind.
        val e = o.test().awaitDone(40, TimeUnit.SECONDS).errors().single() as RetrofitException
        assertEquals(kind, e.kind)
        return e to presenter.getErrorMessage(e)
    }

    @After
    fun reset() {
        // The tests move the global base URL away from the stub, so it is restored for whatever
        // runs next.
        TestSupport.pointAtStub()
    }

    @Test
    fun errorMessages() {
        val stub = TestSupport.pointAtStub()
        val a = api(stub.url)
        val u = a.login("500000031").blockingFirst()
        // Adding one to the last code sent for this number gives a code that cannot match.
        val wrong = stub.lastOtp("500000031").toInt() + 1
        assertEquals("Invalid verification code", fail(a.verifyOtp("500000031", wrong, "d", 1, "f", u.userStatus,
            "Bearer " + u.driver.token), Kind.HTTP).second)

        val http = HttpServer.create(InetSocketAddress(lo, 0), 0)
        http.createContext("/") { ex ->
            val body = """{"status":500,"message":"database down"}""".toByteArray()
            ex.sendResponseHeaders(500, body.size.toLong()); ex.responseBody.write(body); ex.close()
        }
        http.start()
        try {
            // Port 0 let the system pick a free port, which is read back here from the server's
            // address.
            assertEquals("500 Internal Server Error", fail(api("http://127.0.0.1:${http.address.port}/").getWallet("Bearer x"), Kind.HTTP).second)
        } finally {
            http.stop(0)
        }

        // The .invalid top-level domain never resolves, which forces an unknown-host failure.
        val (host, msg) = fail(api("http://no-such-host.invalid/").getWallet("Bearer x"), Kind.UNKNOWN_HOST)
        assertEquals(host.cause!!.message, msg)

        ServerSocket(0, 50, lo).use { s ->
            thread(isDaemon = true) { while (!s.isClosed) runCatching { s.accept().close() } }
            val (drop, m) = fail(api("http://127.0.0.1:${s.localPort}/").getWallet("Bearer x"), Kind.NETWORK)
            assertEquals(drop.cause!!.message, m)
        }
    }

    @Test
    fun wrongTokenLogsOut() {
        val prefs = app.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
        // A token is stored first so the test can see it removed.
        prefs.edit().putString(Constants.PersistenceKey.TOKEN, "old").commit()
        fail(api(TestSupport.pointAtStub().url).getWallet("Bearer wrong"), Kind.HTTP)
        // The registration screen is started from the application context, so the check polls the
        // application shadow.
        TestSupport.waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(RegistrationActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertNull(prefs.getString(Constants.PersistenceKey.TOKEN, null))
    }
}
