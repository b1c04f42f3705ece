/*
 * Supplies BaseDownloadRepository with its download API: a DigitalDownloadApi service built
 * lazily, on first getDownloadApi call, from an UnlimitedTimeoutClient rather than a
 * DefaultTimeoutClient.
 */
package com.sydetra.busi.digital.api.repo

import app.digital.DigitalDownloadApi
import app.digital.net.UnlimitedTimeoutClient
import com.sydetra.component.net.download.BaseDownloadRepository
import com.sydetra.component.net.download.IDownloadApi

class DigitalDownloadRepository(
    val retrofitClient: UnlimitedTimeoutClient,
) : BaseDownloadRepository() {
    private val downloadApi: DigitalDownloadApi by lazy {
        retrofitClient.getService(DigitalDownloadApi::class.java)
    }

    override fun getDownloadApi(): IDownloadApi = downloadApi
}
