package com.tellatec.manager

import com.tellatec.serviceinterface.interfacc.IDNSLookup
import com.tellatec.serviceinterface.interfacc.ILoginService
import com.tellatec.serviceinterface.interfacc.IRedDotService
import com.tellatec.serviceinterface.interfacc.IStudyService
import com.tellatec.serviceinterface.interfacc.IUserInfoService
import app.router.Router

/**
 * Each service is looked up through Router only on first access; the default lazy is synchronized,
 * so concurrent first reads resolve it once.
 */
object AppServiceManager {

    val loginService : ILoginService by lazy {
        Router.getInstance().navigation(ILoginService::class.java)
    }

    val redDotService : IRedDotService by lazy {
        Router.getInstance().navigation(IRedDotService::class.java)
    }

    val userInfoService : IUserInfoService by lazy {
        Router.getInstance().navigation(IUserInfoService::class.java)
    }



    val iDNSLookup : IDNSLookup by lazy {
        Router.getInstance().navigation(IDNSLookup::class.java)
    }


    val studyService : IStudyService by lazy {
        Router.getInstance().navigation(IStudyService::class.java)
    }
}
