package app.cos

/**
 * Told how a COS upload of one file goes: started, progressing, done or failed.
 */
interface UploadLogCallback {
    fun onStart()

    fun onProgress() {}

    fun onSuccess(fileId: String)

    fun onFail(fileId: String, error: String)
}
