/*
 * Sets up a classroom SDK once per process and opens its screens. A single lazily created manager
 * stores the application context, the debug flag and the user's uid and token. `init` must run
 * first: it stores the context, runs the caller's block on `ClassroomOption` to fill the option
 * objects, then starts logging, the key-value store, NorreVan, the player, skins, a token request
 * and the U4 web engine, in that order. `login` supplies uid and token. Each public entry method
 * calls `safeCheck`, which throws unless `init` has run and uid is non-empty, and then opens its
 * activity with its parameters under the key "data".
 */
package com.sydetra.aiclassroom.manager

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.DeviceUtils
import com.sydetra.aiclassroom.live.bean.EnterReplayParamsBean
import com.sydetra.aiclassroom.live.bean.EnterRoomParamsBean
import com.sydetra.aiclassroom.live.ui.activity.DsLiveBootActivity
import com.sydetra.aiclassroom.replay.ReplayVideoActivity
import com.sydetra.aiclassroom.setting.LiveSettingActivity
import com.sydetra.aiclassroom.skin.SkinPathProvider
import com.sydetra.aiclassroom.viewmodel.TokenManager
import com.sydetra.aiclassroom.viewmodel.UploadViewModel
import com.sydetra.aiclassroom.web.WebLogs
import com.sydetra.component.digital.DigitalHumanManager
import com.sydetra.component.player.sdk.PlayerSDK
import com.sydetra.component.player.sdk.player.DnsResolverRegistry
import com.sydetra.core.log.LogConfig
import com.sydetra.core.log.LogManager
import com.sydetra.core.utils.getGeneralFileDirPath
import com.uc.webview.export.extension.GlobalSettings
import com.uc.webview.export.extension.IRunningCoreInfo
import com.uc.webview.export.extension.SettingKeys
import com.uc.webview.export.extension.U4Engine
import java.io.File
import app.kvstore.KeyValueStore
import app.classroom.util.DebugTrace
import app.classroom.util.Logger
import skin.SkinConfig
import skinaddon.AddonSkinStrategy
import skinextra.ExtraSkinStrategy
import skinstrategy.PrimarySkinStrategy
import skinstrategy.SecondarySkinStrategy
import norrevan.service.NorreVanManager

/**
 * The constructor is private, so the only manager is the one the companion's `instance` creates.
 */
class ClassroomManager private constructor() {
    /**
     * Null until `init` stores the Application, so `getContext` returns null before then.
     */
    private var context: Context? = null
    private var isInit = false
    /**
     * Stays true until `init` overwrites it; `initWebCore` reads this field for the U4 log
     * switches.
     */
    private var isDebuggable = true
    /**
     * Empty until `login`; `safeCheck` rejects an empty uid, and `logout` resets it to empty.
     */
    private var uid = ""
    private var token = ""

    companion object {
        private const val TAG = "ClassroomInit"

        /**
         * SYNCHRONIZED lazy creates exactly one manager, even when several threads touch it first
         * at the same time.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ClassroomManager()
        }

        /**
         * 获取初始化的应用上下文
         */
        fun getContext() = instance.context

        /**
         * Returns an empty string before `login` or after `logout`.
         */
        fun getToken() = instance.token

        fun getUid() = instance.uid

        fun isDebuggable() = instance.isDebuggable

    }

    /**
     * Initialize the Log class.
     * @param context
     * @param isDebuggable Enable console output
     */
    private fun initLog(context: Application, isDebuggable: Boolean) {
        //设置本地日志文件存储path
        ClassroomLogPathOption.run {
            // Each log folder is the general file dir plus a separator plus a fixed subfolder, for
            // example dir + "/logan" for local logs.
            localLogPath =
                context.getGeneralFileDirPath() + File.separator + "logan"
            rtcLogPath =
                context.getGeneralFileDirPath() + File.separator + "rtc"
            rtmLogPath =
                context.getGeneralFileDirPath() + File.separator + "rtm"
            digitalRtcLogPath =
                context.getGeneralFileDirPath() + File.separator + "digitalRtc"
            digitalMobileLogPath =
                context.getGeneralFileDirPath() + File.separator + "digitalMobileLog"
        }
        // Must follow the block above, because it reads `digitalMobileLogPath`, which is only
        // assigned there.
        DigitalHumanManager.instance.setDigitalLogPath(ClassroomLogPathOption.digitalMobileLogPath)
        val logConfig =
            LogConfig.Builder().path(ClassroomLogPathOption.localLogPath).debug(isDebuggable)
                .build()
        LogManager.init(context, logConfig)
    }

    private fun initPlayer(context: Application) {
        // If either licence value is empty, the method logs and returns, so neither
        // `PlayerSDK.initialize` nor the DNS registration runs. These options must be set inside
        // the `init` block.
        if (ClassroomPlayerOption.licenceKey.isEmpty() || ClassroomPlayerOption.licenceUrl.isEmpty()) {
            Logger.logInfo(TAG, "播放器参数有误")
            return
        }
        // The same `changeHostBlock` goes both to the player SDK and to `DnsResolverRegistry`.
        PlayerSDK.initialize(
            context,
            ClassroomPlayerOption.isOpenPlayerDns,
            ClassroomPlayerOption.licenceUrl,
            ClassroomPlayerOption.licenceKey,
            ClassroomPlayerOption.licenceUrlBackup,
            ClassroomDnsOption.changeHostBlock
        )
        //注册DNS实现
        DnsResolverRegistry.register(ClassroomDnsOption.changeHostBlock)
    }


