package record

import android.content.Context
import com.sydetra.component.voice.asr.RecognizeServiceFactory
import com.sydetra.component.voice.asr.bean.RecognizeConfig
import com.sydetra.component.voice.asr.interfaces.IRecognizeService
import com.sydetra.component.voice.asr.interfaces.RecognizeResultCallback

/**
 * Speech to text of one recorded file through Tencent Cloud's file recognition
 * (RecognizeServiceFactory): start prepares it with a callback, recognize sends a file, release
 * drops it.
 */
class SpeechRecognizer {
    interface Callback {
        fun onResult(resultStr: String)
        fun onError(errorStr: String)
    }

    private var service: IRecognizeService? = null

    fun start(context: Context, callback: Callback) {
        release()
        service = RecognizeServiceFactory.createFileRecognizeService().apply {
            init(RecognizeConfig("YOUR_TENCENT_APP_ID", "YOUR_SECRET_ID", "YOUR_SECRET_KEY", ""))
            setRecognizeResultCallback(object : RecognizeResultCallback {
                override fun onSuccess(resultText: String, result: String?, filePath: String) =
                    callback.onResult(resultText)

                override fun onError(errorCode: Int, errorMsg: String, result: String?, filePath: String) =
                    callback.onError(errorMsg)
            })
        }
    }

    /** Prepares recognition for the chat screen: its text, or null when it failed, goes to block. */
    fun init(context: Context?, block: (String?) -> Unit) {
        if (context == null) return
        start(context, object : Callback {
            override fun onResult(resultStr: String) = block(resultStr)

            override fun onError(errorStr: String) = block(null)
        })
    }

    fun recognize(filePath: String?) {
        filePath?.let { service?.recognize(it) }
    }

    fun release() {
        service?.release()
        service = null
    }
}
