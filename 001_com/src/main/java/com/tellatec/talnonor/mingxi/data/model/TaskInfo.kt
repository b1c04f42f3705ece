/*
 * Holds a task's course, lesson, teacher and student details as fastjson fills them from snake
 * case keys. Any key absent from the JSON leaves its zero or empty default in place.
 */
package com.tellatec.talnonor.mingxi.data.model

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField

@Keep
class TaskInfo {
    @JSONField(name = "course_id")
    var courseId: Int = 0

    @JSONField(name = "lesson_id")
    var lessonId: Int = 0

    @JSONField(name = "task_gold_num")
    var taskGoldNum: Int = 0

    @JSONField(name = "task_id")
    var taskId: Int = 0

    @JSONField(name = "teacher_id")
    var teacherId: Int = 0

    @JSONField(name = "course_name")
    var courseName: String = ""

    @JSONField(name = "task_name")
    var taskName: String = ""

    @JSONField(name = "teacher_name")
    var teacherName: String = ""

    /**
     * partnerName is filled from the rtbot_student_name key.
     */
    @JSONField(name = "rtbot_student_name")
    var partnerName: String = ""

    @JSONField(name = "student_name")
    var studentName: String = ""
}
