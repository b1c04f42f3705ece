/*
 * Camp start time, status and remaining days; both numbers default to 1.
 */
package com.tellatec.talnonor.home.data.model

data class CamppInfo(
    var start_at: String = "",
    var camp_status: Int = 1,
    /**
     * 剩余天数
     */
    var remain_days: Int = 1
)
