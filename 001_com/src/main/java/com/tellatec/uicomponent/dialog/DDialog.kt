/*
 * Base for the dialogs beside it: builds each one on the R.style.d_dialog theme and applies the
 * stored gravity and any animation style once in onCreate, using centre when no gravity was set.
 * It also makes show() do nothing when the Activity is finishing or the dialog is already showing.
 * The type parameter T lets the chaining setters return the subclass type. Gravity must be set
 * before the first show() because onCreate reads it only then.
 */
package com.tellatec.uicomponent.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import com.tellatec.uicomponent.R

/**
 * 业务基础Dialog
 * 作用：封装业务Dialog通用的功能（如全屏显示、自定义style），减少业务Dialog的代码
 */
open class DDialog<T> : Dialog {

    private var isFullScreen: Boolean = false
    private var mAnimStyle = -1
    /**
     * -1 stands for unset in both fields; getGravity also returns -1 then, not CENTER.
     */
    private var mGravity = -1

    constructor(context: Context) : super(context, R.style.d_dialog)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (-1 != mGravity) {
            window?.setGravity(mGravity)
        } else {
            window?.setGravity(Gravity.CENTER)
        }

        if (-1 != mAnimStyle) {
            window?.setWindowAnimations(mAnimStyle)
        }
    }

    override fun show() {
        if (context == null) {
            return
        }
        if (context is Activity) {
            if ((context as Activity).isFinishing) {
                //Activity完成
                return
            }
        }
        if (isShowing()) {
            return
        }
        super.show()
    }

    fun getGravity(): Int {
        return mGravity
    }

    fun isFullScreen(): Boolean {
        return isFullScreen
    }

    open fun setFullScreen(fullScreen: Boolean): T {
        isFullScreen = fullScreen
        return this as T
    }

    fun withGravity(gravity: Int): T {
        mGravity = gravity;
        return this as T
    }

    fun setGravity(gravity: Int) {
        mGravity = gravity;
    }

}
