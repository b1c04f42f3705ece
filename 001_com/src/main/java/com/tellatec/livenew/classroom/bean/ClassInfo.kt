/*
 * Holds the class names and teacher id read by Gson; subclassName also accepts camelCase, and
 * every field defaults to null.
 */
package com.tellatec.livenew.classroom.bean

import com.google.gson.annotations.SerializedName

data class ClassInfo(
    @SerializedName("class_name")
    var className: String? = null,
    @SerializedName(value = "subclass_name", alternate = ["subclassName"])
    var subclassName: String? = null,
    @SerializedName("teacher_id")
    var teacherId: String? = null
)
