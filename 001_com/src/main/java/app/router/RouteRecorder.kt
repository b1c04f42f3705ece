package app.router

import app.core.Logger
import com.alibaba.android.arouter.facade.Postcard

/**
 * Writes each route the app goes through to the log: LoginInterceptor records every navigation
 * before it decides on it.
 */
object RouteRecorder {
    @JvmStatic
    fun record(postcard: Postcard?) {
        val path = postcard?.path ?: return
        Logger.debug("RouteRecorder", "$path ${postcard.uri ?: ""}")
    }
}
