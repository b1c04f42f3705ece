/*
 * Fetches home screen data (tabs, page layout, message totals, the one-key study data and XiaoE
 * live details) and reports ad activations. Each request is a blocking call on the shared HTTP
 * client with the common parameters and the login token. The "sp_main" preferences tie the calls
 * together: pre_home_switch becomes the is_preview flag, and main_home_time is sent as the page's
 * last refresh time. The local tab and page JSON are cached there too, seeded from the bundled
 * assets on first read, and a failed local parse resets the matching time key to "0".
 */
package app.home.data

import android.text.TextUtils
import app.core.AppHolder
import app.core.Logger
import app.core.SpHelper
import app.http.HttpClient
import app.response.ResponseHelper
import com.alibaba.fastjson.JSON
import com.tellatec.archservice.data.ov.EmptyResponse
import com.tellatec.commonservice.AppOptions
import com.tellatec.commonservice.HostConfig
import com.tellatec.homebusiness.data.model.HomeMessageResponse
import com.tellatec.homebusiness.data.model.HomeOneKeyStudyResponse
import com.tellatec.homebusiness.data.model.HomeResponse
import com.tellatec.homebusiness.data.model.HomeTabResponse
import com.tellatec.homebusiness.data.model.LiveChannelResponse
import com.tellatec.homebusiness.data.model.LiveInfoResponse
import com.tellatec.homebusiness.data.model.XiaoETokenResponse
import com.tellatec.homebusiness.data.model.XiaoeTokenBean
import com.tellatec.manager.AppServiceManager
import analytics.DeviceInfo
import java.io.BufferedReader
import java.io.InputStreamReader

object HomeRepository {
    /** Callers reach the repository as HomeRepository.instance. */
    val instance: HomeRepository
        get() = this


    /**
     * All URLs are fixed from the CDN host once, when the object is first accessed.
     */
    val tabListUrl =
        HostConfig.getCdnHost() + "/assembly/get_tab_list"
    val pageIndexUrl =
        HostConfig.getCdnHost() + "/assembly/page_index"
    val messageTotalUrl = HostConfig.getCdnHost() + "/message/total"
    val oneKeyStudyUrl = HostConfig.getCdnHost() + "/study/to-learn"
    val activationUrl = HostConfig.getCdnHost() + "/ad/tencent/tracking/activation"
    val xiaoeTokenUrl = HostConfig.getCdnHost() + "/xiaoe/token"
    val liveChannelUrl = HostConfig.getCdnHost() + "/xiaoe/live/channel"
    val liveInfoUrl = HostConfig.getCdnHost() + "/xiaoe/live/info"

    /**
     * 获取首页信息
     */
    fun getHomePage(pageId: String): HomeResponse {
        // The preview switch becomes is_preview: true sends "1", false or unset sends "0".
        val previewSwitch = SpHelper.getInstance("sp_main").getBoolean("pre_home_switch", false)
        val preFix = if (previewSwitch) "1" else "0"
        // Sent as the time param; it defaults to "0" when never stored, and getLocalHome also
        // writes "0" after a failed local parse.
        val lastRefreshTime = SpHelper.getInstance("sp_main").getString("main_home_time", "0")

        // app_v falls back to an empty string when DeviceInfo gives no version name.
        return HttpClient.getInstance().doGet().addParams(mutableMapOf(
            "app_v" to (DeviceInfo.getVersionName(
                AppHolder.getInstance().app
            ) ?: ""),
            "page_id" to pageId,
            "time" to lastRefreshTime,
            "is_preview" to preFix,
        )).addParams(
            AppOptions.CommonConfig.getCommonParams()
        )
            .addHeader("Authorization", AppServiceManager.getLoginService().getToken())
            .url(pageIndexUrl)
            .build().execute(HomeResponse::class.java)
            .let { ResponseHelper.unwrapResponse(it) as HomeResponse }
    }

    /**
     * 一键学习
     */
    suspend fun getOneKeyStudy(): HomeOneKeyStudyResponse {
        return HttpClient.getInstance().doGet().addParams(AppOptions.CommonConfig.getCommonParams())
            .addHeader("Authorization", AppServiceManager.getLoginService().getToken())
            .url(oneKeyStudyUrl)
            .build().execute(HomeOneKeyStudyResponse::class.java)
            .let { ResponseHelper.unwrapResponse(it) }
    }

    /**
     * 获取主页tabs
     */
    fun getHomeTabs(): HomeTabResponse {
        val previewSwitch = SpHelper.getInstance("sp_main").getBoolean("pre_home_switch", false)
        val preFix = if (previewSwitch) "1" else "0"

        // platform is always "1"; is_preview follows the same pre_home_switch rule as getHomePage.
        return HttpClient.getInstance().doGet().addParams(mutableMapOf("platform" to "1", "is_preview" to preFix)).addParams(
            AppOptions.CommonConfig.getCommonParams()
        )
            .addHeader("Authorization", AppServiceManager.getLoginService().getToken())
            .url(tabListUrl)
            .build().execute(HomeTabResponse::class.java)
            .let { ResponseHelper.unwrapResponse(it) as HomeTabResponse }
    }

