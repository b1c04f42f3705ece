/*
 * Fills MingXiCoursewareActivity's launch fields: inject reads taskId, isPreview and isContinue
 * from the activity's intent as ints.
 */
package com.tellatec.talnonor.mingxi.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import app.router.Router

// ARouter finds this injector by the activity's class name plus "$$ARouter$$Autowired".
class `MingXiCoursewareActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(instance: Any) {
        serializationService = Router.getInstance().navigation(SerializationService::class.java)
        // The cast throws if inject is handed any other object.
        val target: MingXiCoursewareActivity = (instance as MingXiCoursewareActivity)

        // Each field's current value serves as the default, so a missing extra leaves the field
        // unchanged.
        target.taskId = target.intent.getIntExtra("taskId", target.taskId)

        target.isPreview = target.intent.getIntExtra("isPreview", target.isPreview)

        target.isContinue = target.intent.getIntExtra("isContinue", target.isContinue)
    }
}
