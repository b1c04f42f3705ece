/*
 * Copies the launching Intent's url extra into a DemoMultipleVideoPlayerActivity when ARouter
 * calls inject on it.
 */
package com.tellatec.videobusiness.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DemoMultipleVideoPlayerActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = `object` as DemoMultipleVideoPlayerActivity
        // With no extras bundle or no url key, the activity keeps its existing url value.
        substitute.url = substitute.intent.extras?.getString("url", substitute.url) ?: substitute.url
    }
}
