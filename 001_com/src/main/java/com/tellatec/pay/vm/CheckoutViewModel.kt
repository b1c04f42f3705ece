/*
 * Drives a checkout flow through PayRepo: getPayInfo loads the payment content and order id, and
 * checkPayResult polls the result for one order. Results reach the screen only through the
 * LiveData fields, which are written inside launch callbacks or in Handler callbacks posted from
 * them. After each failure, checkPayResult calls itself with one fewer try and the same order id.
 */
package com.tellatec.pay.vm

import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.pay.data.model.PayResultResponse
import com.tellatec.pay.data.repo.PayRepo
import com.sydetra.aiclassroom.live.ui.view.LoadState

class CheckoutViewModel : BaseViewModel() {


    private val _infoResult = MutableLiveData<String>()
    val infoResult: LiveData<String> get() = _infoResult

    private val _orderId = MutableLiveData<Long>()
    val orderId: LiveData<Long> get() = _orderId

    private val _failMsg = MutableLiveData<String>()
    val failMsg: LiveData<String> get() = _failMsg

    private val _checkResult = MutableLiveData<String>()
    val checkResult: LiveData<String> get() = _checkResult

    private val _checkResultDialogInfo = MutableLiveData<PayResultResponse.AlertInfo>()
    val checkResultDialogInfo: LiveData<PayResultResponse.AlertInfo> get() = _checkResultDialogInfo


    /**
     * 获取支付信息
     */
    fun getPayInfo(goodsId: Long = 0, orderId: Long = 0, payChannel: Int = 0) {
        // The dialog flag is raised only around the repository call. A null result sets infoResult
        // and orderId to null but still switches the load state to CONTENT.
        launch(
            block = {
                _showDialog.value = true
                val result = PayRepo.getPayInfo(goodsId, orderId, payChannel)
                _showDialog.value = false
                _infoResult.value = result?.content
                _orderId.value = result?.id
                _loadingState.value = LoadState.CONTENT
            }, error = {
                Handler().postDelayed({
                    _showDialog.value = false
                    _failMsg.value = it.message
                }, 200)
            }
        )
    }

    /**
     * 检查支付状态
     */
    fun checkPayResult(orderId: Long = 0, retryTimes: Int = 5) {
        // With the default of 5, five attempts run in all. The call made after the fifth failure
        // arrives here with 0 and only sets CONTENT.
        if (retryTimes <= 0) {
            _loadingState.value = LoadState.CONTENT
            return
        }
        launch(
            block = {
                val result = PayRepo.checkPayResult(orderId)
                //延迟返回
                Handler().postDelayed({
                    _checkResult.value = ""
                    _checkResultDialogInfo.value = result?.alertInfo
                    _loadingState.value = LoadState.CONTENT
                }, 1000)
            }, error = {
                //失败后延迟重试
                Handler().postDelayed({
                    _checkResult.value = it.message ?: "内部错误"
                    // The elvis fallback covers only a null message, and this check also replaces
                    // an empty one.
                    if (_checkResult.value.isNullOrEmpty()) {
                        _checkResult.value = "内部错误"
                    }
                    checkPayResult(orderId, retryTimes - 1)
                }, 1000)
            }
        )
    }

}
