package app.digital2

import android.content.Context
import com.sydetra.busi.digital.bean.DigitalEventPayload
import com.sydetra.busi.digital.bean.DigitalEventResponse
import com.sydetra.busi.digital.bean.DigitalStartConfig
import com.sydetra.component.net.Result

interface DigitalSpeechDriver {
    /**
     * This returns nothing, so the start outcome can only come back through actionCallBack.
     */
    fun startDigital(context: Context, startConfig: DigitalStartConfig, actionCallBack: OneByOneDigitalCallback)
     suspend fun stopDigital2()
     /**
      * The response in a Success may be null, so callers must check it.
      */
     suspend fun sendEvent(
        eventType: Int,
        payload: DigitalEventPayload
    ): Result<DigitalEventResponse?>

    /**
     * 停止当前语音播报与推流数字人片段。
     */
    fun abortSpeech(reason: String)

    /**
     * 推送 PCM 音频，驱动数字人播报。
     */
    fun driveSpeech(pcmData: ByteArray, sampleRateHz: Int, complete: Boolean = false)
}
