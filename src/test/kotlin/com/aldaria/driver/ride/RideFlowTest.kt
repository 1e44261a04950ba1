/*
 * Runs ride requests end to end through HomeActivity, the stub server and booking pushes. setUp
 * registers a driver, grants location, enables GPS and binds the location service, so simulated
 * fixes reach both the activity and the service. Helpers build the flow: push sends a booking id,
 * invited waits for its invitation sheet, tap presses a button and waits for the loader to hide,
 * accept and ended walk a ride to status 3 or to the end-of-ride fare screen. The tests cover
 * going online, the request queue and its timer, the ride steps and fare, payment, rating, and
 * error alerts.
 */
package com.aldaria.driver.ride

import android.Manifest.permission.*
import android.content.ComponentName
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.aldaria.driver.R
import com.aldaria.driver.TestSupport
import com.aldaria.driver.TestSupport.waitUntil
import com.aldaria.driver.UI.Home.HomeActivity
import com.aldaria.driver.UI.Home.HomeFragment
import com.aldaria.driver.UI.Home.HomeFragmentStartRequestTimer
import com.aldaria.driver.UI.HowwasRide.HowWasYourRideFragment
import com.aldaria.driver.UI.RideState
import com.aldaria.driver.UI.amount.EnterAmountFragment
import com.aldaria.driver.account.AccountFixtures
import com.aldaria.driver.account.AccountFixtures.dialogText
import com.aldaria.driver.account.AccountFixtures.top
import com.aldaria.driver.models.login.OtpModel
import com.aldaria.driver.services.LocationForegroundService.LocationUpdatesService
import com.aldaria.driver.utils.Constants.PersistenceKey as K
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import stubs.server.StubServer
import java.time.Duration
import java.util.Timer

/** J9-J13, J24 through HomeActivity, the stub server and pushes handed to the messaging service. */
@RunWith(RobolectricTestRunner::class)
class RideFlowTest {
    private lateinit var server: StubServer
    private lateinit var user: OtpModel
    private lateinit var ctl: ActivityController<HomeActivity>
    private lateinit var gps: List<LocationManager>
    private val app = AccountFixtures.app
    private val a get() = ctl.get()
    private val home get() = HomeFragment.current!!
    private val sheet get() = home.dataBinding.inRideSheet.root
    /**
     * Fix timestamp in milliseconds; fix adds 6 s each call, so successive fixes always look newer
     * and spaced apart.
     */
    private var t = 1000L

    @Before
    fun setUp() {
        // These statics outlive a test, so they are cleared before each new activity.
        HomeActivity.isvisible = false; HomeFragment.current = null; RideState.rideStatus = ""
        server = TestSupport.pointAtStub()
        user = AccountFixtures.oldDriver(server)
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val svc = Robolectric.buildService(LocationUpdatesService::class.java).create().get()
        // Binding from the activity returns this service's binder, so the activity and the test
        // share the same service instance.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, LocationUpdatesService::class.java), svc.onBind(Intent()))
        ctl = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // Both the activity and the service get fixes, so every LocationManager that either one
        // uses is simulated.
        gps = listOf(a, svc).map { it.getSystemService(LocationManager::class.java) }
        fix(24.70, 46.67)
    }

    @After
    fun tearDown() = ctl.close()

    private fun fix(lat: Double, lng: Double) {
        t += 6000
        // elapsedRealtimeNanos is the same time in nanoseconds: t × 1,000,000.
        gps.forEach { shadowOf(it).simulateLocation(Location("gps").apply { latitude = lat; longitude = lng; time = t; elapsedRealtimeNanos = t * 1000000 }) }
        waitUntil { true }
    }

    private fun push(id: Any) = TestSupport.push("booking", id)

    private fun json(path: String) = TestSupport.json(path, user.driver.token)

    private fun last() = server.published().lastOrNull()?.getAsJsonObject("message")

    private fun ride(id: Int) = json("booking/details?requestId=$id").getAsJsonObject("booking")

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    /** Taps a button once shown and waits for the answer (the loader hidden). */
    private fun tap(v: View, id: Int) {
        waitUntil { v.findViewById<View>(id).visibility == View.VISIBLE }
        // The loader is captured before the click so the wait below watches the same view.
        val busy = home.dataBinding.lottie.animationView
        v.findViewById<View>(id).performClick()
        waitUntil { busy.visibility != View.VISIBLE }
    }

