/*
 * Holds one parsed allocation that places a classroom session into a subclass and team, with that
 * subclass's own RTC and RTM channel ids and the team's members.
 */
package com.sydetra.aiclassroom.live.bean.parse

import com.google.gson.annotations.SerializedName

data class AllocInfo(
    @SerializedName("classoom_id")
    val classroomId: Long,
    @SerializedName("session_id")
    val sessionId: Long,
    @SerializedName("subclass_id")
    val subclassId: Long,
    @SerializedName("sub_rtc_channel_id")
    val subRtcChannelId: String="",
    @SerializedName("sub_rtm_channel_id")
    val subRtmChannelId: String = "",
    @SerializedName("team_id")
    val teamId: Long,
    @SerializedName("team")
    val team: List<TeamMember>
)
