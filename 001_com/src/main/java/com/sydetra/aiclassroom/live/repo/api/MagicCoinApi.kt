/*
 * Declares the Retrofit GETs for a lesson's magic-coin summary and the rank list, matching the
 * same-named LiveApi methods in path and type.
 */
package com.sydetra.aiclassroom.live.repo.api

import com.sydetra.aiclassroom.live.bean.RankBean
import com.sydetra.aiclassroom.live.bean.UserLessonMagicCoinBean
import com.sydetra.component.net.BaseResponse
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface MagicCoinApi {
    @GET("/live/v1/incentive/magiccoin/summary")
    suspend fun getLessonMagicCoinSummary(
        @Query("student_id") studentId: String,
        @Query("classroom_id") classroomId: String,
        @Query("schedule_class_id") scheduleClassId: String,
    ): BaseResponse<UserLessonMagicCoinBean>

    @GET("/live/v1/incentive/magiccoin/rank")
    suspend fun getMagicCoinRank(@QueryMap params: Map<String, String>): BaseResponse<RankBean>
}
