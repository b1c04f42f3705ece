/*
 * Base dialog on the R.style.d_dialog theme that lets subclasses set window gravity and animations
 * before onCreate runs, and skips show() when its Activity is finishing or the dialog is already
 * showing.
 */
package component.imageselect.matisse.internal.ui.widget

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import component.imageselect.R

/**
 * 自定义dialog基类
 */
open class DDialog<T>(context: Context) : Dialog(context, R.style.d_dialog) {
    /**
     * windows的animations样式
     */
    var windowAnimations = -1

    /**
     * dialog的显示位置
     */
    var gravity = -1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // -1 means unset: gravity falls back to CENTER, and the window animations stay as the
        // theme defines them.
        if (gravity != -1) {
            window?.setGravity(gravity)
        } else {
            window?.setGravity(Gravity.CENTER)
        }
        if (windowAnimations != -1) {
            window?.setWindowAnimations(windowAnimations)
        }
    }

    override fun show() {
        if (context == null) {
            return
        }
        if (context is Activity) {
            if ((context as Activity).isFinishing) {
                return
            }
        }
        if (isShowing) {
            return
        }
        super.show()
    }
}
