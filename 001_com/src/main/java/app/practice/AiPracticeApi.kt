/*
 * Wraps the practice backend's course endpoints, one blocking call per endpoint. Each method
 * builds a request through HttpClient and adds the common config. It also adds an Authorization
 * header holding the login token, read fresh on every call. It then executes the request, parses
 * the body into a BaseModel of the matching bean, and returns whatever
 * ResponseHelper.unwrapResponse yields. The fetch calls are GETs that send their ids as query
 * strings, while calls acting on an AI instance, a topic, quota or a retell session are JSON
 * POSTs. Calls share no state apart from the URLs fixed at construction.
 */
package app.practice

import android.text.TextUtils
import app.http.HttpClient
import app.response.ResponseHelper
import com.tellatec.archservice.data.ov.BaseModel
import com.tellatec.archservice.data.ov.EmptyResponse
import com.tellatec.commonservice.AppOptions
import com.tellatec.commonservice.HostConfig
import com.tellatec.manager.AppServiceManager
import com.tellatec.talnonor.practice.data.model.AICoursewareConfigBean
import com.tellatec.talnonor.practice.data.model.AICoursewareInfo
import com.tellatec.talnonor.practice.data.model.CoursewarePreloadInfo
import com.tellatec.talnonor.practice.data.model.DigitalConfigResponseBean
import com.tellatec.talnonor.practice.data.model.DigitalDelResponseBean
import com.tellatec.talnonor.practice.data.model.DigitalHumanPreloadInfo
import com.tellatec.talnonor.practice.data.model.DigitalHumanPreloadResponseBean
import com.tellatec.talnonor.practice.data.model.TopicChangedBean
import com.tellatec.talnonor.practice.data.model.TopicInfoBean
import com.tellatec.talnonor.practice.data.model.TopicReduceResponseBean
import org.json.JSONObject

/**
 * Because execute() runs inline and its parsed result is returned directly, each method waits on
 * the calling thread until its request finishes.
 */
class AiPracticeApi {
    /**
     * Every URL is joined once, when the instance is built, from HostConfig.getH5Host() and a
     * fixed path, so a host change after that only reaches instances created later.
     */
    private val topicUrl =
        HostConfig.getH5Host() + "/course/v1/learning_task/topic"
    private val coursewarePreloadUrl =
        HostConfig.getH5Host() + "/course/v1/ai/courseware/preload"
    private val coursewareInfoUrl =
        HostConfig.getH5Host() + "/course/v1/ai/aicourseware/info"
    private val digitalPreloadUrl =
        HostConfig.getH5Host() + "/course/v1/ai/digitalhuman/preload"
    private val instanceGenerateUrl =
        HostConfig.getH5Host() + "/course/v1/ai/instance/generate"
    private val instanceDeleteUrl =
        HostConfig.getH5Host() + "/course/v1/ai/instance/delete"
    private val instanceInterruptUrl =
        HostConfig.getH5Host() + "/course/v1/ai/instance/interrupt"
    private val instanceTtsUrl =
        HostConfig.getH5Host() + "/course/v1/ai/instance/tts"
    private val topicChangeUrl =
        HostConfig.getH5Host() + "/course/v1/ai/topic/change"
    /**
     * This path sits under /course/v1/task, not /course/v1/ai like the instance and retell paths.
     */
    private val reduceQuotaUrl =
        HostConfig.getH5Host() + "/course/v1/task/reduce_quota"
    private val retellStartUrl =
        HostConfig.getH5Host() + "/course/v1/ai/retell/start"
    private val retellEndUrl = HostConfig.getH5Host() + "/course/v1/ai/retell/end"
    private val retellTtsUrl = HostConfig.getH5Host() + "/course/v1/ai/retell/tts"


