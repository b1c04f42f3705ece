/*
 * Window helpers for an immersive display without a navigation bar. setupImmersive hides the
 * navigation bar at once and installs a listener that writes the full immersive flag set on every
 * system UI visibility change. The bars are therefore hidden again after the system reveals them.
 * On Android P and later, content may also extend into short-edge display cutouts. The remaining
 * pair of methods sets and clears FLAG_NOT_FOCUSABLE on the window.
 */
package com.tellatec.uicomponent.utils

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager

class NavBarUtil {
    companion object {
        fun setupImmersive(window: Window) {
            // Only HIDE_NAVIGATION is set here; the fuller flag set arrives with the first
            // visibility callback.
            var uiOption = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide navigation bar
            // API level 14
            window.decorView.systemUiVisibility = uiOption
            window.decorView.setOnSystemUiVisibilityChangeListener { visibility ->
                applyUiFlags(window, visibility)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val attributes = window.attributes
                // The attributes are changed on a copy and assigned back, because assigning them
                // is what makes the window apply the new cutout mode.
                attributes.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                window.attributes = attributes
            }
        }

        /**
         * The visibility argument is not read; each call writes the same flags whatever the system
         * reported.
         */
        private fun applyUiFlags(window: Window, visibility: Int) {
            var uiOption = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION /* API level 14 */ or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION /* API level 16 */

            // IMMERSIVE_STICKY needs API 19, so older releases get LOW_PROFILE instead, which dims
            // the bars rather than keeping them hidden.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                uiOption = uiOption or (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY /* API level 19 */ or
                        View.SYSTEM_UI_FLAG_FULLSCREEN /* API level 16 */ or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE /* API level 16 */ or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN /* API level 16 */ or
                        View.SYSTEM_UI_FLAG_FULLSCREEN /* API level 16 */)
            } else {
                uiOption = uiOption or (View.SYSTEM_UI_FLAG_LOW_PROFILE or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            }
            window.decorView.systemUiVisibility = uiOption
        }

        /**
         * Sets FLAG_NOT_FOCUSABLE, so the window no longer takes input focus; clearFullscreenFlag
         * removes that flag again.
         */
        fun setFullscreenFlag(window: Window) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
        }

        fun clearFullscreenFlag(window: Window) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        }
    }
}
