package com.tellatec.talnonor.telteRex.bean

/**
 * 打点请求参数
 */
class LearnReportRequestBean {
    // 事件类型 1:进入，2:离开，3:心跳，4:结束
    var event_type: Int = 0

    // 学习轮次 id
    var round_id: Long = 0

    // 任务 id
    var task_id: Int = 0

    // 时间戳 ms
    var event_time: Long = 0L

    // 课程id
    var lesson_id: Int = 0

    // 1:上课中；2:未上课-预习；3:未上课-课后巩固
    var bind_relation_type: Int = 0

    // AI课件id
    var ai_courseware_id: Int = 0
}