    /**
     * 获取本地tabs json
     */
    fun getLocalHomeTab(): HomeTabResponse? {
        try {
            // Reads the cached tab JSON first; only when it is empty is home_tab.json read from
            // the assets and stored, so later calls skip the asset read.
            var homeTabJson = SpHelper.getInstance("sp_main").getString("main_home_tab_json", "")
            if (TextUtils.isEmpty(homeTabJson)) {
                val inputStream = AppHolder.getInstance().app.assets?.open("home_tab.json")
                // use closes the reader, and the input stream with it, even when reading fails.
                homeTabJson = BufferedReader(InputStreamReader(inputStream)).use { it.readText() }
                SpHelper.getInstance("sp_main").put("main_home_tab_json", homeTabJson)
            }
            // An empty string yields null without a parse attempt; a parse failure drops into the
            // catch below.
            return if (TextUtils.isEmpty(homeTabJson)) null else JSON.parseObject(
                homeTabJson,
                HomeTabResponse::class.java
            )
        } catch (e: Exception) {
            Logger.e("card数据解析 --- 本地数据解析异常 - ${e.message}")
            // On any failure the tab time key is set to "0" and null is returned; the cached JSON
            // itself is left as it is.
            SpHelper.getInstance("sp_main").put("main_home_tab_time", "0")
        }
        return null
    }

    /**
     * 获取本地页面 json
     */
    fun getLocalHome(): HomeResponse? {
        try {
            // Same cache-then-asset order as getLocalHomeTab, using main_home_json and home.json.
            var homeJson = SpHelper.getInstance("sp_main").getString("main_home_json", "")
            if (TextUtils.isEmpty(homeJson)) {
                val inputStream = AppHolder.getInstance().app.assets?.open("home.json")
                homeJson = BufferedReader(InputStreamReader(inputStream)).use { it.readText() }
                SpHelper.getInstance("sp_main").put("main_home_json", homeJson)
            }
            return if (TextUtils.isEmpty(homeJson)) null else JSON.parseObject(
                homeJson,
                HomeResponse::class.java
            )
        } catch (e: Exception) {
            Logger.e("card数据解析 --- 本地数据解析异常 - ${e.message}")
            // Resetting main_home_time makes the next getHomePage send time "0".
            SpHelper.getInstance("sp_main").put("main_home_time", "0")
        }
        return null
    }

    /**
     * 获取消息数
     */
    fun getHomeMessages(): HomeMessageResponse? {
        // Unlike the other calls here, the executed result is returned directly, without
        // ResponseHelper.unwrapResponse.
        return HttpClient.getInstance().doGet().addParams(
            AppOptions.CommonConfig.getCommonParams()
        )
            .addHeader("Authorization", AppServiceManager.getLoginService().getToken())
            .url(messageTotalUrl)
            .build().execute(HomeMessageResponse::class.java)
    }

    /**
     * 上报
     */
    fun reportActivation(map: Map<String, String>): Any? {
        // The caller's map is added after the common parameters; the response is read as
        // EmptyResponse and only its unwrapped value is returned.
        return HttpClient.getInstance().doPost().addParams(AppOptions.CommonConfig.getCommonParams()).addParams(map).addHeader(
            "Authorization", AppServiceManager.getLoginService().getToken()
        ).url(activationUrl).build().execute(
            EmptyResponse::class.java
        ).let { ResponseHelper.unwrapResponse(it) }
    }

    /**
     * The XiaoE shop's login token for the signed-in user; force "1" asks for a new one.
     */
    fun getXiaoeToken(force: String): XiaoeTokenBean = ResponseHelper.unwrapResponse(
        xiaoeGet(xiaoeTokenUrl, mapOf("force" to force), XiaoETokenResponse::class.java)
    )

    /** The XiaoE live room's channel and the viewer's encrypted id. */
    fun getLiveChannel(liveId: String): LiveChannelResponse = ResponseHelper.unwrapResponse(
        xiaoeGet(liveChannelUrl, mapOf("live_id" to liveId), LiveChannelResponse::class.java)
    )

    /** The XiaoE live room's pull addresses for that viewer. */
    fun getLiveInfo(liveId: String, uid: String): LiveInfoResponse = ResponseHelper.unwrapResponse(
        xiaoeGet(liveInfoUrl, mapOf("live_id" to liveId, "encrypt_uid" to uid), LiveInfoResponse::class.java)
    )

    /**
     * Shared by the three XiaoE calls: common params, then the call's own params, the login token
     * header, and execution into the given class; the callers unwrap the result.
     */
    private fun <T> xiaoeGet(url: String, params: Map<String, String>, type: Class<T>): T =
        HttpClient.getInstance().doGet().addParams(AppOptions.CommonConfig.getCommonParams()).addParams(params)
            .addHeader("Authorization", AppServiceManager.getLoginService().getToken())
            .url(url).build().execute(type)
}
