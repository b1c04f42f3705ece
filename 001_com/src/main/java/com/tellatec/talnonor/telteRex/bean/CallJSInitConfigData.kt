/*
 * Init configuration of token, ids, flags and strings; no field has a default, so each must be
 * passed, and only audioProcess and jump_param accept null.
 */
package com.tellatec.talnonor.telteRex.bean

data class CallJSInitConfigData(
    var token: String,
    var lesson_id: Int,
    var task_id: Int,
    var course_id: Int,
    var round_id: Long,
    var resource_owner_id: Int,
    var resource_owner_type: Int,
    var ai_courseware_id: Int,
    var audioProcess: CoursewareParamsAudioBean?,
    var jump_param: MutableList<String>?,
    var isIntroduction: Boolean,
    var module: String,
    var followSubtitleLayout: Int,
    var stage_type :String,
)
