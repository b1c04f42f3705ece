/*
 * Oral homework data: submitted items plus the courseware, class, task group and task ids.
 */
package com.tellatec.talnonor.courseware.model

class OralHomeworkBean {
    var submit_data: List<SubmitData> = listOf()
    var courseware_id:Int = 0
    var schedule_class_id:Int = 0
    var task_group_id:Int = 0
    var task_id:Int = 0
}
