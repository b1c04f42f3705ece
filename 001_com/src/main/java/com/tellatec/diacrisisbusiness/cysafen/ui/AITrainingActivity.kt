/*
 * A web page screen that answers four event codes sent from the page: start recording after a
 * permission check, recognize the recorded audio, stop recording, and fetch a token. The start and
 * recognize requests copy their callbackId and callbackFunction into two maps. The permission
 * handlers and recognizerCallback read those maps later, when they answer the page through
 * callbackJs. The token request runs in GlobalScope off the main thread and switches back to the
 * main thread to answer. onDestroy stops recording, releases the recognizer and cancels that job.
 */
package com.tellatec.diacrisisbusiness.cysafen.ui

import android.Manifest
import android.text.TextUtils
import android.view.ViewGroup
import app.core.ToastUtils2
import app.permission.PermissionRationaleDialog
import app.permission.PermissionSettingsDialog
import audio.RecordUtils
import record.SpeechRecognizer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.tellatec.diacrisisbusiness.R
import com.tellatec.diacrisisbusiness.cysafen.data.model.AIDiagnosisCode
import com.tellatec.diacrisisbusiness.cysafen.data.repo.AITrainingRepo
import com.tellatec.passservice.R as PassServiceR
import com.tellatec.webservice.hybrid.CommonWebActivity
import component.event.EventDispatcher
import app.event.EventMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import permission.request.PermissionRequester

@Route(path = "/AI/diagnosis")
class AITrainingActivity : CommonWebActivity() {

    /**
     * Kept only so onDestroy can cancel a token request that is still running; each new token
     * event overwrites it.
     */
    private var aiGetTokenJob: Job? = null
    private val txSpeechRecognizerAI: SpeechRecognizer = SpeechRecognizer()
    /**
     * Parameters of the latest start-record request; agreeHandlerNext and refuseHandlerNext read
     * them when they answer the page.
     */
    private val callbackStartRecordParam: MutableMap<String, String> = mutableMapOf()
    /**
     * Parameters of the latest recognize request; recognizerCallback reads them when a result or
     * error arrives, so a newer request replaces the ids that an earlier pending one would answer
     * to.
     */
    private val callbackRecognizeResultParam: MutableMap<String, String> = mutableMapOf()

    override fun initView() {
        super.initView()
        // Turning off fitsSystemWindows, together with removing the header below, lets the page
        // fill the screen without the title bar.
        mRootView?.fitsSystemWindows = false
        //移除titlebar
        if (mHeaderView != null) {
            val parentView = findViewById<ViewGroup>(R.id.container)
            parentView?.removeView(mHeaderView)
        }
        // Subscribes to the four codes that onEvent handles; onDestroy unregisters the same four.
        EventDispatcher.getInstance().register(1048676, this)
        EventDispatcher.getInstance().register(1048677, this)
        EventDispatcher.getInstance().register(1048678, this)
        EventDispatcher.getInstance().register(1048679, this)

    }

    override fun onDestroy() {
        // Recording, the recognizer and the token job are all stopped before the base teardown
        // runs.
        RecordUtils.stopRecording()
        txSpeechRecognizerAI.release()
        cancelJob(aiGetTokenJob)
        super.onDestroy()
        EventDispatcher.getInstance().unregister(1048676, this)
        EventDispatcher.getInstance().unregister(1048677, this)
        EventDispatcher.getInstance().unregister(1048678, this)
        EventDispatcher.getInstance().unregister(1048679, this)
    }

    override fun onEvent(event: EventMessage?) {
        super.onEvent(event)
        // A null event gives a null code, so no branch matches and nothing is done.
        when (event?.code) {
            1048678 -> {
                //停止录音，停止语音识别
                RecordUtils.stopRecording()
                txSpeechRecognizerAI.release()
            }

            1048677 -> {
                RecordUtils.stopRecording()
                // The cast is unchecked; the data is expected to be a map of strings holding
                // callbackId and callbackFunction.
                val data = event.data as MutableMap<String, String>
                //AI语音识别(回调参数:code、识别返回内容)
                callbackRecognizeResultParam.clear()
                callbackRecognizeResultParam.putAll(data)
                val reco = RecordUtils
                // Recognition runs only on a temp file left by recording; without one, the page
                // gets noRecognizeResult at once.
                if (reco.hasTempFile()) {
                    txSpeechRecognizerAI.start(this, recognizerCallback)
                    txSpeechRecognizerAI.recognize(reco.getTempFilePath())
                } else {
                    callbackJs(
                        callbackRecognizeResultParam,
                        AIDiagnosisCode.noRecognizeResult
                    )
                }
            }

            1048676 -> {
                //权限检查
                val data = event.data as MutableMap<String, String>
                callbackStartRecordParam.clear()
                callbackStartRecordParam.putAll(data)
                checkPermission()
            }

            1048679 -> {
                //获取token
                val data = event.data as MutableMap<String, String>
                val callbackId = data["callbackId"]
                val callbackFunction = data["callbackFunction"]
                // The lambda runs on the main thread with either the response serialized as JSON
                // or an empty string after a failure.
                aiGetToken {
                    if (TextUtils.isEmpty(it)) {
                        onJsCallback(
                            callbackFunction,
                            callbackId,
                            AIDiagnosisCode.tokenError.code.toString()
                        )
                    } else {
                        //转译
                        val token = mAgentWeb?.escapeJs(it)
                        val callbackJsStr =
                            "$callbackFunction('$callbackId','${AIDiagnosisCode.success.code}','$token');"
                        evaluateJavascriptSplicingCompleteJsCallback(callbackJsStr)
                    }
                }
            }
        }
    }

