/*
 * Copies the course, lesson, lesson task and source-type int extras from the launching intent into
 * a TelveTixUploadActivity, and each field keeps its current value when its key is absent.
 */
package com.tellatec.talnonor.sports.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import app.router.Router

class `TelveTixUploadActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = Router.getInstance().navigation(SerializationService::class.java)
        // The cast throws if inject is given any other type, so this injector serves only
        // TelveTixUploadActivity.
        val substitute = target as TelveTixUploadActivity
        substitute.courseId = substitute.intent.getIntExtra("course_id", substitute.courseId)
        substitute.lessonId = substitute.intent.getIntExtra("lesson_id", substitute.lessonId)
        substitute.lessonTaskId =
            substitute.intent.getIntExtra("lesson_task_id", substitute.lessonTaskId)
        substitute.fromType = substitute.intent.getIntExtra("fromType", substitute.fromType)
    }

}
