/*
 * Fills a CommonWebActivity's title, url and needRefresh from its intent extras, keeping the
 * current value of each field when the extra is absent.
 */
package com.tellatec.webservice.hybrid

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import app.router.Router

class `CommonWebActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = Router.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as CommonWebActivity
        // The extra is looked up through the nullable extras bundle, so the elvis operator keeps
        // the field as it is when the intent has no extras.
        substitute.title = substitute.intent.extras?.getString("title", substitute.title)?:substitute.title
        substitute.webUrl = substitute.intent.extras?.getString("url", substitute.webUrl)?:substitute.webUrl
        substitute.needRefresh = substitute.intent.getIntExtra("needRefresh", substitute.needRefresh)
    }
}
