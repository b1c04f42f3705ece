/*
 * Lets a caller stream PCM samples into a spoken-English evaluation session and get messages,
 * errors and a start notice on the main thread. startEvaluation builds a TAIConfig whose data
 * source is the shared streamSource, creates the controller and starts it with a listener; pushPcm
 * then feeds samples into that source. The started flag gates every callback, both before and
 * inside the posted runnable, so anything queued before release is dropped. Calling
 * startEvaluation while a session is running first stops and releases it.
 */
package com.sydetra.component.voice.soe.soeimpl

import android.os.Handler
import android.os.Looper
import com.sydetra.component.voice.soe.bean.AudioEvaluationConfig
import com.sydetra.component.voice.soe.interfaces.IAudioEvaluationResult
import com.sydetra.component.voice.soe.interfaces.IAudioStreamEvaluation
import com.tencent.cloud.soe.TAIOralController
import com.tencent.cloud.soe.entity.ClientException
import com.tencent.cloud.soe.entity.OralEvaluationRequest
import com.tencent.cloud.soe.entity.ServerException
import com.tencent.cloud.soe.entity.TAIConfig
import com.tencent.cloud.soe.listener.TAIListener
import java.util.TreeMap
import kotlin.collections.ArrayDeque

class StreamAudioEvaluation : IAudioStreamEvaluation {

    /**
     * Set per session in startEvaluation; null after release, so later stop or release calls do
     * nothing on it.
     */
    private var controller: TAIOralController? = null
    /**
     * Read from listener callbacks that may arrive off the main thread and again inside posted
     * runnables; release clears it so late results are ignored.
     */
    private var started = false
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * One source reused by every session; it reports isCallbackAudioData as false.
     */
    private val streamSource = StreamTAIDataSource(callbackAudioData = false)
    private val maxPoolSize = 3
    private val shortArrayPool = ArrayDeque<ShortArray>(maxPoolSize)
    private val defaultShortArraySize = 1024
    private val shortArrayPoolLock = Any()

    private fun buildConfig(config: AudioEvaluationConfig): TAIConfig {
        // TreeMap keeps the API parameters ordered by key.
        val apiParams = TreeMap<String, Any>().apply {
            put("server_engine_type", "16k_en")
            put("eval_mode", config.evalMode)
            put("text_mode", 0)
            put("score_coeff", config.scoreCoeff)
            put("sentence_info_enabled", 0)
            put("voice_format", 0)
            put("ref_text", config.refText)
        }

        return TAIConfig.Builder()
            .appID(config.appId)
            .secretID(config.secretId)
            .secretKey(config.secretKey)
            .token(config.token)
            .apiParams(apiParams)
            .enableVAD(false)
            .dataSource(streamSource)
            .build()
    }

    /**
     * Returns the first pooled array at least size long and removes it from the pool, otherwise
     * allocates; e.g. with pooled sizes 512 and 2048, a request for 1024 gets the 2048 array.
     */
    private fun getOrCreateShortArray(size: Int): ShortArray {
        if (shortArrayPool.isEmpty()) {
            return ShortArray(size)
        }
        synchronized(shortArrayPoolLock) {
            val iterator = shortArrayPool.iterator()
            while (iterator.hasNext()) {
                val arr = iterator.next()
                if (arr.size >= size) {
                    iterator.remove()
                    return arr
                }
            }
        }
        return ShortArray(size)
    }

    override fun release() {
        started = false
        // Stops before releasing the controller, then drops the reference so a later session
        // starts fresh.
        controller?.stopOralEvaluation()
        controller?.release()
        controller = null
        streamSource.stop()
        synchronized(shortArrayPoolLock) {
            shortArrayPool.clear()
        }
        // Removes runnables already posted by the listener, which together with started = false
        // discards pending results.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun startEvaluation(config: AudioEvaluationConfig, result: IAudioEvaluationResult) {
        // A restart tears down the previous controller and source before building a new one.
        if (started) {
            stopEvaluation()
            release()
        }
        started = true

        val taiConfig = buildConfig(config)
        controller = TAIOralController(taiConfig)

        controller?.startOralEvaluation(object : TAIListener {
            override fun onMessage(msg: String?) {
                // Early exit avoids posting after release; the check is repeated inside the
                // runnable because release may run between post and execution.
                if (!started) return
                if (Looper.myLooper() == mainHandler.looper) {
                    if (started) {
                        result.onMessage(msg ?: "")
                    }
                } else {
                    mainHandler.post {
                        if (started) {
                            result.onMessage(msg ?: "")
                        }
                    }
                }
            }

            override fun onError(
                request: OralEvaluationRequest?,
                clientException: ClientException?,
                serverException: ServerException?,
                response: String?
            ) {
                if (!started) return
                if (Looper.myLooper() == mainHandler.looper) {
                    if (started) {
                        result.onError("client=${clientException?.toString()} server=${serverException?.toString()} resp=${response}")
                    }
                } else {
                    mainHandler.post {
                        if (started) {
                            result.onError("client=${clientException?.toString()} server=${serverException?.toString()} resp=${response}")
                        }
                    }
                }
            }

            override fun onFinish(msg: String?) {
            }

            override fun onVad() {}

            override fun onVolumeDb(volumeDb: Float) {
            }
        }, null)

        // onStart is delivered directly on the main thread, otherwise posted, under the same
        // started check as the other callbacks.
        if (started) {
            if (Looper.myLooper() == mainHandler.looper) {
                if (started) {
                    result.onStart()
                }
            } else {
                mainHandler.post {
                    if (started) {
                        result.onStart()
                    }
                }
            }
        }
    }

    override fun stopEvaluation() {
        // Leaves started true and the controller in place, so callbacks can still arrive until
        // release.
        if (!started) return
        controller?.stopOralEvaluation()
        streamSource.stop()
    }

    override fun pushPcm(audioData: ShortArray, length: Int) {
        // Samples are dropped by the source while it is not running.
        streamSource.pushPcm(audioData, length)
    }
}
