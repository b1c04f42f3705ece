package com.tellatec.commonservice

/**
 * 功能开关
 *
 * 使用：
 *  - 在需要判断的地方调用 `FeatureFlags.releaseFlag` / `FeatureFlags.debugFlag`
 */
interface FeatureFlags {

    companion object FeatureFlagsImpl {
        /**
         * Debug 环境开关
         */
        val debugFlag: Boolean = false

        /**
         * Release 环境开关
         */
        val releaseFlag: Boolean = true

        fun isRelease(): Boolean = releaseFlag

        /** The flags as one object, for callers that ask `FeatureFlags.instance`. */
        val instance: FeatureFlagsImpl get() = this

        fun isDebug(): Boolean = debugFlag

        fun isReleaseEnv(): Boolean = releaseFlag

        /** The proxy check (SafeHelper) is off only in a debug build. */
        fun isProxyCheckDisabled(): Boolean = debugFlag

    }

}
