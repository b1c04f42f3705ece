/*
 * Reads the "course_id", "index" and "goods_id" int extras from the intent and writes them into a
 * DetailWebActivity's fields during router injection.
 */
package com.tellatec.talnonor.detail.ui.webview

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import app.router.Router

class `DetailWebActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            Router.getInstance().navigation(SerializationService::class.java)
        // A target of any other type makes this cast throw ClassCastException.
        val substitute = target as DetailWebActivity

        // The field's own value is the fallback, so an absent extra keeps the default of 0 rather
        // than overwriting it.
        substitute.courseId = substitute.intent.getIntExtra("course_id", substitute.courseId)

        substitute.index = substitute.intent.getIntExtra("index", substitute.index)

        substitute.goodsId = substitute.intent.getIntExtra("goods_id", substitute.goodsId)
    }
}
