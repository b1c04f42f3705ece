/*
 * Keeps app configuration fetched from the server in local key-value storage and announces changes
 * through EventDispatcher messages. Callers fill a shared RequestState with a storage name, URL
 * and key names through the chained setters, then requestConfig sends every key with its last
 * known version and saves only the entries the server returns. refreshConfig decides whether to
 * run that chain, using a switch and an interval read from a previously stored config entry and
 * the time of the last fetch. Other methods report channel binding, read and request an equity
 * switch, and pull a route from binding JSON, each swallowing exceptions.
 */
package com.tellatec.config

import com.alibaba.fastjson.JSON
import com.tellatec.commonservice.AppOptions
import com.tellatec.commonservice.HostConfig
import component.event.EventDispatcher
import app.core.Logger
import app.core.NetworkUtils2
import app.core.SpHelper
import app.http.HttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.event.EventMessage
import org.json.JSONObject

object ConfigManager {
    /**
     * Returns the object itself, so callers that use an instance accessor reach the same single
     * state.
     */
    val instance: ConfigManager get() = this
    /**
     * Set when requestConfig starts a connected fetch, not when it succeeds, so a failed request
     * still delays the next timed refresh.
     */
    private var lastFetchTime: Long = 0 //上次主动获取配置的时间

    /**
     * Shared by every call: the setters mutate it, and requestConfig reads it later inside its
     * coroutine, so it sees whatever values are present when the coroutine runs.
     */
    private val state = RequestState()

    /**
     * Writes "0" as the bind type and an empty bind payload into the sp_main store.
     */
    fun resetOpenInstallBind() {
        //重置openInstall绑定状态
        SpHelper.getInstance("sp_main").put("OPEN_INSTALL_BIND_TYPE", "0")
        SpHelper.getInstance("sp_main").put("OPEN_INSTALL_BIND_DATA", "")
    }

