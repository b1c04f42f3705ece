/*
 * Plain holder for a teacher's avatar, id and name, defaulting to empty strings.
 */
package com.tellatec.talnonor.home.data.model

data class Teacher(
    var avatar: String = "",
    var teacher_id: String = "",
    var teacher_name: String = ""
)
