/*
 * Detects the soft keyboard on each layout pass and resizes two views to match it. onGlobalLayout
 * posts a check 100 ms later on the root view. The check compares the decor view height with the
 * bottom of the visible display frame, and it acts only when the shown state differs from the
 * caller-owned lastShow flag, so repeated layouts in the same state do nothing. When the keyboard
 * is shown, the player and the right-hand view each take half the screen width. When it is hidden,
 * the player fills its parent and the right view returns to 250 dp.
 */
package com.tellatec.minebusiness.ui

import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import app.core.DensityUtils2
import app.core.Logger
import component.toolkit.utils.ScreenUtils
import app.core.ToastUtils2
import kotlin.jvm.internal.Ref

class KeyboardLayoutListener(
    val root: View,
    val activity: PlayTestActivity,
    val lastShow: Ref.BooleanRef,
    val player: View,
    val rightRoot: View
) : ViewTreeObserver.OnGlobalLayoutListener {

    var screenHeight: Int = ScreenUtils.getScreenHeight()

    companion object {
        fun onKeyboardVisibilityChanged(
            activity: PlayTestActivity,
            lastShow: Ref.BooleanRef,
            player: View,
            rightRoot: View
        ) {
            val height = activity.getWindow().getDecorView().getHeight()
            val r = Rect()
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r)
            ///真实高度还剩多少，如果大于底部导航栏高度，说明键盘可见
            val heightDifference = height - r.bottom
            // The stable bottom inset needs API 23. Below that, or when the insets are null, the
            // bar height is 0, so any gap at all counts as the keyboard.
            val navBarHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.getWindow().getDecorView().getRootWindowInsets()?.getStableInsetBottom() ?: 0
            } else {
                0
            }
            // A gap larger than the bottom navigation bar counts as the keyboard being shown.
            val isShown = heightDifference > navBarHeight
            if (isShown != lastShow.element) {
                if (isShown) {
                    Logger.error("---软键盘---键盘可见--")
                    ToastUtils2.show("键盘可见")
                    //改变播放器的布局
                    var params = player.getLayoutParams()
                    // Example: on a screen 2400 px wide, the player and the right view both become
                    // 1200 px.
                    params.width = ScreenUtils.getScreenWidth() / 2
                    player.setLayoutParams(params)
                    //改变右侧布局
                    var rightParams = rightRoot.getLayoutParams()
                    rightParams.width = ScreenUtils.getScreenWidth() / 2
                    rightRoot.setLayoutParams(rightParams)
                } else {
                    Logger.error("---软键盘---键盘隐藏--")
                    ToastUtils2.show("键盘隐藏")
                    //改变播放器的布局
                    var params = player.getLayoutParams()
                    params.width = WindowManager.LayoutParams.MATCH_PARENT
                    player.setLayoutParams(params)
                    //改变右侧布局
                    var rightParams = rightRoot.getLayoutParams()
                    rightParams.width = DensityUtils2.dp2px(250.0f)
                    rightRoot.setLayoutParams(rightParams)
                }
                // This is updated only after the views are resized, so later layouts in the same
                // state skip this block.
                lastShow.element = isShown
            }
        }
    }

    override fun onGlobalLayout() {
        //获取最新可见区域高度 与上次作比较
        root.postDelayed({
            onKeyboardVisibilityChanged(
                activity,
                lastShow,
                player,
                rightRoot
            )
        }, 100)
    }
}
