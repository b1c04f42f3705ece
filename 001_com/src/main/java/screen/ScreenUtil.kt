package screen

import android.view.Window
import com.gyf.immersionbar.ImmersionBar

/** Screen measures that the player pages read: the status bar's height for a window. */
class ScreenUtil private constructor() {

    fun getStatusBarHeight(window: Window): Int = ImmersionBar.getStatusBarHeight(window.context)

    companion object {
        private val instance = ScreenUtil()

        @JvmStatic
        fun getInstance(): ScreenUtil = instance

        /** The display's height in pixels. */
        @JvmStatic
        fun getScreenHeight(): Int = app.core.AppHolder.getInstance().app.resources.displayMetrics.heightPixels
    }
}