    private fun invited(id: Int) = waitUntil {
        // The sheet must be visible and must show this exact request, so a sheet left over from an
        // earlier request does not count.
        home.dataBinding.rideInvitationSheet.visibility == View.VISIBLE && "${home.bookingmodel.bookingRequest?.id}" == "$id"
    }

    private fun accept(): Int {
        val id = server.createRideRequest()
        push(id)
        invited(id)
        tap(home.dataBinding.rideInvitationSheet, R.id.btAccept)
        // Status 3 is the accepted state on both the app and the server in these tests.
        waitUntil { RideState.rideStatus == "3" }
        return id
    }

    private fun ended(): EnterAmountFragment {
        val id = accept()
        tap(sheet, R.id.btArrived)
        tap(sheet, R.id.btStartRide)
        fix(24.71, 46.67)
        tap(sheet, R.id.btEndRide)
        // Server status 6 marks the ride as ended.
        assertEquals(6, ride(id)["rideStatusId"].asInt)
        return a.top()
    }

    @Test
    fun j9OnlineSwitchPublishesAndReportsThePosition() {
        val b = home.dataBinding
        assertEquals(listOf("Offline", View.VISIBLE), listOf(b.tvDriverStatus.text.toString(), b.offlineBar.visibility))
        b.svOnline.performClick()
        assertEquals(listOf("Online", View.GONE), listOf(b.tvDriverStatus.text.toString(), b.offlineBar.visibility))
        waitUntil { HomeFragment.mService != null }
        fix(24.75, 46.7)
        // Online fixes are published; the wait ends on the message carrying the new latitude.
        waitUntil { last()?.get("latitude")?.asDouble == 24.75 }
        val m = last()!!
        // The message has the driver's id, online status 1 and booking-available 1.
        assertEquals(listOf("${user.driver.id}", 1, 1), listOf(m["userID"].asString, m["OnlineStatus"].asInt, m["BookingAvailable"].asInt))
        // The same position must also be saved on the server as "lat,lng".
        waitUntil { json("driver/login?mobileNumber=${user.driver.mobileNumber}")["driver"].asJsonObject["latLng"]?.asString == "24.75,46.7" }
        b.svOnline.performClick()
        assertEquals("Offline", b.tvDriverStatus.text.toString())
        assertNull(HomeFragment.mService)
        waitUntil { last()?.get("OnlineStatus")?.asInt == 0 }
        val n = server.published().size
        fix(24.76, 46.7)
        // Once offline, a new fix publishes nothing: the count stays n.
        assertEquals(n, server.published().size)
    }

    @Test
    fun j10RequestShownIgnoredAndAccepted() {
        val r1 = server.createRideRequest(mapOf("passengerName" to "Omar", "pickupAddress" to "Gate 1", "destinationAddress" to "Mall"))
        val r2 = server.createRideRequest()
        // Both are queued; the first is shown first.
        push(r1); push(r2)
        invited(r1)
        val inv = home.dataBinding.rideInvitationSheet
        val q = json("booking/request?requestId=$r1")["bookingRequest"].asJsonObject
        // The price is shown with two decimals plus " SAR", and the distance gets " km".
        assertEquals(listOf("Omar", "Gate 1", "Mall", "%.2f SAR".format(q["estimatedPrice"].asDouble), q["estimatedDistance"].asString + " km"),
            listOf(R.id.tvUsername, R.id.tvPcikup, R.id.tvDropOff, R.id.tvAmount, R.id.tvDistance).map { text(inv, it) })
        waitUntil { home.googleMap!!.polylines.isNotEmpty() }
        // Ignoring r1 moves on to the next queued request, r2.
        tap(inv, R.id.btIgnore)
        invited(r2)
        tap(inv, R.id.btAccept)
        waitUntil { RideState.rideStatus == "3" }
        assertEquals(listOf("3", 3), listOf(RideState.rideStatus, ride(r2)["rideStatusId"].asInt))
        val prefs = AccountFixtures.prefs
        // Accepting saves the booking and its flag, so a rebuilt activity can restore the ride.
        assertTrue(prefs.getBoolean(K.ISBOOKINGAVAILABLE, false))
        assertTrue(prefs.getString(K.BOOKING, "")!!.contains("\"id\":$r2"))
        ctl.close()
        ctl = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // After the rebuild, the in-ride sheet shows the restored customer.
        waitUntil { text(sheet, R.id.tvClientName) == "Customer $r2" }
    }

