/*
 * Reward request with course, courseware, lesson and task ids, scene, reward type and number, plus
 * t and s.
 */
package com.tellatec.talnonor.mingxi.data.model

data class RewardRequestBean(
    var course_id: Int,
    var courseware_id: Int,
    var lesson_id: Int,
    var task_id: Int,
    var scene: Int,
    var reward_type: Int,
    var reward_num: Int,
    var t: Long,
    var s: String
)
