/*
 * Reads and writes flags in the "sp_main" and "config" SpHelper stores, each inside
 * BaseViewModel's launch, and posts two boolean results as LiveData for the UI to observe.
 * Observers get nothing until checkHomePreviewInfo or checkLiveTabClicked runs. handleLiveTabClick
 * writes the key that checkLiveTabClicked reads, so a later check reports true. Other methods copy
 * stored JSON into StudyConfigs.Defaults, report device ABIs to analytics and record
 * install-channel data once per app version.
 */
package com.tellatec.banxue.viewmodel

import android.os.Build
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.AppHolder
import app.core.Logger
import app.core.SpHelper
import analytics.AnalyticsEvents
import com.alibaba.fastjson.JSON
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.commonservice.StudyConfigs
import com.tellatec.config.ConfigManager
import com.tellatec.manager.AppServiceManager
import com.fm.openinstall.model.AppData

class MainViewModel : BaseViewModel() {

    private val _liveTabClicked = MutableLiveData<Boolean>()
    /**
     * Holds the value posted by checkLiveTabClicked, which is false when the key was never
     * written.
     */
    var liveTabClickedLiveData: LiveData<Boolean> = _liveTabClicked

    private val _homePreview = MutableLiveData<Boolean>()
    var isHomePreviewLiveData: LiveData<Boolean> = _homePreview

    companion object {
        private const val TAG = "MainViewModel"
    }

    /**
     * 首页预览功能
     */
    fun checkHomePreviewInfo() {
        launch({
            val result = SpHelper.getInstance("sp_main")
                .getBoolean("pre_home_switch", false)
            // postValue may be called from any thread, and observers receive the value later on
            // the main thread.
            _homePreview.postValue(result)
        })
    }

    /**
     * 检测直播tab是否点击
     */
    fun checkLiveTabClicked() {
        launch({
            val result =
                SpHelper.getInstance("sp_main")
                    .getBoolean("main_home_tab_new_mark_clicked", false)
            _liveTabClicked.postValue(result)
        })
    }

    /**
     * 环境切换后重置隐私弹窗等本地数据
     */
    fun handleEnvSwitch2Preview() {
        launch({
            // 隐私弹窗
            SpHelper.getInstance("sp_main")
                .putBoolean("main_showPrivacy_v2", false)
            SpHelper.getInstance("sp_main")
                .putString("main_home_time", "0")
            SpHelper.getInstance("config").putValue("stamp", null)
        })
    }

    /**
     * 点击直播Tab，修改本地点击标记
     */
    fun handleLiveTabClick() {
        launch({
            val result =
                SpHelper.getInstance("sp_main")
                    .getBoolean("main_home_tab_new_mark_clicked", false)
            // Writes only when the mark is unset, so clicks after the first change nothing.
            if (!result) {
                Logger.d(TAG, "修改直播Tab点击本地数据, result=${true}")
                SpHelper.getInstance("sp_main")
                    .putBoolean("main_home_tab_new_mark_clicked", true)
            }
        })
    }

    /**
     * 学习计划配置数据初始化
     */
    fun initStudyPlanConfig() {
        launch({

            val studyPlanConfig = SpHelper.getInstance("config")
                .getString("dbj_android_study_plan_config")
            // A missing or empty config leaves every field of StudyConfigs.Defaults as it was.
            if (TextUtils.isEmpty(studyPlanConfig)) {
                return@launch
            }
            Logger.d(TAG, "学习计划配置数据：$studyPlanConfig")
            val obj = JSON.parseObject(studyPlanConfig)
            StudyConfigs.Defaults.apply {
                // These three fields take whatever getBoolean or getString returns, with no
                // fallback, so a missing key assigns null.
                featureEnabled = obj.getBoolean("studyPlanSwitch")
                myStudyTitle = obj.getString("planMainTitle")
                familyServiceTitle = obj.getString("planSubTitle")
                // An absent key makes getInteger return null and keeps the current default. For
                // example, JSON without "planDayMin" leaves pollInterval unchanged.
                pollInterval = obj.getInteger("planDayMin")?.toInt() ?: pollInterval
                requestTimeout = obj.getInteger("planDayMax")?.toInt() ?: requestTimeout
                maxRetries = obj.getInteger("planSelectCourseMax")?.toInt() ?: maxRetries
                retryCount = obj.getInteger("planFoldCount")?.toInt() ?: retryCount
                maxItems = obj.getInteger("planSelectDayMax")?.toInt() ?: maxItems
            }
        })
    }

    /**
     * 设备cpu信息上报
     */
    fun reportABIS() {
        launch({
            if (Build.SUPPORTED_ABIS != null && Build.SUPPORTED_ABIS.isNotEmpty()) {
                val sb = StringBuilder()
                for (item in Build.SUPPORTED_ABIS) {
                    // Each ABI is followed by " , ", so ["arm64-v8a", "armeabi-v7a"] gives
                    // "arm64-v8a , armeabi-v7a , ", keeping the trailing separator.
                    sb.append(item).append(" , ")
                }
                Logger.d(TAG, "设备信息 --- Build.SUPPORTED_ABIS = $sb")
                val map = mapOf("name" to sb.toString())
                AnalyticsEvents.logEventWithParams(AnalyticsEvents.deviceSupportedAbis, map)
            }
        })
    }

    /**
     * 记录OpenInstall的数据
     */
    fun writeOpenInstallInfo(appData: AppData) {
        launch({
            val channelCode: String = appData.channel
            val bindData: String = appData.data
            Logger.d(
                TAG,
                "渠道安装数据: appData=$appData, channelCode=$channelCode, bindData=$bindData"
            )
            val pm = AppHolder.getInstance().app.getPackageManager()
            val packageInfo = pm.getPackageInfo(AppHolder.getInstance().app.getPackageName(), 0)
            println(packageInfo.versionName)
            // Runs only when the stored version differs from the current versionName, so the
            // channel is reported once per installed version.
            if (SpHelper.getInstance("sp_main")
                    .getStringOrDefault("OPEN_INSTALL_VERSION", "") != packageInfo.versionName
            ) {
                SpHelper.getInstance("sp_main").putString("OPEN_INSTALL_BIND_TYPE", "1")
                var data = ""
                if (SpHelper.getInstance("sp_main")
                        .getStringOrDefault("OPEN_INSTALL_VERSION", "") == ""
                ) {
                    data = bindData
                }
                SpHelper.getInstance("sp_main").putString("OPEN_INSTALL_BIND_DATA", data)
                ConfigManager
                    .reportChannel(AppServiceManager.loginService.token, bindData, "1")
                // Saved last, so if reportChannel throws, the version is not stored and the next
                // call repeats the whole block.
                SpHelper.getInstance("sp_main")
                    .putString("OPEN_INSTALL_VERSION", packageInfo.versionName)
            }
        })
    }
}
