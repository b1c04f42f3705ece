/*
 * Describes a student whose fields Gson reads under either snake_case or camelCase keys; equality
 * and hashing both cover the id, name, avatar, mic auth and camera auth.
 */
package com.tellatec.livenew.classroom.bean.parse

import com.google.gson.annotations.SerializedName

open class StudentBean {
    var avatar: String? = null
    @SerializedName(value = "student_id", alternate = ["studentId"])
    var studentId: String = ""
    var name: String? = null
    @SerializedName(value = "mic_auth", alternate = ["micAuth"])
    var micAuth = 0
    @SerializedName(value = "camera_auth", alternate = ["cameraAuth"])
    var cameraAuth = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as StudentBean
        if (studentId != that.studentId) return false
        // Two null names count as equal, but a null name never matches a non-null one.
        if (if (name != null) name != that.name else that.name != null) return false
        if (if (avatar != null) avatar != that.avatar else that.avatar != null) return false
        if (micAuth != that.micAuth) return false
        return cameraAuth == that.cameraAuth
    }

    override fun hashCode(): Int {
        // Each term is added to a running sum, and every term but cameraAuth is scaled by 31: id
        // "a" (hash 97), null name and avatar, micAuth 1 and cameraAuth 0 give 3007+31 = 3038.
        var result = studentId.hashCode() * 31
        result += (if (name != null) name.hashCode() else 0) * 31
        result += (if (avatar != null) avatar.hashCode() else 0) * 31
        result += micAuth * 31
        result += cameraAuth
        return result
    }
}
