/*
 * Fills NoteUploadShareActivity's three int fields from the intent extras lesson_task_id,
 * course_id and lesson_id. Each field's current value is passed as the default, so a missing extra
 * leaves the field unchanged. The cast throws if the target is a different type.
 */
package com.tellatec.talnonor.note.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import app.router.Router

class `NoteUploadShareActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            Router.getInstance().navigation(SerializationService::class.java)
        val substitute = target as NoteUploadShareActivity
        substitute.lessonTaskId =
            substitute.intent.getIntExtra("lesson_task_id", substitute.lessonTaskId)
        substitute.courseId = substitute.intent.getIntExtra("course_id", substitute.courseId)
        substitute.lessonId = substitute.intent.getIntExtra("lesson_id", substitute.lessonId)
    }
}
