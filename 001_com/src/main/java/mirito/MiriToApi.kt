/*
 * Holds the video-study network calls: replay info, interactive data, task binding, voice-file
 * upload and similarity calculation, all against the CDN host. Each call adds the common query
 * parameters and the login token, parses the response into a model and unwraps it with
 * ResponseHelper. Three of them take a caller map that is added after the common parameters.
 * bindTask and uploadVoices are suspend functions, while the others return their result directly.
 */
package mirito

import app.response.ResponseHelper
import com.tellatec.commonservice.AppOptions
import com.tellatec.commonservice.HostConfig
import com.tellatec.manager.AppServiceManager
import com.tellatec.videobusiness.data.model.AccuracyCalculationResponse
import com.tellatec.videobusiness.data.model.KRootDataBean
import com.tellatec.videobusiness.data.model.TaskBindResponse
import com.tellatec.videobusiness.data.model.UploadFileResponse
import com.tellatec.videobusiness.data.model.XiaoEReplayVideoBean
import app.http.HttpClient
import net.rentarex.Triple2

/**
 * Being an object, the two fixed URLs are built on first use of MiriToApi; getInteractiveData,
 * bindTask and uploadVoices read the host on each call.
 */
object MiriToApi {
    /** KPlayerRepo reaches it as MiriToApi.instance. */
    val instance get() = this


    /**
     *小E 回放视频信息
     */
    private val liveInfoUrl = HostConfig.instance.getCdnHost() + "/live/info"

    /**
     * 相似度计算
     */
    private val similarCalcUrl = HostConfig.instance.getCdnHost() + "/study/similarCalc"


    /**
     * 获取小E回放数据
     * @param map map
     */
    fun getLiveInfo(map: Map<String, String>): XiaoEReplayVideoBean {
        // POST whose fields all go in as query parameters: first the common set, then every entry
        // of map.
        return HttpClient.getInstance()
            .doPost()
            .addQueryParams(AppOptions.CommonConfig.instance.getCommonParams())
            .addQueryParams(map)
            .addParam("Authorization", AppServiceManager.instance.getLoginService().getToken())
            .setUrl(liveInfoUrl)
            .build()
            .parse(XiaoEReplayVideoBean::class.java)
            .run { ResponseHelper.unwrapResponse(this) }
    }


    fun getInteractiveData(dataUrl: String, map: Map<String, String>):KRootDataBean{
        // dataUrl is joined straight onto the path with "video" right after it, so any separator
        // before video must come from dataUrl. For example, "lesson/3/" gives
        // /study/interactive/lesson/3/video.
        val target = HostConfig.instance.getCdnHost() + "/study/interactive/${dataUrl}video"
        return HttpClient.getInstance()
            .doGet()
            .addQueryParams(AppOptions.CommonConfig.instance.getCommonParams())
            .addQueryParams(map)
            .addParam("Authorization", AppServiceManager.instance.getLoginService().getToken())
            .setUrl(target)
            .build()
            .parse(KRootDataBean::class.java)
            .run { ResponseHelper.unwrapResponse(this) }
    }


    /**
     * 绑定任务
     */
    suspend fun bindTask(
        course_id: String,
        lesson_id: String,
        task_id: String,
        excuse_id: String,
        option_id: String,
        resource_id: String
    ): TaskBindResponse {
        val target = HostConfig.instance.getCdnHost() + "/study/taskBind"
        return HttpClient.getInstance()
            .doPost()
            .addQueryParams(AppOptions.CommonConfig.instance.getCommonParams())
            .addParam("Authorization", AppServiceManager.instance.getLoginService().getToken())
            .addQueryParam("course_id",course_id)
            .addQueryParam("lesson_id",lesson_id)
            .addQueryParam("task_id",task_id)
            .addQueryParam("excuse_id",excuse_id)
            .addQueryParam("option_id",option_id)
            .apply {
                // resource_id is optional: an empty value leaves the parameter out, while the
                // other five are always sent, even when empty.
                if(resource_id.isNotEmpty()){
                    addQueryParam("resource_id",resource_id)
                }
            }
            .setUrl(target)
            .build()
            .parse(TaskBindResponse::class.java)
            .run { ResponseHelper.unwrapResponse(this) }
    }

    /**
     * 录音文件上传
     */
    suspend fun uploadVoices(filePathList:List<String>):UploadFileResponse{
        val target = HostConfig.instance.getCdnHost() + "/base/uploadVoice"
        val list = mutableListOf<Triple2<String, String, String>>()
        // Part names follow the index: the first file is "file" and later ones are "file1",
        // "file2" and so on, so three paths give file, file1, file2. Each Triple2 also carries
        // "file" and the path.
        for(position in 0 until filePathList.size){
            list.add(Triple2(if(position==0) "file" else "file"+position,"file",filePathList[position]))
        }
        // With an empty list, no file parts are added and the request is still sent.
        return HttpClient.getInstance()
            .doUploadFile()
            .addQueryParams(AppOptions.CommonConfig.instance.getCommonParams())
            .addParam("Authorization", AppServiceManager.instance.getLoginService().getToken())
            .addFileParts(list)
            .setUrl(target)
            .build()
            .parse(UploadFileResponse::class.java)
            .run {
                ResponseHelper.unwrapResponse(this)
            }
    }

    /**
     * 相似度计算
     * @param map map
     */
    fun calculateAccuracy(map: Map<String, String>): AccuracyCalculationResponse {
        // Same request shape as getLiveInfo, differing only in URL and response type.
        return HttpClient.getInstance()
            .doPost()
            .addQueryParams(AppOptions.CommonConfig.instance.getCommonParams())
            .addQueryParams(map)
            .addParam("Authorization", AppServiceManager.instance.getLoginService().getToken())
            .setUrl(similarCalcUrl)
            .build()
            .parse(AccuracyCalculationResponse::class.java)
            .run { ResponseHelper.unwrapResponse(this) }
    }
}
