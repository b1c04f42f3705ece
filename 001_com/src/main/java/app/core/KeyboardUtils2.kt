/*
 * All calls go through the InputMethodManager system service; the nullable-view variants do
 * nothing for null, and the Activity variant falls back to the window's decor view when no view
 * has focus.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Shows and hides the soft keyboard. */
object KeyboardUtils2 {
    val instance: KeyboardUtils2
        get() = this

    private fun imm(context: Context) =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    @JvmStatic
    fun showKeyboard(context: Context, view: View) {
        // Focus comes first because showSoftInput acts on the view with input focus, and without
        // it the keyboard may not open.
        view.requestFocus()
        imm(context).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun hideKeyboard(context: Context, view: View) {
        // Hiding goes by the view's window token, so any view in that window will do; flag 0 sets
        // no hide conditions.
        imm(context).hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Hides the keyboard of the activity's focused view (or its window). */
    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        hideKeyboard(activity, activity.currentFocus ?: activity.window.decorView)
    }

    @JvmStatic fun showSoftInput(context: Context, view: View?) { if (view != null) showKeyboard(context, view) }
    @JvmStatic fun hideSoftInput(context: Context, view: View?) { if (view != null) hideKeyboard(context, view) }
}
