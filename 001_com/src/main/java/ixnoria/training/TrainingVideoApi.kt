/*
 * Fetches one training video's player details with a GET to the CDN host, sending the common
 * parameters, the login token as Authorization and the video id, then unwraps the typed response.
 */
package ixnoria.training

import com.tellatec.commonservice.AppOptions
import com.tellatec.commonservice.HostConfig
import com.tellatec.diacrisisbusiness.videoPlayer.data.model.TrainingVideoPlayerResponse
import com.tellatec.manager.AppServiceManager
import app.http.HttpClient
import app.response.unwrapResponse

object TrainingVideoApi {

    /**
     * Built once, on first use of the object, so a later change to the CDN host is not picked up.
     */
    private val detailUrl = HostConfig.instance.getCdnHost() + "/ixnoria/home/detail"

    fun fetchTrainingVideo(id: String): TrainingVideoPlayerResponse {
        val body = HttpClient.getInstance().doGet().addParams(AppOptions.CommonConfig.getCommonParams())
            .addHeader(
                "Authorization",
                AppServiceManager.instance.getLoginService().getToken()
            ).addParam("id", id).url(detailUrl).build()
            .execute(TrainingVideoPlayerResponse::class.java)
        return body.unwrapResponse()
    }
}
