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

        /** Callers also reach these as HostConfig.instance.x; getBaseUrl() is the API host. */
        val instance get() = this
        fun getBaseUrl(): String = cdnHost
    }
}
