/*
 * One ranking row. fastjson maps the snake_case keys, and amount and sort are kept as strings, not
 * numbers.
 */
package com.tellatec.livenew.classroom.bean

import com.alibaba.fastjson.annotation.JSONField

class RankItem {
    @JSONField(name = "student_id")
    var studentId: String? = null
    @JSONField(name = "student_name")
    var studentName: String? = null
    var amount: String? = null
    var sort: String? = null
}
