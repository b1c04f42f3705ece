/*
 * Holds one camp entry of a read plan: course, unit and lesson ids and names, a route string and
 * nested camp, assistant and pre-video objects. Every property has a default, so fastjson can
 * build an empty instance and fill it.
 */
package com.tellatec.talnonor.home.data.model

import com.alibaba.fastjson.annotation.JSONField

/**
 * The is_start_study JSON key is set on the field, getter and setter. It defaults to 1, not 0,
 * when the key is absent.
 */
data class ReadPlanCampItem(
    var course_id: Int = 0,
    var course_name: String = "",
    var course_cover_pic_url: String = "",
    @field:JSONField(name = "is_start_study")
    @get:JSONField(name = "is_start_study")
    @set:JSONField(name = "is_start_study")
    var is_start_study: Int = 1,
    var unit_name: String = "",
    var unit_id: Int = 0,
    var lesson_id: Int = 0,
    var lesson_name: String = "",
    var route_url: String = "",
    var camp_info: CamppInfo = CamppInfo(),
    var assistant_info: AssistantInfo = AssistantInfo(),
    var pre_video: PreVideo = PreVideo(),
)
