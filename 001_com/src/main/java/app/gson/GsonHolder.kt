/*
 * Shares one Gson instance, created when GsonHolder is first accessed.
 */
package app.gson

import com.google.gson.Gson

object GsonHolder {
    val gson: Gson = Gson()
}
