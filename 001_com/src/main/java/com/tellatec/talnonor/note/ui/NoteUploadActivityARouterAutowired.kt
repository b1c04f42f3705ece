/*
 * Copies the four route extras from the activity's launch intent into its autowired fields,
 * keeping each field's current value when an extra is absent; it also looks up the serialization
 * service, which these int fields do not use.
 */
package com.tellatec.talnonor.note.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import app.router.Router

class `NoteUploadActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService =
            Router.getInstance().navigation(SerializationService::class.java)
        val target = `object` as NoteUploadActivity
        target.courseId = target.intent.getIntExtra("course_id", target.courseId)
        target.lessonId = target.intent.getIntExtra("lesson_id", target.lessonId)
        target.lessonTaskId = target.intent.getIntExtra("lesson_task_id", target.lessonTaskId)
        target.fromType = target.intent.getIntExtra("fromType", target.fromType)
    }
}
