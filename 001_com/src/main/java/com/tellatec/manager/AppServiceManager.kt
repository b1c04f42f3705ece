/*
 * Keeps one app-wide instance of each service interface, each resolved through Router navigation
 * by its interface class on first access and then reused. Because `by lazy` is synchronized by
 * default, concurrent first calls resolve a service only once. The getX() functions and
 * instance/get() return the same cached objects. The live service is resolved again on every call
 * instead of being cached.
 */
package com.tellatec.manager

import com.tellatec.serviceinterface.interfacc.IDNSLookup
import com.tellatec.serviceinterface.interfacc.ILiveService
import com.tellatec.serviceinterface.interfacc.ILoginService
import com.tellatec.serviceinterface.interfacc.IRedDotService
import com.tellatec.serviceinterface.interfacc.IStudyService
import com.tellatec.serviceinterface.interfacc.IUserInfoService
import app.router.Router
import app.core.AppHolder
import storage.PathUtils

object AppServiceManager {

    /**
     * Callers also reach the services as AppServiceManager.instance.x and getX().
     */
    val instance: AppServiceManager
        get() = this

    /**
     * The JvmName rename keeps the property getter from colliding with the explicit
     * getLoginService() function, which has the same JVM signature; the other renamed properties
     * follow the same rule.
     */
    @get:JvmName("lazyLoginService")
    val loginService : ILoginService by lazy {
        Router.getInstance().navigation(ILoginService::class.java)
    }

    @get:JvmName("lazyRedDotService")
    val redDotService : IRedDotService by lazy {
        Router.getInstance().navigation(IRedDotService::class.java)
    }

    @get:JvmName("lazyUserInfoService")
    val userInfoService : IUserInfoService by lazy {
        Router.getInstance().navigation(IUserInfoService::class.java)
    }



    /**
     * With no JvmName and no matching get function, this property keeps its generated
     * getIDNSLookup() getter.
     */
    val iDNSLookup : IDNSLookup by lazy {
        Router.getInstance().navigation(IDNSLookup::class.java)
    }


    @get:JvmName("lazyStudyService")
    val studyService : IStudyService by lazy {
        Router.getInstance().navigation(IStudyService::class.java)
    }

    fun getLoginService(): ILoginService = loginService

    /**
     * A property and a function may share the name loginService, so both calling forms work.
     */
    fun loginService(): ILoginService = loginService

    fun getRedDotService(): IRedDotService = redDotService

    fun getUserInfoService(): IUserInfoService = userInfoService

    fun getStudyService(): IStudyService = studyService

    fun get(): AppServiceManager = this

    /** The BJY live room's provider (/live/live_service). */
    fun getLiveService(): ILiveService = Router.getInstance().navigation(ILiveService::class.java)

    /** The app's own files folder, where the SDKs write their logs. */
    fun getFileProviderPath(): String = PathUtils.getRootDir(AppHolder.getInstance().app)
}
