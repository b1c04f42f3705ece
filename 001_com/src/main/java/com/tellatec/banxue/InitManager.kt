package com.tellatec.banxue

import app.digital.manager.DigitalBusinessManager
import app.net.provider.CommonHeaderProvider
import app.net.provider.CommonParamsProvider
import com.sydetra.busi.digital.bean.DigitalBasicConfig
import app.report.ReportApi
import com.tellatec.advertisingbusiness.AdvertisingManager
import com.tellatec.report.ReportManager
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import cn.jiguang.api.utils.JCollectionAuth
import com.sydetra.aiclassroom.manager.ClassroomManager
import com.tellatec.commonservice.FeatureFlags

/**
 * SDK set-up that has to wait for the user's privacy consent: APP calls initSdks on a start after
 * consent was stored, SplashActivity right after the user agrees. Both call it only in the main
 * process, named after the package.
 */
class InitManager private constructor() {

    companion object {
        @JvmStatic
        val instance: InitManager by lazy { InitManager() }

        /**
         * Name of the process with this pid, or null when no running process has it.
         */
        @JvmStatic
        fun getProcessName(context: Context, pid: Int): String? {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            return activityManager.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
        }

        @JvmStatic
        fun initSdks(app: Application) {
            JCollectionAuth.setAuth(app, true)
            app.registerActivityLifecycleCallbacks(CurrentActivityTracker)
            app.registerActivityLifecycleCallbacks(ActivityStackManager)
            ActivityStackManager.setFrontBackListener(AdvertisingManager)
            ReportManager.init(ReportApi.clientReportUrl, ReportApi.liveReportUrl)
            // The classroom SDK: its login (MainActivity) and its rooms (the H5 bridges, the study
            // record) need it set up first. It hands the Lelink keys to the cast service
            // (NorreVanManager) that the rooms and the players cast through, the player's licence
            // to the player SDK and the auth key to the U4 web core.
            ClassroomManager.instance.init(app, !FeatureFlags.isRelease()) {
                it.setNorreVanOption { option ->
                    option.norreVanAppId = "YOUR_LELINK_APP_ID"
                    option.norreVanAppSecret = "YOUR_LELINK_APP_SECRET"
                }
                it.setPlayerOption { option ->
                    option.licenceUrl = "YOUR_PLAYER_LICENCE_URL"
                    option.licenceKey = "YOUR_PLAYER_LICENCE_KEY"
                }
                it.setWebCoreOption { option ->
                    option.authKey = "YOUR_U4_AUTH_KEY"
                }
            }
            // The XiaoE shop's web SDK (the shop page, XiaoEWebActivity), from its remote config.
            InitXiaoEWebSDK.init(app)
        }
    }

    /**
     * Called once the user is signed in, to set up the 1v1 digital-human business: its session under
     * the default owner (DigitalBusinessManager), whose requests carry the app's common headers and
     * params.
     */
    fun initDigitalBusiness() {
        DigitalBusinessManager.register(DigitalBasicConfig().apply {
            headerProvider = { CommonHeaderProvider().getHeaders().mapNotNull { (k, v) -> v?.let { k to it } }.toMap() }
            paramsProvider = { CommonParamsProvider().getParams().mapNotNull { (k, v) -> v?.let { k to it } }.toMap() }
        })
    }
}
