/*
 * Holds one recorded or live lesson entry: course and lesson identity, room, status and timing
 * fields, plus an optional expiry notice.
 */
package com.tellatec.talnonor.home.data.model

import java.io.Serializable

/**
 * Every field has a default, so it can be built with no arguments.
 */
data class RecordLiveBean(
    var class_id: Int = 0,
    var course_name: String = "",
    var have_room: Int = 0,
    var inner_room_id: Int = 0,
    var lesson_id: Int = 0,
    var lesson_name: String = "",
    var lesson_sort_show: Int = 0,
    var live_desc: String = "",
    var live_status: Int = 0,
    var expire: Int = 0,
    var pre_enter_time: Int = 0,
    var route_url: String = "",
    var schedule_class_id: Int = 0,
    var sort: Int = 0,
    var start_at: String = "",
    var start_desc: String = "",
    var subclass_id: Int = 0,
    var type: Int = 0,
    var expire_toast: ExpireInfoBean? = null
): Serializable
