/*
 * Copies the course_id, lesson_id and lesson_task_id extras from a TSeriesVideoActivity's launch
 * intent into its matching fields. It also looks up a SerializationService on each inject call.
 * When the intent has no extras bundle, every field keeps its current value.
 */
package com.tellatec.videobusiness.tseries

import app.router.Router
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `TSeriesVideoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = Router.getInstance().navigation(SerializationService::class.java)
        val targetContext = `object` as TSeriesVideoActivity
        val substitute = targetContext.intent.extras
        // Passing the field as the default keeps its value when the key is absent. For example,
        // extras without course_id leave courseId at "0".
        targetContext.courseId =
            if (substitute == null) targetContext.courseId else substitute.getString(
                "course_id",
                targetContext.courseId
            )
        targetContext.lessonId =
            if (substitute == null) targetContext.lessonId else substitute.getString(
                "lesson_id",
                targetContext.lessonId
            )
        targetContext.lessonTaskId =
            if (substitute == null) targetContext.lessonTaskId else substitute.getString(
                "lesson_task_id",
                targetContext.lessonTaskId
            )
    }
}
