package com.sydetra.aiclassroom.live.bean.parse

/**
 * PK分数推送
 */
data class GroupPkPushScoreParseBean(
    val classoom_id: Long,
    val session_id: Long,
    val team_id: Int,
    val team_code: String,
    val student_score: List<StudentScore>
)
