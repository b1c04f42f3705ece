/*
 * Groups member score entries under the id of the team they belong to.
 */
package com.sydetra.aiclassroom.live.bean.parse

import com.google.gson.annotations.SerializedName

data class TeamScore(
  /** 战队id */
  @SerializedName("team_id")
  val teamId: Long,
  /** 成员积分信息 */
  @SerializedName("member_scores")
  val memberScores: List<MemberScore>
)
