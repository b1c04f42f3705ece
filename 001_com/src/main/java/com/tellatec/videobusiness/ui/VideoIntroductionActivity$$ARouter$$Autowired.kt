/*
 * Fills VideoIntroductionActivity.url from the intent's "url" extra and keeps the current value
 * when there are no extras or no such key; it also fetches a SerializationService through Router.
 */
package com.tellatec.videobusiness.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import app.router.Router

class `VideoIntroductionActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            Router.getInstance().navigation(SerializationService::class.java)
        val substitute = target as VideoIntroductionActivity
        substitute.url = substitute.intent.extras?.getString("url", substitute.url)?:substitute.url

    }
}
