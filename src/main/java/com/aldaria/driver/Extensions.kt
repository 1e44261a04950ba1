package com.aldaria.driver

import android.app.Activity
import android.graphics.Color
import android.view.View

/** Lets the layout draw behind a transparent status bar. */
fun makeStatusBarTransparent(activity: Activity) {
    activity.window.statusBarColor = Color.TRANSPARENT
    // LAYOUT_STABLE keeps the insets steady as system bars change. The content must pad itself for
    // the status bar.
    activity.window.decorView.systemUiVisibility =
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
}
