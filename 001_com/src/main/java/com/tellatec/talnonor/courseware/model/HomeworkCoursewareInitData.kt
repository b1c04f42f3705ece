package com.tellatec.talnonor.courseware.model

/**
 * Only the first three fields lack defaults and must be passed.
 */
data class HomeworkCoursewareInitData(
    var lesson_id: Int?,//小课id
    var courseware_id: Int?,//课间id
    var content_type: Int?,//作业类型 10：朗读，11：口语
    var task_status: Int?= -2,//任务状态
    var audio_progress: Int?= 50,//课文评测进度
    var token:String?="",//@通行token
    var task_id: Int? = null//任务id
)
