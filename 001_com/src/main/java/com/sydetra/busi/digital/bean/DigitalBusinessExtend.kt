/*
 * Business context fields. courseware_id and page_no default to zero, and the other ids stay null
 * until set.
 */
package com.sydetra.busi.digital.bean

class DigitalBusinessExtend {
    var schedule_class_id: String? = null
    var courseware_id: Long = 0


    var page_no: Int = 0

    var task_id: Int? = null

    var page_target_id: Int? = null

    var page_type: Int? = null

    var courseware_component_id: String? = null
}
