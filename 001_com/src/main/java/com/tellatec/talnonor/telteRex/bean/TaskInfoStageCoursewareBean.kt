/*
 * Per-courseware progress: latest and next study pages, latest round, per-page task scores and
 * courseware info.
 */
package com.tellatec.talnonor.telteRex.bean

class TaskInfoStageCoursewareBean {
    var next_study_page_no: Int = 0
    var task_latest_scores: List<TaskLatestScoreBean> = arrayListOf()
    var courseware_info: List<CoursewareInfo> = arrayListOf()
    /**
     * Matched by taskLatestScoresFor in TaskInfoStageTypeBean.
     */
    var ai_courseware_id: Int = 0
    var latest_study_page_no: Int = 0
    var latest_round_id: Long = 0L
}
