/*
 * Gives a view a rounded-rectangle outline covering its full width and height, using the fixed
 * pixel radius passed in at construction.
 */
package cardhelper

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundOutlineProvider(
    private val radiusPx: Float
) : ViewOutlineProvider() {

    override fun getOutline(view: View?, outline: Outline?) {
        outline?.setRoundRect(
            0,
            0,
            view?.width!!,
            view?.height!!,
            radiusPx
        )
    }
}
