package com.tellatec.talnonor.practice.data.model

import com.alibaba.fastjson.annotation.JSONField

/**
 * AI课件信息
 */
class AICoursewareInfo {
    // AI课件ID
    @JSONField(name = "ai_courseware_id")
    var aiCoursewareId: Int = 0
    // 课件信息
    @JSONField(name = "courseware_info")
    var coursewareInfo: CoursewareInfo? = null
    // 排序
    var sort: Int = 0
}
