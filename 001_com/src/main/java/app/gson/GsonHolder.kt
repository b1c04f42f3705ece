package app.gson

import com.google.gson.d_2

/**
 * One shared instance, created when the object is first accessed.
 */
object GsonHolder {
    val gson: d_2 = d_2()
}
