package com.tellatec.speech

import android.content.Context
import app.core.Logger
import com.tellatec.data.model.TXSecretKeyBean
import com.tellatec.data.repo.TXSecretKeyRepo
import com.tellatec.log.LogReport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The app's speech recognition: the one-sentence recognizer that scores a recorded answer, and the
 * real-time recognizer that listens while the user speaks. Both run on temporary cloud keys that
 * the backend hands out by purpose; the last keys fetched are kept for the real-time one.
 */
class TXSpeechRecognizeManager private constructor() {
    private val tag = "TXSpeechRecognizeManager"
    private val oneSentence = OneSentenceRecognizer()
    private val realtime = RealtimeSpeechRecognizer()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var keys: TXSecretKeyBean? = null

    companion object {
        @get:JvmName("lazyInstance")
        val instance by lazy { TXSpeechRecognizeManager() }

        fun getInstance(): TXSpeechRecognizeManager = instance
    }

    /** Fetches keys for purpose and prepares the recognizer of type; callback runs once that is done. */
    fun fetchTxSecretKey(purpose: String, type: RecognizeType, callback: (() -> Unit)?) {
        scope.launch {
            try {
                prepareRecognize(purpose, type)
                callback?.invoke()
            } catch (e: Exception) {
                Logger.e(tag, "speech keys not fetched: $e")
            }
        }
    }

    suspend fun prepareRecognize(purpose: String, type: RecognizeType) {
        val response = TXSecretKeyRepo.getTXSecretKey(mapOf("purpose" to purpose))
        val bean = LogReport.instance.decryptSecretKey(response) ?: return
        keys = bean
        when (type) {
            RecognizeType.KPlayerRecognize -> {
                if (bean.app_id.isNotEmpty()) oneSentence.appId = bean.app_id
                oneSentence.initRecognizer(bean.secret_id, bean.secret_key, bean.token)
            }
        }
    }

    fun registerKPlayerListener(listener: KPlayerRecognizeListener) = oneSentence.setListener(listener)

    fun recognizeFile(filePath: String?) = oneSentence.recognizeFile(filePath)

    fun stopKPlayerRecognize() = oneSentence.release()

    /** Sets up the real-time recognizer with the keys fetched last; without keys it stays off. */
    fun initRealRecognizer(context: Context) {
        val bean = keys ?: return
        if (bean.app_id.isNotEmpty()) realtime.appId = bean.app_id
        realtime.init(context, bean.secret_id, bean.secret_key, bean.token)
    }

    fun registerRealListener(listener: RealRecognizeListener) = realtime.setCallback(listener)

    fun startRealRecognize() {
        if (realtime.client != null) realtime.start2()
    }

    fun stopRealRecognize() = realtime.stop()

    fun pauseRealRecognize() {
        realtime.cancel()
    }

    fun releaseRealRecognizer() = realtime.release()
}
