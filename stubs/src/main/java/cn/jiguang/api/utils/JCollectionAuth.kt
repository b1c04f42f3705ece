// Stand-in for the JPush/JCore SDK's collection switch (the push SDK needs its vendor's servers).
package cn.jiguang.api.utils

import android.content.Context

object JCollectionAuth {
    /** Whether the push SDK may collect device data; APP turns it off until consent. */
    @JvmStatic
    var enabled: Boolean = false
        private set

    @JvmStatic
    fun setAuth(context: Context, auth: Boolean) {
        enabled = auth
    }
}
