/*
 * Holds the settings for opening a courseware and works out resume state from the
 * ai_courseware_list entry whose id equals ai_courseware_id. Each helper searches the list again
 * on every call. A missing entry gives 0, 0L or an empty list.
 */
package com.tellatec.talnonor.telteRex.bean

class CoursewareParamsBean {
    var task_id = 0
    var ai_courseware_id = 0
    var course_id = 0
    var lesson_id = 0
    var resource_owner_type = 0
    var resource_owner_id = 0
        get() = if (field == 0) Int.MAX_VALUE else field
    var linkUriList = mutableListOf<LinkUriBean>()

    var md5 = ""
    var zipUrl = ""

    var businessMd5 = ""
    var businessZipUrl = ""

    var startPageIndex = ""

    var module = "super_read"
    var page_type = 1
    var page_target_id = 38711
    var jump_param: List<String>? = null

    var isLastCourse = false
    var isIntroduction = false
    var audioProcess: CoursewareParamsAudioBean? = null

    var ai_courseware_list: MutableList<TaskInfoStageCoursewareBean> = mutableListOf()

    fun currentStageCourseware() = ai_courseware_list.find { it.ai_courseware_id == ai_courseware_id }
    fun currentLatestRoundId() = currentStageCourseware()?.latest_round_id ?: 0L
    fun currentLatestStudyPageNo() = currentStageCourseware()?.latest_study_page_no ?: 0
    fun currentTaskLatestScores() = currentStageCourseware()?.task_latest_scores ?: emptyList()

    /**
     * Since scores only count when the round id is 0, this reduces to page > 0 and round > 0. For
     * example, page 3 with round 7 returns true.
     */
    fun shouldContinueLastRound() = currentLatestStudyPageNo() > 0 && !hasTaskLatestScores() && currentLatestRoundId() > 0L
    /**
     * A null page never resumes. The given page must also differ from the stored page.
     */
    fun shouldContinueLastRound(currentPageNo: Int?) = (currentPageNo != null) && shouldContinueLastRound() && (currentPageNo != currentLatestStudyPageNo())

    fun hasBusinessPackage() = businessMd5.isNotBlank() && businessZipUrl.isNotBlank()
    /**
     * Scores count only when no round is in progress (round id 0).
     */
    fun hasTaskLatestScores() = currentTaskLatestScores().isNotEmpty() && currentLatestRoundId() == 0L
    fun isKnowledgeChallenge() = stage_type == "2"
    var stage_type = "1"
}
