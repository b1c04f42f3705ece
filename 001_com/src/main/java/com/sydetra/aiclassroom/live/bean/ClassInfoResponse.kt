/*
 * Holds the class details inside the enter-classroom payload. Absent numeric keys stay 0 and
 * absent name keys stay null, so callers must null-check all three name fields.
 */
package com.sydetra.aiclassroom.live.bean

import com.google.gson.annotations.SerializedName

/**
 * 班级信息
 */
class ClassInfoResponse {
    @SerializedName("class_id")
    var classId: Int = 0

    @SerializedName("class_name")
    var className: String? = null

    @SerializedName("lesson_name")
    var lessonName: String? = null

    @SerializedName("room_id")
    var roomId: Int = 0

    @SerializedName("subclass_id")
    var subclassId: Int = 0

    @SerializedName("schedule_class_id")
    var scheduleClassId: Int = 0

    @SerializedName("teacher_id")
    var teacherId: Int = 0

    @SerializedName("teacher_name")
    var teacherName: String? = null
}
