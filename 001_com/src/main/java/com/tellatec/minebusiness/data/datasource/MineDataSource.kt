/*
 * Supplies the data for the mine page: user equities, the order badge counts, and the page layout
 * config. The two fetches are authorized GET requests whose results pass through checkResult.
 * loadMineConfig reads the layout JSON cached in shared preferences, and fills that cache from a
 * bundled asset when it is empty. If parsing produces no rows, it falls back to a single settings
 * entry and writes that fallback back to the cache, so its result is never empty.
 */
package com.tellatec.minebusiness.data.datasource

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.tellatec.archservice.data.kt.checkResult
import com.tellatec.commonservice.AppOptions
import com.tellatec.commonservice.AppRouterConf
import com.tellatec.minebusiness.data.model.MineConfigModel
import com.tellatec.minebusiness.data.model.MineMyOrderMarkerRepo
import com.tellatec.minebusiness.data.model.MineUserEquityRepo
import com.tellatec.serviceinterface.interfacc.ILoginService
import com.alvobex.bindinterfaceapi.InterfaceBinder
import component.net.NetHelper
import app.core.AppHolder as App
import app.core.Logger as LogUtils
import app.core.SpHelper as SPUtils
import java.io.BufferedReader
import java.io.InputStreamReader

/**
 * 我的配置数据源
 */
object MineDataSource {
    /**
     * Resolved eagerly when the object initializes; the token itself is read fresh in each fetch.
     */
    private val loginService = InterfaceBinder.getInstance().getImpl(ILoginService::class.java)

    /**
     * 用户权益地址
     */
    private val userEquityUrl =
            AppOptions.EnvironmentConfig.getApiBaseUrl() + "equities/userEquities"

    /**
     * 我的订单角标地址
     */
    private val myOrderMarkerUrl = AppOptions.EnvironmentConfig.getApiBaseUrl() + "orders/order/num"


    /*---------------------------------------------------请求区---------------------------------------------------*/
    /**
     * 请求用户权益数据
     */
    fun fetchUserEquity(): MineUserEquityRepo? {
        // GET request carrying the common parameters and the current token; checkResult is applied
        // to the parsed MineUserEquityRepo.
        return NetHelper.getInstance().newGetRequest()
                .params(AppOptions.CommonConfig.getCommonReqParam())
                .addHeader("Authorization", loginService.getToken())
                .url(userEquityUrl)
                .buildEvent()
                .execute(MineUserEquityRepo::class.java)
                .checkResult()
    }

    /**
     * 加载我的页面配置
     */
    fun loadMineConfig(): MutableList<Array<MineConfigModel>> {
        // Holds the result in every case, whether it is the parsed rows or the fallback row.
        val errorBeans: MutableList<Array<MineConfigModel>> = ArrayList()
        try {
            var localConfig = SPUtils.getInstance("sp_main").getString("dbj_android_mine_2.0config")
            // A null or empty cached string means there is no cache yet, so the bundled asset is
            // read instead.
            if (TextUtils.isEmpty(localConfig)) {
                val br = BufferedReader(
                        InputStreamReader(
                                App.getInstance().context.assets?.open("mine.json")
                        )
                )
                // Only the first line is read, so the asset's JSON must sit on one line; use
                // closes the reader even if reading throws.
                localConfig = br.use { it.readLine() }
                // Caching the asset text means later calls parse from preferences and skip the
                // asset.
                SPUtils.getInstance("sp_main").put("dbj_android_mine_2.0config", localConfig)
            }
            // Each element of the outer JSON array is itself an array and becomes one row; for
            // example [[a,b],[c]] gives two rows, of two entries and one entry.
            val list: List<Array<MineConfigModel>> = JSON.parseArray(localConfig, Array<MineConfigModel>::class.java)
            errorBeans.addAll(list)
        } catch (e: Exception) {
            // Any failure, such as a missing asset or malformed JSON, is logged and swallowed, so
            // the fallback in finally still runs.
            LogUtils.e("mine配置数据解析 --- 本地数据解析异常 - ${e.message}")
        } finally {
            // 没有可用配置时，至少保留设置入口
            if (errorBeans.size == 0) {
                // The settings route is the package scheme, then the view path, then the settings
                // path.
                val packScheme = AppRouterConf.Common.getPackageSchemeUrl()
                val viewPath = AppRouterConf.Common.getViewPath()
                val mineConfigModel =
                        MineConfigModel(
                                "20001",
                                "https://static.example/images/B09C2FCC0FE8A5F9EE7AF91DD163EC9F.png",
                                "设置", "", packScheme + viewPath + "/in/mine/settings"
                        )
                val arrayOf = arrayOf(mineConfigModel)
                errorBeans.add(arrayOf)
                // Overwrites the cache with the fallback, so the next call parses it instead of
                // reading the asset again.
                SPUtils.getInstance("sp_main").put("dbj_android_mine_2.0config", JSON.toJSONString(errorBeans))
            }
        }
        return errorBeans
    }

    /**
     * 请求我的订单角标数据
     */
    fun fetchMyOrderMarker(): MineMyOrderMarkerRepo? {
        // Same request pattern as fetchUserEquity, parsed into MineMyOrderMarkerRepo.
        return NetHelper.getInstance().newGetRequest()
                .params(AppOptions.CommonConfig.getCommonReqParam())
                .addHeader("Authorization", loginService.getToken())
                .url(myOrderMarkerUrl)
                .buildEvent()
                .execute(MineMyOrderMarkerRepo::class.java)
                .checkResult()
    }
}
