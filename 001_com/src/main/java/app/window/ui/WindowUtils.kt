/*
 * Static window helpers grouped in the Helper companion: dp to pixel conversion, sticky immersive
 * full screen, and setting or clearing a window's not-focusable flag.
 */
package app.window.ui

import android.content.Context
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.view.WindowManager

/**
 * 窗口显示相关工具方法
 */
class WindowUtils {
    companion object Helper {
        /**
         * dp 转 px
         */
        fun dpToPx(context: Context, dpVal: Float): Int {
            val dpToPx = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    dpVal,
                    context.resources.displayMetrics
            )
            // Truncates rather than rounds: 1.5 dp at density 2.625 gives 3.9375 and so 3 px.
            return dpToPx.toInt()
        }

        /**
         * 开启沉浸全屏效果
         */
        fun enableImmersiveMode(window: Window) {
            // Starts with only the navigation bar hidden; the listener then reapplies the full
            // immersive flag set on every visibility change.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            window.decorView.setOnSystemUiVisibilityChangeListener { hideSystemUi(window, it) }
            // 确保内容延伸到刘海区域
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Assigning attributes back is what makes the window apply the changed cutout
                // mode.
                window.attributes = window.attributes.apply {
                    layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
            }
        }

        /**
         * 隐藏系统UI
         */
        private fun hideSystemUi(window: Window, visibility: Int) {
            // The visibility argument is ignored; sticky immersive lets bars show briefly on a
            // swipe and then hide again.
            window.decorView.systemUiVisibility = (
                            View.SYSTEM_UI_FLAG_FULLSCREEN
                                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }

        /**
         * 清除窗口不可获取焦点标记
         */
        fun clearNotFocusableFlag(window: Window) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        }

        /**
         * 设置窗口不可获取焦点
         */
        fun setNotFocusableFlag(window: Window) {
            // Using the flag as its own mask sets that bit and leaves all other window flags
            // untouched.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
        }
    }
}
