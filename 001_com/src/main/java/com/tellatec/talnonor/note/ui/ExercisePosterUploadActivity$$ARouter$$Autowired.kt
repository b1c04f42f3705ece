/*
 * Copies the course, lesson and lesson task ids and fromType from the launching intent into
 * ExercisePosterUploadActivity's @Autowired fields. A missing extra leaves the field's current
 * value in place.
 */
package com.tellatec.talnonor.note.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import app.router.Router

class `ExercisePosterUploadActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            Router.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ExercisePosterUploadActivity

        substitute.courseId = substitute.intent.getIntExtra("course_id", substitute.courseId)

        substitute.lessonId = substitute.intent.getIntExtra("lesson_id", substitute.lessonId)

        substitute.lessonTaskId =
            substitute.intent.getIntExtra("lesson_task_id", substitute.lessonTaskId)

        // Unlike the other keys, this extra is read under the camelCase name "fromType", matching
        // the @Autowired name on the field.
        substitute.fromType = substitute.intent.getIntExtra("fromType", substitute.fromType)
    }
}
