/*
 * Holds one platform's id, name and type with its read plans, recorded or live lessons and camps,
 * each list empty by default.
 */
package com.tellatec.talnonor.home.data.model

data class StudyCardListData(
    var plat_id: Int = 0,
    var plat_name: String = "",
    var plat_type: Int = 0,
    var supper_plan_list: List<ReadPlanItem> = emptyList(),
    var record_live_list: List<RecordLive> = emptyList(),
    var supper_plan_camp: List<ReadPlanCampItem> = emptyList(),
)
