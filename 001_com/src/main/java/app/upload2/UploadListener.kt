package app.upload2

/**
 * 上传监听
 */
interface UploadListener {

    /**
     * 上传成功
     * @param fileId 文件id
     */
    fun onSuccess(fileId: String?)

    /**
     * 上传失败
     * @param fileId 文件id
     * @param uploadId 上传id
     * @param error 失败原因
     */
    fun onFail(fileId: String?, uploadId: String, error: String)

    /**
     * 上传进度
     * @param uploadId 上传id
     * @param complete 已上传量
     * @param target 总量
     */
    fun onProgress(uploadId: String?, complete: Long, target: Long)

}
