/*
 * Holds a classroom's parsed status, with an out-of-class delay that may be null.
 */
package com.sydetra.aiclassroom.live.bean.parse

data class ClassroomStatusParseBean(
    var classroom_id: Int,
    var status: Int,
    var out_class_delay: Long?,
)
