/*
 * Copies the "title", "liveId" and "url" extras of the launching intent into the matching fields
 * of a XiaoEWebActivity when ARouter injects it.
 */
package com.tellatec.homebusiness.xiaoetong

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `XiaoEWebActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val activity: XiaoEWebActivity = target as XiaoEWebActivity
        // If the intent has no extras or lacks the key, the field keeps its current value, so the
        // activity's defaults survive.
        activity.title =
            activity.intent.extras?.getString("title", activity.title) ?: activity.title
        activity.liveId = activity.intent.extras?.getString("liveId", activity.liveId) ?: activity.liveId
        activity.url = activity.intent.extras?.getString("url", activity.url) ?: activity.url
    }

}