    private fun initSkin(context: Application) {
        // Registers four strategies in the order shown, with debug mode, MD5 checking and saving
        // prefs on apply all turned off; the final `apply()` commits the configuration.
        SkinConfig.create(context)
            .addStrategy(PrimarySkinStrategy())
            .addStrategy(ExtraSkinStrategy())
            .addStrategy(AddonSkinStrategy())
            .addStrategy(SecondarySkinStrategy())
            .setDebugMode(false)
            .setCheckMd5(false)
            .setSavePrefsWhenApply(false)
            .setPathProvider(SkinPathProvider())
            .apply()
    }

    private fun initNorreVan(context: Application) {
        // If the app id or the secret is empty, the method logs and skips `NorreVanManager.init`.
        if (ClassroomNorreVanOption.norreVanAppId.isEmpty() || ClassroomNorreVanOption.norreVanAppSecret.isEmpty()) {
            Logger.logInfo(TAG, "投屏参数有误")
            return
        }
        NorreVanManager.init(
            context,
            ClassroomNorreVanOption.norreVanAppId,
            ClassroomNorreVanOption.norreVanAppSecret,
            DeviceUtils.getUniqueDeviceId()
        )
    }

    /**
     * U4 浏览器配置
     * 当前示例展示的选配项有：
     *
     * 设置当前编译版本开发的SDK为公版
     * 告知当前应用所使用的UBiSi版本
     * 开启硬件加速
     * 全局使用标准模式播放Video标签
     * 没有打包U4内核的情况下，内核自动回退到系统内核
     * 在启动内核初始化时，一直阻塞等待，直至U4内核下载完成或者超时（此处超时10秒）
     * 重用上一个已经被激活下载的内核
     * 对本地的被拷贝过的内核的完整性进行监测
     * 指定当前应用所对应的私有云的密钥
     * 指定应用的私有数据的目录后缀
     * 指定当前应用使用的U4渲染进程模式
     * 指定当前应用使用的U4GPU进程模式
     * 指定日志输出的开关，以及是否将日志记录到存储
     * */
    private fun initWebCore(context: Application) {
        // Without an auth key the method returns before any `GlobalSettings` call, any log switch
        // or any initializer, so the U4 engine is left unconfigured.
        if (ClassroomWebCoreOption.authKey.isEmpty()) {
            Logger.logInfo(TAG, "U4浏览器内核无法初始化，缺省校验码！")
            return
        }
        // 设置当前编译版本开发的SDK为公版还是非公版
        GlobalSettings.set(SettingKeys.IsInternationalVersion, false)
        // 告知当前应用所使用的UBiSi版本
        GlobalSettings.set(SettingKeys.UBISiVersion, "1.0.0.0")
        // 开启硬件加速
        GlobalSettings.set(SettingKeys.IsHardwareAC, true)
        // 全局使用标准模式播放Video标签
        GlobalSettings.set(SettingKeys.VideoUseStandardMode, true)
        // 没有打包U4内核的情况下，内核自动回退到系统内核
        GlobalSettings.set(SettingKeys.SdkUseUCPlayer, true)
        GlobalSettings.set(SettingKeys.SdkInitFailedAndFallbackSystem, true)
        // 在启动内核初始化时，一直阻塞等待，直至U4内核下载完成或者超时（此处超时10秒）
        GlobalSettings.set(SettingKeys.SdkInitWebViewMaxWaitMillis, 10000)
        // 重用上一个已经被激活下载的内核
        GlobalSettings.set(SettingKeys.SdkEnableReuseLastCore, true)
        // 对本地的被拷贝过的内核的完整性进行监测
        GlobalSettings.set(SettingKeys.SdkEnableCorruptionDetector, true)
        // 指定应用的私有数据的目录后缀
        GlobalSettings.set(SettingKeys.PrivateDataDirSuffix, "1")
        // 指定当前应用使用的U4渲染进程模式
        GlobalSettings.set(SettingKeys.RenderProcMode, 1)
        // 指定当前应用使用的U4GPU进程模式
        GlobalSettings.set(SettingKeys.GpuProcMode, 2)

        // 指定日志输出的的开关，以及是否将日志记录到存储
        U4Engine.enableLog(isDebuggable, isDebuggable)
        // 创建一个初始化器
        U4Engine.createInitializer()
            .setContext(context.applicationContext)
            .setAuthKey(ClassroomWebCoreOption.authKey)
            .setClient(object : U4Engine.InitializerClient() {
                // 内核开始初始化
                override fun onInitStart(info: IRunningCoreInfo) {
                    Logger.logInfo(
                        TAG,
                        "U4内核开始初始化"
                    )
                }

                // 内核初始化失败
                override fun onFailed(info: IRunningCoreInfo) {
                    // A failure is traced, logged locally and reported through `WebLogs.Reporter`
                    // at "warn" level with the failure info; `init` has already returned and does
                    // not react to the outcome.
                    DebugTrace.trace()
                    Logger.logInfo(
                        TAG,
                        "U4内核初始化失败，" + info.failedInfo()
                    )
                    WebLogs.Reporter.log("warn", "U4内核初始化失败，" + info.failedInfo())
                }

                // 内核初始化成功
                override fun onSuccess(info: IRunningCoreInfo) {
                    Logger.logInfo(
                        TAG,
                        "U4内核初始化成功"
                    )
                }
            })
            .start()
    }

