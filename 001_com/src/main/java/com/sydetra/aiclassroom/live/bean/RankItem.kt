/*
 * One ranking row; amount and sort arrive as strings, so compare them only after parsing to
 * numbers.
 */
package com.sydetra.aiclassroom.live.bean

import com.google.gson.annotations.SerializedName as JsonField

class RankItem {
    /**
     * student_name //学员昵称
     */
    @JsonField("student_name")
    var studentName: String? = null

    /**
     * student_id //学员userId
     */
    @JsonField("student_id")
    var studentId: String? = null

    var amount: String? = null
    var sort: String? = null
}
