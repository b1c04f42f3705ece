/*
 * Copies the routed intent extras into DetailActivity's public fields, keeping each field's
 * current value when an extra is missing; the activity triggers this through Router inject at the
 * start of initView.
 */
package com.tellatec.talnonor.detail.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import app.router.Router

class `DetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            Router.getInstance().navigation(SerializationService::class.java)
        val substitute = target as DetailActivity
        // The default passed to getIntExtra is the field's own value, so an absent key leaves the
        // declared default in place, such as true for show_buy.
        substitute.courseId = substitute.intent.getIntExtra("course_id", substitute.courseId)
        substitute.index = substitute.intent.getIntExtra("index", substitute.index)
        substitute.goodsId = substitute.intent.getIntExtra("goods_id", substitute.goodsId)
        substitute.studyProgress =
            substitute.intent.getIntExtra("progress", substitute.studyProgress)
        substitute.showBuyButton =
            substitute.intent.getBooleanExtra("show_buy", substitute.showBuyButton)
    }
}
