/*
 * Copies the "url" intent extra into DemoVideoPlayerActivity.url when router injection runs for
 * that activity.
 */
package com.tellatec.videobusiness.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.ARouterHelper

class `DemoVideoPlayerActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouterHelper.getInstance().getService(
            SerializationService::class.java
        )
        val substitute = `object` as DemoVideoPlayerActivity
        // Without extras, or without that key, url keeps its current value.
        substitute.url =
            if (substitute.getIntent().extras == null) substitute.url else substitute.intent.extras!!
                .getString("url",substitute.url)
    }
}
