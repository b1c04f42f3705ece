/*
 * Drives the account-management screen: it binds or unbinds WeChat, sends and checks a
 * phone-replacement verification code, and emits a delayed signal for hiding a view. Each action
 * runs through the base class's launch with a block and an error handler. The longer requests set
 * the loading state and dialog flag before the repository call and reset both afterwards. Results
 * reach the screen only through the read-only LiveData properties.
 */
package com.tellatec.minebusiness.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.Logger
import app.core.SpHelper
import app.core.ToastUtils2
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.minebusiness.data.model.AccountModel
import com.tellatec.minebusiness.data.model.PhoneReplaceVerifyBean
import com.tellatec.minebusiness.data.repo.AccountRepo
import com.sydetra.aiclassroom.live.ui.view.LoadState
import kotlinx.coroutines.delay

class AccountManageViewModel : BaseViewModel() {

    /**
     * Shared by bind and unbind, so an observer cannot tell from the value alone which of the two
     * requests produced it.
     */
    private val _resultCode = MutableLiveData<AccountModel>()
    val resultCode: LiveData<AccountModel>
        get() = _resultCode

    private val _resultPhoneCode = MutableLiveData<Any>()
    val resultPhoneCode: LiveData<Any>
        get() = _resultPhoneCode

    private val _toastSuccess = MutableLiveData<Int>()
    val toastSuccess: LiveData<Int>
        get() = _toastSuccess

    private val _tokenVerify = MutableLiveData<PhoneReplaceVerifyBean>()
    val tokenVerify: LiveData<PhoneReplaceVerifyBean>
        get() = _tokenVerify

    private val TAG = "AccountManageViewModel"
    /**
     * Only delayedGoneView increments this, so the first call emits 1 and each later call emits
     * the next number.
     */
    private var toastSuccessCount = 0

    // Stores the WeChat bind status and clears the cached openid
    private fun save(status: String) {
        // Concatenating with an empty string stores the status as a String.
        SpHelper.sp("dybx_sp_common_config").put("wx_bind_status", "" + status)
        SpHelper.sp("dybx_sp_common_config").put("wei_xin_openid", "")
    }

    fun unbindWeiXin() {
        // save runs only after unbindWX returns, so the stored status becomes "1" only when the
        // request succeeds. The error path leaves the stored values unchanged.
        launch(
            block = {
                _loadingState.value = LoadState.LOADING
                _showDialog.value = true
                val result = AccountRepo.unbindWX()
                Logger.debug(TAG, "设置 - 请求结果 - 成功")
                save("1")
                _resultCode.value = result
                _showDialog.value = false
                _loadingState.value = LoadState.CONTENT
            },
            error = {
                Logger.error(TAG, "error=${it.message}")
                ToastUtils2.showError(it.message)
                _showDialog.value = false
                _loadingState.value = LoadState.NET_ERROR
            }
        )
    }

    fun bindWeiXin(params: Map<String, String>) {
        // The params map is passed unchanged to bindWX. On success the status stored is "200"
        // rather than unbind's "1".
        launch(
            block = {
                _loadingState.value = LoadState.LOADING
                _showDialog.value = true
                val result = AccountRepo.bindWX(params)
                Logger.debug(TAG, "设置 - 请求结果 - 成功")
                save("200")
                _resultCode.value = result
                _showDialog.value = false
                _loadingState.value = LoadState.CONTENT
            },
            error = {
                Logger.error(TAG, "error=${it.message}")
                ToastUtils2.showError(it.message)
                _showDialog.value = false
                _loadingState.value = LoadState.NET_ERROR
            }
        )
    }

    fun delayedGoneView() {
        // Waits 2000 ms and then posts the counter's next value. Errors are ignored.
        launch(
            block = {
                delay(2000)
                _toastSuccess.value = ++toastSuccessCount
            },
            error = {}
        )
    }

    fun tokenSend() {
        // Unlike the other requests, this one sets no loading state or dialog flag, and its empty
        // error handler discards any failure.
        launch(
            block = {
                val result = AccountRepo.tokenSend()
                _resultPhoneCode.value = result
            },
            error = {}
        )
    }

    fun tokenVerify(code: String) {
        // The request always sends send_from "3" with the user's code. On error the state returns
        // to CONTENT rather than NET_ERROR, so the screen stays shown after the error toast.
        launch(
            block = {
                _loadingState.value = LoadState.LOADING
                _showDialog.value = true
                val params = mapOf("code" to code, "send_from" to "3")
                val result = AccountRepo.tokenVerify(params)
                _tokenVerify.value = result
                _showDialog.value = false
                _loadingState.value = LoadState.CONTENT
            },
            error = {
                Logger.error(TAG, "error=${it.message}")
                ToastUtils2.showError(it.message)
                _showDialog.value = false
                _loadingState.value = LoadState.CONTENT
            }
        )
    }

}
