/*
 * Wraps the course backend's interaction, courseware, digital-human, audio, reward and task
 * endpoints as calls that return only after execute has produced the response. Each endpoint
 * address is built once by appending a fixed path to HostConfig.h5Host. Every method builds a
 * request with the common base URL and an Authorization header read from the login service at call
 * time. A GET request carries query parameters, while a JSON POST carries a body serialized with
 * fastjson. Most methods pass the result through ResponseHelper.unwrapResponse and cast it to the
 * expected type, while the methods returning BaseModel<*> hand back the envelope from execute
 * unchanged. Apart from the URL fields the object holds no state, so calls need no particular
 * order.
 */
package com.tellatec.talnonor.telteRex.repo

import com.alibaba.fastjson.JSON
import com.sydetra.busi.digital.bean.DigitalPreloadRequest
import com.tellatec.archservice.data.ov.BaseModel
import com.tellatec.commonservice.AppOptions.CommonConfig
import com.tellatec.commonservice.HostConfig
import com.tellatec.manager.AppServiceManager
import com.tellatec.passservice.login.data.model.IdentifyCodeResponse
import com.tellatec.talnonor.telteRex.bean.AddDigitalRequestBean
import com.tellatec.talnonor.telteRex.bean.AudioBeginRequestBean
import com.tellatec.talnonor.telteRex.bean.AudioBeginResponseBean
import com.tellatec.talnonor.telteRex.bean.AudioEndRequestBean
import com.tellatec.talnonor.telteRex.bean.BridgeUploadFileData
import com.tellatec.talnonor.telteRex.bean.CoursewareDigitalHumanComponentsResponse
import com.tellatec.talnonor.telteRex.bean.CoursewareDigitalHumanPageComponents
import com.tellatec.talnonor.telteRex.bean.CoursewareProgressReportRequest
import com.tellatec.talnonor.telteRex.bean.DelDigitalRequestBean
import com.tellatec.talnonor.telteRex.bean.DigitalPreloadResponse
import com.tellatec.talnonor.telteRex.bean.DigitalResponseBean
import com.tellatec.talnonor.telteRex.bean.DigitalTTSRequestBean
import com.tellatec.talnonor.telteRex.bean.EngineConfigBean
import com.tellatec.talnonor.telteRex.bean.EvaluationAudioReportRequestBean
import com.tellatec.talnonor.telteRex.bean.LearnReportRequestBean
import com.tellatec.talnonor.telteRex.bean.LearnReportResponseBean
import com.tellatec.talnonor.telteRex.bean.PageSortItem
import com.tellatec.talnonor.telteRex.bean.PageSortResponse
import com.tellatec.talnonor.telteRex.bean.ReportStepRequest
import com.tellatec.talnonor.telteRex.bean.RewardGrantRequest
import com.tellatec.talnonor.telteRex.bean.RewardGrantResponse
import com.tellatec.talnonor.telteRex.bean.TaskInfoStageTypeBean
import app.http.HttpClient
import app.response.ResponseHelper

/**
 * Kotlin initializes this object on first access, so every URL field below captures
 * HostConfig.h5Host as it is at that moment; a later change to h5Host is not reflected in these
 * fields.
 */
