/*
 * Checks a proposed new phone number through the account repository while the loading dialog
 * shows; success and failure both clear the dialog and return to CONTENT, so a failure appears
 * only as a toast.
 */
package com.tellatec.minebusiness.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.Logger
import app.core.ToastUtils2
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.minebusiness.data.repo.AccountRepo
import com.sydetra.aiclassroom.live.ui.view.LoadState

class PhoneReplaceViewModel : BaseViewModel() {
    private val TAG = "PhoneReplaceViewModel"

    //result的返回
    private val _result = MutableLiveData<String>()
    val result: LiveData<String> = _result

    //新手机号校验
    fun newMobileVerify(mobile: String) {
        launch({
            _loadingState.value = LoadState.LOADING
            _showDialog.value = true
            val params = mapOf("mobile" to mobile)
            AccountRepo.newMobileVerify(params)
            // The reply is not read; the checked number is published only when the call returns
            // without failing.
            _result.value = mobile
            _showDialog.value = false
            _loadingState.value = LoadState.CONTENT
        }, {
            Logger.log(TAG, "error=${it.message}")
            ToastUtils2.show(it.message)
            _showDialog.value = false
            _loadingState.value = LoadState.CONTENT

        })
    }
}
