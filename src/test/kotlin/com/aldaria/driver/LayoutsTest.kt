/*
 * Robolectric tests of the app's layouts. The first test inflates every layout in the data-binding
 * mapper and checks that each generated binding class matches its file name and has no null field,
 * nested bindings included. It then inflates six more plain layouts. The second test logs in
 * against the stub server and opens AddVehicleFragment in RegistrationActivity. It checks that the
 * vehicle-type bottom sheet starts hidden, expands on tap, lists every car type, and collapses
 * when one is picked, showing its name in the field.
 */
package com.aldaria.driver

import android.content.Context
import android.os.Looper
import android.util.SparseIntArray
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.aldaria.driver.UI.Registration.RegistrationActivity
import com.aldaria.driver.UI.vehicleInfo.addVehicle.AddVehicleFragment
import com.aldaria.driver.models.VehicleReg.VehicleRegModel
import com.aldaria.driver.utils.Constants
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Modifier
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LayoutsTest {
    private val app = RuntimeEnvironment.getApplication() as AldariaApplication

    /**
     * Every public instance field must be non-null. A failure message names the field path, such
     * as layout_name.field, with nested bindings adding further segments.
     */
    private fun check(b: ViewDataBinding, name: String) {
        for (f in b.javaClass.fields.filter { !Modifier.isStatic(it.modifiers) }) {
            val v = f.get(b)
            assertNotNull("$name.${f.name}", v)
            if (v is ViewDataBinding) check(v, "$name.${f.name}")
        }
        b.executePendingBindings()
    }

    @Test
    fun everyMappedLayoutBindsWithAllItsViews() {
        val inf = LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme))
        // Reads the generated mapper's private table of data-binding layouts through reflection.
        // The count 31 fixes how many layouts it must hold.
        val map = com.aldaria.driver.DataBinderMapperImpl::class.java.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP")
            .apply { isAccessible = true }.get(null) as SparseIntArray
        assertEquals(31, map.size())
        for (i in 0 until map.size()) {
            val name = app.resources.getResourceEntryName(map.keyAt(i))
            val b = DataBindingUtil.inflate<ViewDataBinding>(inf, map.keyAt(i), null, false)
            // The expected class name comes from the resource name; for example, activity_home
            // gives ActivityHomeBindingImpl.
            assertEquals(name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "BindingImpl", b.javaClass.simpleName)
            check(b, name)
        }
        for (id in listOf(R.layout.item_feedback, R.layout.item_recycler_sheet, R.layout.dialog_enteramount_layout,
                R.layout.ride_invitation_sheet, R.layout.delivery_invitation_sheet, R.layout.food_invitation_sheet))
            inf.inflate(id, null, false)
    }

    @Test
    fun addVehicleOptionSheetOpensAndCloses() {
        // The stub server must be the target before login. The user is then stored as Gson JSON
        // under the key the screens read.
        TestSupport.pointAtStub()
        val user = app.applicationComponent.dataManager.iNetworkApi.login("500000033").blockingFirst()
        app.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
            .putString(Constants.PersistenceKey.USER, Gson().toJson(user)).commit()
        val act = Robolectric.buildActivity(RegistrationActivity::class.java).setup().get()
        act.pushFragment(AddVehicleFragment(VehicleRegModel()))
        shadowOf(Looper.getMainLooper()).idle()
        val f = act.fragNavController.currentFrag as AddVehicleFragment
        val card = f.dataBinding.optionSheet.languageSheet
        val sheet = BottomSheetBehavior.from(card)
        val res = act.resources
        assertEquals(0, sheet.peekHeight)
        assertEquals(12 * res.displayMetrics.density, card.radius, 0.01f)
        assertEquals(res.getColor(R.color.white, null), card.cardBackgroundColor.defaultColor)
        f.dataBinding.tvVehicleType.performClick()
        // Advances the main looper 100 ms per round so the sheet's settle animation can progress
        // until the state is reached.
        val wait = { ok: () -> Boolean -> TestSupport.waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); ok() } }
        wait { sheet.state == BottomSheetBehavior.STATE_EXPANDED }
        assertEquals(res.getDimension(R.dimen._100sdp).toInt(), sheet.peekHeight)
        val rv = card.findViewById<RecyclerView>(R.id.rv_sheet)
        assertEquals(f.carTypes!!.size, rv.adapter!!.itemCount)
        rv.getChildAt(0).performClick()
        wait { sheet.state == BottomSheetBehavior.STATE_COLLAPSED }
        assertEquals(f.carTypes!![0].carName, f.dataBinding.tvVehicleType.text.toString())
    }
}