    /**
     * 按开关和时间间隔刷新config配置
     * @param refresh 为 true 时强制刷新
     */
    fun refreshConfig(
        refresh: Boolean
    ) {
        try {
            // If the stored config is missing or unreadable, the switch stays false and the
            // interval stays 0, so only refresh = true can trigger a request.
            var onRefreshSwitch = false
            var onRefreshTimeInterval: Long = 0
            val app_config =
                SpHelper.getInstance("config").getString("dbj_android_app_config")
            try {
                val appConfig = JSON.parseObject(app_config)
                val refreshSwitch = appConfig?.getBoolean("onRefreshSwitch") ?: false
                // A non-numeric interval makes toLong throw, which skips the next line and leaves
                // the switch off; a missing interval gives 0, so any elapsed time passes.
                onRefreshTimeInterval = appConfig?.getString("onRefreshTimeInterval")?.toLong() ?: 0
                // 间隔解析成功后才启用开关
                onRefreshSwitch = refreshSwitch
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val now_time = System.currentTimeMillis();
            // 直接控制后天的开关进行配置请求的开关
            if ((onRefreshSwitch && (now_time - lastFetchTime) >= onRefreshTimeInterval) || refresh) {
                // The interval is dispatched before the request starts, even though the request
                // may still be skipped later when offline.
                EventDispatcher.getInstance()
                    .dispatch(
                        EventMessage(
                            1048612,
                            onRefreshTimeInterval
                        )
                    )
                // Keys go into a set that is never cleared, so repeated refreshes keep the same
                // list without duplicates.
                setRequestUrl(HostConfig.getCommonURL() + "/config/main").setName("config")
                    .addKey("dbj_floating_ball_config")
                    .addKey("dbj_android_service_ball_config")
                    .addKey("dbj_dev_psd")
                    .addKey("dbj_video_config")
                    .addKey("dbj_android_app_config")
                    .addKey("dbj_android_status_config")
                    .addKey("dbj_android_httpdns_config")
                    .addKey("dbj_android_lebo_config")
                    .addKey("dbj_android_xe_sdk_config")
                    .addKey("dbj_chatroom_config")    // 聊天室
                    .requestConfig()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 上报渠道绑定信息
     */
    fun reportChannel(token: String, bindData: String, bind_type: String) {
        // The response is discarded, and nothing is sent while offline.
        GlobalScope.launch {
            Dispatchers.IO.run {
                try {
                    if (NetworkUtils2.isConnected()) {
                        HttpClient.getInstance().post().addHeader(
                            "Authorization",
                            token
                        )
                            .url(
                                HostConfig.getCommonURL() + "/promotion/channel/bind"
                            )
                            .params(AppOptions.CommonConfig.getParams())
                            .addParam("channel_param", bindData)
                            .addParam("bind_type", bind_type).build()
                            .execute<ConfigModel?>(ConfigModel::class.java)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    @Suppress("LocalVariableName")
    fun requestConfig() {
        val defaultTime = ""
        val config_modify_msg_list = ArrayList<ConfigKey>()
        val keyMap = LinkedHashMap<String, String>()
        //开始请求远程请求
        GlobalScope.launch {
            Dispatchers.IO.run {
                try {
                    if (NetworkUtils2.isConnected()) {
                        lastFetchTime = System.currentTimeMillis()

                        // The stamp maps each key name to the modify_ver last saved for it, and is
                        // stored in the store named by state.name.
                        val configStampMap =
                            SpHelper.getInstance(state.name).getObject(
                                "stamp",
                                MutableMap::class.java
                            )

                        // 配置信息版本变化 获取对应的版本号
                        if (configStampMap == null) {
                            // With no stamp, every key is sent with the empty default version.
                            for (item in state.keys) {
                                val key_config = ConfigKey(item, defaultTime)
                                config_modify_msg_list.add(key_config)
                                keyMap[item] = key_config.modify_ver
                            }
                            Logger.e("----config---request---first---")
                        } else {
                            for (item in state.keys) {
                                val configStampMapValue =
                                    configStampMap[item]
                                // A key missing from the stamp, for example one that was just
                                // added, is sent with the empty default version.
                                val key_config = ConfigKey(
                                    item,
                                    configStampMapValue?.toString()
                                        ?: defaultTime
                                )
                                config_modify_msg_list.add(key_config)
                                keyMap[item] = key_config.modify_ver
                            }
                            Logger.e("----config---request---normal---")
                        }
                        val configModifyMsgList =
                            JSON.toJSONString(config_modify_msg_list)
                        Logger.e("----config---request---keyList---$configModifyMsgList")
                        val configModel =
                            HttpClient.getInstance().post()
                                .url(state.requestUrl)
                                .params(AppOptions.CommonConfig.getParams())
                                .addParam("keywords", configModifyMsgList)
                                .build()
                                .execute<ConfigModel?>(ConfigModel::class.java)
                        // Only a non-null response with code 200 changes stored data; any other
                        // result leaves configs and stamp as they were.
                        if (configModel != null && configModel.code == 200) {
                            var saveFlag = false
                            val jsonObject =
                                JSONObject(configModel.data)
                            // Keys absent from the response keep their stored config, and keyMap
                            // keeps the version that was sent, so the saved stamp carries it
                            // forward.
                            for (item in state.keys) {
                                val configData = jsonObject.optJSONObject(item)
                                configData?.let {
                                    saveFlag = true
                                    SpHelper.getInstance(state.name)
                                        .put(
                                            item,
                                            it.optString("config_data")
                                        )
                                    keyMap[item] =
                                        it.optString("modify_ver")
                                }
                            }
                            // The stamp is rewritten only when at least one key came back;
                            // otherwise the previous stamp stays unchanged.
                            if (saveFlag) {
                                SpHelper.getInstance(state.name)
                                    .putObject("stamp", keyMap)
                                Logger.e("----config---request---save---keyMap---")
                            }

                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Any failure drops the stamp and keeps the stored configs. The next request
                    // then sends empty versions for every key.
                    SpHelper.getInstance(state.name).putString("stamp", null)
                    Logger.logError("----config---request---error---" + e.message)
                } finally {
                    // Runs on every path, including offline and error, so listeners on the main
                    // thread always get the completion message.
                    withContext(Dispatchers.Main) {
                        EventDispatcher.getInstance()
                            .dispatch(
                                EventMessage(
                                    1048594,
                                    null
                                )
                            )
                    }
                }
            }
        }
    }

    /**
     * Prefers "router" and falls back to "openAppUrl"; optString gives "" for a missing field, and
     * invalid JSON also yields "". Example: {"openAppUrl":"a"} returns "a".
     */
    fun parseRouter(bindData: String): String {
        return try {
            val bindJSON = JSONObject(bindData)
            var router = bindJSON.optString("router")
            if (router.isEmpty()) {
                router = bindJSON.optString("openAppUrl")
            }
            router
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    //获取权益开关
    fun getEquitySwitch(): String {
        // Returns "2" when nothing is stored or reading fails.
        return try {
            SpHelper.getInstance("sp_main").getString("KEY_EQUITY_SWITCH", "2")
        } catch (e: Exception) {
            "2"
        }
    }

    //请求权益开关
    fun requestEquityCard(token: String) {
        // A null or non-200 response and any exception store "2"; offline, nothing is written, yet
        // the completion event is still dispatched.
        GlobalScope.launch {
            Dispatchers.IO.run {
                try {
                    if (NetworkUtils2.isConnected()) {
                        val configModel =
                            HttpClient.getInstance().get()
                                .addHeader(
                                    "Authorization",
                                    token
                                )
                                .url(
                                    HostConfig.getCommonURL() + "/config/business_switch"
                                )
                                .build()
                                .execute<ConfigModel?>(ConfigModel::class.java)
                        if (configModel != null && configModel.code == 200) {
                            val jsonObject =
                                JSONObject(configModel.data)
                            // Stores equity_show_status from the response data, or "" when that
                            // field is missing.
                            SpHelper.getInstance(
                                "sp_main"
                            )
                                .put(
                                    "KEY_EQUITY_SWITCH",
                                    jsonObject.optString("equity_show_status")
                                )
                        } else {
                            SpHelper.getInstance(
                                "sp_main"
                            )
                                .put("KEY_EQUITY_SWITCH", "2")
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    SpHelper.getInstance("sp_main")
                        .put("KEY_EQUITY_SWITCH", "2")
                } finally {
                    // Dispatched without switching to the main thread, unlike the completion event
                    // in requestConfig.
                    EventDispatcher.getInstance()
                        .dispatch(
                            EventMessage(
                                1048672,
                                ""
                            )
                        )
                }
            }
        }
    }

    /**
     * 所有config需要添加自行add 参数key   其次再requestConfig()
     */
    fun addKey(key: String): ConfigManager {
        // Duplicate keys are ignored by the set, and insertion order sets the order of the request
        // list.
        state.keys.add(key)
        return this
    }


    /**
     * 远程请求地址
     */
    fun setRequestUrl(requestUrl: String): ConfigManager {
        // Overwrites the URL for every later request, since state is shared.
        state.requestUrl = requestUrl
        return this
    }

    /**
     * 此次请求的存储名称
     */
    fun setName(name: String): ConfigManager {
        // The name selects the SpHelper store that holds both the config values and their stamp.
        state.name = name
        return this
    }

    /**
     * One mutable instance lives in the object and is reused across calls, so values left by one
     * setter chain carry into the next request.
     */
    class RequestState {
        var name: String = "config"
        /**
         * Stays null until setRequestUrl is called, and requestConfig passes it to the HTTP
         * builder as is.
         */
        var requestUrl: String? = null
        /**
         * A LinkedHashSet, so each key appears once and the request list follows the order in
         * which keys were added.
         */
        val keys: MutableSet<String> = LinkedHashSet()
    }
}
