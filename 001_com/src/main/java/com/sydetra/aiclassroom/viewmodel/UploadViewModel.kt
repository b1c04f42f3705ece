/*
 * Gathers the live SDK's log folders into one zip, asks the backend for upload credentials for it,
 * and hands the zip and credentials to CosUploader. The caller gets onStart first. After that it
 * gets onFail at the step that failed (packaging, credentials or upload), or onSuccess through
 * UploadCallbackAdapter.
 */
package com.sydetra.aiclassroom.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sydetra.aiclassroom.cos.bean.CosParamResponseData
import com.sydetra.aiclassroom.cos.bean.CosUploadParamEntity
import com.sydetra.aiclassroom.cos.bean.CredentialsDTO
import com.sydetra.aiclassroom.cos.bean.TempKeyDTO
import com.sydetra.aiclassroom.live.im.ImLogPathHelper
import com.sydetra.aiclassroom.log.LocalUploadLogManager
import com.sydetra.aiclassroom.manager.ClassroomLogPathOption
import com.sydetra.aiclassroom.manager.IUploadCallBack
import com.sydetra.aiclassroom.repository.CosRepository
import com.sydetra.component.net.Result
import com.sydetra.core.utils.getGeneralFileDirPath
import app.cos.CosUploader
import java.io.File
import kotlinx.coroutines.launch
import norrevan.service.NorreVanManager

class UploadViewModel : ViewModel() {

    private val cosRepository by lazy { CosRepository() }

    /**
     * 开始上传sdk日志
     */
    fun startUploadSdkLog(context: Context, uploadCallBack: IUploadCallBack) {
        // Runs in viewModelScope, so the work is cancelled when the view model is cleared.
        viewModelScope.launch {
            uploadCallBack.onStart()
            val sdkLogPaths = arrayListOf<String>()
            //直播SDK的日志路径
            sdkLogPaths.add(ClassroomLogPathOption.localLogPath)
            //直播SDK的RTC日志路径
            sdkLogPaths.add(ClassroomLogPathOption.rtcLogPath)
            //直播SDK的RTM日志路径
            sdkLogPaths.add(ClassroomLogPathOption.rtmLogPath)
            //直播SDK的数字人RTC日志路径
            sdkLogPaths.add(ClassroomLogPathOption.digitalRtcLogPath)
            //直播SDK的数字人端侧日志路径
            sdkLogPaths.add(ClassroomLogPathOption.digitalMobileLogPath)
            //直播SDK的投屏日志路径
            sdkLogPaths.add(NorreVanManager.getLogDir2())
            //直播SDK的腾讯云日志路径
            sdkLogPaths.add(context.getGeneralFileDirPath() + File.separator + "log" + File.separator + "liteav")
            //直播SDK的IM日志路径
            sdkLogPaths.add(ImLogPathHelper.getImLogPath())
            //直播SDK的语音日志路径
            sdkLogPaths.add(ImLogPathHelper.getTodayVoiceDirectory(context))
            //文件的压缩包存储路径
            val zipPath = context.getGeneralFileDirPath() + File.separator + "uploadZip"
            val zipFile = LocalUploadLogManager.instance.createFilesToZip(sdkLogPaths, zipPath)
            // A null zip means packaging failed, so no credential is requested.
            if (zipFile == null) {
                uploadCallBack.onFail("zip打包失败")
                return@launch
            }
            // The credential request identifies the upload only by the zip's file name.
            val result = cosRepository.getCosCredential(zipFile.name)
            when (result) {
                is Result.Error -> {
                    // The repository's error message is passed to the caller unchanged.
                    uploadCallBack.onFail(result.msg)
                }
                is Result.Success -> {
                    // If the data or cos_credential is null, onFail reports it.
                    val credential = result.data?.cos_credential
                    if (credential != null) {
                        uploadCosFile(context, credential, zipFile, uploadCallBack)
                    } else {
                        uploadCallBack.onFail("获取上传凭证失败")
                    }
                }
            }
        }
    }

    /**
     * 上传Cos
     */
    private fun uploadCosFile(context: Context, data: CosParamResponseData, file: File, back: IUploadCallBack) {
        // Copies the bucket, region, file id and object key from the response into the upload
        // parameters.
        val param = CosUploadParamEntity().apply {
            this.bucket = data.bucket
            this.region = data.region
            this.file_id = data.file_id
            this.key = data.key
        }
        val tempKey = TempKeyDTO().apply {
            // When temp_auth is missing, the times become 0 and the credential strings become
            // empty, and the upload is still attempted with them.
            this.expiredTime = data.temp_auth?.expired_time ?: 0
            this.createTime = data.temp_auth?.start_time ?: 0
        }
        val credentials = CredentialsDTO().apply {
            this.token = data.temp_auth?.token ?: ""
            this.tmpSecretId = data.temp_auth?.tmp_secret_id ?: ""
            this.tmpSecretKey = data.temp_auth?.tmp_secret_key ?: ""
        }
        // The credentials nest inside the temporary key, which nests inside the parameters;
        // CosUploader gets only this one object.
        tempKey.credentials = credentials
        param.temp_key = tempKey
        val callback = UploadCallbackAdapter(back)
        // The upload is started by path, and its outcome arrives through the adapter, which
        // removes the zip on success.
        CosUploader(context, param, callback).upload(file.path)
    }
}
