/*
 * Fills StudyCompleteActivity's routed fields from its launch intent. `inject` casts its target to
 * that activity, so it accepts only that type, then reads the score float and the new_u int
 * extras.
 */
package com.tellatec.talnonor.complete.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import app.router.Router

class `StudyCompleteActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = Router.getInstance().navigation(SerializationService::class.java)
        val substitute = target as StudyCompleteActivity
        // Passing the current field value as the default keeps it unchanged when the extra is
        // missing.
        substitute.score = substitute.intent.getFloatExtra("score", substitute.score)
        substitute.howToGetStarFlag = substitute.intent.getIntExtra("new_u", substitute.howToGetStarFlag)
    }
}