    /**
     * Both ids are turned into strings for the query, so taskId 7 and topicId 3 are sent as
     * task_id=7 and topic_id=3.
     */
    fun getTopicInfo(taskId: Int, topicId: Int): TopicInfoBean {
        val result: BaseModel<TopicInfoBean> =
            HttpClient.getInstance().doGet()
                .url(topicUrl)
                .addHeader("Authorization", AppServiceManager.getLoginService().getToken())
                .setConfig(AppOptions.CommonConfig.getConfig())
                .addParam("task_id", taskId.toString())
                .addParam("topic_id", topicId.toString())
                .execute()
                .parse(TopicInfoBean::class.java)
        // The unwrapped value is returned as is; how a failed or empty BaseModel is handled is
        // left to ResponseHelper.
        return ResponseHelper.unwrapResponse(result)
    }

    /**
     * 获取 AI-PPT 预加载信息
     * @param taskId 任务ID
     * @param businessType 业务类型
     */
    fun getCoursewarePreload(taskId: Int, businessType: Int): List<AICoursewareInfo> {
        // taskId is sent under the name relation_id, not task_id, next to business_type.
        val result: BaseModel<List<AICoursewareInfo>> = HttpClient.getInstance()
            .doGet()
            .setConfig(AppOptions.CommonConfig.getConfig())
            .addParam("relation_id", taskId.toString())
            .addParam("business_type", businessType.toString())
            .addHeader("Authorization", AppServiceManager.getLoginService().getToken())
            .url(coursewarePreloadUrl)
            .execute()
            .parse(CoursewarePreloadInfo::class.java)
        return ResponseHelper.unwrapResponse(result)
    }

    /**
     * 获取 AI-PPT 详情
     * @param aiCoursewareId 课件ID
     */
    fun getAiCoursewareConfig(aiCoursewareId: Int): AICoursewareConfigBean {
        // Only the courseware id is sent, and the reply is parsed as a single
        // AICoursewareConfigBean.
        val result: BaseModel<AICoursewareConfigBean> = HttpClient.getInstance()
            .doGet()
            .setConfig(AppOptions.CommonConfig.getConfig())
            .addParam("ai_courseware_id", aiCoursewareId.toString())
            .addHeader("Authorization", AppServiceManager.getLoginService().getToken())
            .url(coursewareInfoUrl)
            .execute()
            .parse(AICoursewareConfigBean::class.java)
        return ResponseHelper.unwrapResponse(result)
    }

    /**
     * 申请 AI 实例
     */
    fun generateInstance(businessType: Int, businessId: Int, relationId: Int): DigitalConfigResponseBean {
        // The body is built as JSON, so the ids keep their numeric types, unlike the GET calls
        // that turn them into strings.
        val paramsObj = JSONObject()
        paramsObj.put("business_type", businessType)
        paramsObj.put("business_id", businessId)
        paramsObj.put("relation_id",  relationId)
        // TODO 目前写死为 1
        paramsObj.put("config_id", 1)
        // Of all the requests here, only this one carries the short-timeout header set to true.
        val result: BaseModel<DigitalConfigResponseBean> = HttpClient.getInstance()
            .doJsonPost()
            .setJsonBody(paramsObj.toString())
            .setConfig(AppOptions.CommonConfig.getConfig())
            .addHeader("Authorization", AppServiceManager.getLoginService().getToken())
            .addHeader("short-timeout", "true")
            .url(instanceGenerateUrl)
            .execute()
            .parse(DigitalConfigResponseBean::class.java)
        return ResponseHelper.unwrapResponse(result)
    }

    /**
     * 删除 AI 实例
     */
    fun deleteInstance(interactionId: Long, instanceId: String): DigitalDelResponseBean {
        // An instance is addressed by the pair of interaction id and instance id; deleteInstance,
        // interruptInstance, instanceTts and changeTopic all send both.
        val paramsObj = JSONObject()
        paramsObj.put("interaction_id", interactionId)
        paramsObj.put("instance_id", instanceId)
        val result: BaseModel<DigitalDelResponseBean> = HttpClient.getInstance()
            .doJsonPost()
            .setJsonBody(paramsObj.toString())
            .setConfig(AppOptions.CommonConfig.getConfig())
            .addHeader("Authorization", AppServiceManager.getLoginService().getToken())
            .url(instanceDeleteUrl)
            .execute()
            .parse(DigitalDelResponseBean::class.java)
        return ResponseHelper.unwrapResponse(result)
    }

