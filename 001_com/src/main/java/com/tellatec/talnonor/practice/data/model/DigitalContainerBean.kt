/*
 * Holds what a digital human session needs. The constructor values are required. The protocol, the
 * begin and end characters and the filter list start empty and are set afterwards.
 */
package com.tellatec.talnonor.practice.data.model

import com.tellatec.talnonor.practice.enm.SubjectType

data class DigitalContainerBean(
    var subjectType: SubjectType,
    var teacherName: String,
    var studentName: String,
    var roomType: Int,
    var logDirPath: String,//日志路径
    var appId: Long,
    var userId: String,
    var token: String,
    var roomId: String,
    var agentStreamId: String,
    var userStreamId: String,
    var digitalHumanConfig: String,
    var digitalHumanHolderPic: String,//数字人holder图
) {
    var protocol = ""
    var beginCharacters = ""
    var endCharacters = ""
    var filterChars: MutableList<String> = mutableListOf()//过滤字
}
