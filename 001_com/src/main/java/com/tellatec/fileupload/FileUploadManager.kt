/*
 * Uploads local files by first getting a storage credential for the upload type and then relaying
 * the uploader's progress states. Credentials are cached in companion-level state shared by every
 * instance, keyed only by type and stored with the local fetch time in seconds. A shared mutex
 * lets at most one fetch run at a time. uploadFile checks the file, emits credential states and
 * forwards the upload flow, while uploadFiles runs uploadFile for each file in turn.
 */
package com.tellatec.fileupload

import app.upload.FileUploader
import com.tellatec.fileupload.data.model.UploadState
import com.tellatec.manager.MediaUploadManager
import com.tellatec.upload.data.model.CosStsBean
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class FileUploadManager(
    private val uploadService: FileUploader
) {

    private val mediaUploadManager = MediaUploadManager.getInstance()

    private suspend fun getCredential(
        type: String,
        business: String,
        subBusiness: String?
    ): CosStsBean? {
        val currentTime = System.currentTimeMillis() / 1000

        // 缓存凭证在剩余有效期不足 60 秒时重新获取
        val cached = credentialCache[type]
        if (cached != null) {
            val (cachedBean, fetchTime) = cached
            // The credential's lifetime (expiredTime - startTime) is counted from the local fetch
            // time. For example, if it was fetched at 1000 with a lifetime of 1800, it is reused
            // while now + 60 < 2800.
            if (fetchTime + (cachedBean.expiredTime - cachedBean.startTime) > currentTime + 60) {
                return cachedBean
            }
        }

        return credentialMutex.withLock {
            // The cache is checked again after locking because another caller may have refreshed
            // it while this one waited. currentTime still holds the value taken before waiting.
            val retryCached = credentialCache[type]
            if (retryCached != null) {
                val (retryCachedBean, retryFetchTime) = retryCached
                if (retryFetchTime + (retryCachedBean.expiredTime - retryCachedBean.startTime) > currentTime + 60) {
                    return@withLock retryCachedBean
                }
            }

            try {
                val creds = mediaUploadManager.getRequestCosInfoData(type, business, subBusiness)
                val bean = creds[type]
                if (bean != null) {
                    // Only non-null beans are cached. Because the cache is keyed by type, later
                    // calls for any business of the same type reuse this bean.
                    credentialCache[type] = bean to currentTime
                }
                return@withLock bean
            } catch (e: Exception) {
                e.printStackTrace()
                return@withLock null
            }
        }
    }

    /**
     * 单文件上传
     * @param file 本地文件
     * @param type 上传类型
     * @param business 业务类型
     * @param subBusiness 子业务类型 (可选)
     */
    fun uploadFile(
        file: File,
        type: String = "",
        business: String = "default",
        subBusiness: String? = null
    ): Flow<UploadState> = flow {
        // 校验文件
        if (!file.exists()) {
            emit(UploadState.Error("文件不存在: ${file.path}"))
            return@flow
        }

        // 1. 获取凭证
        emit(UploadState.GettingCredential)

        val credential = getCredential(type, business, subBusiness)

        if (credential == null) {
            emit(UploadState.Error("获取上传凭证失败"))
            return@flow
        }

        // 2. 调用上传逻辑
        // upload 返回的已经是 flow，这里直接 collect 转发
        uploadService.upload(
            file = file,
            credentialData = credential
        ).catch { e ->
            emit(UploadState.Error("上传异常: ${e.message}"))
        }.collect { state ->
            emit(state)
        }

    }.flowOn(Dispatchers.IO)

    /**
     * 批量上传
     * @param files 文件列表
     * @param type 上传类型
     * @return 返回一个 Flow，每次发射 (File, UploadState) 对，表示某个文件的进度更新
     */
    private fun uploadFiles(
        files: List<File>,
        type: String
    ): Flow<Pair<File, UploadState>> = flow {
        // 串行上传
        for (file in files) {
            // Each file uses business "default" and no subBusiness. An Error for one file does not
            // stop the loop.
            uploadFile(file, type).collect { state ->
                emit(file to state)
            }
        }
    }

    companion object {
        // type -> (凭证, 获取时间(秒))
        private val credentialCache = ConcurrentHashMap<String, Pair<CosStsBean, Long>>()
        private val credentialMutex = Mutex()
    }
}
