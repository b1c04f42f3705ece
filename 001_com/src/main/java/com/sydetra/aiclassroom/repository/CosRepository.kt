/*
 * Fetches a storage credential for one file name: it builds a query map, and the CosApi service,
 * created on first use, sends it through safeApiCall to return a Result.
 */
package com.sydetra.aiclassroom.repository

import app.classroom.net.ClassroomApiClient
import com.sydetra.aiclassroom.cos.bean.CosResponseData
import com.sydetra.aiclassroom.repository.api.CosApi
import com.sydetra.component.net.BaseRepository
import com.sydetra.component.net.Result

class CosRepository : BaseRepository() {
    private val cosApi: CosApi by lazy {
        ClassroomApiClient.instance.getService(CosApi::class.java)
    }

    suspend fun getCosCredential(fileName: String): Result<CosResponseData> {
        val map = mutableMapOf<String, Any>()
        // Every request sends type as 1, next to the caller's file name.
        map["type"] = 1
        map["file_name"] = fileName
        return safeApiCall({ cosApi.getCosCredential(map) })
    }
}
