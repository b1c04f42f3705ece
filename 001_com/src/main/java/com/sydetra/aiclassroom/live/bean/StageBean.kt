/*
 * Groups a stage type number with its student list, which starts empty.
 */
package com.sydetra.aiclassroom.live.bean

class StageBean {
    // 组件类型
    var stageType: Int = 0

    // 对应的学生列表
    val studentList = mutableListOf<StudentSpeakBean>()
}
