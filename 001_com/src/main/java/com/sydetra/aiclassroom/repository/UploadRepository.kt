/*
 * Wraps two upload endpoints in safeApiCall. One fetches COS credentials for a named file; the
 * other sends a file as a multipart part and reports progress as it goes.
 */
package com.sydetra.aiclassroom.repository

import com.sydetra.aiclassroom.repository.api.UploadApi
import com.sydetra.core.net.BaseRepository
import service.ServiceCreator
import java.io.File
import okhttp3.MultipartBody
import unnamed.ProgressRequestBody

class UploadRepository : BaseRepository() {
    /**
     * Built lazily, so the API client is only created by the first request.
     */
    private val uploadApi by lazy { ServiceCreator.create(UploadApi::class.java) }

    suspend fun getCosCredential(fileName: String) = safeApiCall {
        // The type entry is fixed to 1 for every credential request.
        val params = mapOf(
            "type" to 1,
            "file_name" to fileName
        )
        uploadApi.getCosCredential(params)
    }

    suspend fun uploadFile(
        file: File,
        contentType: String,
        onProgress: (progress: Int, writtenBytes: Long, totalBytes: Long) -> Unit,
        fieldName: String
    ) = safeApiCall {
        // The body gets the file, its content type and the callback, which receives a progress
        // value plus written and total byte counts.
        val requestBody = ProgressRequestBody(file, contentType, onProgress)
        val part = MultipartBody.Part.createFormData(fieldName, file.name, requestBody)
        uploadApi.uploadFile(part)
    }
}
