/*
 * Runs the forgot-password flow: it sends an SMS or voice code, checks the code the user enters to
 * get a reset token, and drives a resend countdown. Each request starts a coroutine through the
 * base launch helper, which takes a success block and an error block. Every request posts a
 * UiState to its LiveData: 1 before the call, 2 when it succeeds, and 3 with a message when it
 * fails.
 */
package com.tellatec.passservice.login.vm

import androidx.lifecycle.MutableLiveData
import com.tellatec.archservice.data.net.DException
import com.tellatec.archservice.data.net.ErrorCodes
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.passservice.login.data.datasource.LoginRepo
import com.tellatec.uicomponent.model.UiState
import kotlinx.coroutines.delay

class ForgetPasswordViewModel : BaseViewModel() {

    // 普通验证码
    private val simpleCodeLiveData = MutableLiveData<UiState<Pair<String, Boolean>>>()
    private val voiceCodeLiveData = MutableLiveData<UiState<Pair<String, Boolean>>>()

    /**
     * Typed as Number, though only Int values are posted to it.
     */
    val countdownLiveData = MutableLiveData<Number>()

    // 从 60 秒倒计时到 0，每秒更新一次
    fun countdown() {
        launch({
            // Posts 61 values, from 60 down to 0 inclusive. It waits one second after each, so the
            // loop lasts about 61 seconds.
            for (i in 60 downTo 0) {
                countdownLiveData.value = i
                delay(1000)
            }
        })
    }
    // 发送验证码
    fun getSimpleCode(mobile: String, countryCode: String) {
        launch({
            simpleCodeLiveData.value = UiState(1)
            val params = mapOf(
                "mobile" to mobile,
                "country_code" to countryCode,
                "send_from" to "6"
            )
            LoginRepo.getIdentifyCode(params)
            simpleCodeLiveData.value = UiState(2)
        }, {
            // The flag is true only when the failure is a DException whose code equals
            // ErrorCodes.specialCode. This tells the UI to open the extra verification step.
            val openVerify = it is DException && it.code == ErrorCodes.specialCode
            // A null message becomes an empty string, so the first value of the Pair is never
            // null.
            simpleCodeLiveData.value = UiState(3, Pair(it.message ?: "", openVerify))
        })
    }

    fun getSimpleCodeLiveData(): MutableLiveData<UiState<Pair<String, Boolean>>> {
        return simpleCodeLiveData
    }

    private val verifyCodeLiveData = MutableLiveData<UiState<String>>()

    fun getVerifyCodeLiveData(): MutableLiveData<UiState<String>> {
        return verifyCodeLiveData
    }

    // 获取语音验证码
    fun getVoiceCode(mobile: String, countryCode: String) {
        launch({
            voiceCodeLiveData.value = UiState(1)
            val params = mapOf(
                "mobile" to mobile,
                "country_code" to countryCode,
                "send_from" to "6"
            )
            LoginRepo.getVoiceCode(params)
            voiceCodeLiveData.value = UiState(2)
        }, {
            val openVerify = it is DException && it.code == ErrorCodes.specialCode
            voiceCodeLiveData.value = UiState(3, Pair(it.message ?: "", openVerify))
        })
    }

    fun getVoiceCodeLiveData(): MutableLiveData<UiState<Pair<String, Boolean>>> {
        return voiceCodeLiveData
    }

    // 发送验证码
    fun sendCaptcha(params: Map<String, String>) {
        launch({
            simpleCodeLiveData.value = UiState(1)
            LoginRepo.sendCaptcha(params)
            simpleCodeLiveData.value = UiState(2)
        }, {
            // Failures here never ask for extra verification, so the flag is always false.
            simpleCodeLiveData.value = UiState(3, Pair(it.message ?: "", false))
        })
    }

    // 发送语音验证码
    fun sendVoiceCaptcha(params: Map<String, String>) {
        launch({
            simpleCodeLiveData.value = UiState(1)
            LoginRepo.sendVoiceCaptcha(params)
            simpleCodeLiveData.value = UiState(2)
        }, {
            simpleCodeLiveData.value = UiState(3, Pair(it.message ?: "", false))
        })
    }


    // 校验验证码
    fun verifyCode(mobile: String, countryCode: String, code: String) {
        launch({
            verifyCodeLiveData.value = UiState(1)
            val params = mapOf(
                "mobile" to mobile,
                "country_code" to countryCode,
                "code" to code,
                "send_from" to "6"
            )
            val data = LoginRepo.forgetVerifyCode(params)
            // On success, the payload is the reset token. It is null if the response carries no
            // data.
            verifyCodeLiveData.value = UiState(2, data?.reset_pwd_token)
        }, {
            // On failure, the same String slot carries the error message instead, so observers
            // must check the state before reading it.
            verifyCodeLiveData.value = UiState(3, it.message)
        })
    }

}
