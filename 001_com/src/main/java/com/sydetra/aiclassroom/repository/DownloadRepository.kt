/*
 * Gives BaseDownloadRepository its download service, a DownloadApi that the stream client builds
 * on first access and every getDownloadApi call then returns.
 */
package com.sydetra.aiclassroom.repository

import app.classroom.net.ClassroomStreamClient
import com.sydetra.aiclassroom.repository.api.DownloadApi
import com.sydetra.component.net.download.BaseDownloadRepository
import com.sydetra.component.net.download.IDownloadApi

class DownloadRepository : BaseDownloadRepository() {
    private val downloadApi: DownloadApi by lazy {
        ClassroomStreamClient.instance.getService(DownloadApi::class.java)
    }

    override fun getDownloadApi(): IDownloadApi {
        return downloadApi
    }
}
