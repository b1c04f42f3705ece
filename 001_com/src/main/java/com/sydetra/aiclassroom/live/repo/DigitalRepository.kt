/*
 * Wraps four calls to a lazily created DigitalApi service, each run through safeApiCall so callers
 * get a Result rather than a raw response. Parameter maps are handed to the service unchanged.
 */
package com.sydetra.aiclassroom.live.repo

import app.classroom.net.ClassroomApiClient
import com.sydetra.aiclassroom.bean.IdentifyCodeResponse
import com.sydetra.aiclassroom.live.bean.parse.DigitalConfigResponseBean
import com.sydetra.aiclassroom.live.bean.parse.DigitalPreDownloadResponseBean
import com.sydetra.aiclassroom.live.repo.api.DigitalApi
import com.sydetra.component.net.BaseRepository
import com.sydetra.component.net.Result

class DigitalRepository : BaseRepository() {

    /**
     * Created on first access by the lazy delegate, which Kotlin synchronizes by default, so every
     * call in this repository shares one service instance.
     */
    private val api by lazy {
        ClassroomApiClient.instance.getService(DigitalApi::class.java)
    }

    suspend fun getDigitalDownloadInfo(params: Map<String, Int>): Result<DigitalPreDownloadResponseBean> {
        return safeApiCall {
            api.getDigitalDownloadInfo(params)
        }
    }


    suspend fun getDigitalConfig(params: Map<String, Int>): Result<DigitalConfigResponseBean> {
        // This is the only call in the class that passes maxRetries = 3 and initialDelayMs = 1000L
        // to safeApiCall; the other three use its defaults.
        return safeApiCall({ api.getDigitalConfig(params) }, maxRetries = 3, initialDelayMs = 1000L)
    }


    suspend fun delDigitalConfig(params: Map<String, Any>): Result<IdentifyCodeResponse> {
        return safeApiCall {
            api.delDigitalConfig(params)
        }
    }

    suspend fun digitalInteractionTts(params: Map<String, Any>): Result<IdentifyCodeResponse> {
        return safeApiCall {
            api.digitalInteractionTts(params)
        }
    }


}
