package com.sydetra.core.log

/**
 * Where and how the SDK logs: the log folder, console output, and the app name and tag that a
 * log writer may use.
 */
class LogConfig private constructor(
    val path: String,
    val isDebug: Boolean,
    val appName: String?,
    val tag: String?
) {
    class Builder {
        private var path = ""
        private var debug = false
        private var appName: String? = null
        private var tag: String? = null

        fun path(path: String) = apply { this.path = path }
        fun debug(debug: Boolean) = apply { this.debug = debug }
        fun appName(appName: String?) = apply { this.appName = appName }
        fun tag(tag: String?) = apply { this.tag = tag }
        fun build() = LogConfig(path, debug, appName, tag)
    }

    companion object {
        /** Whether LogManager.init has run: the SDK's logs reach files only after it. */
        fun ensureInitialized(): Boolean = LogManager.config != null
    }
}
