/*
 * Gson maps the team member push into this class. Its action code says whether grouping,
 * microphone or camera state changed, and teamInfo may be absent.
 */
package com.sydetra.aiclassroom.live.bean.parse

import com.google.gson.annotations.SerializedName

/**
 * PK Team Player信息推送
 */
data class GroupPkMemberInfoParseBean(
    @SerializedName("action_type") val actionType: Int,
    @SerializedName("team_info") val teamInfo: TeamInfo? = null,
    @SerializedName("alloc_info") val allocInfo: List<AllocInfo>
) {

    /**
     * 分组更新 动作
     */
    fun isGroupChangeAction(): Boolean {
        // Action code 1 marks a grouping change. Codes 1 to 3 are exclusive, and other codes match
        // none.
        return actionType == 1
    }

    /**
     * 麦克风更新 动作
     */
    fun isMicChangeAction(): Boolean {
        // Action code 2 marks a microphone change.
        return actionType == 2
    }

    /**
     * 摄像头更新 动作
     */
    fun isCameraChangeAction(): Boolean {
        // Action code 3 marks a camera change.
        return actionType == 3
    }
}
