/*
 * Wraps the upload API in suspend functions that run each call inside withContext. The config
 * fetch always uses Dispatchers.Default, while the STS and file calls default to it but accept
 * another dispatcher, for example a test one.
 */
package com.tellatec.upload.data.repo

import com.tellatec.upload.data.model.CosConfigBean
import com.tellatec.upload.data.model.CosStsBean
import com.tellatec.upload.data.model.UpLoadResponse
import app.upload.api.UploadApi2
import net.rentarex.Triple2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 上传文件
 */
object UpLoadRepo {

    /**
     * 获取上传cos配置信息
     */
    suspend fun getCosConfigInfo(fileType: String, business: String, subBusiness: String?): CosConfigBean =
        withContext(Dispatchers.Default) {
            // subBusiness may be null and is passed on unchanged.
            UploadApi2.instance.fetchCosConfig(fileType, business, subBusiness)
        }

    /**
     * 获取cos sts
     */
    suspend fun getCosStsParam(
        map: Map<String, String>,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
    ): CosStsBean =
        withContext(defaultDispatcher) {
            // The map goes through as is, so its keys must already match what fetchCosSts reads.
            UploadApi2.instance.fetchCosSts(map)
        }

    /**
    上传多个文件
     */
    suspend fun upLoadFiles(
        params: List<Triple2<String, String, String>>,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
    ): UpLoadResponse =
        withContext(defaultDispatcher) {
            // A fresh mutable copy is passed, so whatever uploadFiles does to the list never
            // touches the caller's params.
            UploadApi2.instance.uploadFiles(params.toMutableList())
        }


}
