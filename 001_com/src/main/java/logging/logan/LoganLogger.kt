/*
 * Sets up the Logan logging library in init. It takes the log directory, encryption key and IV
 * from defaults or from a LogConfig, and builds a LoganConfig whose cache is always the app's
 * internal files directory. It then turns debug mode on only when the config asks for it, and
 * marks the instance as initialized.
 */
package logging.logan

import android.content.Context
import app.report2.LogInitializer
import app.report2.LogSink
import com.dianping.logan.Logan
import com.dianping.logan.LoganConfig
import com.sydetra.core.log.LogConfig
import java.io.File

/**
 * Logan 接入，需要通过 init 初始化
 * */
class LoganLogger : LogInitializer {

    private var initialized = false  // 标记是否初始化过

    // 统一维护日志输出器
    private var logSink: LogSink = NoOpLogSink()

    override fun init(context: Context, config: LogConfig?) {
        // 默认路径
        var path = "${(context.getExternalFilesDir(null) ?: context.filesDir).absolutePath}${File.separator}logan"
        // 默认的加密秘钥
        var key = "1234567890123456" // 16字节
        var iv = "1234567890abcdef"  // 16字节

        // A null config keeps all three defaults. Each field overrides its default only when it is
        // non-empty.
        if (config != null) {
            if (config.path.isNotEmpty()) path = config.path
            // appName is used as the encryption key and tag as the IV, each turned into bytes by
            // toByteArray as UTF-8.
            if (!config.appName.isNullOrEmpty()) key = config.appName!!
            if (!config.tag.isNullOrEmpty()) iv = config.tag!!
        }

        Logan.init(
            LoganConfig.Builder()
                .setCachePath(context.filesDir.absolutePath)
                .setPath(path)
                .setEncryptKey16(key.toByteArray())
                .setEncryptIV16(iv.toByteArray())
                .build()
        )

        // Both a null config and isDebug false turn debug off.
        Logan.setDebug(config?.isDebug == true)

        Logan.setOnLoganProtocolStatus { cmd, code ->
            "clogan > cmd : $cmd | code : $code"
        }

        // This flag is set only after Logan.init returns, so an exception during setup leaves it
        // false.
        initialized = true
    }

    companion object
}
