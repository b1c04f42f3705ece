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

        // The web pages' host (the same host UrlConfig builds its pages on), under the names
        // callers use; web routes go after host + basePath.
        @get:JvmName("hostValue")
        val host: String
            get() = apiHost
        fun getHost(): String = host
        @get:JvmName("baseUrlValue")
        val baseUrl: String
            get() = apiHost
        fun baseUrl(): String = baseUrl
        fun getBaseUrl(): String = baseUrl
        fun getWebBaseUrl(): String = baseUrl
        @get:JvmName("basePathValue")
        val basePath: String
            get() = ""
        fun getWebPath(): String = basePath
    }
}
