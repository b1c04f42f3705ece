package com.sydetra.aiclassroom.live.bean.parse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 成员成绩
 */
@Keep
data class MemberScore(
  @SerializedName("student_id")
  val studentId: Int,

  @SerializedName("team_code")
  val teamCode: String,

  @SerializedName("total_score")
  val totalScore: String
)
