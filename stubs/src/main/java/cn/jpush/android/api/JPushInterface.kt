// Stand-in for the JPush SDK's entry point (push needs its vendor's servers): only the app-icon
// badge number that the home tab clears is kept.
package cn.jpush.android.api

import android.content.Context

object JPushInterface {
    /** The badge number last set on the launcher icon. */
    @JvmStatic
    var badgeNumber: Int = 0
        private set

    @JvmStatic
    fun setBadgeNumber(context: Context, num: Int) {
        badgeNumber = num
    }
}
