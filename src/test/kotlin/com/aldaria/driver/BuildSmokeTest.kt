package com.aldaria.driver

import android.view.ContextThemeWrapper
import androidx.cardview.widget.CardView
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The build's resources apk: the app starts, reads its strings, gives the first commit's androidx.cardview.R ids,
 *  and the libraries' R classes (subclasses of the app's) resolve. */
@RunWith(RobolectricTestRunner::class)
class BuildSmokeTest {
    @Test
    fun appStartsAndCardViewIdsResolve() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is AldariaApplication)
        assertTrue(app.getString(R.string.app_name).isNotEmpty())
        val res = app.resources
        assertEquals("cardBackgroundColor", res.getResourceEntryName(androidx.cardview.R.attr.cardBackgroundColor))
        assertEquals("CardView.Dark", res.getResourceEntryName(androidx.cardview.R.style.CardView_Dark))
        assertEquals(0xFF424242.toInt(), res.getColor(androidx.cardview.R.color.cardview_dark_background, null))
        val a = app.obtainStyledAttributes(androidx.cardview.R.style.CardView, androidx.cardview.R.styleable.CardView)
        assertEquals(res.getDimension(androidx.cardview.R.dimen.cardview_default_radius),
            a.getDimension(androidx.cardview.R.styleable.CardView_cardCornerRadius, -1f), 0.01f)
        a.recycle()
        // material's code reads com.google.android.material.R.styleable (throws unless it resolves)
        assertNotNull(MaterialButton(ContextThemeWrapper(app, R.style.AppTheme)).shapeAppearanceModel)
        assertEquals(R.attr.colorPrimary, com.google.android.material.R.attr.colorPrimary)
        assertEquals(res.getDimension(androidx.cardview.R.dimen.cardview_default_elevation), CardView(app).cardElevation, 0.01f)
    }
}