    //异步获取token
    private fun aiGetToken(
        callbackHttpComplete: (token: String) -> Unit?
    ) {
        // GlobalScope ties the request to no lifecycle, so onDestroy cancels it through
        // aiGetTokenJob.
        aiGetTokenJob = GlobalScope.launch {
            var isError = false
            // The outer catch covers the request itself, including the exception from a null login
            // result; the inner catch covers serialization and the callback.
            try {
                val token = AITrainingRepo.getAIToken(mutableMapOf())
                try {
                    withContext(Dispatchers.Main) {
                        //请求成功
                        val resultStr = JSON.toJSONString(token)
                        callbackHttpComplete(resultStr)
                    }
                } catch (e: Exception) {
                    isError = true
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                isError = true
                e.printStackTrace()
            }
            // Any failure, including one thrown by the callback itself, leads to a toast and a
            // call to the callback with an empty string, which the token branch answers as
            // tokenError.
            if (isError) {
                try {
                    withContext(Dispatchers.Main) {
                        //异常
                        ToastUtils2.show("网络异常，请重试")
                        callbackHttpComplete("")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Nothing is sent when either id is missing. Without a result, only the code goes through
     * onJsCallback; with one, a call such as cb('7','0','text'); is built and run.
     */
    private fun callbackJs(
        callbackJsParam: Map<String, String>,
        code: AIDiagnosisCode,
        recognizeResult: String = "",
    ) {
        val callbackId = callbackJsParam["callbackId"]
        val callbackFunction = callbackJsParam["callbackFunction"]
        if (TextUtils.isEmpty(callbackId)) {
            return
        }
        if (TextUtils.isEmpty(callbackFunction)) {
            return
        }
        if (TextUtils.isEmpty(recognizeResult)) {
            onJsCallback(
                callbackFunction,
                callbackId,
                code.code.toString()
            )
        } else {
            //转义后放入JS单引号字符串
            val resultStr = recognizeResult
                .replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
            // Backslashes are doubled first, so the backslashes added for quotes and line breaks
            // are not doubled again; for example, it's followed by a newline becomes it\'s\n in
            // the JS source.
            val callbackJsStr =
                "$callbackFunction('$callbackId','${code.code}','$resultStr');"
            evaluateJavascriptSplicingCompleteJsCallback(callbackJsStr)
        }
    }


    private val recognizerCallback: SpeechRecognizer.Callback =
        object : SpeechRecognizer.Callback {

            // An empty result is reported as noRecognizeResult rather than as success.
            override fun onResult(resultStr: String) {
                if (TextUtils.isEmpty(resultStr)) {
                    //回调：识别结果为空
                    callbackJs(
                        callbackRecognizeResultParam,
                        AIDiagnosisCode.noRecognizeResult
                    )
                } else {
                    //回调：识别结果
                    callbackJs(
                        callbackRecognizeResultParam,
                        AIDiagnosisCode.success,
                        resultStr
                    )
                }
            }

            // The error text is dropped; the page only receives recognizeFailure.
            override fun onError(errorStr: String) {
                //回调：识别失败
                callbackJs(
                    callbackRecognizeResultParam,
                    AIDiagnosisCode.recognizeFailure
                )
            }
        }

    private fun cancelJob(job: Job?) {
        if (job == null) {
            return
        }
        // Only a job that is still running is cancelled; a finished or already cancelled job is
        // left alone.
        if (job.isActive && !job.isCompleted && !job.isCancelled) {
            job.cancel()
        }
    }

    //检查是否有录音权限
    private fun checkPermission() {
        // Without the permission, the page is told noRecordPermission at once and only then is the
        // system request started.
        if (PermissionRequester.hasPermission(this, Manifest.permission.RECORD_AUDIO)) {
            //允许
            agreeHandlerNext()
        } else {
            //拒绝
            refuseHandlerNext()
            // The request's own result callback is empty, so granting the permission here sends no
            // further answer from this method.
            dynamicApplicationPermission()
        }
    }

    //允许：触发的录音的动作
    override fun agreeHandlerNext() {
        //调用录音
        val code =
            if (RecordUtils.startRecording(this)) AIDiagnosisCode.success else AIDiagnosisCode.recordFailure
        //回调JS(code)
        callbackJs(
            callbackStartRecordParam,
            code
        )
    }

    //拒绝：触发的动作
    override fun refuseHandlerNext() {
        //回调JS(没有录音权限)
        callbackJs(
            callbackStartRecordParam,
            AIDiagnosisCode.noRecordPermission
        )
    }

    //以javascript:前缀执行拼接好的JS回调
    private fun evaluateJavascriptSplicingCompleteJsCallback(callbackStr: String?) {
        // Empty scripts are skipped.
        if (TextUtils.isEmpty(callbackStr)) {
            return
        }
        // callJavascript receives the finished script with a javascript: prefix.
        this.callJavascript("javascript:$callbackStr")
    }

    private fun dynamicApplicationPermission() {
        // Explains the need before asking. The rationale dialog is shown only when doNotAskAgain
        // is set, the settings dialog is shown when the permission is denied, and the final result
        // is ignored.
        PermissionRequester.from(this)
            .permissions(Manifest.permission.RECORD_AUDIO)
            .explainBeforeRequest()
            .onRationale { scope, deniedList, doNotAskAgain ->
                if (doNotAskAgain) {
                    scope.showReasonDialog(
                        PermissionRationaleDialog(
                            this,
                            "是否允许示例APP申请录音权限用于语音输入",
                            deniedList
                        )
                    )
                }
            }
            .onDenied { dialogScope, deniedList ->
                dialogScope.showSettingsDialog(
                    PermissionSettingsDialog(
                        this,
                        "是否允许" + getString(PassServiceR.string.app_name) + "APP\n\"申请录音\"用于语音输入",
                        deniedList
                    )
                )
            }
            .request { _, _, _ -> }
    }
}
