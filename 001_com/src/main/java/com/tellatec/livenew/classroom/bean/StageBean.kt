/*
 * Groups a stage type code with a mutable list of speaking students that starts empty.
 */
package com.tellatec.livenew.classroom.bean

class StageBean {
    var stageType = 0 //舞台类型
    val studentList: MutableList<StudentSpeakBean> =
        ArrayList() //学生信息
}
