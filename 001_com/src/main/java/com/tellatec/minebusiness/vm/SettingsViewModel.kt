package com.tellatec.minebusiness.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.sydetra.aiclassroom.manager.ClassroomManager
import com.sydetra.aiclassroom.manager.IUploadCallBack
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.uicomponent.model.UiState
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class SettingsViewModel : BaseViewModel() {

    val updateLoadResultLiveData = MutableLiveData<UiState<Boolean>>()

    /**
     * Resumes the waiting coroutine once: true on success, false on failure with the message
     * dropped; onStart resumes nothing.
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
        // Suspends until the SDK calls onSuccess or onFail; if neither is called, this never
        // returns.
        return suspendCancellableCoroutine { continuation ->
            ClassroomManager.instance
                .uploadSdkLog(context, SdkUploadCallback(continuation))
        }
    }

    fun uploadLog(context: Context) {
        updateLoadResultLiveData.postValue(UiState(1))
        launch(block = {
            val sdkLogDeferred = async { uploadLiveSdkLogInternal(context) }
            val appLogDeferred = async { resumeUploadAppLogInternal() }
            // Both uploads run concurrently and this waits for both; state 2 is posted only when
            // both report true, otherwise 3.
            val (sdkLogResult, appLogResult) = awaitAll(sdkLogDeferred, appLogDeferred)
            if (sdkLogResult && appLogResult) {
                updateLoadResultLiveData.postValue(UiState(2))
            } else {
                updateLoadResultLiveData.postValue(UiState(3))
            }
        })
    }
}
