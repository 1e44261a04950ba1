/*
 * Drives the vehicle registration and add-vehicle presenters, and each model's isFormComplete,
 * with one valid form at a time that a small lambda changes. It checks which field error indices
 * the presenter reports, then that a good form and a bad form get the expected asynchronous
 * answer. Rec stands in for both views and records those indices, the success flag and the last
 * error text. regView sets the global Constants.IS_SUDAN before it builds its presenter, so the
 * Sudan rules apply only to that call's check. A last test binds DaysAdapter rows by hand to
 * follow the single selected day.
 */
package com.aldaria.driver.account

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aldaria.driver.R
import com.aldaria.driver.TestSupport
import com.aldaria.driver.UI.bookings.DayClick
import com.aldaria.driver.UI.bookings.DaysAdapter
import com.aldaria.driver.UI.vehicleInfo.addVehicle.AddVehicleMvpView
import com.aldaria.driver.UI.vehicleInfo.addVehicle.AddVehiclePresenter
import com.aldaria.driver.UI.vehicleInfo.vehicleRegistration.VehicleRegMvpView
import com.aldaria.driver.UI.vehicleInfo.vehicleRegistration.VehicleRegPresenter
import com.aldaria.driver.account.AccountFixtures.app
import com.aldaria.driver.account.AccountFixtures.unique
import com.aldaria.driver.models.VehicleReg.AddVehicleModel
import com.aldaria.driver.models.VehicleReg.VehicleRegModel
import com.aldaria.driver.models.booking.Booking
import com.aldaria.driver.models.login.OtpModel
import com.aldaria.driver.utils.Constants
import java.util.Calendar
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The form rules of driver registration and add vehicle (with the server checks they lead to), and day selection. */
@RunWith(RobolectricTestRunner::class)
class AccountRulesTest {
    @Before
    fun setUp() { TestSupport.pointAtStub() }

    /**
     * Read on each use, after setUp has pointed the app at the stub server.
     */
    private val dm get() = app.applicationComponent.dataManager

    /**
     * Keeps only non-negative indices from emptyFieldError, so a form that passes leaves an empty
     * set. Both success callbacks set ok, and only the String onError keeps its message.
     */
    private class Rec : VehicleRegMvpView, AddVehicleMvpView {
        val codes = mutableSetOf<Int>(); var ok = false; var error: String? = null
        override fun showProgress(show: Boolean) {}
        override fun onSuccess() { ok = true }
        override fun onSequenceSuccess() { ok = true }
        override fun onError(error: Int) {}
        override fun onError(error: String) { this.error = error }
        override fun emptyFieldError(index: Int) { if (index >= 0) codes += index }
        override fun moveNext(vehicleRegModel: VehicleRegModel) {}
        override fun onListReceived(dataSet: Any) {}
        override fun onLoginSuccess(otpModel: OtpModel) {}
        override fun getCarTypesList() = null
        override fun getBrandsList() = null
        override fun getSubBrandsList() = null
        override fun getPlateTypesList() = null
    }

    /**
     * Passes every registration rule outside Sudan, with a ten-digit ID starting with 1. Each case
     * changes one or a few fields from this form.
     */
    private fun reg() = VehicleRegModel().apply {
        idNumber = "1234567890"; name = "Sara"; phone = "500000000"; email = "a@b.co"; nationality = "Sudan"; dob = "1990-01-01"; iqamaPic = "i"; licencePic = "l"
    }

    private fun car() = AddVehicleModel().apply {
        model = "2019"; plateType = 1; plateLetterLeft = "A"; plateLetterMiddel = "C"; plateLetterRight = "B"; plateNumber1 = "1"; plateNumber2 = "2"
        plateNumber3 = "3"; plateNumber4 = "4"; plateNumber5 = "5"; vehicleSequence = unique(9); vehicleBook = "b"; vehicleColor = "White"
        vehicleCompany = 11; vehicleBrand = 1; vehicleType = 2; vehiclePic = "p"
    }

