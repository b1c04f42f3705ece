/*
 * Fetches home-screen data: the tab list, the home page for a page id, the one-key study entry and
 * the message total. Each is a GET built through NetHelper with the shared common parameters and
 * the current login token in the Authorization header. Endpoint URLs and the login service are
 * resolved once, when the object is first used. Preview mode and the home timestamp come from the
 * "sp_main" preferences. The two local loaders read cached JSON from the same preferences, seed it
 * from a bundled asset on first use, and on any failure reset a stored time key to "0".
 */
package com.tellatec.homebusiness.data.datasource

import com.alibaba.fastjson.JSON
import com.tellatec.archservice.data.kt.checkResponse
import com.tellatec.commonservice.AppOptions
import com.tellatec.homebusiness.data.model.HomeMessageResponse
import com.tellatec.homebusiness.data.model.HomeOneKeyStudyResponse
import com.tellatec.homebusiness.data.model.HomeResponse
import com.tellatec.homebusiness.data.model.HomeTabResponse
import com.tellatec.serviceinterface.interfacc.ILoginService
import com.tellatec.uicomponent.utils.DeviceUtil
import com.alvobex.bindinterfaceapi.InterfaceBinder
import component.net.NetHelper
import app.core.AppHolder as App
import app.core.Logger as LogUtils
import app.core.SpHelper as SPUtils
import java.io.BufferedReader
import java.io.InputStreamReader

object HomeDataSource {
    /**
     * The base URL is read when the object is initialized, so a later change to the environment
     * config is not reflected in these fields.
     */
    private val HOME_TAB_URL = AppOptions.EnvironmentConfig.getApiBaseUrl() + "assembly/get_tab_list"
    private val HOME_URL = AppOptions.EnvironmentConfig.getApiBaseUrl() + "assembly/page_index"

    private val MESSAGE_TOTAL_URL = AppOptions.EnvironmentConfig.getApiBaseUrl() + "message/total"
    private val HOME_ONE_KEY_STUDY_URL = AppOptions.EnvironmentConfig.getApiBaseUrl() + "study/to-learn"
    /**
     * Resolved once and shared by every request method; the token itself is fetched fresh on each
     * call.
     */
    private val loginService: ILoginService =
        InterfaceBinder.getInstance().getImpl(ILoginService::class.java)

    fun loadHome(pageId: String): HomeResponse? {
        // Preview flag sent as is_preview: "1" when pre_home_switch is true, otherwise "0", which
        // is also the result when the key is unset.
        val cache = if (SPUtils.getInstance("sp_main").getBoolean("pre_home_switch", false)) "1" else "0"
        // Last stored home timestamp; loadLocalHome resets it to "0" on failure, so the next
        // request then sends time=0.
        val mainHomeTime = SPUtils.getInstance("sp_main").getString("main_home_time", "0")

        val params = linkedMapOf<String, String>()
        // Falls back to an empty string when the version name is null, because the map holds only
        // non-null strings.
        params["app_v"] = DeviceUtil.getVersionName(App.getInstance().app) ?: ""
        params["page_id"] = pageId
        params["time"] = mainHomeTime
        params["is_preview"] = cache

        return NetHelper
            .getInstance()
            .doGet()
            .params(params)
            .params(AppOptions.CommonConfig.getCommonReqParam())
            .addHeader("Authorization", loginService.getToken())
            .url(HOME_URL)
            .buildEvent()
            .execute(HomeResponse::class.java)
            .checkResponse()
    }

    /**
     * Reads the token through getLoginService(), which returns the same cached instance used by
     * the other methods.
     */
    suspend fun loadOneKeyStudy(): HomeOneKeyStudyResponse? {
        return NetHelper
            .getInstance()
            .doGet()
            .params(AppOptions.CommonConfig.getCommonReqParam())
            .addHeader("Authorization", getLoginService().getToken())
            .url(HOME_ONE_KEY_STUDY_URL)
            .buildEvent()
            .execute(HomeOneKeyStudyResponse::class.java)
            .checkResponse()
    }

    fun loadTabList(): HomeTabResponse? {
        val cache = if (SPUtils.getInstance("sp_main").getBoolean("pre_home_switch", false)) "1" else "0"


        val params = linkedMapOf<String, String>()
        // Platform is fixed at "1"; is_preview follows the same preference rule as loadHome.
        params["platform"] = "1"
        params["is_preview"] = cache

        return NetHelper
            .getInstance()
            .doGet()
            .params(params)
            .params(AppOptions.CommonConfig.getCommonReqParam())
            .addHeader("Authorization", loginService.getToken())
            .url(HOME_TAB_URL)
            .buildEvent()
            .execute(HomeTabResponse::class.java)
            .checkResponse()
    }


    // Reads the cached home JSON, falling back to the bundled asset and caching it
    fun loadLocalHome(): HomeResponse? {
        try {
            var localJson: String? = SPUtils.getInstance("sp_main").getString("main_home_json", "")
            if (localJson.isNullOrEmpty()) {
                val assets = App.getInstance().app.assets
                localJson =
                    BufferedReader(InputStreamReader(assets?.open("home.json")))
                        .use { it.readText() }
                // Stores the asset text, so later calls read it from preferences and skip the
                // asset.
                SPUtils.getInstance("sp_main").put("main_home_json", localJson)
            }
            // An empty asset yields null rather than a parse attempt.
            return if (localJson.isNullOrEmpty()) null
            else JSON.parseObject(localJson, HomeResponse::class.java)
        } catch (exception: Exception) {
            LogUtils.e("card数据解析 --- 本地数据解析异常 - ${exception.message}")
            // Any failure lands here, including a missing asset or unparsable JSON; the home time
            // is reset to "0" and the method returns null.
            SPUtils.getInstance("sp_main").put("main_home_time", "0")
        }
        return null
    }

    // Reads the cached tab JSON, falling back to the bundled asset and caching it
    fun loadLocalTabList(): HomeTabResponse? {
        try {
            var localJson: String? = SPUtils.getInstance("sp_main").getString("main_home_tab_json", "")
            if (localJson.isNullOrEmpty()) {
                val assets = App.getInstance().app.assets
                localJson =
                    BufferedReader(InputStreamReader(assets?.open("home_tab.json")))
                        .use { it.readText() }
                SPUtils.getInstance("sp_main").put("main_home_tab_json", localJson)
            }
            return if (localJson.isNullOrEmpty()) null
            else JSON.parseObject(localJson, HomeTabResponse::class.java)
        } catch (exception: Exception) {
            LogUtils.e("card数据解析 --- 本地数据解析异常 - ${exception.message}")
            // Same recovery as loadLocalHome, but it resets main_home_tab_time instead.
            SPUtils.getInstance("sp_main").put("main_home_tab_time", "0")
        }
        return null
    }

    fun getLoginService(): ILoginService  {
        return loginService
    }


    fun loadMessageTotal(): HomeMessageResponse? {
        return NetHelper
            .getInstance()
            .doGet()
            .params(AppOptions.CommonConfig.getCommonReqParam())
            .addHeader("Authorization", loginService.getToken())
            .url(MESSAGE_TOTAL_URL)
            .buildEvent()
            .execute(HomeMessageResponse::class.java)
    }

}
