/*
 * Copies the "token", "account" and "isShowWxBindShow" intent extras into the SetPasswordActivity
 * passed to inject, and leaves each field at its current value when that extra is missing.
 */
package com.tellatec.passservice.login.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import app.router.Router

class `SetPasswordActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService =
            Router.getInstance().navigation(
                SerializationService::class.java
            )
        // The cast throws if inject receives anything other than a SetPasswordActivity, so inject
        // must only be given that activity.
        val substitute: SetPasswordActivity = `object` as SetPasswordActivity
        substitute.token =
            (if (substitute.intent.extras == null) substitute.token else substitute.intent.extras!!.getString(
                "token",
                substitute.token
            ))
        substitute.account =
            (if (substitute.intent.extras == null) substitute.account else substitute.intent.extras!!.getString(
                "account",
                substitute.account
            ))
        // No extras null check is needed here because getBooleanExtra returns the field's current
        // value when the extra is absent.
        substitute.isWxBindShow = substitute.intent.getBooleanExtra(
            "isShowWxBindShow",
            substitute.isWxBindShow
        )
    }
}
