/*
 * Request fields shared by reading and oral homework. Every field is nullable, and most start at
 * -1, so an unset field reads -1 rather than null.
 */
package com.tellatec.talnonor.courseware.model

//课文朗读、口语作业，都是同一种参数
class HomeworkRequestParams {
    var resource_type: Int? = -1
    var resource_id: Int? = -1
    var content_type: Int? = -1
    var task_resources_id: Int? = -1
    var lesson_id: Int? = -1
    var class_id: Int? = -1
    var assignment_id: Int? = -1
    var subclass_id: Int? = -1
    /**
     * Defaults to 0, unlike the -1 of the other ids.
     */
    var course_id: Int? = 0
    var file_ids: String? = ""//文件更新过后为“c1da4d058717aa2631ae24300700b0b9.mp3”
    var file_durations: String? = ""
    var schedule_class_id: Int? = -1
    var task_group_id: Int? = -1
    var courseware_id: Int? = -1
    var task_id: Int? = -1
    var audio_progress: Int? = -1
    var status: Int? = -1//1 是自主学习做的  0默认 2 是随堂做的
}
