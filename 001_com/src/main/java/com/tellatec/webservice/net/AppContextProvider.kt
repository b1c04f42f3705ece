/*
 * Supplies the application Context as a function object and fails fast when the app holder or its
 * app is missing.
 */
package com.tellatec.webservice.net

import android.content.Context
import app.core.AppHolder

internal object AppContextProvider : () -> Context {
    override fun invoke(): Context {
        // Both checks throw IllegalStateException instead of returning null.
        val holder = checkNotNull(AppHolder.getInstance()) { "App instance cannot be null" }
        val app = checkNotNull(holder.app) { "App.app cannot be null" }
        return app.applicationContext
    }
}
