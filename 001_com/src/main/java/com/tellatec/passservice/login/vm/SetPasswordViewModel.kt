/*
 * Sends password changes and reset skips to LoginRepo inside coroutines started by the base view
 * model; setPassword reports progress through modifyPwdLiveData, and skipResetPassword returns
 * control through a callback.
 */
package com.tellatec.passservice.login.vm

import androidx.lifecycle.MutableLiveData
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.passservice.login.data.datasource.LoginRepo
import com.tellatec.router.encodeBase64
import com.tellatec.uicomponent.model.UiState

class SetPasswordViewModel : BaseViewModel() {

    val modifyPwdLiveData = MutableLiveData<UiState<String>>()

    /**
     * Appends whole seconds of the current time (5000 ms gives 5) after password and account, then
     * Base64-encodes the joined string.
     */
    private fun encodeFormat(account: String, password: String): String {
        return (password + "" + account + "" + System.currentTimeMillis() / 1000).encodeBase64()
    }

    fun setPassword(sourceFrom: Int, token: String, pwd: String, account: String) {
        launch({
            // State 1 is set before the request, 2 only after resetPassword returns, and 3 with
            // the error message otherwise.
            modifyPwdLiveData.value = UiState(1)
            val map = mutableMapOf<String, String>()
            map["source_from"] = sourceFrom.toString()
            map["token"] = token
            map[""] = encodeFormat(account, pwd)
            LoginRepo.resetPassword(map)
            modifyPwdLiveData.value = UiState(2)
        }, {
            modifyPwdLiveData.value = UiState(3, it.message)
        })
    }

    fun skipResetPassword(block: () -> Unit) {
        launch({
            LoginRepo.skipResetPassword()
            block.invoke()
        }, {
            // The callback also runs here, so the caller continues even when skipping fails.
            block.invoke()
        })
    }

}
