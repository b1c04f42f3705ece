/*
 * Wraps five course endpoints: mimemex info, interaction config, start and stop of recording, and
 * reporting a result. Each method builds one request through HttpClient with the login token under
 * Authorization and the app's common query parameters. It then parses the body into a typed model
 * and passes it through ResponseHelper.unwrapResponse. Start, report and stop are separate calls,
 * and nothing here checks the order they are called in.
 */
package mimemex

import app.response.ResponseHelper
import com.tellatec.archservice.data.ov.EmptyResponse
import com.tellatec.commonservice.AppOptions
import com.tellatec.commonservice.HostConfig
import com.tellatec.manager.AppServiceManager
import com.tellatec.talnonor.mimemex.data.model.MimeMexConfig
import com.tellatec.talnonor.mimemex.data.model.MimeMexInfoBean
import com.tellatec.talnonor.mimemex.data.model.MimeMexReportRequestBean
import com.google.gson.Gson
import app.http.HttpClient

/**
 * Each endpoint URL is built once when the instance is created, so a host change afterwards is
 * seen only by a new MimeMexApi.
 */
class MimeMexApi {

    /**
     * 课程详情
     */
    private val mimeMexInfoUrl = HostConfig.instance.getH5Host() + "/course/v1/mimemex/info"

    /**
     * 获取图聊课配置信息
     */
    private val mimeMexConfigUrl = HostConfig.instance.getH5Host() + "/course/v1/mimemex/interact/config"


    /**
     * 启动录制
     */
    private val interactRecordStartUrl = HostConfig.instance.getH5Host() + "/course/v1/mimemex/interact/record/start"

    /**
     * 上报互动结果
     */
    private val interactReportUrl = HostConfig.instance.getH5Host() + "/course/v1/mimemex/interact/report"

    /**
     * 停止录制
     */
    private val interactRecordStopUrl = HostConfig.instance.getH5Host() + "/course/v1/mimemex/interact/record/stop"



    /**
     * 获取图聊课配置信息
     * @param mimeMexId  talk_show_id
     */
    fun getMimeMexConfig(mimeMexId: Int): MimeMexConfig {
        // The parsed value is returned directly rather than through a callback or suspend, so the
        // call finishes only once the response is parsed, and the caller picks the thread.
        return HttpClient.getInstance()
            .doGet()
            .setUrl(mimeMexConfigUrl)
            .addParam("Authorization", AppServiceManager.instance.getLoginService().getToken())
            .addQueryParams(AppOptions.CommonConfig.instance.getCommonParams())
            .addQueryParam("talk_show_id", mimeMexId.toString())
            .build()
            .parse(MimeMexConfig::class.java)
            .run { ResponseHelper.unwrapResponse(this) }
    }


    /**
     * 获取图聊课信息
     * @param mimeMexId  图聊课id
     * @param pageSource  页面来源
     */
    fun getMimeMexInfo(mimeMexId: Int, pageSource:Int): MimeMexInfoBean {
        // Same request as getMimeMexConfig plus page_source, which is sent as the decimal string
        // of pageSource.
        return HttpClient.getInstance()
            .doGet()
            .setUrl(mimeMexInfoUrl)
            .addParam("Authorization", AppServiceManager.instance.getLoginService().getToken())
            .addQueryParams(AppOptions.CommonConfig.instance.getCommonParams())
            .addQueryParam("talk_show_id", mimeMexId.toString())
            .addQueryParam("page_source", pageSource.toString())
            .build()
            .parse(MimeMexInfoBean::class.java)
            .run { ResponseHelper.unwrapResponse(this) }
    }

    /**
     * 启动录制
     * @param interactId  互动id
     */
    fun startInteractRecord(interactId:Int): EmptyResponse {
        // interact_id travels as a query parameter, not as a form or JSON body. stopInteractRecord
        // sends its id the same way.
        return HttpClient.getInstance()
            .doPost()
            .setUrl(interactRecordStartUrl )
            .addParam("Authorization", AppServiceManager.instance.getLoginService().getToken())
            .addQueryParam("interact_id",interactId.toString())
            .addQueryParams(AppOptions.CommonConfig.instance.getCommonParams())
            .build()
            .parse(EmptyResponse::class.java)
            .run { ResponseHelper.unwrapResponse(this) }
    }

    /**
     * 停止录制
     * @param interactionId  互动id
     */
    fun stopInteractRecord(interactionId: Int): EmptyResponse {
        // Unlike startInteractRecord, this also adds a "short-timeout" parameter set to "true"
        // next to Authorization. reportInteract does the same.
        return HttpClient.getInstance()
            .doPost()
            .setUrl(interactRecordStopUrl)
            .addParam("Authorization", AppServiceManager.instance.getLoginService().getToken())
            .addParam("short-timeout", "true")
            .addQueryParam("interact_id",interactionId.toString())
            .addQueryParams(AppOptions.CommonConfig.instance.getCommonParams())
            .build()
            .parse(EmptyResponse::class.java)
            .run { ResponseHelper.unwrapResponse(this) }
    }

    /**
     * 上报互动结果
     */
    fun reportInteract(param: MimeMexReportRequestBean): EmptyResponse{
        // The only JSON request here: a new Gson instance serialises the whole
        // MimeMexReportRequestBean into the body, while the token and common parameters are still
        // added outside it.
        return HttpClient.getInstance()
            .doJsonPost()
            .setUrl(interactReportUrl)
            .addParam("Authorization", AppServiceManager.instance.getLoginService().getToken())
            .addParam("short-timeout", "true")
            .addQueryParams(AppOptions.CommonConfig.instance.getCommonParams())
            .setJsonBody(Gson().toJson(param))
            .build()
            .parse(EmptyResponse::class.java)
            .run { ResponseHelper.unwrapResponse(this) }
    }
}
