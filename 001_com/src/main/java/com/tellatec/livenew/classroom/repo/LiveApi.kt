/*
 * Wraps the live classroom's server calls as blocking functions, each returning its response model
 * after ResponseHelper.unwrapResponse. Every endpoint goes through get or post. These add the
 * common params and the login token header, build the URL from the CDN host plus the path, and
 * execute synchronously into the given model class. Functions that take a map pass it on
 * unchanged; the others build the map from their named arguments.
 */
package com.tellatec.livenew.classroom.repo

import app.http.HttpClient
import app.response.ResponseHelper
import com.alibaba.fastjson.JSON
import com.tellatec.archservice.data.ov.BaseModel
import com.tellatec.commonservice.AppOptions
import com.tellatec.commonservice.HostConfig
import com.tellatec.live.data.model.LiveNorreVanUrlBean
import com.tellatec.livenew.classroom.bean.LiveMsgSettingsBean
import com.tellatec.livenew.classroom.bean.ModifyMsgSettingResponse
import com.tellatec.livenew.classroom.bean.RaiseHandResponse
import com.tellatec.livenew.classroom.bean.RankBean
import com.tellatec.livenew.classroom.bean.RenewTokenResponse
import com.tellatec.livenew.classroom.bean.ScreenCaseTypeBean
import com.tellatec.livenew.classroom.bean.UserLessonMagicCoinBean
import com.tellatec.livenew.classroom.bean.parse.IdentifyCodeResponse
import com.tellatec.livenew.classroom.bean.parse.VoiceReadingResultBean
import com.tellatec.manager.AppServiceManager

/**
 * The live classroom's REST calls, blocking: GETs send their values as query params and POSTs as
 * a JSON body, each with the common params and the login token as Authorization. The answer's
 * data is returned; any other code than success throws.
 */
object LiveApi {

    /**
     * The caller's params follow the common params as query params. The token and host are read on
     * every call, so a renewed token applies from the next request.
     */
    private fun <T : BaseModel<T>> get(path: String, params: Map<String, String>, type: Class<T>): T =
        ResponseHelper.unwrapResponse(
            HttpClient.getInstance().doGet().params(AppOptions.CommonConfig.getCommonParams())
                .params(params).addHeader("Authorization", AppServiceManager.getLoginService().getToken())
                .url(HostConfig.instance.getCdnHost() + path).build().execute(type)
        )

    /**
     * The common params still go through params(), while only the caller's map is serialized into
     * the JSON body. All values are strings, so a student id of 12 is sent as {"student_id":"12"}.
     */
    private fun <T : BaseModel<T>> post(path: String, params: Map<String, String>, type: Class<T>): T =
        ResponseHelper.unwrapResponse(
            HttpClient.getInstance().doJsonPost().params(AppOptions.CommonConfig.getCommonParams())
                .jsonBody(JSON.toJSONString(params))
                .addHeader("Authorization", AppServiceManager.getLoginService().getToken())
                .url(HostConfig.instance.getCdnHost() + path).build().execute(type)
        )

    /**
     * The query keys are snake_case forms of the arguments, all passed as strings.
     */
    fun getLessonMagicCoinSummary(studentId: String, classroomId: String, scheduleClassId: String): UserLessonMagicCoinBean =
        get("/live/v1/incentive/magiccoin/summary", mapOf("student_id" to studentId,
            "classroom_id" to classroomId, "schedule_class_id" to scheduleClassId), UserLessonMagicCoinBean::class.java)

    /**
     * page and size are strings here too, so the caller formats the numbers before the call.
     */
    fun getMagicCoinRank(studentId: String, classId: String, subclassId: String, classroomId: String,
                         scheduleClassId: String, page: String, size: String): RankBean =
        get("/live/v1/incentive/magiccoin/rank", mapOf("student_id" to studentId, "class_id" to classId,
            "subclass_id" to subclassId, "classroom_id" to classroomId, "schedule_class_id" to scheduleClassId,
            "page" to page, "size" to size), RankBean::class.java)

    fun getLiveScreenCastConfig(type: String): ScreenCaseTypeBean =
        get("/live/v1/classroom/screen/cast/config", mapOf("type" to type), ScreenCaseTypeBean::class.java)

    fun sendScreenCastLiveEvent(params: Map<String, String>): ScreenCaseTypeBean =
        post("/screen/cast/live/event", params, ScreenCaseTypeBean::class.java)

    /**
     * The stream URL query takes whatever keys the caller puts in params.
     */
    fun getLiveNorreVanUrl(params: Map<String, String>): LiveNorreVanUrlBean =
        get("/live/v1/classroom/stream/url", params, LiveNorreVanUrlBean::class.java)

    fun getUserLiveConfig(studentId: String): LiveMsgSettingsBean =
        get("/live/user_config/list", mapOf("student_id" to studentId), LiveMsgSettingsBean::class.java)

    /**
     * For example, setUserLiveConfig("12", "k", "1") posts
     * {"student_id":"12","key":"k","value":"1"}.
     */
    fun setUserLiveConfig(studentId: String, key: String, value: String): ModifyMsgSettingResponse =
        post("/live/user_config/set", mapOf("student_id" to studentId, "key" to key, "value" to value),
            ModifyMsgSettingResponse::class.java)

    fun selectRole(params: Map<String, String>): IdentifyCodeResponse =
        post("/live/v1/classroom/role/pick", params, IdentifyCodeResponse::class.java)

    fun selectSeat(params: Map<String, String>): IdentifyCodeResponse =
        post("/live/v1/classroom/seat/pick", params, IdentifyCodeResponse::class.java)

    fun raiseHand(params: Map<String, String>): RaiseHandResponse =
        post("/live/v1/interaction/mic/hand/action", params, RaiseHandResponse::class.java)

    /**
     * This refresh request itself carries the current login token as Authorization, like every
     * other call.
     */
    fun renewToken(params: Map<String, String>): RenewTokenResponse =
        post("/live/v1/auth/token/refresh", params, RenewTokenResponse::class.java)

    fun submitAnswer(params: Map<String, String>): IdentifyCodeResponse =
        post("/live/v1/interaction/question/submit", params, IdentifyCodeResponse::class.java)

    /**
     * The oral result comes back in the unwrapped VoiceReadingResultBean.
     */
    fun evaluationResult(params: Map<String, String>): VoiceReadingResultBean =
        post("/live/v1/interaction/oral/submit", params, VoiceReadingResultBean::class.java)

    fun recordCosResult(params: Map<String, String>): IdentifyCodeResponse =
        post("/live/v1/interaction/oral/fail/report", params, IdentifyCodeResponse::class.java)
}
