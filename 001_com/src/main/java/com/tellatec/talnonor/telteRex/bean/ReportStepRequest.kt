/*
 * Step report request naming the owner, round, AI courseware and page, with report_data carried as
 * a string.
 */
package com.tellatec.talnonor.telteRex.bean

data class ReportStepRequest(
    var resource_owner_id: Int = 0, //学员ID
    var resource_owner_type: Int = 0, //资源归属者类型
    var round_id: Int = 0, //学习轮次id
    var ai_courseware_id:Int = 0, //AI课件id
    var page_no: Int = 0,
    var report_data: String = ""
)
