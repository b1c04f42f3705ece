/*
 * Private function object whose every invocation asks the stream client for an UploadApi service.
 */
package com.sydetra.aiclassroom.repository

import app.classroom.net.ClassroomStreamClient
import com.sydetra.aiclassroom.repository.api.UploadApi

private object UploadRepositoryUploadApi : () -> UploadApi {
    override fun invoke(): UploadApi {
        return ClassroomStreamClient.instance.getService(UploadApi::class.java)
    }
}
