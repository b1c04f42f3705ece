/*
 * Carries course, lesson, task, page and component identifiers plus an amount for a reward grant.
 */
package com.tellatec.talnonor.telteRex.bean

import java.util.UUID

/**
 * Each construction draws a fresh UUID nonstr and timestamp; copy() keeps the existing ones.
 */
data class RewardGrantRequest(
    // 业务标识，默认 super_read
    var module: String = "super_read",
    var course_id:Int = 0,
    var lesson_id:Int = 0,
    var task_id: Int = 0,
    var ai_courseware_id:Int = 0,
    var page_no:Int = 0,
    var courseware_component_id: String = "",
    var reward_amount: Int = 0,
    var nonstr: String = UUID.randomUUID().toString(),
    var timestamp: Long = System.currentTimeMillis(),
    var template_id: Long = 0L,
    var category_id: Long = 0L,
)
