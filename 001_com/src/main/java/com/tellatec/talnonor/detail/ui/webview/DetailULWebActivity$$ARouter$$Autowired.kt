/*
 * Copies the "course_id", "index" and "goods_id" int extras from the launching intent into the
 * matching fields of a DetailULWebActivity when the router injects it.
 */
package com.tellatec.talnonor.detail.ui.webview

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import app.router.Router

class `DetailULWebActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            Router.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException unless the target is a DetailULWebActivity.
        val substitute = target as DetailULWebActivity

        // Passing the field's current value as the default means a missing extra leaves the field
        // at its initial 0.
        substitute.courseId = substitute.intent.getIntExtra("course_id", substitute.courseId)

        substitute.index = substitute.intent.getIntExtra("index", substitute.index)

        substitute.goodsId = substitute.intent.getIntExtra("goods_id", substitute.goodsId)
    }
}
