/*
 * Immutable data class bundling class, classroom and student details with an integer hand_type
 * code.
 */
package com.sydetra.aiclassroom.live.bean.request

data class HandActionRequest(
    val stage_id:Int,
    val class_id:Int,
    val subclass_id:Int,
    val classroom_id:Int,
    val class_name:String,
    val student_id:Int,
    val name:String,
    val avatar:String,
    val hand_type:Int

)