object TelteRexRepository {
    /**
     * Used only by getEngineConfig, which sends project_type as a query parameter instead of a
     * JSON body.
     */
    private val dispatchUrl: String =
        HostConfig.h5Host + "/course/v1/common/app/jscript/dispatch"
    private val generateInstanceUrl: String =
        HostConfig.h5Host + "/course/v1/interaction/instance/generate"
    private val deleteInstanceUrl: String =
        HostConfig.h5Host + "/course/v1/interaction/instance/delete"
    private val ttsUrl: String =
        HostConfig.h5Host + "/course/v1/interaction/instance/tts"
    private val learnProgressReportUrl: String =
        HostConfig.h5Host + "/course/v1/interaction/learn/progress/report"
    private val coursewareProgressReportUrl: String =
        HostConfig.h5Host + "/course/v1/task/courseware/progress/report"
    /**
     * Shared by reportEvaluationAudio and reportAudioUpload; the two differ only in how the
     * request body is produced.
     */
    private val audioReportUrl: String =
        HostConfig.h5Host + "/course/v1/courseware/component/audio/report"
    private val digitalPreloadUrl: String =
        HostConfig.h5Host + "/course/v1/digitalhuman/preload"
    private val digitalComponentsUrl: String =
        HostConfig.h5Host + "/course/v1/courseware/digitalhuman/components"
    private val audioBeginUrl: String =
        HostConfig.h5Host + "/course/v1/interaction/audio/begin"
    private val audioEndUrl: String =
        HostConfig.h5Host + "/course/v1/interaction/audio/end"
    private val guideEventReportUrl: String =
        HostConfig.h5Host + "/course/v1/course/guide/event/report"

    private val pageSortUrl: String =
        HostConfig.h5Host + "/course/v1/courseware/preview/page-sort"

    /**
     * 发奖
     */
    private val rewardGrantUrl: String =
        HostConfig.h5Host + "/course/v1/courseware/reward/grant"

    private val stepResultUrl: String =
        HostConfig.h5Host + "/course/v1/interaction/step/result"

    private val guideVideoStatusReportUrl: String =
        HostConfig.h5Host + "/course/v1/course/guidevideo/status/report"

    /**
     * 任务信息
     */
    private val taskInfoUrl: String =
        HostConfig.h5Host + "/course/v1/task/info"

    /**
     * 请求引擎配置
     */
    fun getEngineConfig(projectType: String): EngineConfigBean {
        // The token is fetched on every call, so whatever token the login service holds at that
        // moment is the one sent; the base URL and fullUrl(dispatchUrl) are both set on this one
        // builder.
        val response = HttpClient.getInstance().doGet()
            .url(CommonConfig.getBaseUrl())
            .addHeader(
                "Authorization",
                AppServiceManager.instance.loginService.getToken()
            )
            .addParam("project_type", projectType)
            .fullUrl(dispatchUrl)
            .build()
            .execute(EngineConfigBean::class.java)
        // The Kotlin as cast throws if unwrapResponse yields null or anything other than an
        // EngineConfigBean, so a bad reply surfaces to the caller as an exception, not as a null
        // result.
        return ResponseHelper.unwrapResponse(response) as EngineConfigBean
    }

    /**
     * 添加数字人
     */
    fun addDigital(bean: AddDigitalRequestBean): DigitalResponseBean {
        // The request bean is turned into the JSON body by fastjson, so the field names sent
        // follow fastjson's mapping of AddDigitalRequestBean.
        val response = HttpClient.getInstance().doJsonPost()
            .url(CommonConfig.getBaseUrl())
            .addHeader(
                "Authorization",
                AppServiceManager.instance.loginService.getToken()
            )
            .jsonContent(JSON.toJSONString(bean))
            .fullUrl(generateInstanceUrl)
            .build()
            .execute(DigitalResponseBean::class.java)
        // Same unwrap-then-cast step as getEngineConfig; a result of another type makes the cast
        // throw.
        return ResponseHelper.unwrapResponse(response) as DigitalResponseBean
    }

    /**
     * 删除数字人
     */
    fun deleteDigital(bean: DelDigitalRequestBean): IdentifyCodeResponse {
        // Identical in shape to addDigital, but posts to deleteInstanceUrl and expects an
        // IdentifyCodeResponse back.
        val response = HttpClient.getInstance().doJsonPost()
            .url(CommonConfig.getBaseUrl())
            .addHeader(
                "Authorization",
                AppServiceManager.instance.loginService.getToken()
            )
            .jsonContent(JSON.toJSONString(bean))
            .fullUrl(deleteInstanceUrl)
            .build()
            .execute(IdentifyCodeResponse::class.java)
        return ResponseHelper.unwrapResponse(response) as IdentifyCodeResponse
    }

