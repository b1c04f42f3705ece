/*
 * Fetches live playback data: stream URLs and replay video details, each through a GET request.
 * Each method sends the common params, the caller's map and the login token as the Authorization
 * header, then unwraps the typed response with ResponseHelper.
 */
package live.playback

import com.tellatec.commonservice.AppOptions
import com.tellatec.commonservice.HostConfig
import com.tellatec.live.data.model.BjyReplayVideoBean
import com.tellatec.live.data.model.LivePlaybackUrlBean
import com.tellatec.live.data.model.LiveNorreVanUrlBean
import com.tellatec.manager.AppServiceManager
import app.http.HttpClient
import app.response.ResponseHelper

object LivePlaybackApi {
    /**
     * These are vals, so each URL is fixed from the CDN host when the object is first initialized.
     */
    val bjyStreamUrl: String = HostConfig.instance.getCdnHost() + "/bjy/live/stream/url"

    val playbackStreamUrl: String =
        HostConfig.instance.getCdnHost() + "/live/playback/stream/url"

    val playbackUrl: String = HostConfig.instance.getCdnHost() + "/live/playback/v2"

    fun fetchNorreVanUrl(map: Map<String, String>): LiveNorreVanUrlBean {
        return ResponseHelper.unwrapResponse(
            HttpClient.getInstance().doGet().params(AppOptions.CommonConfig.getCommonParams())
                .params(map).addHeader("Authorization",
                    AppServiceManager.getLoginService().getToken()).url(bjyStreamUrl).build()
                .execute(LiveNorreVanUrlBean::class.java)
        )
    }

    /**
     * Goes to the v2 playback endpoint rather than a stream URL endpoint, and returns replay video
     * details.
     */
    fun fetchReplayVideo(map: Map<String, String>): BjyReplayVideoBean {
        return ResponseHelper.unwrapResponse(
            HttpClient.getInstance().doGet().params(AppOptions.CommonConfig.getCommonParams())
                .params(map).addHeader("Authorization",
                    AppServiceManager.getLoginService().getToken()).url(playbackUrl).build()
                .execute(BjyReplayVideoBean::class.java)
        )
    }

    /**
     * Same request shape as fetchNorreVanUrl, but sent to the playback stream endpoint and parsed
     * as LivePlaybackUrlBean.
     */
    fun fetchPlaybackUrl(map: Map<String, String>): LivePlaybackUrlBean {
        return ResponseHelper.unwrapResponse(
            HttpClient.getInstance().doGet().params(AppOptions.CommonConfig.getCommonParams())
                .params(map).addHeader("Authorization", AppServiceManager.getLoginService().getToken())
                .url(playbackStreamUrl).build()
                .execute(LivePlaybackUrlBean::class.java)
        )
    }
}
