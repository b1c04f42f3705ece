// Stand-in for the Umeng common SDK: there is no device OAID service here, so it reports none.
package com.umeng.commonsdk

import android.content.Context

object UMConfigure {
    fun interface OnGetOaidListener {
        fun onGetOaid(oaid: String?)
    }

    @JvmStatic
    fun getOaid(context: Context, listener: OnGetOaidListener) {
        listener.onGetOaid(null)
    }
}
