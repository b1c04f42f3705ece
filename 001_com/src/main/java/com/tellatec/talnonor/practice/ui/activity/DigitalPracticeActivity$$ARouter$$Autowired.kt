/*
 * Copies the intent extras taskId, topicId and businessType into the matching
 * DigitalPracticeActivity fields, passing each field's current value as the default so an absent
 * extra leaves it unchanged. The target must be a non-null DigitalPracticeActivity, since a null
 * fails at the !! and another type fails the cast.
 */
package com.tellatec.talnonor.practice.ui.activity

import app.router.Router
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `DigitalPracticeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = Router.getInstance().navigation(SerializationService::class.java)
        val substitute = target as DigitalPracticeActivity?
        substitute!!.taskId = substitute.intent.getIntExtra("taskId", substitute.taskId)
        substitute.topicId = substitute.intent.getIntExtra("topicId", substitute.topicId)
        substitute.businessType =
            substitute.intent.getIntExtra("businessType", substitute.businessType)
    }
}
