/*
 * A web page that listens for event code 1048662 while it is alive. On that event it dispatches
 * 1048578, 1048660 and 1048673 in that order and then closes itself. The listener is added in
 * onCreateAfter and removed in onDestroy.
 */
package com.tellatec.talnonor.note.ui

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.webservice.hybrid.CommonWebActivity
import component.event.EventDispatcher
import app.event.EventMessage

/**
 * 练习海报上传页
 *
 */
@Route(path = "/study/exercisePosterUpload")
class ExercisePosterUploadActivity : CommonWebActivity() {
    @Autowired(name = "course_id")
    @JvmField
    var courseId: Int = 0

    @Autowired(name = "lesson_id")
    @JvmField
    var lessonId: Int = 0

    @Autowired(name = "lesson_task_id")
    @JvmField
    var lessonTaskId: Int = 0

    /**
     * Filled from the "fromType" intent extra. Stays 0 when the extra is absent.
     */
    @Autowired(name = "fromType")
    @JvmField
    var fromType: Int = 0

    override fun onCreateAfter() {
        super.onCreateAfter()
        EventDispatcher.getInstance().register(1048662, this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventDispatcher.getInstance().unregister(1048662, this)
    }

    override fun onEvent(msg: EventMessage?) {
        super.onEvent(msg)
        when (msg?.code) {
            1048662 -> {
                EventDispatcher.getInstance().dispatch(EventMessage(1048578, null))
                EventDispatcher.getInstance().dispatch(EventMessage(1048660, null))
                EventDispatcher.getInstance().dispatch(EventMessage(1048673, null))
                finish()
            }
        }
    }
}
