/*
 * Submits evaluation parameters, then uploads the recorded audio using the upload settings the
 * server returns, reporting each outcome through evaluationResultLiveData. The path runs from
 * submitEvaluationResult to LiveRepo, then uploadCos. A successful upload posts code 2 with the
 * returned bean. A failed upload is logged, passed to recordCosResult, and still ends in code 2. A
 * null submit result or a thrown error publishes code 3 with an error message, and no upload is
 * made.
 */
package com.tellatec.livenew.classroom.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import analytics.AnalyticsReporter
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.livenew.classroom.bean.parse.VoiceReadingResultBean
import com.tellatec.livenew.classroom.repo.LiveRepo
import com.tellatec.uicomponent.model.UiState
import com.tellatec.upload.model.AudioUploadParamEntity
import app.upload2.AudioUploader as CosUploader
import app.upload2.UploadListener as CosUploadListener
import java.io.File

class VoiceReadingViewModel: BaseViewModel() {
    val evaluationResultLiveData =
        MutableLiveData<UiState<VoiceReadingResultBean>>()

    fun submitEvaluationResult(context:Context,params: Map<String, String>,file:File) {
        launch(
            {
                val result = LiveRepo.submitEvaluationResult(params)
                // A null response is treated like a failure with the fixed busy-network message,
                // and no upload is attempted.
                if (result == null) {
                    val bean = VoiceReadingResultBean()
                    bean.errorMsg = "网络繁忙，请稍后重试"
                    evaluationResultLiveData.value = UiState(3, bean)
                    return@launch
                }
                uploadCos(context,result,file)
            },
            {
                val errorBean = VoiceReadingResultBean()
                // The exception's own message is shown when present; otherwise the fixed
                // busy-network message is used.
                errorBean.errorMsg  =  it.message?:"网络繁忙，请稍后重试"
                evaluationResultLiveData.value = UiState(3, errorBean)
            }
        )
    }

    private fun recordCosResult(result:VoiceReadingResultBean,fileId: String?, error: String) {
        launch(
            {
                // Reports the failed upload with upload_status "2"; fileId can be null here when
                // the uploader supplies none.
                val params = mutableMapOf<String, String?>().apply {
                    put("file_id", fileId)
                    put("fail_reason",error)
                    put("upload_status", "2")
                }
                LiveRepo.recordCosResult(params = params as Map<String, String>)
                // The original result is published with code 2 whether recording succeeds or
                // throws, so the evaluation still reaches observers after a failed upload.
                evaluationResultLiveData.value = UiState(2, result)
            },
            {
                evaluationResultLiveData.value = UiState(2, result)
            }
        )
    }

    /**
     * 上传音频
     */
    internal fun uploadCos(context: Context,c: VoiceReadingResultBean,file:File) {
        // Bucket, region, file_id and key are copied from upload_data; when upload_data is null,
        // each of them stays null.
        val uploadParamEntity = AudioUploadParamEntity()
        uploadParamEntity.bucket = c.upload_data?.bucket
        uploadParamEntity.region = c.upload_data?.region
        uploadParamEntity.file_id = c.upload_data?.file_id
        uploadParamEntity.key = c.upload_data?.key

        val tempKeyDTO = AudioUploadParamEntity.TempKeyDTO()
        // Missing expiry or start times default to 0L.
        tempKeyDTO.expiredTime = c.upload_data?.temp_auth?.expired_time ?: 0L
        tempKeyDTO.createTime = c.upload_data?.temp_auth?.start_time ?: 0L

        val credentialsDTO = AudioUploadParamEntity.TempKeyDTO.CredentialsDTO()
        credentialsDTO.token = c.upload_data?.temp_auth?.token
        credentialsDTO.tmpSecretId = c.upload_data?.temp_auth?.tmp_secret_id
        credentialsDTO.tmpSecretKey = c.upload_data?.temp_auth?.tmp_secret_key
        tempKeyDTO.credentials = credentialsDTO

        uploadParamEntity.temp_key = tempKeyDTO

        CosUploader(
            context,
            uploadParamEntity,
            object : CosUploadListener {
                override fun onProgress(uploadId: String?, complete: Long, target: Long) {

                }

                override fun onSuccess(fileId: String?) {
                    // postValue, rather than setting value, lets this callback publish from any
                    // thread.
                    evaluationResultLiveData.postValue(UiState(2, c))
                }

                override fun onFail(fileId: String?, uploadId: String, error: String) {
                    AnalyticsReporter.log("error","cos上传失败 fileId:${fileId}  error: ${error}")
                    // The failure path reaches observers only through recordCosResult, which also
                    // ends in code 2.
                    recordCosResult(c,fileId,error)
                }
            }
        ).apply {
            // The upload starts only after the listener is attached, so no callback is missed.
            upload(file.path)
        }
    }
}
