/*
 * Copies the "bind_page" string extra from a LoginLoadingActivity's launching intent into its
 * bind_page field when inject runs. The field keeps its current value if the intent has no extras
 * or lacks that key.
 */
package com.tellatec.passservice.login.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import app.router.Router

class `LoginLoadingActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = Router.getInstance()
            .navigation(SerializationService::class.java)
        val t = target as LoginLoadingActivity

        t.bind_page =
            if (null == t.intent.extras) t.bind_page else t.intent.extras!!.getString("bind_page", t.bind_page);
    }
}
