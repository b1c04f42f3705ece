/*
 * Wraps courseware progress entries and fetches one courseware's latest task scores.
 */
package com.tellatec.talnonor.telteRex.bean

import com.tellatec.archservice.data.ov.BaseModel

class TaskInfoStageTypeBean : BaseModel<TaskInfoStageTypeBean>() {
    var ai_courseware_list: List<TaskInfoStageCoursewareBean> = arrayListOf()

    /**
     * The first matching id wins; no match returns an empty list.
     */
    fun taskLatestScoresFor(aiCoursewareId: Int): List<TaskLatestScoreBean> {
        return ai_courseware_list.firstOrNull { it.ai_courseware_id == aiCoursewareId }?.task_latest_scores
            ?: emptyList()
    }
}
