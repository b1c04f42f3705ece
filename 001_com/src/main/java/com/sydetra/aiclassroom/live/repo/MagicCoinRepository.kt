/*
 * Fetches magic-coin data through a lazily created MagicCoinApi service, wrapping each call in
 * safeApiCall so the caller receives a Result. The rank query is sent as a string map built here,
 * while the lesson summary passes its three identifiers as named arguments.
 */
package com.sydetra.aiclassroom.live.repo

import app.classroom.net.ClassroomApiClient
import com.sydetra.aiclassroom.live.bean.RankBean
import com.sydetra.aiclassroom.live.bean.UserLessonMagicCoinBean
import com.sydetra.aiclassroom.live.repo.api.MagicCoinApi
import com.sydetra.component.net.BaseRepository
import com.sydetra.component.net.Result

class MagicCoinRepository : BaseRepository() {

    private val magicCoinApi by lazy {
        ClassroomApiClient.instance.getService(MagicCoinApi::class.java)
    }


    suspend fun getMagicCoinRank(
        studentId: String,
        classId: String,
        subclassId: String,
        classroomId: String,
        scheduleClassId: String,
        page: String,
        size: String
    ): Result<RankBean> {
        /**
        排行榜界面
         [studentId] 用户id
        [classId] 班级id
        [subclassId] 小班id
        [classroomId] 教室id
         */
        val param = mutableMapOf<String, String>()
        // Keys are the snake_case names sent in the request map. Page and size are strings too, so
        // callers must format them first, for example "1" and "20".
        param["student_id"] = studentId
        param["class_id"] = classId
        param["subclass_id"] = subclassId
        param["classroom_id"] = classroomId
        param["schedule_class_id"] = scheduleClassId
        param["page"] = page
        param["size"] = size
        return safeApiCall {
            magicCoinApi.getMagicCoinRank(param)
        }
    }


    suspend fun getLessonMagicCoinSummary(
        studentId: String,
        classroomId: String,
        scheduleClassId: String
    ): Result<UserLessonMagicCoinBean> {
        /**
        [studentId] 用户id
        [classroomId] 教室id
         */
        return safeApiCall {
            // The arguments are named, so the three string identifiers cannot be swapped by
            // position at this call site.
            magicCoinApi.getLessonMagicCoinSummary(
                studentId = studentId,
                classroomId = classroomId,
                scheduleClassId = scheduleClassId
            )
        }
    }

}
