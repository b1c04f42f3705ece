package app.upload

import com.tellatec.fileupload.data.model.UploadState
import java.io.File
import kotlinx.coroutines.flow.Flow

/**
 * 文件上传器
 */
interface FileUploader {
    /**
     * 上传文件
     */
    fun upload(file: File, credentialData: Any): Flow<UploadState>
}
