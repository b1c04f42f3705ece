/*
 * Keeps the IM core log directory in the key-value store: initImLogPath builds and saves it, and
 * getImLogPath reads the saved value back.
 */
package com.sydetra.aiclassroom.live.im

import android.content.Context
import com.sydetra.component.im.ImManager
import java.io.File
import app.kvstore.KeyValueStore

/**
 * IM 运行时工具
 */
object ImLogPathHelper {

    /**
     * 获取日志目录 ?/android/data/包名/imKey/core_log
     */
    fun getImLogPath(): String {
        return KeyValueStore.instance.getString("imLogPath", "")
    }

    /**
     * 设置日志目录
     */
    fun initImLogPath(context: Context, imKey: String) {
        // The path is the parent of the app's external cache directory, then imKey, then core_log.
        // With imKey "k1" it ends in "/k1/core_log".
        val logPath: String =
                context.externalCacheDir?.parentFile?.path + File.separator + imKey + File.separator + "core_log"
        KeyValueStore.instance.putString("imLogPath", logPath)
    }

    fun getTodayVoiceDirectory(context: Context): String {
        return ImManager.instance.getTodayVoiceDir(context)
    }

}
