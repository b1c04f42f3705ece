/*
 * Holds one evaluation page's settings and copies its identifiers into an audio report request.
 */
package com.tellatec.talnonor.telteRex.viewmodel

import com.tellatec.talnonor.telteRex.bean.EvaluationAudioReportRequestBean

data class TelteRexEvaluationPageContext(
    val pageIndex: Int,
    val pageNo: Int,
    val lessonId: Int,
    val taskId: Int,
    val coursewareComponentId: String,
    val lcCoursewareId: Int,
    val roundId: Int,
    val evalMode: Int,
    val refText: String,
    val scoreCoeff: Float,
    val engineType: Int,
    val enableVAD: Boolean,
    val vadInterval: Long?,
    val vadVolumeDb: Int?
) {
    /**
     * Builds a new request from the given audio path and integer score plus this page's lesson,
     * task, page number, component, courseware and round ids; evaluation settings such as refText,
     * evalMode and the VAD values are not copied.
     */
    fun buildReportRequest(
        cosFilePath: String,
        scoreInt: Int
    ): EvaluationAudioReportRequestBean {
        return EvaluationAudioReportRequestBean().also {
            it.talk_audio_file = cosFilePath
            it.lesson_id = lessonId
            it.task_id = taskId
            it.page_no = pageNo
            it.courseware_component_id = coursewareComponentId
            it.lc_courseware_id = lcCoursewareId
            it.score = scoreInt
            it.round_id = roundId
        }
    }
}
