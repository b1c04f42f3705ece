package com.sydetra.core.log

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import java.io.File

/**
 * Sets up the SDK's log output: console output only when debugging, and every log also written
 * to files under the config's path (the app's cache folder when the path is empty).
 */
object LogManager {
    var config: LogConfig? = null
        private set

    fun init(context: Context, config: LogConfig) {
        this.config = config
        val dir = config.path.ifEmpty { context.cacheDir.absolutePath + File.separator + "log" }
        File(dir).mkdirs()
        LogUtils.getConfig()
            .setConsoleSwitch(config.isDebug)
            .setLog2FileSwitch(true)
            .setDir(dir)
    }
}
