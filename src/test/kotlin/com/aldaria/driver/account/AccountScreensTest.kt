/*
 * Runs the driver account journeys through HomeActivity screens opened from the drawer, against a
 * stub server that setUp sets up again for each test. Fixtures create drivers, completed rides and
 * logins, and each test reads the fragment's data binding and the server's state. The helpers
 * drive platform widgets directly: pickDate answers the latest DatePickerDialog, popupPick calls
 * the latest PopupMenu's listener, and register fills a whole registration form and returns the
 * screen that opens next. Asynchronous answers are awaited with TestSupport.waitUntil on a visible
 * result, such as an adapter count or dialog text, before any assertion reads them.
 */
package com.aldaria.driver.account

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.aldaria.driver.R
import com.aldaria.driver.TestSupport
import com.aldaria.driver.UI.Home.HomeActivity
import com.aldaria.driver.UI.Home.HomeFragment
import com.aldaria.driver.UI.bookings.BookingFragment
import com.aldaria.driver.UI.bookings.BookingsAdapter
import com.aldaria.driver.UI.profile.ProfileFragment
import com.aldaria.driver.UI.vehicleInfo.CarInfoFragment
import com.aldaria.driver.UI.vehicleInfo.VehicleManagementFragment
import com.aldaria.driver.UI.vehicleInfo.addVehicle.AddVehicleFragment
import com.aldaria.driver.UI.vehicleInfo.vehicleRegistration.VehicleRegistrationFragment
import com.aldaria.driver.UI.wallet.WalletFragment
import com.aldaria.driver.account.AccountFixtures.api
import com.aldaria.driver.account.AccountFixtures.completedRide
import com.aldaria.driver.account.AccountFixtures.dialogText
import com.aldaria.driver.account.AccountFixtures.home
import com.aldaria.driver.account.AccountFixtures.idle
import com.aldaria.driver.account.AccountFixtures.login
import com.aldaria.driver.account.AccountFixtures.oldDriver
import com.aldaria.driver.account.AccountFixtures.open
import com.aldaria.driver.account.AccountFixtures.pickPhoto
import com.aldaria.driver.account.AccountFixtures.prefs
import com.aldaria.driver.account.AccountFixtures.tap
import com.aldaria.driver.account.AccountFixtures.top
import com.aldaria.driver.account.AccountFixtures.unique
import com.aldaria.driver.models.VehicleReg.VehicleRegModel
import com.aldaria.driver.models.login.OtpModel
import com.aldaria.driver.utils.Constants.PersistenceKey as K
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import stubs.server.StubServer
import java.io.File
import java.util.Calendar

