package com.tellatec.livenew.classroom.repo

import com.tellatec.livenew.classroom.bean.LiveMsgSettingsBean
import com.tellatec.live.data.model.LiveNorreVanUrlBean
import com.tellatec.livenew.classroom.bean.ModifyMsgSettingResponse
import com.tellatec.livenew.classroom.bean.RaiseHandResponse
import com.tellatec.livenew.classroom.bean.RankBean
import com.tellatec.livenew.classroom.bean.RenewTokenResponse
import com.tellatec.livenew.classroom.bean.ScreenCaseTypeBean
import com.tellatec.livenew.classroom.bean.UserLessonMagicCoinBean
import com.tellatec.livenew.classroom.bean.parse.IdentifyCodeResponse
import com.tellatec.livenew.classroom.bean.parse.VoiceReadingResultBean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/**
 * Each method runs its LiveApi call inside withContext on the given dispatcher, so the caller
 * suspends until the call returns. Nothing here catches errors, so any exception from LiveApi
 * reaches the caller. Pass a different defaultDispatcher to override the default.
 */
object LiveRepo {

    /**
     * 获取本节课魔法币汇总
     * @param studentId String
     * @param classroomId String
     * @param scheduleClassId String
     * @param defaultDispatcher CoroutineDispatcher
     * @return UserLessonMagicCoinBean
     */
    suspend fun getLessonMagicCoinSummary(
        studentId: String,
        classroomId: String,
        scheduleClassId: String,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): UserLessonMagicCoinBean {
        return withContext(defaultDispatcher) {
            LiveApi.getLessonMagicCoinSummary(studentId,classroomId,scheduleClassId)
        }
    }

    /**
     * 获取投屏的配置
     * @param type String
     * @param defaultDispatcher CoroutineDispatcher
     * @return ScreenCaseTypeBean
     */
    suspend fun getLiveScreenCastConfig(
        type: String,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): ScreenCaseTypeBean {
        return withContext(defaultDispatcher) {
            LiveApi.getLiveScreenCastConfig(type)
        }
    }

    /**
     * 发送投屏直播事件
     * @param classroomId String
     * @param studentId String
     * @param userName String
     * @param eventType String
     * @param defaultDispatcher CoroutineDispatcher
     * @return ScreenCaseTypeBean
     */
    suspend fun sendScreenCastLiveEvent(
        classroomId: String,
        studentId: String,
        userName: String,
        eventType: String,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): ScreenCaseTypeBean {
        return withContext(defaultDispatcher) {
            // linkedMapOf keeps the entries in the order written, so they reach LiveApi in that
            // order. The timestamp is taken here, after the switch to the dispatcher, not when the
            // caller invoked the method.
            val params = linkedMapOf(
                "live_platform" to "2",
                "classroom_id" to classroomId,
                "student_id" to studentId,
                "user_name" to userName,
                "event_type" to eventType,
                "ts" to (System.currentTimeMillis() / 1000).toString()
            )
            // The response of this call is the lambda's last value and becomes the method's
            // result.
            LiveApi.sendScreenCastLiveEvent(params)
        }
    }

    /**
     * 获取投屏的url
     * @param params Map<String, String>
     * @param defaultDispatcher CoroutineDispatcher
     * @return LiveNorreVanUrlBean
     */
    suspend fun getLiveNorreVanUrl(
        params: Map<String, String>,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): LiveNorreVanUrlBean {
        return withContext(defaultDispatcher) {
            // The params map goes to LiveApi as given, with no keys added or checked here, unlike
            // sendScreenCastLiveEvent, which builds its own map.
            LiveApi.getLiveNorreVanUrl(params)
        }
    }

    /**
     * get user live configure
     * @param studentId String
     * @return LiveMsgSettingsBean
     */
    suspend fun getUserConfig(
        studentId: String,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): LiveMsgSettingsBean {
        return withContext(defaultDispatcher) {
            LiveApi.getUserLiveConfig(studentId)
        }
    }

    /**
     * set user live configure
     * @param studentId String
     * @return ModifyMsgSettingResponse
     */
    suspend fun setUserConfig(
        studentId: String,
        key: String,
        value: String,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): ModifyMsgSettingResponse {
        return withContext(defaultDispatcher) {
            LiveApi.setUserLiveConfig(studentId, key, value)
        }
    }

    /**
     * 选择直播角色
     * @param params Map<String, String>
     * @param defaultDispatcher CoroutineDispatcher
     * @return IdentifyCodeResponse
     */
    suspend fun selectRole(
        params: Map<String, String>,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): IdentifyCodeResponse {
        return withContext(defaultDispatcher) {
            LiveApi.selectRole(params)
        }
    }

    /**
     * 举手
     * @param params Map<String, String>
     * @param defaultDispatcher CoroutineDispatcher
     * @return RaiseHandResponse
     */
    suspend fun raiseHand(
        params: Map<String, String>,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): RaiseHandResponse {
        return withContext(defaultDispatcher) {
            LiveApi.raiseHand(params)
        }
    }

    /**
     * 选座
     * @param params Map<String, String>
     * @param defaultDispatcher CoroutineDispatcher
     * @return IdentifyCodeResponse
     */
    suspend fun selectSeat(
        params: Map<String, String>,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): IdentifyCodeResponse {
        return withContext(defaultDispatcher) {
            LiveApi.selectSeat(params)
        }
    }

    /**
     * 上传录制语音结果
     * @param params Map<String, String>
     * @param defaultDispatcher CoroutineDispatcher
     * @return IdentifyCodeResponse
     */
    suspend fun recordCosResult(
        params: Map<String, String>,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): IdentifyCodeResponse {
        return withContext(defaultDispatcher) {
            LiveApi.recordCosResult(params)
        }
    }

    /**
     * 提交评测结果
     * @param params Map<String, String>
     * @param defaultDispatcher CoroutineDispatcher
     * @return VoiceReadingResultBean
     */
    suspend fun submitEvaluationResult(
        params: Map<String, String>,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): VoiceReadingResultBean {
        return withContext(defaultDispatcher) {
            LiveApi.evaluationResult(params)
        }
    }

    /**
     * 获取魔法币排行
     * @param studentId String
     * @param classId String
     * @param subclassId String
     * @param classroomId String
     * @param scheduleClassId String
     * @param defaultDispatcher CoroutineDispatcher
     * @return RankBean
     */
    suspend fun getMagicCoinRank(
        studentId: String,
        classId: String,
        subclassId: String,
        classroomId: String,
        scheduleClassId: String,
        page: String,
        size: String,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): RankBean {
        return withContext(defaultDispatcher) {
            // page and size are passed as the caller's strings with no parsing or range check, so
            // an empty or non-numeric value goes through unchanged.
            LiveApi.getMagicCoinRank(studentId,classId,subclassId,classroomId,scheduleClassId,page,size)
        }
    }

    /**
     * 刷新Token
     * @param params Map<String, String>
     * @param defaultDispatcher CoroutineDispatcher
     * @return RenewTokenResponse
     */
    suspend fun renewToken(
        params: Map<String, String>,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): RenewTokenResponse {
        return withContext(defaultDispatcher) {
            // The caller supplies every field of the renew request, because this layer adds
            // nothing to the map.
            LiveApi.renewToken(params)
        }
    }

    /**
     * 提交答案
     * @param params Map<String, String>
     * @param defaultDispatcher CoroutineDispatcher
     * @return IdentifyCodeResponse
     */
    suspend fun submitAnswer(
        params: Map<String, String>,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): IdentifyCodeResponse {
        return withContext(defaultDispatcher) {
            LiveApi.submitAnswer(params)
        }
    }
}
