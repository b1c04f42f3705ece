package com.tellatec.talnonor.telteRex.bean

import java.io.Serializable

/**
 * 反馈页面，业务侧透传参数
 */
data class FeedbackBizPayload(
    val task_id: Int,//任务单id
    val task_name: String,//任务单名称
    val course_id: Int, //课程id
    val course_name: String,//课程名称
    val courseware_id: Int,//课件id
    val courseware_name: String,//课件名称
    val ai_courseware_id: Int = 0 //AI课件id
) : Serializable
