/*
 * Copies the "bind_page" intent extra into LoginActivity.bind_page, keeping the field's current
 * value when the intent has no extras or no such key. Before the cast it fetches a
 * SerializationService from Router into a field.
 */
package com.tellatec.passservice.login.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import app.router.Router

/**
 * 自动注入代码
 */

open class `LoginActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        //加载的免反射调用代码
        serializationService = Router.getInstance().navigation(
            SerializationService::class.java)
        val substitute = target as LoginActivity
        substitute.bind_page = (if (target.intent.getExtras() == null)
            substitute.bind_page
        else
            target.intent.extras!!.getString("bind_page",
                substitute.bind_page))!!
    }

}
