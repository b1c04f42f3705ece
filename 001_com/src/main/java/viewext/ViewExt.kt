/*
 * Kotlin extensions that switch any View between GONE and VISIBLE.
 */
package viewext

import android.view.View

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}