    /**
     * 获取数字人预加载配置
     * @param businessType 业务类型
     * @param relationId 关联Id
     */
    fun getDigitalHumanPreload(businessType: Int, relationId: Int): List<DigitalHumanPreloadInfo> {
        // The query has the same shape as getCoursewarePreload, but relationId is passed straight
        // through as relation_id.
        val result: BaseModel<List<DigitalHumanPreloadInfo>> = HttpClient.getInstance()
            .doGet()
            .setConfig(AppOptions.CommonConfig.getConfig())
            .addParam("business_type", businessType.toString())
            .addParam("relation_id", relationId.toString())
            .addHeader("Authorization", AppServiceManager.getLoginService().getToken())
            .url(digitalPreloadUrl)
            .execute()
            .parse(DigitalHumanPreloadResponseBean::class.java)
        return ResponseHelper.unwrapResponse(result)
    }

    /**
     * 中断 AI 实例
     */
    fun interruptInstance(interactionId: Long, instanceId: String): EmptyResponse {
        // uid is read from the user info service on each call rather than kept in a field.
        val uid = AppServiceManager.getUserInfoService().uid
        val paramsObj = JSONObject()
        paramsObj.put("interaction_id", interactionId)
        paramsObj.put("instance_id", instanceId)
        // user_id is the numeric uid, or 0 when uid is empty or has a non-digit character: "12345"
        // sends 12345, while "" or "u12" sends 0. A digit-only uid above Int.MAX_VALUE, such as
        // "3000000000", is sent as a Long.
        paramsObj.put("user_id", if (uid.isNotEmpty() && TextUtils.isDigitsOnly(uid)) uid.toLongOrNull() ?: 0L else 0L)
        val result: BaseModel<EmptyResponse> = HttpClient.getInstance()
            .doJsonPost()
            .setJsonBody(paramsObj.toString())
            .setConfig(AppOptions.CommonConfig.getConfig())
            .addHeader("Authorization", AppServiceManager.getLoginService().getToken())
            .url(instanceInterruptUrl)
            .execute()
            .parse(EmptyResponse::class.java)
        return ResponseHelper.unwrapResponse(result)
    }

    /**
     * 获取 AI 实例回复
     */
    fun instanceTts(interactionId: Long, instanceId: String, type: Int): EmptyResponse {
        val paramsObj = JSONObject()
        paramsObj.put("interaction_id", interactionId)
        paramsObj.put("instance_id", instanceId)
        // type is sent as an integer next to the instance pair; the reply carries no payload
        // fields and is parsed as EmptyResponse.
        paramsObj.put("type", type)
        val result: BaseModel<EmptyResponse> = HttpClient.getInstance()
            .doJsonPost()
            .setJsonBody(paramsObj.toString())
            .setConfig(AppOptions.CommonConfig.getConfig())
            .addHeader("Authorization", AppServiceManager.getLoginService().getToken())
            .url(instanceTtsUrl)
            .execute()
            .parse(EmptyResponse::class.java)
        return ResponseHelper.unwrapResponse(result)
    }

    /**
     * 切换 topic
     * @param interactionId 交互id
     * @param instanceId 实例ID
     * @param currentTopicId 当前topic
     * @param nextTopicId 目标topic
     */
    fun changeTopic(
        interactionId: Long,
        instanceId: String,
        currentTopicId: Int,
        nextTopicId: Int
    ): TopicChangedBean {
        // Both the current and the target topic go in one body. For a move from topic 2 to 3 that
        // is current_topic_id 2 and next_topic_id 3, and nothing here checks that the two differ.
        val paramsObj = JSONObject()
        paramsObj.put("interaction_id", interactionId)
        paramsObj.put("instance_id", instanceId)
        paramsObj.put("current_topic_id", currentTopicId)
        paramsObj.put("next_topic_id", nextTopicId)
        val result: BaseModel<TopicChangedBean> = HttpClient.getInstance()
            .doJsonPost()
            .setJsonBody(paramsObj.toString())
            .setConfig(AppOptions.CommonConfig.getConfig())
            .addHeader("Authorization", AppServiceManager.getLoginService().getToken())
            .url(topicChangeUrl)
            .execute()
            .parse(TopicChangedBean::class.java)
        return ResponseHelper.unwrapResponse(result)
    }

