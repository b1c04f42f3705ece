/*
 * Mutable courseware detail record with default values, so it can be built without arguments;
 * courseware_info stays null until set.
 */
package com.tellatec.minebusiness.data.model

data class DeveloperCoursewareDetailData(
    var ai_courseware_id: Int = 0,
    var lc_courseware_id: Int = 0,
    var sort: Int = 0,
    var start_page_index: String = "",
    var courseware_info: DeveloperCoursewareInfo? = null
)
