package com.sydetra.component.net.upload

import com.sydetra.component.net.BaseRepository
import com.sydetra.component.net.Result
import okhttp3.MultipartBody
import java.io.File

/**
 * 文件上传 Repository
 *
 * 使用方式：
 * 1. 定义上传 API 接口
 * 2. 继承 BaseUploadRepository 并实现
 * 3. 调用 uploadFile() 方法上传文件
 */
abstract class BaseUploadRepository<T> : BaseRepository() {

    /**
     * 上传 API 接口
     */
    abstract val uploadApi: IUploadApi<T>

    /**
     * 文件上传
     * @param uploadUrl 上传地址
     * @param fieldName 字段名
     * @param file 文件
     * @param contentType MIME 类型
     * @param onProgress 进度回调
     */
    suspend fun uploadFile(
        uploadUrl: String,
        fieldName: String,
        file: File,
        contentType: String = "multipart/form-data",
        onProgress: ((progress: Int, bytesSent: Long, bytesTotal: Long) -> Unit)? = null
    ): Result<T> {
        // safeApiCall turns a failed or cancelled call into a Result, and a cancelled upload
        // carries the message given here. contentType sets the type of this file part only, while
        // @Multipart sets the type of the whole request. onProgress is called on the thread that
        // writes the body.
        return safeApiCall(
            call = {
                val requestBody = UploadProgressRequestBody(
                    file = file,
                    contentType = contentType,
                    onProgress = onProgress
                )
                val part = MultipartBody.Part.createFormData(fieldName, file.name, requestBody)
                uploadApi.uploadFile(uploadUrl, part)
            },
            cancellationErrorMessage = "上传已取消"
        )
    }
}
