/*
 * Puts an Android window into full-screen immersive mode and toggles whether the window can take
 * focus. enterImmersive first hides only the navigation bar. It then installs a listener that
 * reapplies the full immersive flag set whenever the system UI visibility changes. On Android P
 * and later, it also lets content extend into the display cutout on the short edges.
 */
package app.core

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager

class ImmersiveHelper {
    companion object {
        fun enterImmersive(window: Window) {
            //隐藏导航栏
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

            //系统UI可见性变化时重新设置沉浸式全屏
            window.decorView.setOnSystemUiVisibilityChangeListener {
                // Sticky immersive keeps the bars hidden after a swipe briefly reveals them, and
                // the layout flags lay content out as if the bars were absent.
                window.decorView.systemUiVisibility = (
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE // 保持原来的布局
                                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION       // 隐藏虚拟键
                                or View.SYSTEM_UI_FLAG_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        )
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val layoutParams: WindowManager.LayoutParams = window.attributes
                layoutParams.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                // Writing the attributes back makes the window apply the changed cutout mode.
                window.attributes = layoutParams
            }
        }


        fun clearNotFocusable(window: Window) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        }

        fun setNotFocusable(window: Window) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
        }
    }
}
