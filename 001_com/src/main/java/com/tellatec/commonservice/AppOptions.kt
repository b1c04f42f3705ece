/*
 * Groups app-wide configuration as companion objects inside nested interfaces: build flags, host
 * selection, shared request parameters, web page URLs and user profile options. The host getters
 * choose in a fixed order. A backend.url system property wins, then the pre_environment_switch
 * flag in the sp_main preferences, then the build flags, then a test or custom host. feBaseUrl and
 * apiBaseUrl are recomputed on every read, while the URL strings are built from feBaseUrl once,
 * when the URL companion first loads. CommonConfig keeps one lazily filled parameter map, which
 * every common-params getter returns after refreshing preview_new_series.
 */
package com.tellatec.commonservice

import app.event.EventMessage
import app.http.RequestConfig
import component.event.EventDispatcher
import app.core.AppHolder as App
import app.core.Logger as LogUtils
import app.core.SpHelper as SPUtils
import com.tellatec.uicomponent.utils.DeviceUtil

/**
 * 项目配置
 */
interface AppOptions {
    /**
     * 打包配置文件
     */
    interface Debug{
        companion object{
            /**
             * Fixed when compiled; isDebug and isOnlineEnv only expose these two values.
             */
            private val isDebugBuild = false
            private val isOnline = true

            val isDebug get() = isDebugBuild
            val isOnlineEnv get() = isOnline
        }
    }

    /**
     * 基础Hosts
     */
    interface EnvironmentConfig{
        companion object{
            /**
             * Both flags read isOnlineEnv, so with isOnline true both are true and the production
             * hosts are picked below.
             */
            val isDebugMode = Debug.isOnlineEnv
            val isReleaseMode = Debug.isOnlineEnv


            //H5 基础地址
            val feBaseUrl: String
                get() {
                    // backend.url: the local backend stand-in, for runs and tests.
                    System.getProperty("backend.url")?.let { return "$it/" }
                    // Read on every access, so a change to the preference takes effect on the next
                    // read of feBaseUrl.
                    val preEnvironmentSwitch = SPUtils.getInstance("sp_main")
                        .getBoolean("pre_environment_switch", false)
                    // Custom host from its own preferences file, defaulting to an empty string.
                    var feUrl: String = SPUtils.getInstance("custom_fe_url_offline_host")
                        .getString("custom_fe_url_offline_host", "")

                    // Order matters: the pre switch beats release mode. A stored custom host is
                    // kept only when neither applies and it is non-empty; when none is stored, the
                    // test host is used.
                    when {
                        preEnvironmentSwitch -> {
                            feUrl = "https://pre-m.app.example/"
                        }
                        isReleaseMode -> {
                            feUrl = "https://m.app.example/"
                        }
                        feUrl == "" -> {
                            feUrl = "https://test-m.app.example/"
                        }
                    }
                    return feUrl
                }

            //API 基础地址
            val apiBaseUrl: String
                get() = when {
                    // The property is read twice, and its value gets a trailing '/' to match the
                    // fixed hosts.
                    System.getProperty("backend.url") != null -> System.getProperty("backend.url") + "/"
                    SPUtils.getInstance("sp_main")
                        .getBoolean("pre_environment_switch", false) -> {
                        "https://pre-mapi.app.example/"
                    }
                    // With the current flags, this branch is taken whenever neither earlier case
                    // applies.
                    isDebugMode -> {
                        "https://mapi.app.example/"
                    }
                    else -> {
                        "https://test-mapi.app.example/"
                    }
                }

            /** apiBaseUrl under the name the data sources call. */
            @JvmName("apiBaseUrlValue")
            fun getApiBaseUrl(): String = apiBaseUrl

            /** The API host under the name its callers read (ends with "/"). */
            @get:JvmName("baseUrlValue")
            val baseUrl: String get() = apiBaseUrl
            fun getBaseUrl(): String = baseUrl
        }

    }

