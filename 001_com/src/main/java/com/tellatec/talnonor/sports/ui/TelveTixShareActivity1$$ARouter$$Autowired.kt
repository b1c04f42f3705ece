/*
 * Fills the routed fields of TelveTixShareActivity1 from its launching Intent. Each key is read as
 * an Int extra with the field's current value as the default, so a missing key leaves the field
 * unchanged.
 */
package com.tellatec.talnonor.sports.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import m.ServiceManager

class `TelveTixShareActivity1$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ServiceManager.getInstance().get(SerializationService::class.java)

        // The cast throws if target is null or any other type.
        val substitute = target as TelveTixShareActivity1

        substitute.courseId = substitute.intent.getIntExtra("course_id", substitute.courseId)
        substitute.lessonId = substitute.intent.getIntExtra("lesson_id", substitute.lessonId)
        substitute.lessonTaskId =
            substitute.intent.getIntExtra("lesson_task_id", substitute.lessonTaskId)
        // This key is the bare field name, because needRefresh is declared with @Autowired and no
        // name.
        substitute.needRefresh = substitute.intent.getIntExtra("needRefresh", substitute.needRefresh)
    }
}
