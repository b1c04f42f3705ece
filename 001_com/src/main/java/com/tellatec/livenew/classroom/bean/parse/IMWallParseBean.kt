/*
 * Wall message entry; isOnWall, declared outside the constructor, starts false and is ignored by
 * equals and copy.
 */
package com.tellatec.livenew.classroom.bean.parse

data class IMWallParseBean (
    var student_id: Int,
    var type: Int,
    var title: String,
    var message_id: String,
    var message_text: String
) {
    var isOnWall: Boolean = false
}
