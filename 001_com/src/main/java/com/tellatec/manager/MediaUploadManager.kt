/*
 * Fetches COS upload credentials in two steps on the IO dispatcher. A config request for the file
 * type gives path, bucket and region, and these go with a fixed 1800 expire into an STS request.
 * The response, stamped with the config path, is cached per fileType in a map shared by the whole
 * process. Callers get the singleton through getInstance().
 */
package com.tellatec.manager

import com.tellatec.upload.data.model.CosStsBean
import com.tellatec.upload.data.repo.UpLoadRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap

class MediaUploadManager private constructor() {

    companion object {
        /**
         * Volatile lets the unsynchronized first read in getInstance see an instance written
         * inside the synchronized block.
         */
        @Volatile
        private var instance: MediaUploadManager? = null

        private val requestCosInfoCache: MutableMap<String, CosStsBean> = ConcurrentHashMap() // 缓存 COS 配置信息

        fun getInstance(): MediaUploadManager {
            return instance ?: synchronized(this) {
                instance ?: MediaUploadManager().also { instance = it }
            }
        }
    }


    //获取cos上传必要信息配置
    suspend fun getRequestCosInfoData(
        fileType: String,
        business: String = "default",
        subBusiness: String? = null,
    ): Map<String, CosStsBean> {
        withContext<Unit>(Dispatchers.IO) {
            try {
                val cosConfigInfo = UpLoadRepo.getCosConfigInfo(
                    fileType,
                    business,
                    subBusiness
                )
                // Missing config fields become empty strings, so the STS request still goes out,
                // with blank values.
                val path = cosConfigInfo?.path.orEmpty()
                val bucket = cosConfigInfo?.bucket.orEmpty()
                val region = cosConfigInfo?.region.orEmpty()

                val params = mapOf(
                    "bucket" to bucket,
                    "region" to region,
                    "path" to path,
                    "expire" to "1800"
                )

                val response = UpLoadRepo.getCosStsParam(params)
                // A null response leaves any earlier entry for this fileType in place, unlike the
                // exception path below.
                if (response != null) {
                    // The STS response is given the config's path so that cached entries carry the
                    // upload path.
                    response.path = path
                    requestCosInfoCache[fileType] = response
                }

            } catch (e: Exception) {
                // A failed request drops this fileType's older entry, so the caller finds none.
                requestCosInfoCache.remove(fileType)
            }
        }
        // Returns every cached entry, not only this fileType.
        return requestCosInfoCache
    }

}
