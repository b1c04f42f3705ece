/*
 * Builds loading and error status views, clips a view to a rounded outline, and puts a window into
 * full-screen immersive mode.
 */
package com.tellatec.talnonor.telteRex.util

import android.content.Context
import android.graphics.Outline
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewOutlineProvider
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.tellatec.talnonor.telteRex.view.ErrorStatusView
import com.tellatec.talnonor.telteRex.view.LoadingStatusView

internal fun createLoadingView(context: Context): View {
    return LoadingStatusView(context)
}

internal fun View.applyRoundedCorners(radiusDp: Float) {
    val radiusPx =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radiusDp, resources.displayMetrics)
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radiusPx)
        }
    }
    // Without clipToOutline the outline only shapes shadows, and the content is drawn unrounded.
    clipToOutline = true
}

internal fun createErrorView(context: Context, retry: () -> Unit): View {
    return ErrorStatusView(context).apply {
        setClickListeners({ retry() })
    }
}

internal fun enterImmersiveMode(window: Window) {
    // Lets content draw behind the system bars, which are then hidden and reappear briefly on a
    // swipe.
    WindowCompat.setDecorFitsSystemWindows(window, false)

    val insetsController = WindowInsetsControllerCompat(window, window.decorView)
    insetsController.hide(
        WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars()
    )
    insetsController.systemBarsBehavior =
        WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

    // Cutout mode exists from API 28; short-edges lets content extend into the cutout area.
    if (Build.VERSION.SDK_INT >= 28) {
        window.attributes = window.attributes.apply {
            layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
    }
}
