/*
 * Declares the Retrofit requests the live classroom uses: config and stream lookups, classroom
 * events, role and seat picks, token refresh, hand raising, room entry and magic-coin data.
 * Because each is a suspend function, it returns the decoded body on a 2xx response, throws
 * HttpException on any other status, and throws IOException when the network call fails. Paths
 * begin with a slash, so they resolve against the host of the base URL and drop any path the base
 * URL has.
 */
package com.sydetra.aiclassroom.live.repo.api

import com.sydetra.aiclassroom.bean.IdentifyCodeResponse
import com.sydetra.aiclassroom.live.bean.ClassroomConfigResponse
import com.sydetra.aiclassroom.live.bean.ClassroomEventResponse
import com.sydetra.aiclassroom.live.bean.ClassroomResponse
import com.sydetra.aiclassroom.live.bean.LiveShoppingGoodsResponse
import com.tellatec.live.data.model.LiveNorreVanUrlBean
import com.sydetra.aiclassroom.live.bean.RaiseHandResponse
import com.sydetra.aiclassroom.live.bean.RankBean
import com.sydetra.aiclassroom.live.bean.RenewTokenResponse
import com.sydetra.aiclassroom.live.bean.ScreenCaseTypeBean
import com.sydetra.aiclassroom.live.bean.UserLessonMagicCoinBean
import com.sydetra.aiclassroom.live.bean.request.EnterRoomRequest
import com.sydetra.aiclassroom.live.bean.request.HandActionRequest
import com.sydetra.component.net.BaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface LiveApi {
    /**
     * The Int becomes a query parameter; for example, roomId 42 gives
     * /class/v1/classroom/config?room_id=42.
     */
    @GET("/class/v1/classroom/config")
    suspend fun getLiveClassroomConfig(@Query("room_id") roomId: Int): BaseResponse<ClassroomConfigResponse>

    @GET("/live/v1/classroom/screen/cast/config")
    suspend fun getLiveScreenCastConfig(): BaseResponse<ScreenCaseTypeBean>

    /**
     * This path lacks the /live/v1 prefix that most of the others share.
     */
    @POST("/screen/cast/live/event")
    suspend fun sendScreenCastLiveEvent(@Body params: MutableMap<String, String>): BaseResponse<ScreenCaseTypeBean>

    @GET("/live/v1/classroom/stream/url")
    suspend fun getLiveNorreVanUrl(@QueryMap map: MutableMap<String, String>?): BaseResponse<LiveNorreVanUrlBean>

    /**
     * A MutableMap body is serialized the same way as a read-only Map; its mutability only matters
     * to the caller.
     */
    @POST("/live/v1/classroom/event")
    suspend fun classroomEvent(@Body params: MutableMap<String, Any?>): BaseResponse<ClassroomEventResponse>

    @POST("/live/v1/interaction/media/control")
    suspend fun interactionMediaControl(@Body params: Map<String, Any?>): BaseResponse<IdentifyCodeResponse>

    @POST("/live/v1/interaction/speak")
    suspend fun videoSpeechPartIn(@Body params: Map<String, Any?>): BaseResponse<IdentifyCodeResponse>

    @POST("/live/v1/classroom/role/pick")
    suspend fun selectRole(@Body params: Map<String, Any?>): BaseResponse<IdentifyCodeResponse>

    @POST("/live/v1/classroom/seat/pick")
    suspend fun selectSeat(@Body params: Map<String, Any?>): BaseResponse<IdentifyCodeResponse>

    @POST("/live/v1/auth/token/refresh")
    suspend fun renewToken(@Body params: Map<String, Any?>): BaseResponse<RenewTokenResponse>

    @GET("/live/v1/classroom/shopping")
    suspend fun liveGoods(@Query("room_id") roomId: String): BaseResponse<LiveShoppingGoodsResponse>

    /**
     * Typed request objects are serialized by whichever converter the Retrofit instance was built
     * with, just as the map bodies are.
     */
    @POST("/live/v1/interaction/mic/hand/action")
    suspend fun raiseHand(@Body body: HandActionRequest): BaseResponse<RaiseHandResponse>

    @POST("/live/v1/classroom/enter")
    suspend fun enterRoom(@Body body: EnterRoomRequest): BaseResponse<ClassroomResponse>

    /**
     * Student 7, classroom 9 and schedule class 3 give
     * ?student_id=7&classroom_id=9&schedule_class_id=3.
     */
    @GET("/live/v1/incentive/magiccoin/summary")
    suspend fun getLessonMagicCoinSummary(
        @Query("student_id") studentId: String,
        @Query("classroom_id") classroomId: String,
        @Query("schedule_class_id") scheduleClassId: String,
    ): BaseResponse<UserLessonMagicCoinBean>

    /**
     * Same path and result type as MagicCoinApi.getMagicCoinRank.
     */
    @GET("/live/v1/incentive/magiccoin/rank")
    suspend fun getMagicCoinRank(@QueryMap params: Map<String, String>): BaseResponse<RankBean>
}
