/*
 * Robolectric tests of the Home and delivery-home side drawer, each starting from a fresh stub
 * server and the shared account fixtures. Before registration, bookings, profile, wallet and the
 * header picture only show the complete-registration alert, and vehicle info opens registration.
 * Once a registered driver is stored, the drawer shows that driver and opens vehicle management.
 * Other tests cover the drawer's slide geometry and back order, the profile-picture upload, the
 * language switch with RTL layout, and logout publishing an offline message. The drawer's
 * animation is driven by hand through settle, so every open or close is followed by it.
 */
package com.aldaria.driver.drawer

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.aldaria.driver.R
import com.aldaria.driver.TestSupport
import com.aldaria.driver.TestSupport.waitUntil
import com.aldaria.driver.UI.Home.HomeActivity
import com.aldaria.driver.UI.Home.HomeFragment
import com.aldaria.driver.UI.Registration.RegistrationActivity
import com.aldaria.driver.UI.about.AboutFragment
import com.aldaria.driver.UI.deliveryHome.DeliveryHomeActivity
import com.aldaria.driver.UI.deliveryHome.DeliveryHomeFragment
import com.aldaria.driver.UI.vehicleInfo.VehicleManagementFragment
import com.aldaria.driver.UI.vehicleInfo.vehicleRegistration.VehicleRegistrationFragment
import com.aldaria.driver.account.AccountFixtures
import com.aldaria.driver.account.AccountFixtures.dialogText
import com.aldaria.driver.account.AccountFixtures.home
import com.aldaria.driver.account.AccountFixtures.open
import com.aldaria.driver.account.AccountFixtures.top
import com.aldaria.driver.base.BaseActivity
import com.aldaria.driver.models.login.OtpModel
import com.aldaria.driver.services.LocationForegroundService.LocationUpdatesService
import com.aldaria.driver.utils.Constants.PersistenceKey as K
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** J5-J8, J23: the Home drawer. */
@RunWith(RobolectricTestRunner::class)
class DrawerTest {
    /**
     * pointAtStub returns the stub server that the app under test is wired to; offline and the
     * upload checks read what it recorded.
     */
    private val server = TestSupport.pointAtStub()
    private val app = AccountFixtures.app
    private val prefs = AccountFixtures.prefs

    /**
     * Home keeps static state between tests, so visibility and the current fragment are cleared
     * before each activity is built.
     */
    @Before
    fun setUp() { HomeActivity.isvisible = false; HomeFragment.current = null }

    private fun Activity.drawer() = findViewById<DrawerLayout>(R.id.drawerLayout)
    private fun Activity.opened() = drawer().isDrawerOpen(GravityCompat.START)
    /**
     * Looks a view up inside the first navigation header, where the name, phone and picture live,
     * not in the activity's content view.
     */
    private fun <T : View> Activity.header(id: Int) = findViewById<NavigationView>(R.id.navView).getHeaderView(0).findViewById<T>(id)

