/*
 * Copies route extras into a DeviceManagerActivity's autowired fields when the router injects it.
 * The target must be that activity, or the cast throws. Each field keeps its current value when
 * its extra is absent, and the two string fields also keep theirs when the whole extras bundle is
 * null.
 */
package com.tellatec.minebusiness.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import app.router.Router

class `DeviceManagerActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? =null

    override fun inject(target: Any?) {
        serializationService = Router.getInstance().navigation(SerializationService::class.java)
        val substitute = target as DeviceManagerActivity
        substitute.resetPwdToken = if (substitute.intent.extras == null) substitute.resetPwdToken else substitute.intent.extras!!.getString(
            "reset_pwd_token", substitute.resetPwdToken)
        substitute.originMobile = if (substitute.intent.extras == null) substitute.originMobile else substitute.intent.extras!!.getString(
            "origin_mobile", substitute.originMobile)
        substitute.isBindWx = substitute.intent.getBooleanExtra("isBindWx", substitute.isBindWx)
    }

}
