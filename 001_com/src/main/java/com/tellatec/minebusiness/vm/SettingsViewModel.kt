/*
 * Backs a settings screen with log upkeep: it zips the network-error log with the player's log
 * folder and uploads the archive, deletes either source on request, and uploads the SDK log
 * alongside the app log. Results reach the UI only through the two LiveData fields, never as
 * return values. Work runs in coroutines started by BaseViewModel's launch, and SdkUploadCallback
 * turns the SDK's callback into a suspending call.
 */
package com.tellatec.minebusiness.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.sydetra.aiclassroom.manager.ClassroomManager
import com.sydetra.aiclassroom.manager.IUploadCallBack
import app.core.AppHolder
import com.sydetra.core.utils.getGeneralFileDirPath
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.minebusiness.data.repo.NetErrorUploadRepo
import com.tellatec.minebusiness.util.LocalUploadLogManager
import com.tellatec.report.data.model.NetErrorUploadRepoBean
import com.tellatec.uicomponent.model.UiState
import component.net.util.NetworkErrorSaveUtil
import java.io.File
import net.rentarex.Triple2
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class SettingsViewModel : BaseViewModel() {

    /**
     * Receives UiState(1) as soon as uploadLog is called, then UiState(2) if both uploads returned
     * true or UiState(3) otherwise.
     */
    val updateLoadResultLiveData = MutableLiveData<UiState<Boolean>>()

    /** The answer to the uploaded network-error logs (HelpSupportActivity). */
    val netErrorUpload = MutableLiveData<NetErrorUploadRepoBean>()

    /** The network-error log that NetErrorFileInterceptor writes. */
    private fun netErrorFile() = File(NetworkErrorSaveUtil.getInstance().config.filePath)

    /** The Tencent player's (LiteAV) log folder. */
    private fun txErrorDir() =
        File(AppHolder.getInstance().app.getGeneralFileDirPath() + File.separator + "log" + File.separator + "liteav")

    /**
     * Zips the network-error log and the Tencent player's logs into one file and uploads it; the
     * answer goes to netErrorUpload. The zip is removed afterwards, the logs stay until the caller
     * deletes them.
     */
    fun netErrorUpload() {
        // If zipping returns null the coroutine just ends and netErrorUpload gets no value; a null
        // upload result is likewise never posted.
        launch(block = {
            val zipDir = AppHolder.getInstance().app.cacheDir.path + File.separator + "netErrorUploadZip"
            val zipPath = LocalUploadLogManager.instance
                .createFilesToZip(listOf(netErrorFile().path, txErrorDir().path), zipDir) ?: return@launch
            val result = NetErrorUploadRepo.netErrorUpload(Triple2("zip_name", "file", zipPath))
            LocalUploadLogManager.instance.clearFiles()
            result?.let { netErrorUpload.value = it }
        })
    }

    /**
     * The Boolean from delete, which is false for a missing or undeletable file, is dropped.
     */
    fun delNetErrorFile() {
        netErrorFile().delete()
    }

    fun delTXErrorFile() {
        txErrorDir().deleteRecursively()
    }

    /**
     * Resumes the waiting coroutine with true on onSuccess and false on onFail, discarding the
     * failure message; onStart leaves it suspended.
     */
    class SdkUploadCallback(private val continuation: CancellableContinuation<Boolean>) :
        IUploadCallBack {
        override fun onStart() {
        }

        override fun onSuccess() {
            continuation.resume(true)
        }

        override fun onFail(msg: String) {
            continuation.resume(false)
        }
    }

    /**
     * 上传SDK日志
     * .
     */
    suspend fun uploadLiveSdkLogInternal(context: Context): Boolean {
        // Stays suspended until the SDK calls back through SdkUploadCallback.
        return suspendCancellableCoroutine { continuation ->
            ClassroomManager.instance
                .uploadSdkLog(context, SdkUploadCallback(continuation))
        }
    }

    fun uploadLog(context: Context) {
        updateLoadResultLiveData.postValue(UiState(1))
        // Both uploads run at once; awaitAll returns results in argument order, so the pair is SDK
        // first, app second. For example, SDK true and app false gives UiState(3).
        launch(block = {
            val sdkLogDeferred = async { uploadLiveSdkLogInternal(context) }
            val appLogDeferred = async { resumeUploadAppLogInternal() }
            val (sdkLogResult, appLogResult) = awaitAll(sdkLogDeferred, appLogDeferred)
            if (sdkLogResult && appLogResult) {
                updateLoadResultLiveData.postValue(UiState(2))
            } else {
                updateLoadResultLiveData.postValue(UiState(3))
            }
        })
    }
}
