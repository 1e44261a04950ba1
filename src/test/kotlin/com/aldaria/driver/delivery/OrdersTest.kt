package com.aldaria.driver.delivery

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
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
import com.aldaria.driver.services.DriverMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OrdersTest {
    private val server = TestSupport.pointAtStub()
    private val app = AccountFixtures.app
    private lateinit var user: OtpModel

    @Before
    fun setUp() {
        HomeActivity.isvisible = false; HomeFragment.current = null; DeliveryHomeActivity.isvisible = false
        user = AccountFixtures.oldDriver(server)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    private fun push(type: String, id: Int) {
        Robolectric.buildService(DriverMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("x@gcm.googleapis.com").addData("type", type).addData("id", "$id").build())
        waitUntil { true }
    }

    private fun fix(a: Activity) = shadowOf(a.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(
        Location(LocationManager.GPS_PROVIDER).apply { latitude = 24.7; longitude = 46.67; time = 1000; elapsedRealtimeNanos = 1000000000 })

    /** Taps a view once shown, then waits for the answer (the loader [busy] hidden again). */
    private fun View.tap(id: Int, busy: View) {
        waitUntil { findViewById<View>(id).visibility == View.VISIBLE }
        findViewById<View>(id).performClick()
        waitUntil { busy.visibility != View.VISIBLE }
    }

    /** Taps the Enter amount screen's submit; the payment clears the stack back to the root. */
    private fun pay(a: BaseActivity<*>, total: String?) {
        waitUntil { (a.fragNavController.currentFrag as? EnterAmountFragment)?.view != null }
        val ea = a.fragNavController.currentFrag as EnterAmountFragment
        assertEquals(total, ea.dataBinding.enterAmount.text.toString())
        assertFalse(ea.dataBinding.enterAmount.isEnabled)
        ea.dataBinding.btSubmit.performClick()
        waitUntil { a.fragNavController.isRootFragment }
    }

    @Test
    fun deliveryOrderWhileHomeIsHiddenOpensDeliveryHome() {
        push("food", server.createFoodOrder())
        val id = server.createDeliveryOrder()
        push("delivery", id)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(DeliveryHomeActivity::class.java.name, started.component!!.className)
        assertNull(shadowOf(app).nextStartedActivity)
        val a = Robolectric.buildActivity(DeliveryHomeActivity::class.java, started).setup().get()
        val f = a.fragNavController.currentFrag as DeliveryHomeFragment
        val b = f.dataBinding
        waitUntil { b.deliveryInvitationSheet.visibility == View.VISIBLE }
        assertEquals("One parcel", b.deliveryInvitationSheet.findViewById<TextView>(R.id.tvorderDetails).text)
        fix(a)
        val l = b.lottie.animationView
        b.deliveryInvitationSheet.tap(R.id.btAccept, l)
        val s = b.inDeliverySheet.root
        s.tap(R.id.btPickedup, l)
        s.tap(R.id.btArrivedDelivery, l)
        waitUntil { b.btnNavigate.isEnabled }
        b.btnNavigate.performClick()
        assertEquals("google.navigation:q=24.81,46.61", shadowOf(a).nextStartedActivity.dataString)
        s.tap(R.id.btEndDelivery, l)
        val o = AccountFixtures.api.getOrderDetails("Bearer " + user.driver.token, "$id").blockingFirst().order!!
        pay(a, o.minimumPrice)
        assertEquals(106, o.orderStatusId)
    }
}
