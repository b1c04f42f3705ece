/*
 * Copies the "url" string extra from the launching intent into a DemoProPlayerActivity's url
 * property when inject receives that activity as its untyped target.
 */
package com.tellatec.videobusiness.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import app.router.Router

class `DemoProPlayerActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = Router.getInstance().navigation(SerializationService::class.java)
        val substitute: DemoProPlayerActivity = target as DemoProPlayerActivity
        // When extras are absent or hold no "url" string, url keeps its existing value.
        substitute.url = substitute.intent.extras
            ?.getString("url", substitute.url)
            ?: substitute.url

    }
}