    /**
     * IS_SUDAN is global, and the default false puts it back on the next call. The codes are read
     * as soon as regView returns, so the form check must report its indices synchronously.
     */
    private fun regView(sudan: Boolean = false, f: VehicleRegModel.() -> Unit) = Rec().also {
        Constants.IS_SUDAN = sudan
        VehicleRegPresenter<VehicleRegMvpView>(dm).apply { onAttach(it); verifyFormAndMove(reg().apply(f)) }
    }

    /**
     * verifyFormAndComplete also takes a registration model, and reg() supplies a valid one.
     */
    private fun carView(f: AddVehicleModel.() -> Unit) = Rec().also {
        AddVehiclePresenter<AddVehicleMvpView>(dm).apply { onAttach(it); verifyFormAndComplete(car().apply(f), reg()) }
    }

    @Test
    fun vehicleRegPresenterFlagsEachRuleAndChecksIdentity() {
        val none = emptySet<Int>()
        // Index meanings, as these cases show them: 0 is a wrong ID length (ten digits, or eleven
        // in Sudan) and 8 is a first digit other than 1 or 2 outside Sudan. An empty name gives
        // both 1 and 2, phone gives 3 and email gives 4, and 5 to 7 cover the birth date and the
        // two pictures. For example, 3234567890 has ten digits and passes the length rule but
        // starts with 3, so it gets 8. In Sudan, 32345678901 passes.
        listOf<Pair<Set<Int>, Rec>>(
            setOf(0) to regView { idNumber = "123456789" }, none to regView { idNumber = "2234567890" }, setOf(8) to regView { idNumber = "3234567890" },
            setOf(0) to regView(true) { idNumber = "1234567890" }, none to regView(true) { idNumber = "32345678901" },
            setOf(1, 2) to regView { name = "" }, setOf(3) to regView { phone = null }, setOf(4) to regView { email = "a@b" },
            setOf(5, 6, 7) to regView { dob = ""; iqamaPic = null; licencePic = "" }
        ).forEach { (codes, v) -> assertEquals(codes, v.codes) }
        // Both forms pass the local rules, so the answers arrive asynchronously. A fresh ID
        // starting with 2 reaches onSuccess. In Sudan, an 11-character ID containing a letter
        // passes the length rule but is refused by the identity check with the message below.
        val ok = regView { idNumber = unique(10, "2") }
        val bad = regView(true) { idNumber = "1234567890A" }
        TestSupport.waitUntil { ok.ok && bad.error != null }
        assertEquals("Identity number must be 10 digits starting with 1 or 2 (11 digits in Sudan)", bad.error)
    }

    @Test
    fun vehicleRegModelIsFormComplete() {
        // The defaults are complete. Each lambda below breaks one rule, including a name of only
        // spaces and a nine- or eleven-digit ID outside Sudan.
        assertTrue(reg().isFormComplete())
        listOf<VehicleRegModel.() -> Unit>({ idNumber = "123456789" }, { idNumber = "12345678901" }, { nationality = "" }, { name = "  " },
            { email = "a@b" }, { phone = null }, { dob = null }, { iqamaPic = "" }, { licencePic = null })
            .forEach { assertFalse(reg().apply(it).isFormComplete()) }
        // The flag stays set for the rest of this test. Now the same ten-digit ID fails, and an
        // 11-digit one passes even with no nationality, but a missing name still fails.
        Constants.IS_SUDAN = true
        assertFalse(reg().isFormComplete())
        assertTrue(reg().apply { idNumber = "12345678901"; nationality = null }.isFormComplete())
        assertFalse(reg().apply { idNumber = "12345678901"; name = null }.isFormComplete())
    }

