/*
 * Base activity that reapplies system-bar appearance on every onResume from overridable hooks. In
 * fullscreen mode content extends under the cutout and the bars are hidden. Otherwise the bars are
 * shown with the hook colors and icon contrast.
 */
package com.sydetra.core.base.activity

import android.graphics.Color
import android.os.Build
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

abstract class StatusBarEnhanceActivity : AppCompatActivity() {

    /**
     * 是否全屏模式（隐藏系统栏 + 沉浸）。默认 true。
     * 普通模式时本类会自动按 statusBarColor/navigationBarColor
     * 接管系统栏的显示与颜色，并根据深浅色切换图标颜色。
     */
    open fun isFullscreenMode(): Boolean = true

    /** 状态栏背景色，默认白色（仅非全屏模式生效） */
    open fun statusBarColor(): Int = Color.WHITE

    /** 导航栏背景色，默认白色（仅非全屏模式生效） */
    open fun navigationBarColor(): Int = Color.WHITE

    /** 状态栏图标是否深色。true=深色图标，false=浅色图标 */
    open fun isStatusBarLightMode(): Boolean = true

    /** 导航栏图标是否深色 */
    open fun isNavBarLightMode(): Boolean = true

    private fun applySystemBars() {
        // No window means nothing to style, so the call returns quietly.
        val window = window ?: return
        val controller = WindowInsetsControllerCompat(window, window.decorView)

        if (isFullscreenMode()) {
            // Cutout layout mode exists only on API 28 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                window.attributes = window.attributes.apply {
                    layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
            }
            WindowCompat.setDecorFitsSystemWindows(window, false)
            controller.hide(WindowInsetsCompat.Type.systemBars())
            // A swipe shows the bars briefly without leaving immersive mode.
            controller.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        } else {
            controller.show(WindowInsetsCompat.Type.systemBars())
            window.statusBarColor = statusBarColor()
            controller.isAppearanceLightStatusBars = isStatusBarLightMode()
            window.navigationBarColor = navigationBarColor()
            controller.isAppearanceLightNavigationBars = isNavBarLightMode()
        }
    }

    override fun onResume() {
        super.onResume()
        // Running on each resume restores the bar setup after another screen or dialog changed it.
        applySystemBars()
    }
}
