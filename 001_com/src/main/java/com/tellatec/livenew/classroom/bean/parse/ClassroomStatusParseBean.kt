package com.tellatec.livenew.classroom.bean.parse

/**
 * 课程状态更新
 */
data class ClassroomStatusParseBean(
    var classroom_id: Int,
    var status: Int,
    //直播结束时间（单位：毫秒）
    var out_class_delay: Long?

) {

}