    /** Taps the screen's menu button and runs the drawer's slide frames (Robolectric draws none). */
    private fun Activity.menu(f: () -> View? = { HomeFragment.current?.view }) {
        // The fragment holding the menu button can be created after the activity, so the test
        // waits for its view before clicking.
        waitUntil { f() != null }
        f()!!.findViewById<View>(R.id.ivSideMenu).performClick()
        settle()
    }
    /**
     * Forty idle steps of 20 ms give 800 ms of looper time, and each step calls
     * DrawerLayout.computeScroll so the drag helper advances the settle animation to its end.
     */
    private fun Activity.settle() = repeat(40) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); drawer().computeScroll() }

    /**
     * Runs the whole logout path: the menu item opens a confirm dialog, its positive button is
     * pressed, then the stored user must be gone, registration started and this activity
     * finishing.
     */
    private fun BaseActivity<*>.logout() {
        findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(R.id.menu_logout, 0)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick(); AccountFixtures.idle()
        assertNull(prefs.getString(K.USER, null))
        assertEquals(RegistrationActivity::class.java.name, shadowOf(this).nextStartedActivity.component!!.className)
        assertTrue(isFinishing)
    }

    /**
     * Returns the latest published message whose message.userID matches the id as a string, or
     * null if none has been published yet, so waitUntil can poll it.
     */
    private fun offline(id: Any): JsonObject? = server.published().lastOrNull { it.getAsJsonObject("message").get("userID")?.asString == "$id" }

    @Test
    fun j5HeaderGatingSlideAndBackOrder() {
        // The account is only logged in, not registered, so the gated drawer items below must be
        // refused.
        AccountFixtures.login(server)
        val a = home()
        a.top<VehicleRegistrationFragment>()
        a.onBackPressed(); a.top<HomeFragment>()
        // Each gated item must show the complete-registration alert and leave the navigation stack
        // at its root.
        for (item in listOf(R.id.menu_bookings, R.id.menu_profile, R.id.menu_wallet)) {
            a.dataBinding.navView.menu.performIdentifierAction(item, 0)
            assertEquals(app.getString(R.string.str_complete_reg), dialogText()); ShadowDialog.getLatestDialog().dismiss()
            assertTrue(a.fragNavController.isRootFragment)
        }
        a.header<View>(R.id.iv_user_image).performClick()
        assertEquals(app.getString(R.string.str_complete_reg), dialogText())
        a.open<VehicleRegistrationFragment>(R.id.menu_vehicle_info)
        a.onBackPressed(); a.top<HomeFragment>()

        // registered meanwhile: the stored user is "old", and the drawer follows it
        val old = AccountFixtures.oldDriver(server).driver
        // The menu button opens the drawer after the stored user has been replaced, so the header
        // is expected to reflect the new user.
        a.menu()
        assertTrue(a.opened())
        assertEquals("Sara Ali", a.header<TextView>(R.id.tvName).text)
        assertEquals(old.mobileNumber, a.header<TextView>(R.id.tvPhone).text)
        // When fully open, the content is pushed right by exactly the drawer's width.
        assertEquals(a.dataBinding.navView.width.toFloat(), a.dataBinding.container.translationX, 0.01f)
        // The content is scaled to 1 - 1/6 = 5/6 of its height, about 0.833, when the drawer is
        // fully open.
        assertEquals(1 - 1 / 6f, a.dataBinding.container.scaleY, 0.001f)
        a.open<VehicleManagementFragment>(R.id.menu_vehicle_info); a.settle()
        assertFalse(a.opened())
        // Choosing an item closes the drawer, and the content scale returns to 1.
        assertEquals(1f, a.dataBinding.container.scaleX, 0.001f)
        // With the drawer open, the first back only closes it: the vehicle screen stays on top.
        a.onSideMenuButtonClick(); a.settle()
        a.onBackPressed(); a.settle()
        assertFalse(a.opened())
        assertTrue(a.fragNavController.currentFrag is VehicleManagementFragment)
        // A second back pops to Home, and only a back at Home's root finishes the activity.
        a.onBackPressed(); a.top<HomeFragment>()
        assertFalse(a.isFinishing)
        a.onBackPressed()
        assertTrue(a.isFinishing)
    }

    @Test
    fun j5j8DeliveryHomeDrawer() {
        val d = AccountFixtures.oldDriver(server).driver
        // Location must be granted before the delivery screen is set up.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The delivery screen reads its order id from a static, so the id is set before the
        // activity is built.
        DeliveryHomeFragment.orderId = "${server.createDeliveryOrder()}"
        val a = Robolectric.buildActivity(DeliveryHomeActivity::class.java).setup().get()
        // Here the menu button belongs to the current fragment of the delivery screen, not to
        // HomeFragment.current.
        a.menu { a.fragNavController.currentFrag?.view }
        assertTrue(a.opened())
        assertEquals(d.mobileNumber, a.header<TextView>(R.id.tvPhone).text)
        a.dataBinding.navView.menu.performIdentifierAction(R.id.menu_vehicle_info, 0)
        waitUntil { (a.fragNavController.currentFrag as? VehicleManagementFragment)?.view != null }
        a.settle(); a.onBackPressed(); waitUntil { a.fragNavController.currentFrag is DeliveryHomeFragment }
        a.logout()
        // Logout from the delivery screen must also publish the offline message for this driver.
        waitUntil { offline(d.id) != null }
    }

    @Test
    fun j6PickedPictureUploadedAndShown() {
        AccountFixtures.oldDriver(server)
        val a = home()
        a.header<View>(R.id.iv_user_image).performClick()
        // The header picture starts a content picker for a result rather than a plain activity.
        val r = shadowOf(a).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, r.intent.action)
        val png = AccountFixtures.png()
        val uri = Uri.parse("content://media/external/images/1")
        // The picked uri is backed by the PNG bytes so the app can read the image through the
        // content resolver.
        shadowOf(app.contentResolver).registerInputStream(uri, png.inputStream())
        // The upload count is taken first so the wait below only ends on the new upload.
        val n = server.uploads().size
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, Intent().setData(uri))
        waitUntil { a.dataBinding.lottie.animationView.visibility != View.VISIBLE && server.uploads().size > n }
        val up = server.uploads().last()
        assertEquals("profileImage", up.field)
        assertArrayEquals(png.readBytes(), up.bytes)
        // The returned url must reach both the user stored in preferences and the activity's
        // in-memory user.
        assertEquals(up.url, Gson().fromJson(prefs.getString(K.USER, null), OtpModel::class.java).driver.profileImage)
        assertEquals(up.url, a.user.driver.profileImage)
        waitUntil { a.header<ImageView>(R.id.iv_user_image).drawable is BitmapDrawable }
        // a picture still uploading when Home closes is dropped with it: no load or alert on the closed screen
        val c = Robolectric.buildActivity(HomeActivity::class.java).setup()
        c.get().header<View>(R.id.iv_user_image).performClick()
        val again = Uri.parse("content://media/external/images/2")
        shadowOf(app.contentResolver).registerInputStream(again, png.inputStream())
        shadowOf(c.get()).receiveResult(shadowOf(c.get()).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(again))
        c.pause().stop().destroy()
        // Half a second plus an idle gives a late answer time to arrive; no alert may appear on
        // the closed screen.
        Thread.sleep(500); AccountFixtures.idle()
        assertNull(AccountFixtures.dialogText())
    }

    @Test
    fun j7LanguageSetsLocaleAndRestartsHome() {
        AccountFixtures.login(server)
        val a = home()
        a.dataBinding.navView.menu.performIdentifierAction(R.id.menu_lang, 0); AccountFixtures.idle()
        // The language item expands the bottom sheet instead of opening a screen.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(a.dataBinding.langSelection.languageSheet).state)
        a.dataBinding.langSelection.languageSheet.findViewById<View>(R.id.arabic).performClick()
        // Choosing Arabic stores the choice, stops the location service, finishes Home and starts
        // a new Home.
        assertTrue(prefs.getBoolean(K.IS_LANG_SELECTED, false))
        assertTrue(a.isFinishing)
        assertEquals(LocationUpdatesService::class.java.name, shadowOf(a).nextStoppedService.component!!.className)
        val next = shadowOf(a).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        // The next Home is built from the intent the old one started, so it picks up the saved
        // locale.
        val b = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        assertEquals("ar", b.resources.configuration.locales[0].language)
        assertEquals(View.LAYOUT_DIRECTION_RTL, b.drawer().layoutDirection)
        b.onSideMenuButtonClick(); b.settle()
        // In RTL the drawer comes from the other side, so the content shifts by minus the drawer's
        // width.
        assertEquals(-b.dataBinding.navView.width.toFloat(), b.dataBinding.container.translationX, 0.01f)
        b.dataBinding.langSelection.languageSheet.findViewById<View>(R.id.english).performClick()
        // Switching back to English restarts Home again, this time with an en locale.
        val c = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(b).nextStartedActivity).setup().get()
        assertEquals("en", c.resources.configuration.locales[0].language)
    }

    @Test
    fun j8LogoutConfirmClearsPublishesOfflineAndOpensRegistration() {
        val d = AccountFixtures.oldDriver(server).driver
        home().logout()
        // The offline message is published asynchronously after logout, so the test waits for it.
        waitUntil { offline(d.id) != null }
        val m = offline(d.id)!!
        assertEquals("drivers", m.get("channel").asString)
        // OnlineStatus 0 marks the driver offline; the name comes from the stored user.
        assertEquals(0, m.getAsJsonObject("message").get("OnlineStatus").asInt)
        assertEquals("Sara Ali", m.getAsJsonObject("message").get("name").asString)
    }

    @Test
    fun j23AboutOpensFromDrawer() {
        AccountFixtures.oldDriver(server)
        val a = home()
        val f = a.open<AboutFragment>(R.id.menu_about)
        assertEquals("Aldaria Driver", f.dataBinding.tvName.text.toString())
        // The About header acts as a back control and returns to Home.
        f.dataBinding.header.performClick(); a.top<HomeFragment>()
    }
}