    /**
     * 数字人TTS
     */
    fun requestTts(bean: DigitalTTSRequestBean): IdentifyCodeResponse {
        // Posts the serialized DigitalTTSRequestBean to ttsUrl; the unwrapped result is cast to
        // IdentifyCodeResponse, like deleteDigital.
        val response = HttpClient.getInstance().doJsonPost()
            .url(CommonConfig.getBaseUrl())
            .addHeader(
                "Authorization",
                AppServiceManager.instance.loginService.getToken()
            )
            .jsonContent(JSON.toJSONString(bean))
            .fullUrl(ttsUrl)
            .build()
            .execute(IdentifyCodeResponse::class.java)
        return ResponseHelper.unwrapResponse(response) as IdentifyCodeResponse
    }

    /**
     * 开始录音
     */
    fun beginAudio(bean: AudioBeginRequestBean): AudioBeginResponseBean {
        // Of the two audio calls, only this one expects its own response bean; endAudio below gets
        // an IdentifyCodeResponse.
        val response = HttpClient.getInstance().doJsonPost()
            .url(CommonConfig.getBaseUrl())
            .addHeader(
                "Authorization",
                AppServiceManager.instance.loginService.getToken()
            )
            .jsonContent(JSON.toJSONString(bean))
            .fullUrl(audioBeginUrl)
            .build()
            .execute(AudioBeginResponseBean::class.java)
        return ResponseHelper.unwrapResponse(response) as AudioBeginResponseBean
    }

    /**
     * 结束录音
     */
    fun endAudio(bean: AudioEndRequestBean): IdentifyCodeResponse {
        // Posts to audioEndUrl with the same header and body steps as beginAudio.
        val response = HttpClient.getInstance().doJsonPost()
            .url(CommonConfig.getBaseUrl())
            .addHeader(
                "Authorization",
                AppServiceManager.instance.loginService.getToken()
            )
            .jsonContent(JSON.toJSONString(bean))
            .fullUrl(audioEndUrl)
            .build()
            .execute(IdentifyCodeResponse::class.java)
        return ResponseHelper.unwrapResponse(response) as IdentifyCodeResponse
    }

    /**
     * 页对话配置
     */
    fun getDigitalComponents(aiCoursewareId: Int): List<CoursewareDigitalHumanPageComponents> {
        // The Int id is sent through toString as the lc_courseware_id query parameter, so 42 goes
        // out as the text 42.
        val response = HttpClient.getInstance().doGet()
            .url(CommonConfig.getBaseUrl())
            .addHeader(
                "Authorization",
                AppServiceManager.instance.loginService.getToken()
            )
            .addParam("lc_courseware_id", aiCoursewareId.toString())
            .fullUrl(digitalComponentsUrl)
            .build()
            .execute(CoursewareDigitalHumanComponentsResponse::class.java)
        // execute parses into CoursewareDigitalHumanComponentsResponse, but the unwrapped value is
        // cast to a List; because generic types are erased, only the List itself is checked here,
        // and a wrong element type shows up later when an element is read.
        return ResponseHelper.unwrapResponse(response) as List<CoursewareDigitalHumanPageComponents>
    }

    /**
     * 数字人预加载
     */
    fun preloadDigital(bean: DigitalPreloadRequest): DigitalPreloadResponse {
        // Takes a DigitalPreloadRequest and returns a DigitalPreloadResponse, each from its own
        // package; the body is produced by fastjson as in the other posts.
        val response = HttpClient.getInstance().doJsonPost()
            .url(CommonConfig.getBaseUrl())
            .addHeader(
                "Authorization",
                AppServiceManager.instance.loginService.getToken()
            )
            .jsonContent(JSON.toJSONString(bean))
            .fullUrl(digitalPreloadUrl)
            .build()
            .execute(DigitalPreloadResponse::class.java)
        return ResponseHelper.unwrapResponse(response) as DigitalPreloadResponse
    }