    /**
        公共参数
     */
    interface CommonConfig{
        companion object{


            /**
             * Built once, on first access, from the application context held by AppHolder, which
             * must already be set up by then; the device values are never refreshed afterwards.
             * Null results for imei, app_v and package_name become empty strings.
             */
            val commonParamMap: MutableMap<String, String> by lazy {
                mutableMapOf<String, String>().apply {
                    put("screen", DeviceUtil.getScreenKey(App.getInstance().app.applicationContext))
                    put("sys_v", DeviceUtil.getOsVersion())
                    put("imei", DeviceUtil.getDeviceId(App.getInstance().app.applicationContext).orEmpty())
                    put("source", "1")
                    put("app_v", DeviceUtil.getVersionName(App.getInstance().app.applicationContext).orEmpty())
                    put("dev", DeviceUtil.getDeviceInfo())
                    put("package_name", DeviceUtil.getPackageName(App.getInstance().app.applicationContext).orEmpty())
                    put("from", DeviceUtil.getChannel2(App.getInstance().app.applicationContext))
                    put("net_env", DeviceUtil.getNetworkName(App.getInstance().app.applicationContext))
                    put("platform", "3")
                    put("product", "1")
                    put("sys", "2")
                    LogUtils.e("公参公参")
                }
            }

            /** 预览策略, 默认1 */
            var previewSeries: String = "1"

            /**
             * Each call dispatches an EventMessage with code 1048593 and no payload. It then
             * writes the current previewSeries into the shared map and returns that same mutable
             * map, so maps returned earlier also change when it is updated.
             */
            fun getCommonParams(): Map<String,String>{

                EventDispatcher.getInstance().dispatch(EventMessage(1048593, null))
                commonParamMap["preview_new_series"] = previewSeries
                return commonParamMap
            }

            /**
             * Every alias below goes through getCommonParams, so each one dispatches the event and
             * returns the same map.
             */
            fun getParams(): Map<String, String> = getCommonParams()

            // The other names callers use for the same common params; "head" is what some callers
            // call them, sent as params or headers as each caller chooses.
            fun getCommonReqParam(): Map<String, String> = getCommonParams()
            fun commonParams(): Map<String, String> = getCommonParams()
            val commonHead: Map<String, String> get() = getCommonParams()
            fun commonHeaders(): Map<String, String> = getCommonParams()
            fun getCommonHeaders(): Map<String, String> = getCommonParams()

            /** 预览策略 set by name: the mode is sent as preview_new_series. */
            fun setMode(mode: String) {
                // Only stored here; the map picks up the new value on the next getCommonParams
                // call.
                previewSeries = mode
            }

            /** API host, from HostConfig (so the backend.url setting applies). */
            @get:JvmName("baseUrlValue")
            val baseUrl: String get() = HostConfig.cdnHost
            /**
             * This baseUrl comes from HostConfig.cdnHost rather than EnvironmentConfig.apiBaseUrl,
             * and getConfig uses it; the getter rename again lets getBaseUrl exist. webURL reads
             * HostConfig.apiHost.
             */
            fun baseUrl(): String = baseUrl
            fun getBaseUrl(): String = baseUrl
            val webURL: String get() = HostConfig.apiHost

            /** Callers reach these as CommonConfig.instance.x. */
            val instance get() = this

            /** Base URL plus common params, for HttpRequest.config(). */
            fun getConfig(): RequestConfig = RequestConfig(getBaseUrl(), getCommonParams(), null)
            /**
             * getConfig and each of its aliases build a new RequestConfig on every call, from the
             * HostConfig base URL and the shared params map, with null as the third argument.
             */
            fun getRequestConfig(): RequestConfig = getConfig()
            val commonConfig: RequestConfig get() = getConfig()
            val CDN: RequestConfig get() = getConfig()
        }
    }

    /**
     * WebUrl
     */
    interface URL{
        companion object{
            /**
             * Evaluated once, when this companion initializes, so they keep the host chosen at
             * that moment until reassigned. The fixed hosts end with '/', so each path is joined
             * without one.
             */
            var userServiceUrl = "${EnvironmentConfig.feBaseUrl}agreement/userservice"
            var privacyUrl = "${EnvironmentConfig.feBaseUrl}agreement/userprivacy"
            var childUrl = "${EnvironmentConfig.feBaseUrl}agreement/child"
            var screenProjectionUrl = "${EnvironmentConfig.feBaseUrl}portal/screen-projection"
            var serviceNumberUrl = "${EnvironmentConfig.feBaseUrl}portal/serivce/serviceNumber"
            var addressUrl = "${EnvironmentConfig.feBaseUrl}portal/address?requireLogin=1"
            var detailUrl = "${EnvironmentConfig.feBaseUrl}portal/detail"
            var detailListUrl = "${EnvironmentConfig.feBaseUrl}portal/detailUL"
            var detailUUrl = "${EnvironmentConfig.feBaseUrl}portal/detail-u"
            var seriesUrl = "${EnvironmentConfig.feBaseUrl}portal/series-u"
            var screenDescUrl = "${EnvironmentConfig.feBaseUrl}portal/screen-desc-u"
            var equityLevelUrl = "${EnvironmentConfig.feBaseUrl}equity-level/list"
            var levelRuleUrl = "${EnvironmentConfig.feBaseUrl}levelRule/show"
            var mapUrl = "${EnvironmentConfig.feBaseUrl}map"
            var notesDetailUrl = "${EnvironmentConfig.feBaseUrl}notesDetail"
            var wrongQuestionBookUrl = "${EnvironmentConfig.feBaseUrl}ixnoria/wrongQuestionBook"
            var trainReportDetailUrl = "${EnvironmentConfig.feBaseUrl}train-report-detail"
            var wrongAnswerUrl = "${EnvironmentConfig.feBaseUrl}ixnoria/wrongAnswerQuestion"
        }

    }

    interface Share{
        companion object
    }

    interface PayId{
        companion object
    }

    /**
     * Umeng参数
     */
    interface Umeng{
        companion object
    }

    /**
     * TX直播
     */
    interface TXLive{
        companion object
    }

    /**
     * 用户资料选项：年级与学习情况，id 到名称，按显示顺序
     */
    interface UserInfoConfig{
        companion object{
            @get:JvmName("gradeMapValue")
            val gradeMap: Map<String, String> = linkedMapOf(
                "1" to "一年级", "2" to "二年级", "3" to "三年级", "4" to "四年级", "5" to "五年级", "6" to "六年级",
                "7" to "初一", "8" to "初二", "9" to "初三", "10" to "高一", "11" to "高二", "12" to "高三"
            )
            val studyStateMap: Map<String, String> = linkedMapOf(
                "1" to "优秀", "2" to "良好", "3" to "中等", "4" to "待提高"
            )
            /**
             * These six functions are aliases returning the same two maps.
             */
            fun getGradeMap(): Map<String, String> = gradeMap
            fun getStudyMap(): Map<String, String> = studyStateMap
            fun gradeOptions(): Map<String, String> = gradeMap
            fun studyOptions(): Map<String, String> = studyStateMap
            fun getGradeOptions(): Map<String, String> = gradeMap
            fun getStudyOptions(): Map<String, String> = studyStateMap
        }
    }
}
