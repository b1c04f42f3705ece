/*
 * Wraps the digital feature's server calls and the local-render check for callers. Each server
 * request goes through a DigitalApi2 service and is wrapped by the inherited safeApiCall, which
 * gives back a Result. isLocalRenderSupported is instead passed on to a TencentLocalRenderChecker.
 * Both helpers are lazy, so building the repository does not create the service or the checker
 * until a method first needs them.
 */
package com.sydetra.busi.digital.api.repo

import app.digital.DigitalApi2
import app.digital.net.DefaultTimeoutClient
import com.sydetra.busi.digital.bean.DigitalEventRequest
import com.sydetra.busi.digital.bean.DigitalEventResponse
import com.sydetra.busi.digital.bean.DigitalPreloadRequest
import com.sydetra.busi.digital.bean.DigitalPreloadResponse
import com.sydetra.busi.digital.bean.DigitalResourcesConfigResponse
import com.sydetra.busi.digital.bean.DigitalStartRequest
import com.sydetra.busi.digital.bean.DigitalStartResponse
import com.sydetra.busi.digital.bean.DigitalStopRequest
import com.sydetra.busi.digital.bean.DigitalStopResponse
import com.sydetra.component.net.BaseRepository
import com.sydetra.component.net.Result

class DigitalBusinessRepository(
    retrofitClient: DefaultTimeoutClient,
) : BaseRepository() {
    /**
     * getService runs only on first access; every later call reuses that same service instance.
     */
    private val digitalApi: DigitalApi2 by lazy {
        retrofitClient.getService(DigitalApi2::class.java)
    }
    /**
     * Uses all of the checker's defaults: the device's model, the IO dispatcher and its own
     * 8-second HTTP client.
     */
    private val tencentLocalRenderChecker by lazy {
        TencentLocalRenderChecker()
    }

    /**
     * Returns a plain Boolean, not a Result, because the checker already turns each failure into
     * false.
     */
    suspend fun isLocalRenderSupported(): Boolean {
        return tencentLocalRenderChecker.isLocalRenderSupported()
    }

    suspend fun event(request: DigitalEventRequest): Result<DigitalEventResponse?> {
        return safeApiCall { digitalApi.sendEvent(request) }
    }

    suspend fun getCommonResourcesConfig(projectType: String): Result<DigitalResourcesConfigResponse?> {
        return safeApiCall { digitalApi.fetchResourcesConfig(projectType) }
    }

    suspend fun preload(request: DigitalPreloadRequest): Result<DigitalPreloadResponse?> {
        return safeApiCall { digitalApi.preload(request) }
    }

    suspend fun start(request: DigitalStartRequest): Result<DigitalStartResponse?> {
        return safeApiCall { digitalApi.startInteraction(request) }
    }

    suspend fun stop(request: DigitalStopRequest): Result<DigitalStopResponse?> {
        return safeApiCall { digitalApi.stopInteraction(request) }
    }
}