    /**
     * 获取页sort数组
     */
    fun getPageSortList(aiCoursewareId: Int): List<PageSortItem> {
        // This GET sends its id as the ai_courseware_id query parameter, converted with toString.
        val response = HttpClient.getInstance().doGet()
            .url(CommonConfig.getBaseUrl())
            .addHeader(
                "Authorization",
                AppServiceManager.instance.loginService.getToken()
            )
            .addParam("ai_courseware_id", aiCoursewareId.toString())
            .fullUrl(pageSortUrl)
            .build()
            .execute(PageSortResponse::class.java)
        // As in getDigitalComponents, the cast checks only that a List came back, not the type of
        // its items.
        return ResponseHelper.unwrapResponse(response) as List<PageSortItem>
    }

    /**
     * Sends taskId as the task_id query parameter of a GET, so no body is built; the unwrapped
     * result is cast to TaskInfoStageTypeBean.
     */
    fun getTaskInfo(taskId: Int): TaskInfoStageTypeBean {
        val response = HttpClient.getInstance().doGet()
            .url(CommonConfig.getBaseUrl())
            .addHeader(
                "Authorization",
                AppServiceManager.instance.loginService.getToken()
            )
            .addParam("task_id", taskId.toString())
            .fullUrl(taskInfoUrl)
            .build()
            .execute(TaskInfoStageTypeBean::class.java)
        return ResponseHelper.unwrapResponse(response) as TaskInfoStageTypeBean
    }

    /**
     * 发奖
     */
    fun grantReward(bean: RewardGrantRequest): RewardGrantResponse {
        // Serializes the RewardGrantRequest and posts it to rewardGrantUrl; the unwrapped result
        // is cast to RewardGrantResponse.
        val response = HttpClient.getInstance().doJsonPost()
            .url(CommonConfig.getBaseUrl())
            .addHeader(
                "Authorization",
                AppServiceManager.instance.loginService.getToken()
            )
            .jsonContent(JSON.toJSONString(bean))
            .fullUrl(rewardGrantUrl)
            .build()
            .execute(RewardGrantResponse::class.java)
        return ResponseHelper.unwrapResponse(response) as RewardGrantResponse
    }

    /**
     * 引导事件上报
     */
    fun reportGuideEvent(params: Map<String, Int>): IdentifyCodeResponse {
        // The map becomes a flat JSON object with integer values, for example a map of one key to
        // 1 gives an object with that key and the number 1, and an empty map posts an empty
        // object.
        val response = HttpClient.getInstance().doJsonPost()
            .url(CommonConfig.getBaseUrl())
            .addHeader(
                "Authorization",
                AppServiceManager.instance.loginService.getToken()
            )
            .jsonContent(JSON.toJSONString(params))
            .fullUrl(guideEventReportUrl)
            .build()
            .execute(IdentifyCodeResponse::class.java)
        return ResponseHelper.unwrapResponse(response) as IdentifyCodeResponse
    }

    /**
     * 步骤结果上报
     */
    fun reportStep(bean: ReportStepRequest): IdentifyCodeResponse {
        // Follows the same post, unwrap and cast path as reportGuideEvent, but with a
        // ReportStepRequest bean and stepResultUrl.
        val response = HttpClient.getInstance().doJsonPost()
            .url(CommonConfig.getBaseUrl())
            .addHeader(
                "Authorization",
                AppServiceManager.instance.loginService.getToken()
            )
            .jsonContent(JSON.toJSONString(bean))
            .fullUrl(stepResultUrl)
            .build()
            .execute(IdentifyCodeResponse::class.java)
        return ResponseHelper.unwrapResponse(response) as IdentifyCodeResponse
    }

    /**
     * 音频上报
     */
    fun reportEvaluationAudio(bean: EvaluationAudioReportRequestBean): BaseModel<*> {
        // No unwrapResponse and no cast here: the caller receives the BaseModel envelope itself
        // and must judge success from it.
        return HttpClient.getInstance().doJsonPost()
            .url(CommonConfig.getBaseUrl())
            .addHeader(
                "Authorization",
                AppServiceManager.instance.loginService.getToken()
            )
            .jsonContent(JSON.toJSONString(bean))
            .fullUrl(audioReportUrl)
            .build()
            .execute(BaseModel::class.java)
    }

