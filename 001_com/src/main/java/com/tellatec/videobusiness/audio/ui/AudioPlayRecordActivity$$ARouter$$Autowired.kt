/*
 * Fills the three string IDs of an AudioPlayRecordActivity from the extras of the intent that
 * launched it, through ARouter's ISyringe injection.
 */
package com.tellatec.videobusiness.audio.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import app.router.Router

// The class name is looked up by ARouter at runtime.
class `AudioPlayRecordActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = Router.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if the object is not an AudioPlayRecordActivity.
        val `target` = `object` as AudioPlayRecordActivity
        // Each field keeps its current value when the extras are null or the key is missing. For
        // example, with no "course_id" extra, getString returns the default it was passed, which
        // is courseId itself.
        `target`.courseId = `target`.intent.extras?.getString("course_id", `target`.courseId) ?: `target`.courseId
        `target`.lessonId = `target`.intent.extras?.getString("lesson_id", `target`.lessonId) ?: `target`.lessonId
        `target`.lessonTaskId = `target`.intent.extras?.getString("lesson_task_id", `target`.lessonTaskId) ?: `target`.lessonTaskId
    }
}
