/*
 * Describes a display-stage operation in a classroom, with the affected users and changed entries.
 */
package com.sydetra.aiclassroom.live.bean.parse

/**
 *展台操作
 */
data class StageOperationBean(
    // 教室ID
    var classroom_id: Int,
    // 展台类型
    var stage_type: Int,
    // 展台操作类型
    var operation_type: Int,
    // 展台号
    var stage_id: Int,
    // 用户列表
    var user_list: MutableList<StudentBean> = mutableListOf(),
    // 变更列表
    var change_list: MutableList<String> = mutableListOf()
) {
    /**
     * Hashes all six fields with the multiplier 31, so classroom_id 2 and stage_type 3 give 65;
     * the lists hash by content, so changing them changes the hash.
     */
    override fun hashCode(): Int {
        var result = classroom_id
        result = 31 * result + stage_type
        result = 31 * result + operation_type
        result = 31 * result + stage_id
        result = 31 * result + user_list.hashCode()
        result = 31 * result + change_list.hashCode()
        return result
    }
}
