// Stand-in for the Baijiayun utilities' toast (the vendor's library is absent): a toast in the middle of the screen.
package com.baijiayun.bjyutils.toast

import android.content.Context
import android.view.Gravity
import android.widget.Toast

object ToastCompat {
    @JvmStatic
    fun showToastCenter(context: Context, message: String, duration: Int) {
        val toast = Toast.makeText(context, message, duration)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }
}
