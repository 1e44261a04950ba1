/*
 * Shows titled messages as an OK dialog when the context is an Activity, or as a long toast for
 * any other context. Error and warning messages take the same path. Success messages add a
 * callback that runs when the message ends, and the logout dialog asks for confirmation before
 * calling back.
 */
package com.aldaria.driver.utils

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.aldaria.driver.R

/** Message dialogs; arguments are (context, message, title). */
object AlertFactory {

    fun showErrorMessage(context: Context, message: String, title: String) = show(context, message, title, null)

    fun showWarningMessage(context: Context, message: String, title: String) = show(context, message, title, null)

    /**
     * The callback may be null; the lambda still runs and then does nothing.
     */
    fun showSuccessMessage(context: Context, message: String, title: String, callback: OnSuccessCallback?) =
        show(context, message, title) { callback?.onDialogFinish() }

    fun showLogoutDialog(context: Context, callback: LogoutCallBack) {
        AlertDialog.Builder(context).setTitle(R.string.str_logout).setMessage(R.string.str_logout_msg)
            .setPositiveButton(R.string.str_logout) { _, _ -> callback.onLogout() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** A context without a window (e.g. the application) gets a toast; done runs once the message is gone. */
    private fun show(context: Context, message: String, title: String, done: (() -> Unit)?) {
        // On the toast path, done runs right after show(), while the toast is still on screen.
        if (context !is Activity) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
            done?.invoke()
            return
        }
        // Tapping OK, pressing back and tapping outside all dismiss the dialog, so done runs
        // through this listener in each case.
        AlertDialog.Builder(context).setTitle(title).setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { done?.invoke() }
            .show()
    }

    interface LogoutCallBack {
        fun onLogout()
    }

    interface OnSuccessCallback {
        fun onDialogFinish()
    }
}
