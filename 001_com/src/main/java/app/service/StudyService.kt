/*
 * Fetches the study service implementation from Router on every call.
 */
package app.service

import app.router.Router
import com.tellatec.serviceinterface.interfacc.IStudyService

fun getStudyService(): IStudyService {
    return Router.getInstance().navigation(IStudyService::class.java)
}
