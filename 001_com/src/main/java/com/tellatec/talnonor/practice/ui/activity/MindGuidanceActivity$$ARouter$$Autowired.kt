package com.tellatec.talnonor.practice.ui.activity

import app.router.Router
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * The route's injector for MindGuidanceActivity (its `Router.getInstance().inject(this)` looks it
 * up; none was in the tree), in the form of DigitalPracticeActivity's: a missing extra keeps the
 * field's default (0, 0, 5).
 */
class `MindGuidanceActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = Router.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MindGuidanceActivity?
        substitute!!.aiCoursewareId = substitute.intent.getIntExtra("aiCoursewareId", substitute.aiCoursewareId)
        substitute.taskId = substitute.intent.getIntExtra("taskId", substitute.taskId)
        substitute.businessType = substitute.intent.getIntExtra("businessType", substitute.businessType)
    }
}
