/*
 * Wraps four authenticated POST calls for an audio task: fetching task details, fetching temporary
 * upload credentials, reporting progress and submitting the uploaded result. Each call builds a
 * request on the common base URL, adds the caller's map as parameters and the login token as the
 * Authorization header, then parses the body into a response class. The first three pass that
 * result through ResponseHelper.unwrapResponse, while submitUpload hands back the parsed response
 * itself.
 */
package app.audio

import app.http.HttpClient
import app.response.ResponseHelper
import com.tellatec.commonservice.AppOptions
import com.tellatec.commonservice.HostConfig
import com.tellatec.manager.AppServiceManager
import com.tellatec.upload.model.AudioUploadParamEntity
import com.tellatec.videobusiness.audio.data.model.AudioInfoResp
import com.tellatec.videobusiness.audio.data.model.AudioProgressReportResp
import com.tellatec.videobusiness.audio.data.model.AudioUploadParamResp
import com.tellatec.videobusiness.audio.data.model.AudioUploadSubmitResp

object AudioApi {

    /**
     * The four URLs are built once from HostConfig.cdnHost, when AudioApi is first used, so a
     * later change to that host does not reach them.
     */
    private val taskInfoUrl = HostConfig.cdnHost + "/audio_course/task_info"

    private val uploadParamUrl = HostConfig.cdnHost + "/study/getFollowUpAudioUploadParam"

    private val submitUrl = HostConfig.cdnHost + "/study/submitFollowUpAudio"

    private val progressReportUrl = HostConfig.cdnHost + "/study/report/audio_progress"

    /**
     * 1、获取音频任务详情
     */
    fun fetchAudioInfo(map: Map<String, String>): AudioInfoResp {
        return ResponseHelper.unwrapResponse(
            HttpClient.getInstance().doPost()
                .setBaseUrl(AppOptions.CommonConfig.instance.baseUrl)
                .addParams(map)
                .addHeader("Authorization", AppServiceManager.instance.loginService.token.toString() )
                .setUrl(taskInfoUrl).build()
                .parseAs(AudioInfoResp::class.java)
        )
    }

    /**
     * 2、获取音频上传临时凭证
     */
    fun fetchUploadParam(map: Map<String, String>): AudioUploadParamEntity {
        // The body is parsed as AudioUploadParamResp, and the unwrap step yields the
        // AudioUploadParamEntity returned to the caller.
        return ResponseHelper.unwrapResponse(HttpClient.getInstance().doPost()
            .setBaseUrl(AppOptions.CommonConfig.instance.baseUrl)
            .addParams(map)
            .addHeader("Authorization", AppServiceManager.instance.loginService.token.toString() )
            .setUrl(uploadParamUrl).build().parseAs(
                AudioUploadParamResp::class.java))
    }

    fun reportAudioProgress(map: Map<String, String>): AudioProgressReportResp {
        return ResponseHelper.unwrapResponse(
            HttpClient.getInstance().doPost()
                .setBaseUrl(AppOptions.CommonConfig.instance.baseUrl)
                .addParams(map)
                .addHeader("Authorization", AppServiceManager.instance.loginService.token.toString() )
                .setUrl(progressReportUrl).build().parseAs(AudioProgressReportResp::class.java)
        )
    }

    /**
     * 4、提交上传结果
     */
    fun submitUpload(map: Map<String, String>): AudioUploadSubmitResp {
        // Unlike the other calls, no unwrap step runs here, so the caller receives the whole
        // parsed response.
        return HttpClient.getInstance().doPost()
            .setBaseUrl(AppOptions.CommonConfig.instance.baseUrl)
            .addParams(map)
            .addHeader("Authorization", AppServiceManager.instance.loginService.token.toString() )
            .setUrl(submitUrl).build().parseAs(AudioUploadSubmitResp::class.java)
    }
}
