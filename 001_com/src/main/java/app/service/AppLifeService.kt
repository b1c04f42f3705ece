/*
 * Looks up the app-life service through Router and exposes its current activity, which may be
 * null.
 */
package app.service

import android.app.Activity
import app.router.Router
import com.tellatec.serviceinterface.interfacc.IAppLifeService

fun getLifeService(): IAppLifeService {
    return Router.getInstance().navigation(IAppLifeService::class.java)
}

fun getTopActivity(): Activity? {
    return getLifeService().activity
}
