/*
 * Runs oral evaluation through Tencent Cloud's TAIOralController while saving the recorded audio
 * to a PCM file, then converting it to WAV. startEvaluation builds a TAIConfig and a new
 * controller, then registers two listeners. Message and error callbacks are reposted to the main
 * thread. Recording callbacks open the output stream, append audio chunks on a single-thread
 * executor, and on stop close the stream, convert it to WAV and report the file and its duration.
 * stopEvaluation either stops or cancels, depending on whether recording has begun.
 */
package com.sydetra.component.voice.soe.soeimpl

import android.media.MediaMetadataRetriever
import android.os.Handler
import android.os.Looper
import com.sydetra.component.voice.soe.bean.AudioEvaluationConfig
import com.sydetra.component.voice.soe.interfaces.IAudioEvaluation
import com.sydetra.component.voice.soe.interfaces.IAudioEvaluationResult
import com.tencent.cloud.soe.TAIOralController
import com.tencent.cloud.soe.audio.data.TAIDataSource
import com.tencent.cloud.soe.audio.utils.WavCache
import com.tencent.cloud.soe.entity.ClientException
import com.tencent.cloud.soe.entity.OralEvaluationRequest
import com.tencent.cloud.soe.entity.ServerException
import com.tencent.cloud.soe.entity.TAIConfig
import com.tencent.cloud.soe.listener.OralEvaluationStateListener
import com.tencent.cloud.soe.listener.TAIListener
import java.io.DataOutputStream
import java.io.File
import java.util.TreeMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.ceil

class DefaultAudioEvaluation : IAudioEvaluation {

    private var taiOralController: TAIOralController? = null
    /**
     * Main-looper handler, so every IAudioEvaluationResult callback is delivered on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Created on the first recording start and shut down in release; because it has one thread,
     * PCM writes, stream close and WAV conversion run strictly in submission order.
     */
    private var mExecutorService: ExecutorService? = null
    private var dataOutputStream: DataOutputStream? = null
    private var outputFileName: String = ""

    //录音状态
    private var isRecording = false


    /**
     * Maps AudioEvaluationConfig onto a TAIConfig; the API parameters are kept in a TreeMap,
     * ordered by key.
     */
    private fun buildConfig(config: AudioEvaluationConfig): TAIConfig {
        val apiParams = TreeMap<String, Any>() // 评测接口参数
        // engineType 1 selects English; any other value, e.g. 0 or 2, gives 16k_zh.
        val engine_type = if (config.engineType == 1) "16k_en" else "16k_zh" //英语评测选择16k_en ,中文评测选择16k_zh
        apiParams.put("server_engine_type", engine_type) // 如 16k_en
        apiParams.put("eval_mode", config.evalMode)
        apiParams.put("text_mode", 0) // 参考文本的输入方式
        apiParams.put("score_coeff", config.scoreCoeff) // 评分难度系数
        apiParams.put("sentence_info_enabled", 0) // 是否返回每个单词的评测结果
        apiParams.put("voice_format", 0) //请求数据的音频格式

        // An empty refText leaves the ref_text key out entirely.
        if (config.refText.isNotEmpty()) {
            apiParams.put("ref_text", config.refText)
        }

        return TAIConfig.Builder()
            .appID(config.appId) // appID
            .secretID(config.secretId) // secretID
            .secretKey(config.secretKey) // secretKey
            .token(config.token) //token
            .apiParams(apiParams)
            .vadInterval(config.vadInterval)
            .enableVAD(config.enableVAD)
            .dataSource(TAIDataSource(true))
            .build()
    }

    /**
     * 通过 mediaMetadataRetriever 解析录音文件时长（秒），失败时返回 -1
     *
     * @param filePath 录音文件路径
     */
    private fun getFileDuration(filePath: String): Int {
        // Released in finally, so the retriever is freed on both success and failure.
        val mediaMetadataRetriever = MediaMetadataRetriever()
        var fileDuration = -1
        try {
            mediaMetadataRetriever.setDataSource(filePath) // 参数为本地路径
            val duration =
                mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // Milliseconds are rounded up to whole seconds: 2500 gives 3 and 2000 gives 2. A
            // missing or non-numeric value becomes ceil(-1.0), which is -1.
            fileDuration = ceil(duration?.toLongOrNull()?.toDouble()?.div(1000.0) ?: -1.0).toInt() // 转换为秒
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            mediaMetadataRetriever.release()
        }
        return fileDuration
    }

