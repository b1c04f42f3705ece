/*
 * Opens the live screens through the router, initialises the Hyphenate chat SDK and builds several
 * directory paths under the app's storage. enterLive packs its three strings into a Bundle and
 * asks isWithinBinderLimit whether the bundle fits. That check uses getBinderFreeSpace, or
 * binderSizeLimit when the lookup fails, and the answer decides whether classroom goes in the
 * route extras or through SaveInstanceStateManager. getLessonId reads a chat app key from the
 * "config" preferences and falls back to a build-dependent constant. initHyphenate uses that value
 * as the SDK app key, so the preference must be set before init runs.
 */
package com.tellatec.livenew.service

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.tellatec.commonservice.AppOptions.Debug as CommonConfig
import com.tellatec.serviceinterface.interfacc.ILiveNewService
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMOptions
import app.core.AppHolder
import app.core.Logger
import app.core.SpHelper
import cache.SaveInstanceStateManager
import storage.PathUtils
import app.router.Router
import java.io.File

@Route(path = "/liveNew/liveService")
class LiveServiceImpl : ILiveNewService {

    /**
     * Fallback capacity of 512 * 1024 = 524288 bytes, used when the free-space lookup yields null.
     */
    val binderSizeLimit = 512L * 1024

    override fun init(context: Context) {
        initHyphenate()
    }

    override fun enterLive(
        classroom: String,
        userInfo: String,
        lessonInfo: String,
    ) {
        Router.getInstance().let {
            val bundle = Bundle()
            // The parameters are non-null String, so these elvis defaults never apply.
            bundle.putString("lessonInfo", lessonInfo ?: "")
            bundle.putString("userInfo", userInfo ?: "")
            bundle.putString("classroom", classroom ?: "")
            // The whole bundle is measured, classroom included; for example a 500000-byte parcel
            // against the 524288 fallback exceeds the 419430.4 threshold and takes the else
            // branch.
            if (isWithinBinderLimit(bundle)) {
                it.build(FIRST_UI).with(bundle).navigation()
            } else { // 当需要传递的数据量超过一定的阈值，则通过静态变量的方式传递数据
                Logger.d("live", "数据写入量超过阈值，通过静态类传递 classroom 数据~")
                // On this branch classroom is not in the route extras, so the target screen has to
                // read it from SaveInstanceStateManager under this key.
                SaveInstanceStateManager.getInstance().put("classroom", classroom ?: "")
                it.build(FIRST_UI)
                    .withString("lessonInfo", lessonInfo ?: "")
                    .withString("userInfo", userInfo ?: "")
                    .navigation()
            }
        }
    }

    override fun release() {
        Router.getInstance().build(SECOND_UI).navigation()
    }

    override fun getLiveToken(): String =
        PathUtils.getRootDir(AppHolder.getInstance().app) + File.separator + "rtc"

    override fun getRoomId(): String {
        // getLessonId's result becomes a directory level between the parent of the external cache
        // dir and "core_log".
        return AppHolder.getInstance().app.externalCacheDir?.parentFile?.path + File.separator + getLessonId() + File.separator + "core_log"
    }

    override fun getClassroomId(): String =
        PathUtils.getRootDir(AppHolder.getInstance().app) + File.separator + "rtm"

    override fun getUserId(): String =
        PathUtils.getRootDir(AppHolder.getInstance().app) + File.separator + "audio_evaluation"

    override fun getLessonId(): String {
        val config = SpHelper.getSp("config")
        var chatroomConfig = config.getString("dbj_chatroom_config")
        val chatroomConfigEmpty = if (chatroomConfig.isNullOrEmpty()) true else false
        // An empty or missing config string skips JSON parsing entirely; a JSON without
        // hyphenateChatAppKey yields null, which the next line turns into an empty string, so both
        // cases reach the fallback.
        val keyMode = if (chatroomConfigEmpty) "" else JSON.parseObject(chatroomConfig)
            .getString("hyphenateChatAppKey")
        var mode = keyMode ?: ""
        if (mode.isEmpty()) {
            // Debug builds pick KEY_DEVELOPER and all others KEY_SERVER.
            mode = if (CommonConfig.isDebug) {
                KEY_DEVELOPER
            } else {
                KEY_SERVER
            }
        }
        return mode
    }

    /**
     * 判断 Bundle 序列化后的数据量是否小于 Binder 剩余空间的 80%
     */
    fun isWithinBinderLimit(bundle: Bundle): Boolean {
        try {
            val freeSpace: Long? = getBinderFreeSpace()
            val emptySpace = freeSpace ?: binderSizeLimit
            val parcel = Parcel.obtain()
            bundle.writeToParcel(parcel, 0)
            // dataSize is read before recycle, since the pooled Parcel must not be used after it
            // is returned.
            val dataSizeWriteToParcel = parcel.dataSize()
            parcel.recycle()
            Logger.d("live", "准备写入的数据量为：$dataSizeWriteToParcel")
            // The comparison is strict and uses 80% of the free space, leaving headroom for the
            // rest of the transaction.
            return dataSizeWriteToParcel < (emptySpace * 0.8)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure while measuring counts as over the limit, so enterLive takes the
            // static-variable route.
            return false
        }
    }

    /**
     * 通过反射调用 android.os.Binder.getBinderFreeSpace，失败时返回 null
     */
    fun getBinderFreeSpace(): Long? =
        try {
            val binderClass = Class.forName("android.os.Binder")
            val freeSpaceMethod = binderClass.getDeclaredMethod("getBinderFreeSpace")
            freeSpaceMethod.isAccessible = true
            val freeSpace = freeSpaceMethod.invoke(null)
            // Only a Long result is accepted; any other return type gives null, which the caller
            // replaces with binderSizeLimit.
            if (freeSpace is Long) {
                freeSpace
            } else {
                null
            }
        } catch (e: Exception) {
            Logger.d(
                "live",
                "通过反射获取 Binder 剩余空间失败，准备使用默认值！${binderSizeLimit * 0.8}"
            )
            null
        }

    fun initHyphenate() {
        // The guard skips init when the SDK is already initialised, so repeated init calls only
        // initialise it once.
        if (!EMClient.getInstance().isSdkInited) {
            val options = EMOptions().apply {
                autoLogin = false
                appKey = getLessonId()
            }
            EMClient.getInstance().init(AppHolder.getInstance().app, options)
        }
    }

    companion object {
        private const val FIRST_UI = "/liveNew/liveBoot"
        private const val SECOND_UI = "/liveNew/liveMsgSetting"
        private const val KEY_DEVELOPER = "YOUR_HYPHENATE_DEBUG_APP_KEY"
        private const val KEY_SERVER = "YOUR_HYPHENATE_RELEASE_APP_KEY"
    }
}
