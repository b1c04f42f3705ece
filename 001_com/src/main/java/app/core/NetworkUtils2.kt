/*
 * Checks connectivity through ConnectivityManager's active network; a null context falls back to
 * the application in AppHolder, and every alias ends in isNetworkAvailable(context).
 */
package app.core

import android.content.Context
import android.net.ConnectivityManager

/** Whether the device has a connected network. */
object NetworkUtils2 {
    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean {
        // A missing service or no active network gives false rather than throwing.
        val cm = (context ?: AppHolder.getInstance().app)
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return cm?.activeNetworkInfo?.isConnected == true
    }

    @JvmStatic fun isNetworkAvailable(): Boolean = isNetworkAvailable(null)
    @JvmStatic fun isAvailable(context: Context?): Boolean = isNetworkAvailable(context)
    @JvmStatic fun isConnected(): Boolean = isNetworkAvailable(null)
    @JvmStatic fun isNetworkConnected(): Boolean = isNetworkAvailable(null)
}
