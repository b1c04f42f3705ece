/*
 * Drives the phone-change submit screen: it requests verification codes, saves the new number and
 * runs a one-second countdown, publishing results through read-only LiveData views of private
 * fields. Each action passes a success block and a failure block to the base launch. sendCaptcha
 * and mobileSave show the dialog and LOADING first, then clear them either way, while sendCode
 * runs silently and uses the error code to decide whether voice codes stay available.
 */
package com.tellatec.minebusiness.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.Logger
import app.core.ToastUtils2
import com.tellatec.archservice.data.net.DException
import com.tellatec.archservice.data.net.ErrorCodes
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.minebusiness.data.repo.AccountRepo
import com.tellatec.passservice.login.data.datasource.LoginRepo
import com.sydetra.aiclassroom.live.ui.view.LoadState
import kotlinx.coroutines.delay

class PhoneReplaceSubmitViewModel : BaseViewModel() {
    private val TAG = "PhoneReplaceSubmitViewModel"

    //resultCode的返回
    private val _resultCode = MutableLiveData<Any>()
    val resultCode: LiveData<Any> = _resultCode

    //resultMobileSava的返回
    private val _resultMobileSava = MutableLiveData<Any>()
    val resultMobileSava: LiveData<Any> = _resultMobileSava

    //resultTime的返回
    private val _resultTime = MutableLiveData<Int>()
    val resultTime: LiveData<Int> = _resultTime

    // 语音验证码 是否可用
    private val _isVoice = MutableLiveData<Boolean>()
    val isVoice: LiveData<Boolean> = _isVoice

    //定时器时长
    private val delayTime = 1000L

    //获取验证码--发送验证码请求
    fun sendCaptcha(params: Map<String, String>) {
        launch({
            // LOADING and the dialog are set before the request so the screen blocks while it
            // runs; both branches reset them.
            _loadingState.value = LoadState.LOADING
            _showDialog.value = true
            val it = LoginRepo.getIdentifyCode(params)
            Logger.log(TAG, "获取验证码 - 请求结果 - 成功")
            _resultCode.value = it
            _showDialog.value = false
            _loadingState.value = LoadState.CONTENT
        }, {
            ToastUtils2.show(it.message)
            _showDialog.value = false
            // Unlike mobileSave, a failed code request here ends in NET_ERROR rather than CONTENT.
            _loadingState.value = LoadState.NET_ERROR
        })
    }

    //更换手机号
    fun mobileSave(params: Map<String, String>) {
        launch({
            _loadingState.value = LoadState.LOADING
            _showDialog.value = true
            val it = AccountRepo.mobileSave(params)
            _resultMobileSava.value = it
            _showDialog.value = false
            _loadingState.value = LoadState.CONTENT
        }, {
            Logger.log(TAG, "error=${it.message}")
            ToastUtils2.show(it.message)
            _showDialog.value = false
            _loadingState.value = LoadState.CONTENT

        })
    }

    //获取短信验证码
    fun sendCode(params: Map<String, String>) {
        launch({
            val it = LoginRepo.getIdentifyCode(params)
            _resultCode.value = it

        }, {
            // Only a DException carrying specialCode turns voice codes off, with no toast; any
            // other failure just shows its message.
            if (it is DException && it.code == ErrorCodes.specialCode) {
                Logger.log(TAG, "error= ${it.message}  code= ${it.code}")
                _isVoice.value = false
            } else {
                ToastUtils2.show(it.message)
            }
        })
    }

    //定时器倒计时
    fun resultTimer(time: Long) {
        launch({
            for (i in 0 until time.toInt()) {
                delay(delayTime)
                // Posts the seconds left after each one-second wait: with time 3 it posts 2, then
                // 1, then 0, and a time of 0 or less posts nothing.
                _resultTime.value = (time - i - 1).toInt()
            }
        }, {
            Logger.log(TAG, "error=${it.message}")
            ToastUtils2.show(it.message)
        })
    }
}
