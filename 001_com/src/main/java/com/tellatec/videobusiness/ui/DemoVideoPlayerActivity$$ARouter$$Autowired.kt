/*
 * Copies the "url" intent extra into a DemoVideoPlayerActivity after looking up a
 * SerializationService through Router; inject must be given that activity type.
 */
package com.tellatec.videobusiness.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import app.router.Router

class `DemoVideoPlayerActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            Router.getInstance().navigation(SerializationService::class.java)

        val substitute = target as DemoVideoPlayerActivity
        substitute.apply {
            // The existing url is kept when the intent has no extras or no "url" entry, so the
            // field's initial value acts as the default.
            this.url = substitute.intent.extras?.getString(
                "url",
                this.url
            ) ?: this.url
        }

    }
}
