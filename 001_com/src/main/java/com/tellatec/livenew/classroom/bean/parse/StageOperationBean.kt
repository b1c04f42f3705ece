/*
 * Groups classroom and stage ids, stage and operation types, and two lists that start empty by
 * default.
 */
package com.tellatec.livenew.classroom.bean.parse

data class StageOperationBean(
    var classroom_id: Long,
    var stage_type: Int,
    var operation_type: Int,
    var stage_id: Long,
    var user_list: MutableList<StudentBean> = mutableListOf(),
    var change_list: MutableList<String> = mutableListOf(),
)
