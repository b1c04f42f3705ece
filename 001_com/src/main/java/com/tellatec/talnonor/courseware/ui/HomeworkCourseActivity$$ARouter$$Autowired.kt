/*
 * Copies integer extras from HomeworkCourseActivity's launch intent into its fields, using the
 * same keys as the fields' @Autowired names. Each read passes the field's current value as the
 * default, so a missing extra leaves the field as it was (0 from its initializer). The activity
 * must call this before it reads any of these fields.
 */
package com.tellatec.talnonor.courseware.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import app.router.Router

class `HomeworkCourseActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = Router.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject is handed anything other than a
        // HomeworkCourseActivity.
        val substitute = target as HomeworkCourseActivity
        // For example, an intent with task_id=42 sets taskId to 42, while an intent without it
        // keeps the previous value.
        substitute.taskId = substitute.intent.getIntExtra("task_id", substitute.taskId)
        substitute.taskResourcesId =
            substitute.intent.getIntExtra("task_resources_id", substitute.taskResourcesId)
        substitute.resourceType =
            substitute.intent.getIntExtra("resource_type", substitute.resourceType)
        substitute.resourceId = substitute.intent.getIntExtra("resource_id", substitute.resourceId)
        substitute.contentType = substitute.intent.getIntExtra("content_type", substitute.contentType)
        substitute.scheduleClassId = substitute.intent.getIntExtra("schedule_class_id", substitute.scheduleClassId)
        substitute.taskGroupId = substitute.intent.getIntExtra("task_group_id", substitute.taskGroupId)
        substitute.coursewareId = substitute.intent.getIntExtra("courseware_id", substitute.coursewareId)
        substitute.position = substitute.intent.getIntExtra("position", substitute.position)
        substitute.lessonId = substitute.intent.getIntExtra("lesson_id", substitute.lessonId)
        substitute.classId = substitute.intent.getIntExtra("class_id", substitute.classId)
        substitute.assignmentId = substitute.intent.getIntExtra("assignment_id", substitute.assignmentId)
        substitute.subclassId = substitute.intent.getIntExtra("subclass_id", substitute.subclassId)
        substitute.courseId = substitute.intent.getIntExtra("course_id", substitute.courseId)
        // The key here is "status", not "homework_status", matching the @Autowired name on
        // homeworkStatus.
        substitute.homeworkStatus = substitute.intent.getIntExtra("status", substitute.homeworkStatus)
    }
}
