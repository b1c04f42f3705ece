package app.core

import androidx.core.content.ContextCompat

/** Colour of a resource id, read through the application. */
object ColorResolver {
    @JvmStatic
    fun getColor(resId: Int): Int = ContextCompat.getColor(AppHolder.getInstance().app, resId)

    @JvmStatic fun resolve(resId: Int): Int = getColor(resId)
}