    @Test
    @Config(qualifiers = "h640dp") // room above the expanded sheet for the navigate button
    fun j11ArrivedStartEndCancelAndCall() {
        val h = home
        val c = accept()
        // Cancelling an accepted ride sets server status 7 and removes the saved booking.
        tap(sheet, R.id.btCancelRide)
        assertEquals(7, ride(c)["rideStatusId"].asInt)
        assertFalse(AccountFixtures.prefs.contains(K.BOOKING))
        val id = accept()
        TestSupport.assertAbove(home.dataBinding.btnNavigate, sheet)
        sheet.findViewById<View>(R.id.ivCAllClient).performClick()
        // The first tap only asks for CALL_PHONE; only after the grant does a second tap place the
        // call.
        assertEquals(CALL_PHONE, shadowOf(a).lastRequestedPermission.requestedPermissions[0])
        shadowOf(app).grantPermissions(CALL_PHONE)
        sheet.findViewById<View>(R.id.ivCAllClient).performClick()
        val call = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CALL to "tel:" + json("booking/details?requestId=$id")["passenger"].asJsonObject["mobile"].asString, call.action to "${call.data}")
        tap(sheet, R.id.btArrived)
        assertEquals(4, ride(id)["rideStatusId"].asInt)
        // This fix comes before the start tap, at the start position.
        fix(24.69, 46.67)
        tap(sheet, R.id.btStartRide)
        assertEquals(5, ride(id)["rideStatusId"].asInt)
        // The switch is flipped during the ride so fixes are published; those messages must carry
        // status 5, the booking id and BookingAvailable 0.
        home.dataBinding.svOnline.performClick()
        fix(24.70, 46.67); fix(24.71, 46.67)
        waitUntil { last()?.get("status")?.asInt == 5 }
        assertEquals(listOf(id, 0), last()!!.let { m -> listOf("bookingId", "BookingAvailable").map { m[it].asInt } })
        assertEquals(1, json("booking/details?requestId=$id")["driver"].asJsonObject["hasCustomer"].asInt)
        // Three minutes of looper time make the recorded ride time 3.00.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3))
        tap(sheet, R.id.btEndRide)
        val r = ride(id)
        val ea = a.top<EnterAmountFragment>()
        // fare rule: only fixes after start count; Counterprice 5 + 2/km + 0.5/min
        assertEquals(listOf("2.22", "3.00", "24.71,46.67"), listOf("finalDistance", "finalTime", "endTripLatLng").map { r[it].asString })
        // Trace: time 3.00 min × 0.5 = 1.50, and 5 + 4.43 + 1.50 = 10.93.
        assertEquals(listOf("4.43", "1.50", "10.93"), listOf("finalDistancePrice", "finalTimePrice", "finalTripCost").map { "%.2f".format(r[it].asDouble) })
        // The fare screen gets the request id, the final cost as its total, and VAT "0", and its
        // field starts with the total.
        assertEquals(listOf("$id", "%.2f".format(r["finalTripCost"].asDouble), "0"), listOf(ea.requestId, ea.tripTotal, ea.vat))
        assertEquals(ea.tripTotal, ea.dataBinding.enterAmount.text.toString())
        // a failed cancel is shown, not only printed
        h.presenter.cancelBooking("$id")
        waitUntil { dialogText() != null }
        assertEquals("The ride can no longer be cancelled", dialogText())
    }

    @Test
    fun j12EnterAmount() {
        val ea = ended()
        val fare = ea.tripTotal.toDouble()
        val id = ea.requestId.toInt()
        // Both an empty amount and one unit below the fare are refused with the same alert.
        ea.dataBinding.enterAmount.setText("")
        ea.dataBinding.btSubmit.performClick()
        assertEquals(a.getString(R.string.str_amount_less), dialogText())
        ea.dataBinding.enterAmount.setText("${fare - 1}")
        ea.dataBinding.btSubmit.performClick()
        assertEquals(a.getString(R.string.str_amount_less), dialogText())
        // An amount above the fare opens a confirmation dialog instead of submitting at once.
        ea.dataBinding.enterAmount.setText("${fare + 5}")
        ea.dataBinding.btSubmit.performClick()
        // Answering no records only the fare as paid.
        ea.dialog.findViewById<View>(R.id.btn_no).performClick()
        a.top<HowWasYourRideFragment>()
        assertEquals(fare, ride(id)["amountPaid"].asDouble, 0.001)
        a.onBackPressed()
        val again = a.top<EnterAmountFragment>()
        again.dataBinding.btSubmit.performClick()
        // Answering yes on the second try records the full fare + 5.
        again.dialog.findViewById<View>(R.id.btn_yes).performClick()
        a.top<HowWasYourRideFragment>()
        assertEquals(fare + 5, ride(id)["amountPaid"].asDouble, 0.001)
        assertEquals(1, TestSupport.ioEvictors())
    }

    @Test
    fun j13RatingSentAndBookingRemoved() {
        val ea = ended()
        ea.dataBinding.btSubmit.performClick()
        val rate = a.top<HowWasYourRideFragment>()
        // Page index 1 is expected to be stored as rating 3.
        rate.requireView().findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        rate.dataBinding.edAddComment.setText("Nice")
        // Submitting the prefilled total records exactly the fare as paid.
        assertEquals(ea.tripTotal.toDouble(), ride(ea.requestId.toInt())["amountPaid"].asDouble, 0.001)
        rate.dataBinding.btDone.performClick()
        waitUntil { a.fragNavController.isRootFragment && HomeFragment.current != null }
        val r = ride(ea.requestId.toInt())
        assertEquals(3 to "Nice", r["rating"].asInt to r["review"].asString)
        // A finished rating removes both the saved booking and its flag.
        assertFalse(AccountFixtures.prefs.contains(K.BOOKING) || AccountFixtures.prefs.contains(K.ISBOOKINGAVAILABLE))
    }

    @Test
    fun j24NoNetworkAlertAndServerMessages() {
        val id = server.createRideRequest()
        push(id)
        invited(id)
        // A second account accepts the same request first, so this driver's accept must fail.
        AccountFixtures.api.run { acceptBooking("Bearer " + login(AccountFixtures.unique(9, "5")).blockingFirst().driver.token, "$id", "0").blockingFirst() }
        tap(home.dataBinding.rideInvitationSheet, R.id.btAccept)
        assertEquals("This request was already accepted or cancelled", dialogText())
        val cm = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // With no active network, opening a drawer item shows the network alert and the fragment
        // gets no view.
        cm.setActiveNetworkInfo(null)
        a.dataBinding.navView.menu.performIdentifierAction(R.id.menu_about, 0)
        waitUntil { true }
        assertEquals(a.getString(R.string.str_network_error), dialogText())
        assertNull(a.fragNavController.currentFrag!!.view)
        a.onBackPressed()
        waitUntil { true }
        // Back afterwards leaves no current Home fragment.
        assertNull(HomeFragment.current)
        val off = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // A Home built while offline shows the same alert and never inflates its container.
        assertEquals(a.getString(R.string.str_network_error), dialogText())
        assertNull(off.get().findViewById<View>(R.id.container))
        off.close()
    }

    @Test
    fun requestQueueRules() {
        val ids = List(3) { server.createRideRequest() }
        // The unknown id 99999 gives a not-found alert, yet stays in the queue.
        push(99999); push(ids[0]); push(ids[1])
        waitUntil { dialogText() == "Not found: requestId 99999" }
        home.timerResponseDriver.cancel()
        // Home's own timer is cancelled and replaced with one the test holds, so each tick runs by
        // hand through run().
        val timer = Timer(true).also { home.timerResponseDriver = it }
        val tick = { HomeFragmentStartRequestTimer(home).run(); waitUntil { home.dataBinding.lottie.animationView.visibility != View.VISIBLE } }
        tick()
        invited(ids[0])
        // After the first tick, all three ids stay in the queue and the index is 2.
        assertEquals(listOf("99999", "${ids[0]}", "${ids[1]}") to 2, home.requestArray to home.requestIndex)
        tick()
        invited(ids[1])
        tick()
        // The third tick finds nothing left: the queue is emptied, the index reset to 0, and the
        // timer cancelled.
        assertEquals(emptyList<String>() to 0, home.requestArray to home.requestIndex)
        // java.util.Timer throws IllegalStateException when scheduling on a cancelled timer, which
        // proves the timer was cancelled.
        assertThrows(IllegalStateException::class.java) { timer.schedule(HomeFragmentStartRequestTimer(home), 0) }
        ctl.pause().stop()
        // While Home is stopped, a push is not queued.
        push(ids[2])
        waitUntil { true }
        assertTrue(home.requestArray.isEmpty())
        ctl.start().resume()
        // After resuming, the same push is shown.
        push(ids[2])
        invited(ids[2])
    }
}
