/*
 * Application entry point that sets up app-wide services in onCreate. First it installs the OkHttp
 * event listener factory and the floating-window registration. initComponents then runs on the
 * main thread: it stores the Application in AppHolder before the key-value store, threads,
 * interface binder, router and VoiceSdk are set up. The remaining SDKs start only when the stored
 * privacy flag is true and the current process is the main one. Device info loading runs last, on
 * a separate plain thread.
 */
package com.tellatec.banxue

import android.app.Application
import analytics.DeviceInfo
import app.core.AppHolder
import app.core.SpHelper
import app.kvstore.KeyValueStore
import cn.jiguang.api.utils.JCollectionAuth
import com.alvobex.bindinterfaceapi.InterfaceBinder
import com.tellatec.advertisingbusiness.utils.FloatingWindowManager
import com.tellatec.archservice.ui.BaseActivity
import com.tellatec.banxue.hook.OkHttpConfig
import com.tellatec.commonservice.AppRouterConf
import com.tellatec.commonservice.FeatureFlags
import com.tellatec.config.ConfigManager
import com.tellatec.report.txbox.LogEventListener
import com.tellatec.router.AppRouter
import component.thread.FunctionalThread
import sdk.VoiceSdk

class APP : Application() {

    companion object {
        @JvmStatic
        fun initBackgroundTasks() {
            // Called from the background thread started in startBackgroundInit, so BaseActivity
            // receives device info some time after onCreate returns.
            BaseActivity.setDeviceInfo(DeviceInfo.load())
        }
    }

    fun initWxSdk() {
        // Router debug mode is on whenever the build is not a release build.
        AppRouter.init(
            AppHolder.getInstance().app,
            !FeatureFlags.isRelease(),
            AppRouterConf.Common.scheme,
            AppRouterConf.Common.packageName,
            "YOUR_WECHAT_APP_ID"
        )
    }

    fun initComponents() {
        println("App oncreate")
        // Must come before initWxSdk, which reads the Application back from AppHolder.
        AppHolder.getInstance().app = this
        KeyValueStore.init(this)
        FunctionalThread.init(this)
        InterfaceBinder.getInstance().loadImplList(this)
        initWxSdk()
        VoiceSdk.recorderListener = VoiceRecorderListener()
        // The VoiceSdk feature is enabled only in release builds.
        VoiceSdk.featureEnabled = FeatureFlags.isRelease()
        VoiceSdk.getInstance().addInterceptor(RefererInterceptor())
        VoiceSdk.getInstance().addInterceptor(ShortTimeoutInterceptor2())
        ConfigManager.resetOpenInstallBind()
        // Defaults to false, so until the flag is saved the guarded SDK setup below is skipped.
        val showPrivacy = SpHelper.getInstance("sp_main")
            .getBoolean("main_showPrivacy_v2", false)
        // Always passes false, whatever the privacy flag says.
        JCollectionAuth.setAuth(this, false)
        if (showPrivacy) {
            //仅在主进程中初始化 SDK
            if ("com.tellatec.banxue" == InitManager.getProcessName(
                    this,
                    android.os.Process.myPid()
                )
            ) {
                // Runs only when the privacy flag is true and this is the process named
                // "com.tellatec.banxue"; other processes skip it.
                InitManager.initSdks(this)
            }
        }
    }

    fun startBackgroundInit() {
        // A plain Thread tied to no lifecycle; it starts after initComponents, so AppHolder
        // already holds the Application.
        Thread {
            initBackgroundTasks()
        }.start()
    }

    override fun onCreate() {
        super.onCreate()
        OkHttpConfig.setEventListenerFactory(LogEventListener.factory)
        FloatingWindowManager.register(this)
        initComponents()
        startBackgroundInit()
    }
}