    /**
     * 安全检查
     */
    private fun safeCheck() {
        // `isInit` is checked before uid, so an uninitialized SDK reports "not initialized" even
        // when uid is also empty.
        if (!isInit) {
            throw IllegalArgumentException("sdk未初始化")
        }
        if (uid.isEmpty()) {
            throw IllegalArgumentException("userId 不能为空！")
        }
    }

    /**
     * 打开页面
     * @param context
     * @param cs
     * @param extra
     */
    private fun toActivity(context: Context, cs: Class<*>, extra: Bundle? = null) {
        val intent = Intent(context, cs)
        //添加此flag启动activity
        if (context !is Activity) {
            // A non-Activity context, such as the Application from `getContext`, needs
            // `FLAG_ACTIVITY_NEW_TASK` to start an activity; an Activity context launches into its
            // own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        if (extra != null) {
            intent.putExtras(extra)
        }
        context.startActivity(intent)
    }

    /**
     * 进入直播房间
     */
    fun enterLiveRoom(context: Context, enterRoomParamsBean: EnterRoomParamsBean) {
        safeCheck()
        // If any of the three ids is 0, the method logs and returns without opening a screen. For
        // example, roomId 5 with classId 0 opens nothing. This runs after `safeCheck`, so an
        // uninitialized SDK throws instead of returning quietly.
        if (enterRoomParamsBean.roomId == 0 || enterRoomParamsBean.classId == 0 || enterRoomParamsBean.scheduleClassId == 0) {
            Logger.logDebug(TAG, "参数不合法")
            return
        }

        Bundle().let {
            // The bean is passed as a Parcelable under the key "data".
            it.putParcelable("data", enterRoomParamsBean)
            toActivity(context, DsLiveBootActivity::class.java, it)
        }
    }

    /**
     * 进入直播设置
     */
    fun enterLiveSetting(context: Context) {
        safeCheck()
        toActivity(context, LiveSettingActivity::class.java)
    }

    /**
     * 进入直播回放
     */
    fun enterReplayVideo(context: Context, enterReplayParamsBean: EnterReplayParamsBean) {
        safeCheck()
        // Replay ids are strings, so the check is for empty rather than zero; an empty roomId or
        // subclassId opens nothing.
        if (enterReplayParamsBean.roomId.isEmpty() || enterReplayParamsBean.subclassId.isEmpty()) {
            Logger.logDebug(TAG, "参数不合法")
            return
        }

        Bundle().let {
            it.putParcelable("data", enterReplayParamsBean)
            toActivity(context, ReplayVideoActivity::class.java, it)
        }
    }

    /**
     * 初始化播放器/皮肤/token
     */
    fun init(context: Application, isDebuggable: Boolean, block: (ClassroomOption) -> Unit) {
        // These fields are set before anything else, so `isInit` becomes true even if later steps
        // skip their setup because options are missing.
        this.context = context
        this.isDebuggable = isDebuggable
        this.isInit = true
        // The caller's block runs before any setup step, so the options it sets are seen by the
        // NorreVan, player, skin-free, token and U4 steps below; values changed after `init`
        // returns are not read by these calls.
        block.invoke(ClassroomOption.instance)
        initLog(context, isDebuggable)
        // The key-value store is initialized after logging and before the steps that follow.
        KeyValueStore.instance.init(context)
        initNorreVan(context)
        initPlayer(context)
        initSkin(context)
        // Uses the appId from `ClassroomBasicOption`, so the block must set it.
        TokenManager.requestToken(ClassroomBasicOption.appId)
        initWebCore(context)
    }

    /**
     * 设置bu业务用户信息
     */
    fun login(uid: String, token: String) {
        // Only stores the values, without validation; it can be called before or after `init`, and
        // `safeCheck` looks only at uid.
        this.uid = uid
        this.token = token
    }

    /**
     * 登出
     */
    fun logout() {
        // After logout, every entry method throws in `safeCheck` until `login` is called again.
        this.uid = ""
        this.token = ""
    }

    /**
     * 上传sdk日志
     */
    fun uploadSdkLog(context: Context, uploadCallBack: IUploadCallBack) {
        safeCheck()
        (context as? FragmentActivity)?.let {
            // The provider is scoped to the activity, so repeated calls in the same activity share
            // one `UploadViewModel`.
            ViewModelProvider(it).get(UploadViewModel::class.java)
                .startUploadSdkLog(context, uploadCallBack)
        }
    }

}
