/*
 * Calls the task, progress, reward and speech-result endpoints, plus the feedback config and
 * submit endpoints. Each request comes from the HttpClient singleton and carries the login token
 * in the Authorization header and the shared common params. It is executed, parsed into a bean and
 * passed through ResponseHelper.unwrapResponse, and the result is returned directly rather than
 * through a callback. submitFeedback differs from the others: it merges the common params into its
 * JSON body and returns only a Boolean.
 */
package study.mingxi

import com.tellatec.archservice.data.ov.EmptyResponse
import com.tellatec.commonservice.AppOptions
import com.tellatec.commonservice.HostConfig
import com.tellatec.manager.AppServiceManager
import com.tellatec.talnonor.mingxi.data.model.AsrReportRequestBean
import com.tellatec.talnonor.mingxi.data.model.MXTaskInfo
import com.tellatec.talnonor.mingxi.data.model.MxReportRequestBean
import com.tellatec.talnonor.mingxi.data.model.RewardRequestBean
import com.tellatec.talnonor.telteRex.bean.FeedbackConfigResponse
import com.tellatec.talnonor.telteRex.bean.FeedbackSubmitRequest
import com.tellatec.talnonor.telteRex.bean.FeedbackSubmitResponse
import com.google.gson.Gson

import app.response.ResponseHelper
import app.http.HttpClient

class MingxiApi {

    /**
     * Each URL is built from HostConfig.h5Host when the instance is created. A later host change
     * is not seen by an existing instance unless these properties are reassigned.
     */
    var taskInfoUrl =
        HostConfig.h5Host + "/course/v1/mingxi/task/info" /**获取任务信息 */
    var progressReportUrl =
        HostConfig.h5Host + "/course/v1/mingxi/progress/report" /**上报进度 */
    var rewardUrl =
        HostConfig.h5Host + "/course/v1/mingxi/reward/give" /**领取奖励 */
    var asrReportUrl =
        HostConfig.h5Host + "/course/v1/mingxi/asr/report" /**语音结果上报 */
    val feedbackConfigUrl =
        HostConfig.h5Host + "/course/v1/lesson/feedback/config" /** 超级朗读反馈配置 */
    val feedbackSubmitUrl =
        HostConfig.h5Host + "/course/v1/lesson/feedback/submit" /** 提交问题反馈 */

    /**
     * 语音结果上报
     */
    fun reportAsr(param: AsrReportRequestBean): EmptyResponse {
        // The Gson-serialized bean is the body. The "short-timeout" header is sent only by the
        // three POST calls built this way: ASR, progress and reward.
        val response = HttpClient.getInstance().doJsonPost()
            .url(asrReportUrl)
            .header("Authorization", AppServiceManager.getLoginService().getToken())
            .header("short-timeout", "true")
            .commonParams(AppOptions.CommonConfig.getParams())
            .body(Gson().toJson(param))
            .execute().parseAs(EmptyResponse::class.java)
        return ResponseHelper.unwrapResponse<EmptyResponse>(response)
    }

    /**
     * 超级朗读反馈配置
    */
    fun fetchFeedbackConfig(bizCode: String): FeedbackConfigResponse {
        // A GET whose only extra query parameter is biz_code, added beside the common params.
        val response = HttpClient.getInstance().doGet()
            .commonParams(AppOptions.CommonConfig.getParams())
            .header("Authorization", AppServiceManager.getLoginService().getToken())
            .query("biz_code", bizCode)
            .url(feedbackConfigUrl)
            .execute()
            .parseAs(FeedbackConfigResponse::class.java)
        return ResponseHelper.unwrapResponse<FeedbackConfigResponse>(response)
    }

    /**
     * 提交问题反馈
     */
    fun submitFeedback(req: FeedbackSubmitRequest): Boolean {
        // A fastjson round trip turns the request into a JSONObject, so the common params become
        // top-level body fields. A common param whose key matches a request field overwrites that
        // field.
        val json = com.alibaba.fastjson.JSON.parseObject(com.alibaba.fastjson.JSON.toJSONString(req))
        AppOptions.CommonConfig.getParams().forEach{ (key, value) ->
            json[key] = value
        }
        val response = HttpClient.getInstance().doJsonPost()
            .header("Authorization", AppServiceManager.getLoginService().getToken())
            .body(json.toJSONString())
            .url(feedbackSubmitUrl)
            .execute()
            .parseAs(FeedbackSubmitResponse::class.java)
        // The parsed FeedbackSubmitResponse is discarded. The method reports true once
        // unwrapResponse has returned.
        ResponseHelper.unwrapResponse(response)
        return true
    }

    /**
     * 获取任务信息
     */
    fun fetchTaskInfo(taskId: Int, isSeek: Int): MXTaskInfo {
        // Both ints are sent as decimal strings. For example, taskId 12 and isSeek 1 give
        // task_id=12 and is_seek=1.
        val response = HttpClient.getInstance().doGet()
            .url(taskInfoUrl)
            .header("Authorization", AppServiceManager.getLoginService().getToken())
            .query("task_id", taskId.toString())
            .query("is_seek", isSeek.toString())
            .commonParams(AppOptions.CommonConfig.getParams())
            .execute().parseAs(MXTaskInfo::class.java)
        return ResponseHelper.unwrapResponse<MXTaskInfo>(response)
    }

    /**
     * 上报任务进度
     */
    fun reportProgress(param: MxReportRequestBean): EmptyResponse {
        // Built the same way as reportAsr, with only the URL and the bean type changed.
        val response = HttpClient.getInstance().doJsonPost()
            .url(progressReportUrl)
            .header("Authorization", AppServiceManager.getLoginService().getToken())
            .header("short-timeout", "true")
            .commonParams(AppOptions.CommonConfig.getParams())
            .body(Gson().toJson(param))
            .execute().parseAs(EmptyResponse::class.java)
        return ResponseHelper.unwrapResponse<EmptyResponse>(response)
    }

    /**
     * 领取奖励
     */
    fun giveReward(param: RewardRequestBean): EmptyResponse {
        // Built the same way as reportAsr, posting the reward bean to rewardUrl.
        val response = HttpClient.getInstance().doJsonPost()
            .url(rewardUrl)
            .header("Authorization", AppServiceManager.getLoginService().getToken())
            .header("short-timeout", "true")
            .commonParams(AppOptions.CommonConfig.getParams())
            .body(Gson().toJson(param))
            .execute().parseAs(EmptyResponse::class.java)
        return ResponseHelper.unwrapResponse<EmptyResponse>(response)
    }


}
