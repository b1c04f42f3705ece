/*
 * Downloads audio from a URL into the app cache, runs file-based speech recognition on it, and
 * reports the text or an error to a ResponseCallback. The cached file is then deleted. One lazily
 * created shared instance holds the recognition service. initRecognizer must run before any
 * download completes, because recognize uses the lateinit service. Control passes from
 * downloadFile to the download listener, then to recognize, the recognition callback and finally
 * deleteFile.
 */
package com.tellatec.webservice.net

import android.text.TextUtils
import com.sydetra.component.voice.asr.RecognizeServiceFactory
import com.sydetra.component.voice.asr.bean.RecognizeConfig
import com.sydetra.component.voice.asr.interfaces.IRecognizeService
import com.sydetra.component.voice.asr.interfaces.RecognizeResultCallback
import com.tellatec.data.model.TXSecretKeyBean
import app.core.AppHolder
import app.core.Logger
import app.core.NetworkUtils2
import app.util.HashUtils
import app.http.HttpClient
import app.http.listener.DownloadListener
import java.io.File

class SpeechToTextHelper {
    /**
     * 语音识别
     */
    lateinit var recognizeService: IRecognizeService
    /**
     * Every download is saved in the audio_course folder under the app cache directory.
     */
    private val audioCachePath = AppHolder.getInstance().app.cacheDir.absolutePath + File.separator + "audio_course"

    companion object {
        @Volatile
        private var instance: SpeechToTextHelper? = null
        fun getInstance(): SpeechToTextHelper {
            // Double-checked locking: the @Volatile field lets threads skip the lock once an
            // instance exists.
            return instance ?: synchronized(this) {
                return instance ?: SpeechToTextHelper().also {
                    instance = it
                }
            }
        }
    }

    fun initRecognizer(secretKeyBean: TXSecretKeyBean) {
        // Each call creates a new service and replaces the previous one.
        recognizeService = RecognizeServiceFactory.createFileRecognizeService()
        val recognizeConfig = RecognizeConfig("YOUR_TENCENT_APP_ID",
            secretKeyBean.secret_id,
            secretKeyBean.secret_key,
            secretKeyBean.token)
        recognizeService.init(recognizeConfig)
        Logger.d("SpeechToTextHelper","initAudioRecognize")
    }

    /**
     * 音频转文字
     * @param url
     * @param audioToTextListener
     */
    fun downloadFile(url: String, audioToTextListener: ResponseCallback) {
        Logger.info("SpeechToTextHelper","downloadFile :: 资源文件：${url} 即将开始下载...")
        //创建加密的新文件名
        val fileName = HashUtils.hash(url)
        val downloadTask =
            HttpClient.getInstance().download().url(url).fileName(fileName).saveDir(audioCachePath)
                .tag(url)
                .build().overwrite(true)
        downloadTask.enqueue(object : DownloadListener() {
            override fun onCancel() {
                // Connectivity only changes the log text. The caller gets code -1 with an empty
                // message either way.
                if (NetworkUtils2.isConnected()) {
                    Logger.info("SpeechToTextHelper","downloadFile:: 下载取消：${url} ")
                } else {
                    Logger.info("SpeechToTextHelper","downloadFile:: 下载失败！！：${url} ")
                }
                audioToTextListener.onError(-1, "")
                deleteFile("${audioCachePath}/$fileName")
            }

            override fun onComplete() {
                Logger.d("SpeechToTextHelper","downloadFile: 下载完成：${url} ")
                // This path is built the same way as the save location, so recognition reads the
                // file just downloaded.
                recognize("${audioCachePath}/$fileName", audioToTextListener)
            }

            override fun onFailure(e: Exception) {
                Logger.info("SpeechToTextHelper","downloadFile:: 下载失败！！！message = ${e.message}  url: ${url} ")
                // A null exception message is passed on as an empty string.
                audioToTextListener.onError(-1,e.message ?: "")
                deleteFile("${audioCachePath}/$fileName")
            }
        })
    }

    /**
     * 音频转文字
     * @param audioPath
     * @param audioToTextListener
     */
    private fun recognize(audioPath: String, audioToTextListener: ResponseCallback) {
        // The callback is set before recognize starts, so results reach this caller's listener and
        // this path gets deleted.
        recognizeService.setRecognizeResultCallback(object : RecognizeResultCallback {
            override fun onSuccess(resultText: String, result: String?, filePath: String) {
                Logger.d("SpeechToTextHelper","recognize Success: resultText："+ resultText)
                // A null raw result is passed on as an empty string.
                audioToTextListener.onResult(resultText, result ?: "")
                deleteFile(audioPath)
            }
            override fun onError(errorCode: Int, errorMsg: String, result: String?, filePath: String) {
                Logger.info("SpeechToTextHelper","recognize Error: errorCode："+ errorCode +" errorMsg："+ errorMsg)
                audioToTextListener.onError(errorCode,errorMsg)
                deleteFile(audioPath)
            }
        })
        recognizeService.recognize(audioPath)
        Logger.d("SpeechToTextHelper","recognize 开始转文字："+ audioPath)
    }


    /**
     * 删除文件
     * @param filePath
     */
    fun deleteFile(filePath: String) {
        // An empty path or a missing file is ignored. The result of delete is not checked.
        if (TextUtils.isEmpty(filePath)) {
            return
        }
        val file = File(filePath)
        if (file.exists()) {
            file.delete()
        }
    }

}
