/*
 * Exposes a video upload flow to observers through read-only LiveData: fetching an upload
 * signature, compressing a local video into a cache subfolder, and two repository submit calls.
 * Every method runs its work through the base class's launch with a success block and an error
 * block that logs the message. Only compressVideo and getSubmitVideo also reset the dialog flag
 * and set NET_ERROR when they fail.
 */
package com.tellatec.talnonor.sports.vm

import android.content.Context
import android.media.MediaMetadataRetriever
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.AppHolder
import app.core.Logger
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.talnonor.sports.data.model.TelveTixResponse
import com.tellatec.talnonor.sports.data.model.TelveTixUploadResponse
import com.tellatec.talnonor.sports.data.model.TelveTixUploadSubmitResponse
import com.tellatec.talnonor.sports.data.repo.TelveTixUploadRepo
import com.sydetra.aiclassroom.live.ui.view.LoadState
import com.hw.videoprocessor.VideoProcessor
import java.io.File

class TelveTixUploadViewModel :BaseViewModel(){

    private val TAG = "TelveTixUploadViewModel"

    /**
     * Each private MutableLiveData is written only inside this class, and its public LiveData twin
     * is what observers read.
     */
    private val _signature = MutableLiveData<TelveTixUploadResponse>()
    val signature: LiveData<TelveTixUploadResponse> = _signature

    private val _upLoadFileId = MutableLiveData<TelveTixUploadSubmitResponse>()
    val upLoadFileId: LiveData<TelveTixUploadSubmitResponse> = _upLoadFileId

    private val _telveTixResult = MutableLiveData<TelveTixResponse>()
    val telveTixResult: LiveData<TelveTixResponse> = _telveTixResult

    private val _compressVideoResult = MutableLiveData<String>()
    val compressVideoResult: LiveData<String> = _compressVideoResult

    fun getSignature(params: Map<String, String>) {
        launch({
            val response = TelveTixUploadRepo.getSignature(params)
            _signature.value = response
        }, {
            // 捕获并记录异常
            Logger.error(TAG, "error=${it.message}")
        })
    }

    fun compressVideo(context: Context,inputPath: String) {
        launch({
            val dir = AppHolder.instance.app.cacheDir.absolutePath+File.separator+"sports1"
            // The output keeps the input's file name, so compressing two inputs with the same name
            // writes to the same output path.
            val outputPath = dir +"/"+File(inputPath).name
            val fileDir = File(dir)
            val file2 = File(outputPath)

            // 创建目录
            if (!fileDir.exists()){
                fileDir.mkdirs()
                file2.createNewFile()
            }
            val retriever = MediaMetadataRetriever()
            // The finally block releases the retriever even when setDataSource throws, and that
            // exception then reaches the error block.
            val bitrate = try {
                retriever.setDataSource(inputPath)
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)
            } finally {
                retriever.release()
            }
            // 以原码率的 40% 压缩，取不到码率时传 0
            val targetBitrate = if (!bitrate.isNullOrEmpty()) (bitrate.toInt() * 0.4).toInt() else 0
            VideoProcessor.processor(context)
                .input(inputPath)
                .output(outputPath)
                .bitrate(targetBitrate)
                .process()
            // The path is published only after process() returns.
            _compressVideoResult.value = outputPath
        }, {
            // 捕获并记录异常
            Logger.error(TAG, "error=${it.message}")
            _showDialog.value = false
            _loadingState.value = LoadState.NET_ERROR
        })
    }

    fun getSubmitVideo(params: Map<String, String>) {
        launch({
            // The loading state and dialog are set before the request and cleared on success or
            // failure.
            _loadingState.value = LoadState.LOADING
            _showDialog.value = true
            val response = TelveTixUploadRepo.getSubmitVideo(params)
            _telveTixResult.value = response
            _showDialog.value = false
            _loadingState.value = LoadState.CONTENT
        }, {
            // 捕获并记录异常
            Logger.error(TAG, "error=${it.message}")
            _showDialog.value = false
            _loadingState.value = LoadState.NET_ERROR
        })
    }

    fun submitVideo(params: Map<String, String>) {
        launch({
            // On failure upLoadFileId keeps its last value and no loading state changes.
            val response = TelveTixUploadRepo.submitVideo(params)
            _upLoadFileId.value = response
        }, {
            // 捕获并记录异常
            Logger.error(TAG, "error=${it.message}")
        })
    }
}