    /**
     * shutdown does not cancel queued tasks, so pending writes and the WAV conversion still run; a
     * later recording start creates a new executor.
     */
    override fun release() {
        taiOralController?.release()
        mExecutorService?.shutdown()
        mExecutorService = null
        taiOralController = null
    }

    override fun startEvaluation(
        config: AudioEvaluationConfig,
        result: IAudioEvaluationResult
    ) {
        // Each call builds a new controller, and stopEvaluation and release act on whichever one
        // was created last.
        val taiConfig = buildConfig(config)
        // 初始化评测控制器
        taiOralController = TAIOralController(taiConfig)
        // 开始评测
        taiOralController!!.startOralEvaluation(object : TAIListener {
            override fun onFinish(msg: String?) {

            }

            override fun onMessage(msg: String?) {
                handler.post {
                    result.onMessage(msg ?: "")
                }
            }

            // 录音过程中检测到人声
            override fun onVad() {

            }

            override fun onVolumeDb(volumeDb: Float) {}
            override fun onError(
                request: OralEvaluationRequest?,
                clientError: ClientException?,
                serverError: ServerException?,
                response: String?
            ) {
                // Null exception or response parts appear in the message as the text null.
                handler.post {
                    result.onError("clientException：$clientError serverException：$serverError response：$response")
                }
            }
        }, object : OralEvaluationStateListener {
            // 开始录音
            override fun onStartRecord(request: OralEvaluationRequest?) {
                // isRecording is set inside the post, so a stopEvaluation that runs before this
                // post executes still takes the cancel branch.
                handler.post {
                    isRecording = true
                    result.onStart()
                }
                // Kept across evaluations until release, so each recording queues onto the same
                // thread.
                if (mExecutorService == null) {
                    mExecutorService = Executors.newSingleThreadExecutor()
                }
                // With no outputFileName, the current time in milliseconds names the file; .pcm is
                // appended when missing, so take1 becomes take1.pcm.
                outputFileName = config.outputFileName ?: System.currentTimeMillis().toString()

                if (!outputFileName.endsWith(".pcm")){
                    outputFileName += ".pcm"
                }
                // onAudioData writes to this stream and onStopRecord closes it.
                dataOutputStream = WavCache.creatPmcFileByPath(
                    config.outputFileDir,
                    outputFileName
                )

            }

            /**
             * 录音过程中调用，获取原始音频PCM数据 audioData
             * readBufferLength为audioData的有效长度
             */
            override fun onAudioData(audioData: ShortArray?, readBufferLength: Int) {
                // Captured before queueing, so the task writes to this recording's stream even if
                // a later start replaces the field.
                val stream = dataOutputStream
                mExecutorService?.execute {
                    WavCache.savePcmData(stream, audioData, readBufferLength)
                }

            }

            // 结束录音,在评测结束时调用
            override fun onStopRecord(request: OralEvaluationRequest?) {
                // Cleared directly on the callback thread, unlike the posted set in onStartRecord.
                isRecording = false
                val stream = dataOutputStream
                val fileName = outputFileName
                // Queued behind every pending PCM write, so the stream is closed only after all
                // chunks are written.
                mExecutorService?.execute {
                    //pcm 转 wav 文件
                    val start = System.currentTimeMillis()
                    WavCache.closeDataOutputStream(stream)
                    WavCache.makePCMFileToWAVFile(config.outputFileDir, fileName)
                    val time = System.currentTimeMillis() - start
                    "转化时间（ms）  $time"
                    // The WAV path swaps .pcm for .wav, e.g. dir/take1.pcm gives dir/take1.wav;
                    // replace changes every occurrence of .pcm in the name.
                    val outputFile = File(config.outputFileDir + File.separator + fileName.replace(".pcm",".wav"))

                    // If the WAV is missing or unreadable, the duration is -1, and onComplete
                    // still fires with that file.
                    val duration = if (outputFile.exists()) {
                        getFileDuration(outputFile.path)
                    } else {
                        -1
                    }
                    handler.post {
                        result.onComplete(outputFile, duration)
                    }
                }
            }
        })
    }

    /**
     * 结束评测
     */
    override fun stopEvaluation() {
        // Once recording has started, the evaluation is stopped, which leads to onStopRecord;
        // before that point it is cancelled.
        if (isRecording) {
            taiOralController?.stopOralEvaluation() //结束评测
        } else {
            taiOralController?.cancelOralEvaluation() //中途取消评测
        }
    }

}
