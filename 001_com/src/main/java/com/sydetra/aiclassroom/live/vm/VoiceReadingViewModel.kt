/*
 * Submits a voice evaluation to the repository and, on success, uploads the recorded audio file to
 * COS using the upload data that the response returns. Screen state goes out through
 * resultLiveData: state 2 is posted once the upload finishes, whether it succeeds or fails, and
 * state 3 is posted when the submission itself fails. A separate countdown job feeds
 * progressLiveData on its own timer.
 */
package com.sydetra.aiclassroom.live.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.classroom.log.ClassroomLogger
import app.classroom.util.Logger
import app.cos.CosUploader
import app.cos.UploadLogCallback
import com.sydetra.aiclassroom.bean.UiState
import com.sydetra.aiclassroom.cos.bean.CosUploadParamEntity
import com.sydetra.aiclassroom.cos.bean.CredentialsDTO
import com.sydetra.aiclassroom.cos.bean.TempKeyDTO
import com.sydetra.aiclassroom.live.bean.parse.VoiceReadingResultBean
import com.sydetra.aiclassroom.live.repo.VoiceReadingRepository
import com.sydetra.component.net.Result
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File

class VoiceReadingViewModel: ViewModel() {

    /**
     * Created only on first use and then shared by every request from this ViewModel.
     */
    private val repository: VoiceReadingRepository by lazy {
        VoiceReadingRepository()
    }

    val resultLiveData = MutableLiveData<UiState<VoiceReadingResultBean>>()

    val progressLiveData = MutableLiveData<Int>()

    var progressJob: Job? = null

    /**
     * Reports the failed upload (upload_status 2 plus the error) and then still posts state 2 with
     * the original result, so the screen goes on as it does after a successful upload.
     */
    private fun recordCosResult(result:VoiceReadingResultBean ,fileId: String, error: String, ){
        viewModelScope.launch {
            val params = mapOf(
                "file_id" to fileId, "upload_status" to 2, "fail_reason" to error
            )
            repository.recordCosResult(params)
            // viewModelScope runs on the main dispatcher, so setting value directly is allowed
            // here.
            resultLiveData.value = UiState(state = 2, data = result)
        }
    }

    private fun uploadToCos(context: Context,result: VoiceReadingResultBean,file: File){
        val upload_data = result.upload_data
        // Any missing upload_data field becomes an empty string or 0, so the upload is still
        // attempted with blank values rather than skipped.
        val uploadParam = CosUploadParamEntity().apply {
            this.bucket = upload_data?.bucket?:""
            this.region = upload_data?.region?:""
            this.file_id = upload_data?.file_id?:""
            this.key = upload_data?.key?:""
            val tempkey = TempKeyDTO()
            tempkey.expiredTime = upload_data?.temp_auth?.expired_time?:0
            tempkey.createTime = upload_data?.temp_auth?.start_time?:0
            val credential = CredentialsDTO()
            credential.token = upload_data?.temp_auth?.token?:""
            credential.tmpSecretId = upload_data?.temp_auth?.tmp_secret_id?:""
            credential.tmpSecretKey = upload_data?.temp_auth?.tmp_secret_key?:""
            tempkey.credentials = credential
            this.temp_key = tempkey
        }

        val cosUploader = CosUploader(
            context,
            uploadParam,
            object : UploadLogCallback{
                override fun onStart() {
                }

                override fun onSuccess(fileId: String) {
                    // postValue is used because it may be called from a thread other than the main
                    // one.
                    resultLiveData.postValue(UiState(state = 2, data = result))
                }

                override fun onFail(fileId: String, error: String) {
                    ClassroomLogger.logOralEvent("error", "cos上传失败 fileId:${fileId}  error: $error")
                    recordCosResult(result, fileId, error)
                }
            }
        )
        cosUploader.upload(file.path)
    }

    /**
     * 进度条
     */
    fun startProgress(downProgressNum:Int) {
        // The job is kept so a caller can cancel the countdown; for example, 20 emits the values
        // 20 down to 0, which is 21 values over about 1.05 s.
        progressJob = viewModelScope.launch {
            for (i in downProgressNum downTo 0){
                progressLiveData.value = i
                delay(50)
            }
        }
    }

    /**
     * 提交语音评测
     * @param params 提交参数
     * @param context 上下文
     */
    fun submitEvaluationResult(context: Context, params: Map<String, Any>, file: File){
        viewModelScope.launch {
            val result = repository.submitEvaluationResult(params)
            when(result){
                is Result.Success -> {
                    // A success with null data posts no state, so observers receive nothing for
                    // that submission.
                    result.data?.let {
                        uploadToCos(context,it,file)
                    }
                }
                is Result.Error -> {
                    // Builds an otherwise empty result bean just to carry the error message to the
                    // UI.
                    val errorResult = VoiceReadingResultBean()
                    errorResult.errorMsg = result.msg
                    resultLiveData.value = UiState(state = 3, data = errorResult)
                    val logMessage = "提交语音评测失败 oral_test_id：${params["oral_test_id"]}  message：${result.msg}"
                    ClassroomLogger.logOralEvent("error", logMessage)
                    Logger.logInfo("Oral", logMessage)
                }
            }
        }
    }


}
