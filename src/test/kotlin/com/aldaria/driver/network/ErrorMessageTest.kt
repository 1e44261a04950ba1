package com.aldaria.driver.network

import com.aldaria.driver.base.BasePresenter
import com.aldaria.driver.base.MvpView
import com.aldaria.driver.di.modules.NetModule
import com.aldaria.driver.di.modules.NetModule_ProvideHttpLoggingInterceptorFactory
import com.aldaria.driver.di.modules.NetModule_ProvideOkHttpClientDefaultFactory
import com.aldaria.driver.utils.RetrofitException
import com.sun.net.httpserver.HttpServer
import io.reactivex.Observable
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StubServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/** What BasePresenter.getErrorMessage makes of failed calls, through the app's own Retrofit wiring. */
@RunWith(RobolectricTestRunner::class)
class ErrorMessageTest {
    private lateinit var server: StubServer
    private val module = NetModule(RuntimeEnvironment.getApplication())
    private val presenter = BasePresenter<MvpView>()
    private val baseUrl = Endpoints.BASE_URL

    @Before
    fun start() {
        server = StubServer.start()
    }

    @After
    fun stop() {
        server.stop()
        Endpoints.BASE_URL = baseUrl
    }

    private fun client(): OkHttpClient = NetModule_ProvideOkHttpClientDefaultFactory.proxyProvideOkHttpClientDefault(module,
        NetModule_ProvideHttpLoggingInterceptorFactory.proxyProvideHttpLoggingInterceptor(module), module.getHeaders(), module.getTimeOut())

    private fun api(baseUrl: String, client: OkHttpClient = client()): INetworkApi {
        Endpoints.BASE_URL = baseUrl
        return module.provideNetworkService(module.provideRetrofit(module.providesGson(), client))
    }

    private fun error(o: Observable<*>): RetrofitException =
        o.test().awaitDone(20, TimeUnit.SECONDS).errors().single() as RetrofitException

    @Test
    fun httpErrorShowsTheServersMessage() {
        val api = api(server.url)
        val user = api.login("500000001").blockingFirst()
        val e = error(api.verifyOtp("500000001", 999, "device", 1, "fcm", user.userStatus, "Bearer " + user.driver.token))
        assertEquals(RetrofitException.Kind.HTTP, e.kind)
        assertEquals("Invalid verification code", presenter.getErrorMessage(e))
    }

    @Test
    fun serverErrorShowsStatusAndReason() {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
        http.createContext("/") { ex ->
            val body = """{"status":500,"message":"database down"}""".toByteArray()
            ex.sendResponseHeaders(500, body.size.toLong())
            ex.responseBody.write(body)
            ex.close()
        }
        http.start()
        try {
            val e = error(api("http://127.0.0.1:${http.address.port}/").getWallet("Bearer x"))
            assertEquals("500 Internal Server Error", presenter.getErrorMessage(e))
        } finally {
            http.stop(0)
        }
    }

    @Test
    fun unknownHostShowsTheHostMessage() {
        val noDns = client().newBuilder().dns { throw UnknownHostException("Unable to resolve host \"$it\"") }.build()
        val e = error(api("http://backend.example/api/", noDns).getWallet("Bearer x"))
        assertEquals(RetrofitException.Kind.UNKNOWN_HOST, e.kind)
        assertEquals("Unable to resolve host \"backend.example\"", presenter.getErrorMessage(e))
    }

    @Test
    fun droppedConnectionShowsTheNetworkMessage() {
        val socket = ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))
        thread(isDaemon = true) { while (!socket.isClosed) runCatching { socket.accept().close() } }
        try {
            val e = error(api("http://127.0.0.1:${socket.localPort}/").getWallet("Bearer x"))
            assertEquals(RetrofitException.Kind.NETWORK, e.kind)
            assertEquals(e.cause!!.message, presenter.getErrorMessage(e))
        } finally {
            socket.close()
        }
    }
}
