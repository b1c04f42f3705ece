/*
 * Runs file speech recognition with credentials that expire. recognizeFile sends the file straight
 * to the lazily created service while expiresAt, in epoch seconds, lies ahead. Otherwise it parks
 * the path, and verifySecretKey fetches encrypted keys on an IO coroutine, decrypts them,
 * initializes the service and then recognizes the parked file. The manager registers itself as the
 * service's result callback and forwards each success or error to the callback given to
 * setCallback, logging each one; over() drops that callback and releases the service.
 */
package com.sydetra.aiclassroom.live.manager

import app.classroom.util.decryptWithKey
import com.sydetra.aiclassroom.log.LogReport
import com.sydetra.aiclassroom.secret.bean.TXSecretKeyBean
import com.sydetra.aiclassroom.secret.bean.TXSecretKeyResponse
import com.sydetra.aiclassroom.secret.repo.TXSecretKeyRepository
import com.sydetra.component.net.Result
import com.sydetra.component.voice.asr.RecognizeServiceFactory
import com.sydetra.component.voice.asr.bean.RecognizeConfig
import com.sydetra.component.voice.asr.interfaces.RecognizeResultCallback
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

// 专门负责管理语音识别的生命周期，包含：

// 监听识别结果（成功 / 错误）
// 解密密钥、初始化识别服务

class SpeechRecognizeManager : RecognizeResultCallback {

    companion object {
        val instance: SpeechRecognizeManager by lazy { SpeechRecognizeManager() }

        // 初始化识别服务
        private fun SpeechRecognizeManager.initService(
            appId: String,
            secretId: String,
            secretKey: String,
            token:String,
        ) {
            val config = RecognizeConfig(appId, secretId, secretKey,token)

            // Registered before init so the service's results come back through this manager's
            // onSuccess and onError.
            recognizeService.setRecognizeResultCallback(this)
            recognizeService.init(config)
        }
    }

    private var secretKeyBean: TXSecretKeyBean? = null
    /**
     * Key expiry in local epoch seconds; 0 means no keys yet, so the first recognizeFile call
     * fetches them.
     */
    private var expiresAt: Long = 0
    private var verifying = false
    private var resultCallback: RecognizeResultCallback? = null

    // 协程作用域
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val repository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        TXSecretKeyRepository()
    }
    /**
     * Path waiting for keys; empty means none, and a newer waiting path replaces an older one.
     */
    private var pendingFilePath: String = ""

    // 文件识别服务
    private val recognizeService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        RecognizeServiceFactory.createFileRecognizeService()
    }

    fun verifySecretKey() {
        val now = System.currentTimeMillis() / 1000

        // Keys are still valid: the service is reinitialized from the cached bean without a
        // request, and the method returns.
        if (expiresAt > now) {
            secretKeyBean?.let{
                LogReport.getInstance().report("info", "", "", "在有效期内不获取，重新初始化")
                initService(
                    it.app_id,
                    it.secret_id,
                    it.secret_key,
                    it.token
                )
            }

            return
        }


        // Set before the request so recognizeFile calls arriving meanwhile only update
        // pendingFilePath instead of starting another fetch.
        verifying = true
        scope.launch {
            try {
                val res = repository.getTXSecretKey(mutableMapOf("purpose" to "3"))
                when (res) {
                    is Result.Success -> {
                        res.data?.let { response ->

                            secretKeyBean = parseSecretKey(response)

                            LogReport.getInstance().report("info", "", "", "秘钥数据转码成功")
                            secretKeyBean?.let { secretData ->
                                val expiredAt = secretData.expired_at
                                // The lifetime comes from the server's own two times, so the
                                // device clock's offset does not matter: expired_at 1000 and
                                // timestamp 400 give an expiry 600 seconds after the current local
                                // time.
                                val durationSeconds = expiredAt - response.timestamp
                                expiresAt = System.currentTimeMillis() / 1000 + durationSeconds

                                LogReport.getInstance().report("info", "", "", "调用接口秘钥数据返回后初始化")

                                initService(secretData.app_id, secretData.secret_id, secretData.secret_key, secretData.token)

                                verifying = false

                                //  解密异步返回后，才真正开始识别
                                if (pendingFilePath.isNotEmpty()) {
                                    // expiresAt is already in the future here, so this call goes
                                    // straight to recognizeService.recognize.
                                    recognizeFile(pendingFilePath)
                                }

                                pendingFilePath = ""

                            }
                        }
                    }
                    is Result.Error -> {
                        LogReport.getInstance().report("info", "", "", "${res.msg}")
                        // A recording that waits for the keys is told it cannot be recognized.
                        if (pendingFilePath.isNotEmpty()) {
                            resultCallback?.onError(res.errorCode, res.msg, null, pendingFilePath)
                        }
                        pendingFilePath = ""
                    }
                }
            } catch (e: Exception) {
                LogReport.getInstance().report("error", "", "", "${e}")
                if (pendingFilePath.isNotEmpty()) {
                    // Exceptions are reported with code -1 and the exception text as the message.
                    resultCallback?.onError(-1, "$e", null, pendingFilePath)
                }
                pendingFilePath = ""
            } finally {
                // Cleared on every path so a later recognizeFile can start a new fetch.
                verifying = false
            }
        }

    }

    // 解密密钥数据
    private fun parseSecretKey(response: TXSecretKeyResponse): TXSecretKeyBean? {
        // The signature field holds the encrypted key JSON; it is decrypted with a fixed key and
        // parsed into TXSecretKeyBean.
        val strJson = decryptWithKey(response.signature, "WU9VUl9ERUNSWVBUX0tFWQ==")
        return Gson().fromJson(strJson, TXSecretKeyBean::class.java)
    }


    /** The chat screen hears the results. */
    fun setCallback(callback: RecognizeResultCallback?) {
        resultCallback = callback
    }

    /** The chat screen is gone: results go nowhere and the recognizer is let go. */
    fun over() {
        resultCallback = null
        recognizeService.release()
    }

    fun recognizeFile(filePath: String) {
        val now = System.currentTimeMillis() / 1000

        if (expiresAt > now) {

            recognizeService.recognize(filePath)

        } else {

            pendingFilePath = filePath

            // A fetch already running picks up the new pendingFilePath when it succeeds.
            if (!verifying) {
                verifying = true
                verifySecretKey() // 确保只请求一次
            }
        }
    }

    override fun onSuccess(
        resultText: String,
        result: String?,
        filePath: String,
    ) {


        // The result is forwarded first, then logged; with no callback set, it is only logged.
        resultCallback?.onSuccess(resultText, result, filePath)

        LogReport.getInstance().report("info", "", "", "$resultText, result: $result")

    }

    override fun onError(
        ErrorCode: Int,
        errorMsg: String,
        requestId: String?,
        filePath: String,
    ) {
        resultCallback?.onError(ErrorCode, errorMsg, requestId, filePath)
        LogReport.getInstance().report("error", "", "", "$ErrorCode, msg=$errorMsg, result=$requestId")

    }

}
