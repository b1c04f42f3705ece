package com.tellatec.commonservice

import api.env.ApiEnvironmentRegistry

interface HostConfig {

    companion object HostConfigImpl {
        val apiHost: String
            get() = ApiEnvironmentRegistry.shared.getH5BaseUrl()
        val h5Host: String
            get() = ApiEnvironmentRegistry.shared.getDbjBaseUrl()
        val cdnHost: String
            get() = ApiEnvironmentRegistry.shared.getMApiBaseUrl()

        // Callers also read the CDN host in call form; the config endpoints are on the same host.
        @JvmName("cdnHostUrl")
        fun getCdnHost(): String = cdnHost
        fun getCommonURL(): String = cdnHost
        fun getHostUrl(): String = cdnHost

        /** Callers reach these as HostConfig.instance.x. */
        val instance: HostConfigImpl
            get() = this

        @JvmName("h5HostUrl")
        fun getH5Host(): String = h5Host

        // The app's own deep links (AppRouterConf.Common) under the names their callers use:
        // routes go after host + basePath (dyxc://com.dbj.app/view/in/...) to AppRouter.dispatchUrl.
        @get:JvmName("hostValue")
        val host: String
            get() = AppRouterConf.Common.packageSchemeUrl
        fun getHost(): String = host
        // The web pages' host (the same host UrlConfig builds its pages on).
        @get:JvmName("baseUrlValue")
        val baseUrl: String
            get() = apiHost
        fun baseUrl(): String = baseUrl
        fun getBaseUrl(): String = baseUrl
        fun getWebBaseUrl(): String = baseUrl
        @get:JvmName("basePathValue")
        val basePath: String
            get() = AppRouterConf.Common.viewPath
        fun getWebPath(): String = basePath
    }
}
