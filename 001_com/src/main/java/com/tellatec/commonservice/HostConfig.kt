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
    }
}
