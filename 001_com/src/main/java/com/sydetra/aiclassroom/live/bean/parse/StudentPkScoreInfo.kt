package com.sydetra.aiclassroom.live.bean.parse

/**
 * 学生 pk 积分事件
 * @param classroomId Long 课程 id
 * @param sessionId Long 分班 id
 * @param teamId Long 战队 id
 * @param teamCode String 战队 code
 * @param studentId Int 学生 id
 */
data class StudentPkScoreInfo(
    val classroomId: Long,
    val sessionId: Long,
    val teamId: Long,
    val teamCode: String,
    val studentId: Int,
    val rtmChannelName: String? = null
)
