/*
 * Response to a learning report, giving the round ID and heartbeat interval.
 */
package com.tellatec.talnonor.telteRex.bean

import com.tellatec.archservice.data.ov.BaseModel

class LearnReportResponseBean : BaseModel<LearnReportResponseBean>() {
    // 轮次ID
    var round_id: Long = 0
    // 心跳间隔
    var heartbeat_interval: Long = 0
}
