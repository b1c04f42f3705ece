/*
 * Sets courseId, index and goodsId on a DetailWebSelfMainActivity from the intent's "course_id",
 * "index" and "goods_id" int extras when the router injects it.
 */
package com.tellatec.talnonor.detail.ui.webview

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import app.router.Router

class `DetailWebSelfMainActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            Router.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException for any target other than a
        // DetailWebSelfMainActivity.
        val substitute = target as DetailWebSelfMainActivity

        // Each field is its own fallback, so absent extras leave the initial 0.
        substitute.courseId = substitute.intent.getIntExtra("course_id", substitute.courseId)

        substitute.index = substitute.intent.getIntExtra("index", substitute.index)

        substitute.goodsId = substitute.intent.getIntExtra("goods_id", substitute.goodsId)
    }
}
