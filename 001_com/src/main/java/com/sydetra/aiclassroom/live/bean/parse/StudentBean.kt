/*
 * Holds one student's id, name, avatar and mic and camera permission values, parsed from JSON with
 * Gson; equals and hashCode both cover all five fields.
 */
package com.sydetra.aiclassroom.live.bean.parse

import com.google.gson.annotations.SerializedName

open class StudentBean {
    /**
     * Gson reads either student_id or studentId and writes student_id; the two auth fields follow
     * the same pattern.
     */
    @SerializedName(value = "student_id", alternate = ["studentId"])
    var studentId = ""
    var name: String? = null
    var avatar: String? = null

    @SerializedName(value = "mic_auth", alternate = ["micAuth"])
    var micAuth = 0

    @SerializedName(value = "camera_auth", alternate = ["cameraAuth"])
    var cameraAuth = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Because javaClass must match, a subclass instance never equals a plain StudentBean, even
        // with identical fields.
        if (other == null || javaClass != other.javaClass) return false
        other as StudentBean
        return studentId == other.studentId &&
            name == other.name &&
            avatar == other.avatar &&
            micAuth == other.micAuth &&
            cameraAuth == other.cameraAuth
    }

    override fun hashCode(): Int {
        var result = studentId.hashCode() * 31
        result = (name?.hashCode() ?: 0) * 31 + result
        result = (avatar?.hashCode() ?: 0) * 31 + result
        result = micAuth * 31 + result
        return cameraAuth + result
    }
}
