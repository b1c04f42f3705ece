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

    }

}