    /**
     * 扣减时长
     */
    fun reduceQuota(taskId: Int, resourceType: Int, resourceId: Int): TopicReduceResponseBean {
        // Here quota is charged against a task and a resource, given by resource_type and
        // resource_id, plus the caller's user_id, with no interaction or instance id.
        val uid = AppServiceManager.getUserInfoService().uid
        val paramsObj = JSONObject()
        paramsObj.put("task_id", taskId)
        paramsObj.put("resource_type", resourceType)
        paramsObj.put("resource_id", resourceId)
        // Same user_id rule as interruptInstance: a digit-only uid becomes a Long, anything else
        // sends 0.
        paramsObj.put("user_id",  if (uid.isNotEmpty() && TextUtils.isDigitsOnly(uid)) uid.toLongOrNull() ?: 0L else 0L)
        // JSONObject writes the Int ids and the Long user_id as plain numbers, so a uid of 12345
        // appears as 12345, not as the string "12345".
        val result: BaseModel<TopicReduceResponseBean> = HttpClient.getInstance()
            .doJsonPost()
            .setJsonBody(paramsObj.toString())
            .setConfig(AppOptions.CommonConfig.getConfig())
            .addHeader("Authorization", AppServiceManager.getLoginService().getToken())
            .url(reduceQuotaUrl)
            .execute()
            .parse(TopicReduceResponseBean::class.java)
        return ResponseHelper.unwrapResponse(result)
    }

    /**
     * 复述开始
     */
    fun startRetell(interactionId: Long): EmptyResponse {
        // startRetell and endRetell send the same body, holding only interaction_id, and differ
        // only in URL; the retell session needs no instance id.
        val paramsObj = JSONObject()
        paramsObj.put("interaction_id", interactionId)
        val result: BaseModel<EmptyResponse> = HttpClient.getInstance()
            .doJsonPost()
            .setJsonBody(paramsObj.toString())
            .setConfig(AppOptions.CommonConfig.getConfig())
            .addHeader("Authorization", AppServiceManager.getLoginService().getToken())
            .url(retellStartUrl)
            .execute()
            .parse(EmptyResponse::class.java)
        return ResponseHelper.unwrapResponse(result)
    }

    /**
     * 复述结束
     */
    fun endRetell(interactionId: Long): EmptyResponse {
        val paramsObj = JSONObject()
        paramsObj.put("interaction_id", interactionId)
        val result: BaseModel<EmptyResponse> = HttpClient.getInstance()
            .doJsonPost()
            .setJsonBody(paramsObj.toString())
            .setConfig(AppOptions.CommonConfig.getConfig())
            .addHeader("Authorization", AppServiceManager.getLoginService().getToken())
            .url(retellEndUrl)
            .execute()
            .parse(EmptyResponse::class.java)
        return ResponseHelper.unwrapResponse(result)
    }

    /**
     * 获取 AI用户复述的回复
     */
    fun retellTts(interactionId: Long, type: Int): EmptyResponse {
        // Unlike instanceTts, this sends the interaction id and type without any instance id.
        val paramsObj = JSONObject()
        paramsObj.put("interaction_id", interactionId)
        paramsObj.put("type", type)
        val result: BaseModel<EmptyResponse> = HttpClient.getInstance()
            .doJsonPost()
            .setJsonBody(paramsObj.toString())
            .setConfig(AppOptions.CommonConfig.getConfig())
            .addHeader("Authorization", AppServiceManager.getLoginService().getToken())
            .url(retellTtsUrl)
            .execute()
            .parse(EmptyResponse::class.java)
        return ResponseHelper.unwrapResponse(result)
    }
}