/** J16-J22 through the screens as HomeActivity's drawer opens them, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    /**
     * Kept from setUp so tests can seed drivers and rides on it and read its uploads.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() { server = TestSupport.pointAtStub() }

    private fun text(v: TextView) = v.text.toString()

    /**
     * DatePickerDialog months start at 0, so pickDate(v, 1990, 4, 15) picks day 15 of May and
     * tvDob shows month 05. The fixtures' idle() runs before the caller reads the field.
     */
    private fun pickDate(v: View, y: Int, m: Int, d: Int) {
        v.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(y, m, d); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        idle()
    }

    /**
     * The view must open a popup when clicked. The item is then chosen by calling the popup's
     * click listener with its i-th menu item.
     */
    private fun popupPick(v: View, i: Int) {
        v.performClick()
        val p = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(p).onMenuItemClickListener.onMenuItemClick(p.menu.getItem(i))
    }

    /**
     * Fills every field the registration rules need: a fresh ten-character ID, a birth date well
     * over 18 and two picked photos. Next starts the identity check. The caller's expected type
     * decides which fragment top() must find, here AddVehicleFragment.
     */
    private fun register(a: HomeActivity, f: VehicleRegistrationFragment): AddVehicleFragment {
        val b = f.dataBinding
        b.etIdNumber.setText(unique(10)); b.etName.setText("Sara Ali"); b.etEmail.setText("sara@mail.com")
        pickDate(b.tvDob, 1990, 4, 15)
        b.tvIqama.performClick(); pickPhoto(a)
        b.tvLicence.performClick(); pickPhoto(a)
        b.btNext.performClick()
        return a.top()
    }

    @Test
    fun j16BookingsShowEarningsJobsDaysAndEmptyDay() {
        // One completed ride for an existing driver should show one job and 30.00 SAR earned.
        completedRide(server, oldDriver(server))
        val f = home().open<BookingFragment>(R.id.menu_bookings)
        TestSupport.waitUntil { f.dataBinding.rvDays.adapter?.itemCount == 7 }
        val b = f.dataBinding
        assertEquals("30.00 SAR", text(b.tvEarned)); assertEquals("1", text(b.tvTotalJobs))
        assertEquals(View.GONE, b.tvNoData.visibility)
        val ad = b.rvBookings.adapter as BookingsAdapter
        // Binds the first booking row by hand to read its pickup and distance.
        assertEquals(listOf("King Fahd Road, Riyadh", "10 km"), ad.onCreateViewHolder(b.rvBookings, 0).also { ad.onBindViewHolder(it, 0) }
            .mbinding.let { listOf(text(it.tvPcikup), text(it.tvDistance)) })
        // Day 0 is today, so its label is the current day of the month. Tapping day 1 loads a day
        // with no bookings, which empties the list and shows tvNoData.
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), text(tap(b.rvDays, 0)).toInt())
        tap(b.rvDays, 1)
        assertEquals(0, ad.itemCount); assertEquals(View.VISIBLE, b.tvNoData.visibility)
    }

    @Test
    fun j17ProfileShowsDriverAndUpdatesBankAccount() {
        val u = oldDriver(server)
        val f = home().open<ProfileFragment>(R.id.menu_profile)
        val b = f.dataBinding
        // Name and gender come from the driver that oldDriver created, and the mobile number from
        // the user it returned.
        assertEquals("Sara Ali", text(b.tvName)); assertEquals(u.driver.mobileNumber, text(b.tvMobileNumber)); assertEquals("Female", text(b.tvGender))
        val acc = "SA0380000000608010167519"
        // With no bank chosen, the test expects the loader still hidden right after the tap.
        b.tvAccountNum.setText(acc)
        b.btUpdate.performClick()
        assertEquals(View.GONE, b.lottie.animationView.visibility)
        b.tvAccountName.performClick()
        // The bank list opens as an expanded bottom sheet of four banks. Position 1 is the bank
        // the server later stores as bankId 2.
        TestSupport.waitUntil { b.optionSheet.rvSheet.adapter?.itemCount == 4 }
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(b.optionSheet.languageSheet).state)
        tap(b.optionSheet.rvSheet, 1)
        assertEquals("Saudi National Bank", text(b.tvAccountName))
        // An empty account number likewise leaves the loader hidden.
        b.tvAccountNum.setText("")
        b.btUpdate.performClick()
        assertEquals(View.GONE, b.lottie.animationView.visibility)
        b.tvAccountNum.setText(acc)
        b.btUpdate.performClick()
        // With both a bank and an account number set, the update succeeds. The dialog confirms it,
        // and so does a fresh API login.
        TestSupport.waitUntil { dialogText() == "Profile updated" }
        val d = api.login(u.driver.mobileNumber).blockingFirst().driver
        assertEquals(2, d.bankId); assertEquals(acc, d.accountNumber)
        // Logs in again so the app holds the updated user. The reopened profile then shows the
        // saved bank name, and changing only the account keeps bankId 2.
        login(server, u.driver.mobileNumber)
        ShadowDialog.getLatestDialog().dismiss()
        val p = home().open<ProfileFragment>(R.id.menu_profile).dataBinding
        assertEquals("Saudi National Bank", text(p.tvAccountName))
        p.tvAccountNum.setText("SA1")
        p.btUpdate.performClick()
        TestSupport.waitUntil { dialogText() == "Profile updated" }
        assertEquals(2 to "SA1", api.login(u.driver.mobileNumber).blockingFirst().driver.let { it.bankId to it.accountNumber })
    }

    @Test
    fun j18WalletShowsFiguresAndDerivedPayout() {
        completedRide(server, oldDriver(server))
        val b = home().open<WalletFragment>(R.id.menu_wallet).dataBinding
        // A non-empty tvPayout is the signal to read all seven figures, each written with two
        // decimals and SAR.
        TestSupport.waitUntil { text(b.tvPayout).isNotEmpty() }
        assertEquals(listOf("24.00", "40.00", "4.50", "10.00", "6.00", "20.50", "24.00").map { "$it SAR" },
            listOf(b.tvTripEarning, b.tvTripFare, b.tvVat, b.tvExtra, b.tvRemaining, b.tvPayout, b.tvTotalEarning).map(::text))
    }

    @Test
    fun j19RegistrationRulesThenIdentityCheckOpensAddVehicle() {
        val u = login(server)
        val a = home()
        val f = a.open<VehicleRegistrationFragment>(R.id.menu_vehicle_info)
        val b = f.dataBinding
        assertEquals(u.driver.mobileNumber, text(b.etPhone))
        // Twelve characters are typed, but the model keeps only the first ten.
        b.etIdNumber.setText("212345678901")
        assertEquals("2123456789", f.vehicleRegModel.idNumber)
        // A birth date seventeen years back is under 18, so a dialog refuses it and the field
        // stays empty.
        pickDate(b.tvDob, Calendar.getInstance().get(Calendar.YEAR) - 17, 0, 1)
        assertEquals("You must be at least 18 years old", dialogText()); assertEquals("", text(b.tvDob))
        // Popup item 1 is Female, which is stored as genderId 2.
        popupPick(b.etGender, 1)
        assertEquals("Female", text(b.etGender)); assertEquals(2, f.vehicleRegModel.genderId)
        // The country picker's code sets the nationality: SD gives Sudan.
        b.ccp.setCountryForNameCode("SD")
        val add = register(a, f)
        val m = add.vehicleRegModel
        // The next screen gets a model equal, field by field through JSON, to the registration
        // screen's model.
        assertEquals(Gson().toJson(f.vehicleRegModel), Gson().toJson(m))
        // The picked date is also stored as a hijri birth date. iqamaPic holds the path of a file
        // that exists, and the licence field shows the stored licence path.
        assertEquals("1990-05-15", text(b.tvDob)); assertEquals("1410/10/20", m.hijriDob); assertEquals("Sudan", m.nationality)
        assertTrue(File(m.iqamaPic!!).exists()); assertEquals(m.licencePic, text(b.tvLicence))
    }

    @Test
    fun j20AddVehicleSheetsRulesRegisterUploadAndOldUserLocked() {
        login(server)
        val a = home()
        val b = register(a, a.open(R.id.menu_vehicle_info)).dataBinding
        // The company list depends on the brand, so opening it first only shows a dialog.
        b.tvCompany.performClick()
        assertEquals("Please select a brand first", dialogText())
        val rv = b.optionSheet.rvSheet
        // Clears the sheet's adapter so the wait sees only the new list of n items, then taps
        // position pos and returns the text chosen. The company list offers Camry, which is saved
        // as the vehicle's sub-brand.
        fun choose(v: View, pos: Int, n: Int): String {
            rv.adapter = null; v.performClick()
            TestSupport.waitUntil { rv.adapter?.itemCount == n }
            return text(tap(rv, pos))
        }
        assertEquals(listOf("Family", "Toyota", "Camry", "Private"),
            listOf(choose(b.tvVehicleType, 1, 4), choose(b.tvBrand, 0, 3), choose(b.tvCompany, 0, 3), choose(b.tvPlateType, 0, 3)))
        assertEquals("Camry", text(b.tvCompany))
        // Colour item 2 is Silver, as the saved vehicle shows.
        popupPick(b.etColor, 2)
        val seq = unique(9)
        b.etModel.setText("2019"); b.etSequnce.setText(seq)
        listOf(b.etLetterLeft, b.etLetterMiddle, b.etLetterRight).zip(listOf("A", "C", "B")).forEach { (e, s) -> e.setText(s) }
        // Plate digits 1 to 4 go into the first four boxes and the fifth is left empty. They are
        // saved joined as 1234.
        listOf(b.etPlateNumber1, b.etPlateNumber2, b.etPlateNumber3, b.etPlateNumber4).forEachIndexed { i, e -> e.setText("${i + 1}") }
        b.tvVehiclePic.performClick(); pickPhoto(a)
        b.tvBookPic.performClick(); pickPhoto(a)
        b.btComplete.performClick()
        // On success, the user is saved in preferences with status old and its token. The last
        // four uploads are the two registration photos, then the vehicle photo and the book photo,
        // in that order.
        TestSupport.waitUntil { dialogText() == "Your vehicle has been registered" }
        val u = Gson().fromJson(prefs.getString(K.USER, null), OtpModel::class.java)
        val v = u.driver.vehicle
        assertEquals("old", u.userStatus); assertEquals(u.driver.token, prefs.getString(K.TOKEN, null))
        assertEquals(listOf("Family", "Camry", "Silver", seq, "1234", "2019"), listOf(v.carTypeName_en, v.carSubBrandName_en, v.colour, v.sequenceNumber, v.plateNumber, v.model))
        assertEquals(listOf("identityProofImage", "licenseProofImage", "driverCarImage", "vechicleIdentityProof"), server.uploads().takeLast(4).map { it.field })
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        a.top<HomeFragment>()
        assertTrue(a.fragNavController.isRootFragment)
        // Add vehicle opened again with an empty model now shows the saved vehicle read-only:
        // brand and sequence are filled, and model and Complete are disabled.
        a.fragNavController.pushFragment(AddVehicleFragment(VehicleRegModel()))
        val old = a.top<AddVehicleFragment>().dataBinding
        assertEquals("Toyota", text(old.tvBrand)); assertEquals(seq, text(old.etSequnce))
        assertFalse(old.btComplete.isEnabled); assertFalse(old.etModel.isEnabled)
    }

    @Test
    fun j21CarInfoShowsVehicleAndEnlargesPicture() {
        oldDriver(server)
        val a = home()
        a.open<VehicleManagementFragment>(R.id.menu_vehicle_info).dataBinding.content.performClick()
        val f = a.top<CarInfoFragment>()
        val b = f.dataBinding
        assertEquals(listOf("Toyota Camry 2019", "A C B", "1234", "Family", "Toyota", "White"),
            listOf(b.tvCarName, b.tvPlateletters, b.tvPlatenumber, b.tvCartype, b.tvcompany, b.tvCarColor).map(::text))
        // imagebitmap is read until it stops throwing, that is, until the picture has loaded.
        TestSupport.waitUntil { runCatching { f.imagebitmap }.isSuccess }
        // The enlarged dialog's content is a single ImageView that draws the very same bitmap
        // object.
        b.ivCarImage.performClick()
        val d = ShadowDialog.getLatestDialog()
        val iv = d.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ImageView
        assertTrue(d.isShowing); assertSame(f.imagebitmap, (iv.drawable as BitmapDrawable).bitmap)
        b.ivBack.performClick()
        a.top<VehicleManagementFragment>()
        // made again by the system after a restart (rotation, process restore)
        val c = Robolectric.buildActivity(HomeActivity::class.java).setup()
        c.get().open<VehicleManagementFragment>(R.id.menu_vehicle_info).dataBinding.content.performClick()
        c.get().top<CarInfoFragment>()
        c.recreate()
        val again = c.get().supportFragmentManager.fragments.filterIsInstance<CarInfoFragment>().single()
        TestSupport.waitUntil { again.view != null }
        assertEquals("Toyota Camry 2019", text(again.dataBinding.tvCarName))
    }

    @Test
    fun j22VehicleManagementCardAndAddVehicle() {
        oldDriver(server)
        val a = home()
        val b = a.open<VehicleManagementFragment>(R.id.menu_vehicle_info).dataBinding
        // The card's icon follows the vehicle type, so Family uses car_family.
        assertEquals("Toyota", text(b.content.findViewById(R.id.tvName))); assertEquals("1234", text(b.content.findViewById(R.id.tvPlate)))
        assertEquals(R.drawable.car_family, shadowOf(b.content.findViewById<ImageView>(R.id.ivCarDetail).drawable).createdFromResId)
        // Add vehicle starts at the registration screen. Each back press returns to the card, and
        // the back icon leads home.
        b.ivAddVehicle.performClick()
        a.top<VehicleRegistrationFragment>()
        a.onBackPressed()
        a.top<VehicleManagementFragment>().dataBinding.content.performClick()
        a.top<CarInfoFragment>()
        a.onBackPressed()
        a.top<VehicleManagementFragment>().dataBinding.ivBack.performClick()
        a.top<HomeFragment>()
    }
}