    /**
     * 音频上报：非基本类型、Map、List 的值先转为字符串，再解析为 BridgeUploadFileData
     */
    fun reportAudioUpload(bean: Map<String, Any?>): BaseModel<*> {
        // Normalizes each value before serialization: null, numbers, strings, booleans, maps and
        // lists pass through, and any other object is replaced by its toString() text.
        val jsonBean = bean.mapValues { entry ->
            when (entry.value) {
                // Nested Map and List values are kept whole, so their inner entries reach fastjson
                // as they are and are not turned into strings.
                null, is Number, is String, is Boolean, is Map<*, *>, is List<*> -> entry.value
                else -> entry.value.toString()
            }
        }
        // For example, a map holding 1200 under one key and some other object under another
        // serializes to JSON with the number 1200 and the object's toString() text.
        val jsonText = JSON.toJSONString(jsonBean)
        // Parsing into BridgeUploadFileData keeps only what fits its fields; fastjson by default
        // ignores keys with no matching field, so those keys are not sent.
        val data = JSON.parseObject(jsonText, BridgeUploadFileData::class.java)
        // Posts the re-serialized BridgeUploadFileData to the same audioReportUrl as
        // reportEvaluationAudio, and like it returns the BaseModel envelope unchanged.
        return HttpClient.getInstance().doJsonPost()
            .url(CommonConfig.getBaseUrl())
            .addHeader(
                "Authorization",
                AppServiceManager.instance.loginService.getToken()
            )
            .jsonContent(JSON.toJSONString(data))
            .fullUrl(audioReportUrl)
            .build()
            .execute(BaseModel::class.java)
    }

    /**
     * 课件进度上报
     */
    fun reportCoursewareProgress(bean: CoursewareProgressReportRequest): BaseModel<*> {
        // Returns the BaseModel envelope from execute directly; any success or error check is left
        // to the caller.
        return HttpClient.getInstance().doJsonPost()
            .url(CommonConfig.getBaseUrl())
            .addHeader(
                "Authorization",
                AppServiceManager.instance.loginService.getToken()
            )
            .jsonContent(JSON.toJSONString(bean))
            .fullUrl(coursewareProgressReportUrl)
            .build()
            .execute(BaseModel::class.java)
    }

    /**
     * 引导视频状态上报
     */
    fun reportGuideVideoStatus(params: Map<String, Int>): BaseModel<*> {
        // Same body shape as reportGuideEvent, an object of integer values, but the envelope is
        // returned without unwrapResponse or a cast.
        return HttpClient.getInstance().doJsonPost()
            .url(CommonConfig.getBaseUrl())
            .addHeader(
                "Authorization",
                AppServiceManager.instance.loginService.getToken()
            )
            .jsonContent(JSON.toJSONString(params))
            .fullUrl(guideVideoStatusReportUrl)
            .build()
            .execute(BaseModel::class.java)
    }

    /**
     * 学习进展上报
     */
    fun reportLearnProgress(bean: LearnReportRequestBean): LearnReportResponseBean {
        // Posts the serialized LearnReportRequestBean to learnProgressReportUrl.
        val response = HttpClient.getInstance().doJsonPost()
            .url(CommonConfig.getBaseUrl())
            .addHeader(
                "Authorization",
                AppServiceManager.instance.loginService.getToken()
            )
            .jsonContent(JSON.toJSONString(bean))
            .fullUrl(learnProgressReportUrl)
            .build()
            .execute(LearnReportResponseBean::class.java)
        // Unlike the other progress report, reportCoursewareProgress, this one unwraps and casts,
        // so a mismatched or null result throws here.
        return ResponseHelper.unwrapResponse(response) as LearnReportResponseBean
    }
}
