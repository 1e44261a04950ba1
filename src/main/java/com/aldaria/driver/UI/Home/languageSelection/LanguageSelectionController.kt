/*
 * Runs a bottom sheet that lets the user pick a language. The constructor binds a
 * BottomSheetBehavior to the given view and makes this controller the click listener for four text
 * views: English, Urdu, Arabic and cancel. showSheet and hideSheet change the peek height and the
 * sheet state together. onClick first hides the sheet, then passes a language choice to the
 * LanguageActions callback.
 */
package com.aldaria.driver.UI.Home.languageSelection

import android.content.Context
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.aldaria.driver.R
import com.aldaria.driver.customwidgets.MunrahTextView

class LanguageSelectionController : View.OnClickListener {

    val context: Context
    val view: View
    val langCallbacks: LanguageActions
    private var langSheetBehavior: BottomSheetBehavior<View>

    constructor(context: Context, view: View, langCallbacks: LanguageActions) {
        this.context = context
        this.view = view
        this.langCallbacks = langCallbacks
        // BottomSheetBehavior.from throws if the view's layout params do not carry a
        // BottomSheetBehavior, so the view must sit in a CoordinatorLayout with that behavior set.
        langSheetBehavior = BottomSheetBehavior.from(view)
        view.findViewById<MunrahTextView>(R.id.english).setOnClickListener(this)
        view.findViewById<MunrahTextView>(R.id.urdu).setOnClickListener(this)
        view.findViewById<MunrahTextView>(R.id.arabic).setOnClickListener(this)
        view.findViewById<MunrahTextView>(R.id.cancel_action).setOnClickListener(this)
    }

    fun showSheet() {
        // getDimension gives pixels as a Float, and toInt truncates them.
        langSheetBehavior.peekHeight = context.resources.getDimension(R.dimen._100sdp).toInt()
        langSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun hideSheet() {
        // Collapsing uses a separate dimension resource, so the collapsed height is set here
        // rather than kept from showSheet.
        langSheetBehavior.peekHeight = context.resources.getDimension(R.dimen._minus10sdp).toInt()
        langSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * A null view, or any id other than the four bound ones, only hides the sheet.
     */
    override fun onClick(v: View?) {
        hideSheet()
        if (v != null) {
            if (v.id == R.id.english) {
                langCallbacks.onEnglishSelection()
            } else if (v.id == R.id.arabic) {
                langCallbacks.onArabicSelection()
            } else if (v.id == R.id.urdu) {
                langCallbacks.onUrduSelection()
            } else if (v.id == R.id.cancel_action) {
                hideSheet()
            }
        }
    }

    interface LanguageActions {
        fun onEnglishSelection()
        fun onArabicSelection()
        fun onUrduSelection()
    }
}
