/*
 * Holds a course's completed and total weekly lesson counts, with its id, name, cover image URL
 * and route string.
 */
package com.tellatec.talnonor.home.data.model

data class ReadPlanItem(
    var completed_week_lesson_number: Int = 0,
    var course_cover_pic_url: String = "",
    var course_id: Int = 0,
    var course_name: String = "",
    var total_week_lesson_number: Int = 0,
    var route_url: String = ""
)
