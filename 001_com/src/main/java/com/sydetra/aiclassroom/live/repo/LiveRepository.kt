/*
 * Gives the live classroom one suspend method per server operation. Each method hands its
 * arguments to the matching LiveApi call, sometimes after building or copying a map, and runs that
 * call inside BaseRepository's safeApiCall, which returns a typed Result. The LiveApi service is
 * built once per repository and shared by every method. No other state is kept, so the methods can
 * be called in any order.
 */
package com.sydetra.aiclassroom.live.repo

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
import com.sydetra.aiclassroom.live.repo.api.LiveApi
import com.sydetra.component.net.BaseRepository
import com.sydetra.component.net.Result
import app.classroom.net.ClassroomApiClient

/**
 * 直播详情页 网络请求类
 */
class LiveRepository: BaseRepository() {

    /**
     * by lazy creates the service on the first call of any method, not when the repository is
     * built, and reuses it afterwards.
     */
    private val liveApi by lazy { ClassroomApiClient.instance.getService(LiveApi::class.java) }

    suspend fun classroomEvent(
        roomId: Int,
        event: String,
    ): Result<ClassroomEventResponse> {
        // LinkedHashMap keeps insertion order, so the body fields go out as classroom_id, event,
        // ts.
        val map = LinkedHashMap<String, Any?>()
        map.put("classroom_id", roomId)
        map.put("event", event)
        // The timestamp is taken when the request is built, so two calls with the same room and
        // event still send different ts values.
        map.put("ts", System.currentTimeMillis())
        return safeApiCall { liveApi.classroomEvent(map) }
    }

    suspend fun getLiveClassroomConfig(roomId: Int): Result<ClassroomConfigResponse> {
        return safeApiCall { liveApi.getLiveClassroomConfig(roomId) }
    }


    suspend fun enterRoom(body: EnterRoomRequest): Result<ClassroomResponse> {
        return safeApiCall { liveApi.enterRoom(body) }
    }


    suspend fun raiseHand(body: HandActionRequest): Result<RaiseHandResponse> {
        return safeApiCall { liveApi.raiseHand(body) }
    }


    /**
     * 直播间购物车列表
     */
    suspend fun liveGoods(roomId: String): Result<LiveShoppingGoodsResponse> {
        // Unlike the other room methods, the room id here is a String and is passed on as is.
        return safeApiCall { liveApi.liveGoods(roomId) }
    }

    /**
     * The caller builds the whole query map; nothing is added here.
     */
    suspend fun getLiveNorreVanUrl(map: LinkedHashMap<String, String>): Result<LiveNorreVanUrlBean> {
        return safeApiCall { liveApi.getLiveNorreVanUrl(map) }
    }

    /**
     * 直播媒体控制
     */
    suspend fun interactionMediaControl(params: Map<String, Any>): Result<IdentifyCodeResponse> {
        return safeApiCall { liveApi.interactionMediaControl(params) }
    }

    /**
     * 获取投屏配置信息
     */
    suspend fun getLiveScreenCastConfig(): Result<ScreenCaseTypeBean> {
        return safeApiCall { liveApi.getLiveScreenCastConfig() }
    }


    suspend fun renewToken(params: Map<String, Any>): Result<RenewTokenResponse> {
        return safeApiCall { liveApi.renewToken(params) }
    }


    /**
     * 直播选择角色
     */
    suspend fun selectRole(params: Map<String, Any?>): Result<IdentifyCodeResponse> {
        return safeApiCall { liveApi.selectRole(params) }
    }

    /**
     * 直播修改座位号
     */
    suspend fun selectSeat(params: Map<String, Any?>): Result<IdentifyCodeResponse> {
        return safeApiCall { liveApi.selectSeat(params) }
    }

    /**
     * 直播连麦请求发言
     */
    suspend fun videoSpeechPartIn(params: Map<String, Any>): Result<IdentifyCodeResponse> {
        return safeApiCall { liveApi.videoSpeechPartIn(params) }
    }

    /**
     * 获取当前课程魔法币数量
     */
    suspend fun getLessonMagicCoinSummary(studentId: String, classroomId: String, scheduleClassId: String): Result<UserLessonMagicCoinBean> {
        // The arguments are positional, so they must stay in the same order as
        // LiveApi.getLessonMagicCoinSummary's parameters: studentId, classroomId, scheduleClassId.
        return safeApiCall { liveApi.getLessonMagicCoinSummary(studentId,classroomId,scheduleClassId) }
    }

    suspend fun getMagicCoinRank(params: Map<String, String>): Result<RankBean> {
        return safeApiCall { liveApi.getMagicCoinRank(params) }
    }

    suspend fun sendScreenCastLiveEvent(map: Map<String, String>): Result<ScreenCaseTypeBean> {
        // toMutableMap copies the entries into a new mutable map, so the caller's read-only map is
        // never the one handed to the API.
        return safeApiCall { liveApi.sendScreenCastLiveEvent(map.toMutableMap()) }
    }
}
