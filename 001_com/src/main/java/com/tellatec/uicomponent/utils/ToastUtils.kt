/*
 * Shows a short toast pinned to the bottom edge, callable through the interface's companion object
 * without any implementing instance.
 */
package com.tellatec.uicomponent.utils

import android.content.Context
import android.view.Gravity
import android.widget.Toast

interface ToastUtils {

    companion object {
        /**
         * 显示toast
         */
        fun showToast(context: Context, msg: String) {
            val toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.BOTTOM, 0, 0)
            toast.show()
        }
    }


}