    @Test
    fun addVehiclePresenterCodesThenSequenceCheck() {
        val none = emptySet<Int>()
        // Model years are checked against the clock: 2010 up to the current year Y pass, and Y+1
        // gets 15. Both 2009 and 20ab get 14, 1999 gets 13 and 14, and an empty model gets 1.
        val year = Calendar.getInstance().get(Calendar.YEAR)
        // Index groups: 0 is the vehicle picture, and 2 to 4 plus 11 are the type, brand, company
        // and plate type choices. 5 to 7 are colour, book and sequence, and 8 to 10 the three
        // plate letters. 12 and 16 to 19 are the five plate numbers, and a null fifth number is
        // flagged here too.
        listOf<Pair<Set<Int>, AddVehicleModel.() -> Unit>>(
            none to {}, setOf(13, 14) to { model = "1999" }, setOf(14) to { model = "2009" }, none to { model = "2010" },
            none to { model = "$year" }, setOf(15) to { model = "${year + 1}" }, setOf(14) to { model = "20ab" }, setOf(1) to { model = "" }, setOf(0) to { vehiclePic = null },
            setOf(2, 3, 4, 11) to { vehicleType = null; vehicleBrand = null; vehicleCompany = null; plateType = null },
            setOf(5, 6, 7) to { vehicleColor = ""; vehicleBook = null; vehicleSequence = "" }, setOf(8, 9, 10) to { plateLetterLeft = ""; plateLetterMiddel = null; plateLetterRight = "" },
            setOf(12, 16, 17, 18, 19) to { plateNumber1 = ""; plateNumber2 = null; plateNumber3 = ""; plateNumber4 = ""; plateNumber5 = null }
        ).forEach { (codes, f) -> assertEquals(codes, carView(f).codes) }
        // With the form valid, the sequence check answers asynchronously: the nine-character
        // sequence succeeds and an eight-digit one is refused.
        val ok = carView { model = "$year" }
        val bad = carView { vehicleSequence = "12345678" }
        TestSupport.waitUntil { ok.ok && bad.error != null }
        assertEquals("Sequence number must be 9 digits", bad.error)
    }

    @Test
    fun addVehicleModelIsFormComplete() {
        // isFormComplete takes the current year as a parameter, so these cases fix it at 2022 and
        // the accepted range is 2010 to 2022 inclusive.
        listOf("2010" to true, "2022" to true, "2009" to false, "2023" to false, "20ab" to false)
            .forEach { (y, ok) -> assertEquals(y, ok, car().apply { model = y }.isFormComplete(2022)) }
        // This model check does not require the fifth plate number.
        assertTrue(car().apply { plateNumber5 = null }.isFormComplete(2022))
        listOf<AddVehicleModel.() -> Unit>({ plateNumber3 = "" }, { vehiclePic = null }, { plateLetterMiddel = "" }, { vehicleColor = null },
            { vehicleSequence = "" }, { vehicleBook = null }, { plateType = null }, { vehicleCompany = null }, { vehicleBrand = null }, { vehicleType = null })
            .forEach { assertFalse(car().apply(it).isFormComplete(2022)) }
    }

    @Test
    fun daysAdapterSelectsExactlyTheTappedDay() {
        // The adapter marks the first day as selected when it is created.
        val days = listOf("2024-01-29", "2024-01-30", "2024-01-31").map { Booking(emptyList(), it) }
        val taps = mutableListOf<Int>()
        val ad = DaysAdapter(app, days, object : DayClick { override fun onDayClick(position: Int) { taps += position } })
        val rv = RecyclerView(app).apply { layoutManager = LinearLayoutManager(app); adapter = ad }
        // Each call makes a fresh holder and binds it, so its texts and background show the day's
        // current isSelected state.
        fun row(i: Int) = ad.onCreateViewHolder(rv, 0).also { ad.onBindViewHolder(it, i) }
        fun bg(i: Int) = shadowOf(row(i).itemView.background).createdFromResId
        assertEquals(listOf(true, false, false), days.map { it.isSelected })
        val last = row(2)
        // The day name and day number are both derived from the booking's date string.
        assertEquals("Wed 31", "${last.mbinding.tvDay.text} ${last.mbinding.tvDate.text}")
        // A click moves the single selection and also reports the position to DayClick, so taps
        // ends up holding 2 then 0.
        last.itemView.performClick()
        assertEquals(listOf(false, false, true), days.map { it.isSelected })
        assertEquals(listOf(R.drawable.day_deselect_bg, R.drawable.day_select_bg), listOf(bg(0), bg(2)))
        row(0).itemView.performClick()
        assertEquals(listOf(true, false, false), days.map { it.isSelected }); assertEquals(listOf(2, 0), taps)
        // An empty list gives no rows.
        assertEquals(0, DaysAdapter(app, emptyList(), object : DayClick { override fun onDayClick(position: Int) {} }).itemCount)
    }
}
