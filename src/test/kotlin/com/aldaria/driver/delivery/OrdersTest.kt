/*
 * Drives delivery and food orders end to end. The stub server creates orders, TestSupport.push
 * delivers each offer as a push of a given type, and the test taps through the invitation and
 * in-trip sheets and then pays on the Enter amount screen. Location comes from simulated GPS fixes
 * on the activity's LocationManager, each six seconds newer than the last, so routes and the trip
 * distance follow those fixes. setUp clears the static visibility flags and HomeFragment.current,
 * so whether a home screen counts as shown depends only on what the current test builds. Each tap
 * waits for the lottie loader to hide, so a step's answer has arrived before the next step.
 */
package com.aldaria.driver.delivery

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.aldaria.driver.GPS.LocationListener
import com.aldaria.driver.R
import com.aldaria.driver.TestSupport
import com.aldaria.driver.TestSupport.waitUntil
import com.aldaria.driver.UI.Home.HomeActivity
import com.aldaria.driver.UI.Home.HomeFragment
import com.aldaria.driver.UI.amount.EnterAmountFragment
import com.aldaria.driver.UI.deliveryHome.DeliveryHomeActivity
import com.aldaria.driver.UI.deliveryHome.DeliveryHomeFragment
import com.aldaria.driver.UI.deliveryInstruction.DeliveryInstructionFragment
import com.aldaria.driver.account.AccountFixtures
import com.aldaria.driver.base.BaseActivity
import com.aldaria.driver.models.login.OtpModel
import com.google.android.gms.maps.GoogleMap
import kotlin.math.abs
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class OrdersTest {
    /**
     * Set when each test instance is built, so every test gets its own stub server.
     */
    private val server = TestSupport.pointAtStub()
    private val app = AccountFixtures.app
    private lateinit var user: OtpModel
    /**
     * Fix clock in milliseconds. Each fix adds 6000, so every location is newer than the one
     * before, and elapsedRealtimeNanos is the same value times 1,000,000.
     */
    private var t = 1000L

    @Before
    fun setUp() {
        // These statics outlive any activity, so they are reset to start with no home screen shown
        // and no current fragment.
        HomeActivity.isvisible = false; HomeFragment.current = null; DeliveryHomeActivity.isvisible = false
        user = AccountFixtures.oldDriver(server)
        // Location permission is granted before any screen starts listening for fixes.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    private fun push(type: String, id: Int) {
        TestSupport.push(type, id)
        waitUntil { true }
    }

    /**
     * Longitude stays at 46.67; only the latitude changes, and it defaults to 24.7.
     */
    private fun fix(a: Activity, lat: Double = 24.7) = shadowOf(a.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(
        Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = 46.67; t += 6000; time = t; elapsedRealtimeNanos = t * 1000000 })

    /** Taps a view once shown, then waits for the answer (the loader [busy] hidden again). */
    private fun View.tap(id: Int, busy: View) {
        waitUntil { findViewById<View>(id).isShown }
        findViewById<View>(id).performClick()
        waitUntil { busy.visibility != View.VISIBLE }
    }

    /** Taps the Enter amount screen's submit; the payment clears the stack back to the root. */
    private fun pay(a: BaseActivity<*>, total: String?) {
        // The amount must already be filled from the order and locked. Submitting it returns the
        // stack to its root fragment.
        waitUntil { (a.fragNavController.currentFrag as? EnterAmountFragment)?.view != null }
        val ea = a.fragNavController.currentFrag as EnterAmountFragment
        assertEquals(total, ea.dataBinding.enterAmount.text.toString())
        assertFalse(ea.dataBinding.enterAmount.isEnabled)
        ea.dataBinding.btSubmit.performClick()
        waitUntil { a.fragNavController.isRootFragment }
    }

    private fun order(id: Int) = AccountFixtures.api.getOrderDetails("Bearer " + user.driver.token, "$id").blockingFirst().order!!

    /** Taps navigate until the route to [end] has come, then the navigation app is started for it. */
    private fun navigatesTo(a: Activity, nav: View, end: String) = waitUntil {
        // The route may not be ready at the first tap, so navigate is clicked until the started
        // intent's data is the expected google.navigation URI. nextStartedActivity also takes each
        // started intent off the queue.
        nav.performClick(); shadowOf(a).nextStartedActivity?.dataString == "google.navigation:q=$end"
    }

    private fun home(): Pair<HomeActivity, HomeFragment> {
        val a = AccountFixtures.home()
        fix(a)
        // home() relies on HomeFragment.current being non-null once AccountFixtures.home() has
        // built HomeActivity.
        return a to HomeFragment.current!!
    }

    @Test
    fun deliveryOrderWhileHomeIsHiddenOpensDeliveryHome() {
        // With no home screen visible, the food push starts nothing, and the delivery push starts
        // DeliveryHomeActivity exactly once.
        push("food", server.createFoodOrder())
        val id = server.createDeliveryOrder()
        push("delivery", id)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(DeliveryHomeActivity::class.java.name, started.component!!.className)
        assertNull(shadowOf(app).nextStartedActivity)
        val ctl = Robolectric.buildActivity(DeliveryHomeActivity::class.java, started).setup()
        val a = ctl.get()
        // Once DeliveryHomeActivity exists, another delivery push starts no new activity.
        push("delivery", server.createDeliveryOrder())
        assertNull(shadowOf(app).nextStartedActivity)
        val f = a.fragNavController.currentFrag as DeliveryHomeFragment
        val b = f.dataBinding
        waitUntil { b.deliveryInvitationSheet.visibility == View.VISIBLE }
        assertEquals("One parcel", b.deliveryInvitationSheet.findViewById<TextView>(R.id.tvorderDetails).text)
        fix(a)
        val l = b.lottie.animationView
        b.deliveryInvitationSheet.tap(R.id.btAccept, l)
        val s = b.inDeliverySheet.root
        s.tap(R.id.btPickedup, l)
        TestSupport.assertAbove(b.btnNavigate, s)
        // This fix is 0.01 degrees of latitude north of the first, about 1.11 km, which becomes
        // the trip distance checked below.
        fix(a, 24.71)
        s.tap(R.id.btArrivedDelivery, l)
        navigatesTo(a, b.btnNavigate, "24.81,46.61")
        var map: GoogleMap? = null
        b.mapView.getMapAsync { map = it }
        // The route polyline must start at the latest fix, 24.71, not at the first one.
        waitUntil { map!!.polylines.any { abs(it.points.first().latitude - 24.71) < 1e-6 } } // drawn from the latest fix
        s.tap(R.id.btEndDelivery, l)
        val o = order(id)
        // Reads the trip's totals from the raw JSON: 1.11 for the 0.01-degree move, and a total
        // time under 1 because the fixes are seconds apart.
        val trip = TestSupport.json("order/details?orderId=$id", user.driver.token)["order"].asJsonObject
        assertEquals("1.11", trip["totalDistance"].asString)
        assertTrue(trip["totalTime"].asDouble < 1)
        // The order is read before payment, and its status is already 106 once the delivery ends.
        pay(a, o.minimumPrice)
        assertEquals(106, o.orderStatusId)
        waitUntil { f.view != null }
        // After payment, the invitation sheet is hidden on the rebuilt home view.
        assertEquals(View.GONE, f.dataBinding.deliveryInvitationSheet.visibility)
        assertEquals(1, TestSupport.ioEvictors())
        val gps = shadowOf(a.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        // Destroying the activity must leave no LocationListener registered on the location
        // manager.
        ctl.pause().stop().destroy()
        assertTrue(gps.locationUpdateListeners.none { it is LocationListener })
    }

    @Test
    fun deliveryOrderWhileHomeIsVisible() {
        val (a, h) = home()
        val b = h.dataBinding
        val l = b.lottie.animationView
        val id = server.createDeliveryOrder(mapOf("orderDetail" to "Two boxes"))
        push("delivery", id)
        waitUntil { b.deliveryInvitationSheet.visibility == View.VISIBLE }
        assertEquals("Two boxes", b.deliveryInvitationSheet.findViewById<TextView>(R.id.tvorderDetails).text)
        // Before acceptance, navigate targets 24.695,46.685. After pickup it targets 24.81,46.61.
        navigatesTo(a, b.btnNavigate, "24.695,46.685")
        b.deliveryInvitationSheet.tap(R.id.btAccept, l)
        val s = b.inDeliverySheet.root
        s.tap(R.id.btPickedup, l)
        navigatesTo(a, b.btnNavigate, "24.81,46.61")
        s.tap(R.id.btArrivedDelivery, l)
        s.tap(R.id.btEndDelivery, l)
        val o = order(id)
        assertEquals(106, o.orderStatusId)
        pay(a, o.minimumPrice)
        assertSame(h, a.fragNavController.currentFrag)
    }

    @Test
    fun foodOrderPickedUpThroughTheReceiptScreen() {
        val (a, h) = home()
        val b = h.dataBinding
        val id = server.createFoodOrder(mapOf("name" to "Shawarma House"))
        push("food", id)
        waitUntil { b.foodInvitationSheet.visibility == View.VISIBLE }
        assertEquals("Shawarma House", b.foodInvitationSheet.findViewById<TextView>(R.id.restaurantName).text)
        b.foodInvitationSheet.tap(R.id.btAccept, b.lottie.animationView)
        b.inFoodSheet.root.tap(R.id.btPickedup, b.lottie.animationView)
        // Picking up a food order opens the receipt screen on top.
        val r = AccountFixtures.run { a.top<DeliveryInstructionFragment>() }.dataBinding
        fun submit(mobile: String): String? {
            // Dismisses the previous dialog first, so dialogText reads only the answer to this
            // submit.
            ShadowDialog.getLatestDialog()?.dismiss()
            r.customerMobile.setText(mobile)
            r.btSubmit.performClick()
            return AccountFixtures.dialogText()
        }
        // With no receipt attached yet, a valid number is still refused.
        assertEquals("Please enter all data", submit("966512345678"))
        r.BtAttachReceipt.performClick()
        // The picture result is delivered by hand: the resolver serves PNG bytes for this URI, and
        // the activity receives the URI as the result of the intent it started for a result.
        val pic = Uri.parse("content://com.example.gallery/receipt/7")
        shadowOf(app.contentResolver).registerInputStreamSupplier(pic) { AccountFixtures.png().inputStream() }
        shadowOf(a).receiveResult(shadowOf(a).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(pic))
        assertEquals("Please enter all data", submit(""))
        // A number that does not start with 966 is refused.
        assertEquals("Number must start with 966", submit("0512345678"))
        submit("966512345678")
        // The valid submit uploads the receipt under the field receiptImage and returns to the
        // same home fragment.
        waitUntil { a.fragNavController.currentFrag === h && h.view != null }
        val up = server.uploads().last()
        assertEquals("receiptImage", up.field)
        assertTrue(up.bytes.isNotEmpty())
        val s = h.dataBinding.inFoodSheet.root
        val l = h.dataBinding.lottie.animationView
        s.tap(R.id.btOntheway, l)
        s.tap(R.id.btArrivedDelivery, l)
        s.tap(R.id.btEndDelivery, l)
        // The amount to pay comes from the food order details.
        pay(a, AccountFixtures.api.getFoodOrderDetails("Bearer " + user.driver.token, "$id").blockingFirst().order!!.minimumPrice)
        assertSame(h, a.fragNavController.currentFrag)
    }

    @Test
    fun ignoredTakenAndBusyOffers() {
        val (a, h) = home()
        val b = h.dataBinding
        val l = b.lottie.animationView
        push("delivery", server.createDeliveryOrder())
        // The offer's route is drawn, and ignoring the offer clears it.
        waitUntil { h.googleMap!!.polylines.isNotEmpty() }
        b.deliveryInvitationSheet.tap(R.id.btIgnore, l)
        assertTrue(h.googleMap!!.polylines.isEmpty())
        // A second driver, logged in with a fresh number starting with 5, accepts the food order
        // first, so this driver's accept ends in a dialog.
        val other = "Bearer " + AccountFixtures.api.login(AccountFixtures.unique(9, "5")).blockingFirst().driver.token
        val taken = server.createFoodOrder()
        AccountFixtures.api.acceptFoodOrder(other, "$taken").blockingFirst()
        push("food", taken)
        b.foodInvitationSheet.tap(R.id.btAccept, l)
        assertEquals("This order was already accepted or cancelled", AccountFixtures.dialogText())
        val id = server.createDeliveryOrder()
        push("delivery", id)
        b.deliveryInvitationSheet.tap(R.id.btAccept, l)
        // While a delivery is under way, new offers of either type show no invitation.
        push("delivery", server.createDeliveryOrder())
        push("food", server.createFoodOrder())
        assertEquals(View.GONE, b.deliveryInvitationSheet.visibility)
        assertEquals(View.GONE, b.foodInvitationSheet.visibility)
        val s = b.inDeliverySheet.root
        s.tap(R.id.btPickedup, l)
        s.tap(R.id.btArrivedDelivery, l)
        s.tap(R.id.btEndDelivery, l)
        assertEquals(106, order(id).orderStatusId)
        // The payment screen belongs to the finished order, and its requestId is that order's id
        // as text.
        assertEquals("$id", (a.fragNavController.currentFrag as EnterAmountFragment).requestId)
    }
}
