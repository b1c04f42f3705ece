/*
 * Small view and text helpers written as extensions. The object repeats each one as a plain
 * function that takes the receiver as its first argument.
 */
package app.classroom.util

import android.content.Context
import android.graphics.Outline
import android.util.TypedValue
import android.view.View
import android.view.ViewOutlineProvider

fun Context.getAppName(): String {
    var result = ""
    try {
        // Any failure is printed, and the empty string is returned.
        result = packageManager.getApplicationLabel(applicationInfo).toString()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return result
}

fun String.withNewlineBetweenChars(): String {
    if (length <= 1) {
        return this
    }
    // "abc" becomes "a\nb\nc", one character per line. Strings of length 0 or 1 come back
    // unchanged.
    return toCharArray().joinToString(separator = "\n")
}

fun View.setRoundedOutline(cornerDip: Float) {
    val cornerPx = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        cornerDip,
        resources.displayMetrics
    )
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // The view's size is read on each outline pass, so the rounded clip follows later size
            // changes. The radius stays as converted above.
            outline.setRoundRect(0, 0, view.width, view.height, cornerPx)
        }
    }
    clipToOutline = true
}

/**
 * Minutes are not capped at 59: 3725 gives "62:05".
 */
fun formatSeconds(s: Int): String =
    "${(s / 60).toString().padStart(2, '0')}:${(s % 60).toString().padStart(2, '0')}"

/**
 * The same helpers in the form the classroom's screens call them, the receiver first.
 */
object UiTextUtils {
    fun getAppName(context: Context) = context.getAppName()

    fun withNewlineBetweenChars(text: String) = text.withNewlineBetweenChars()

    fun setRoundedOutline(view: View, cornerDip: Float) = view.setRoundedOutline(cornerDip)

    fun formatSeconds(s: Int) = app.classroom.util.formatSeconds(s)
}
