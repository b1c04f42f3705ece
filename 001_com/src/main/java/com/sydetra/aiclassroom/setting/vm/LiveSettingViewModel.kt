/*
 * Drives the settings screen: each public method launches a coroutine in viewModelScope, raises
 * the loading flag, calls SettingRepository, and then publishes either the data or a toast with
 * the error message. Observers read loadingState, settingsResult and modifyResult, and loading is
 * cleared on both outcomes.
 */
package com.sydetra.aiclassroom.setting.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.sydetra.aiclassroom.setting.bean.LiveSettingsResponse
import com.sydetra.aiclassroom.setting.bean.ModifySettingResponse
import com.sydetra.aiclassroom.setting.repo.SettingRepository
import com.sydetra.component.net.Result

import app.classroom.util.ToastHelper

import kotlinx.coroutines.launch

class LiveSettingViewModel : ViewModel() {

    private val loading: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Exposes the same LiveData object as loading, not a read-only view, so observers can also set
     * it.
     */
    val loadingState: MutableLiveData<Boolean> = loading

    val settingsResult: MutableLiveData<LiveSettingsResponse> = MutableLiveData()

    val modifyResult: MutableLiveData<ModifySettingResponse> = MutableLiveData()

    private val repository by lazy {
        SettingRepository()
    }

    fun getUserMsgSettings() {
        viewModelScope.launch {
            loading.value = true
            // LiveData.value is set directly, which needs the main thread, and viewModelScope
            // launches on the main dispatcher.
            when (val ret = repository.getUserSetting()) {
                is Result.Success -> {
                    settingsResult.value = ret.data
                    loading.value = false
                }

                is Result.Error -> {
                    loading.value = false
                    ToastHelper.showToast(ret.msg)
                }
            }
        }
    }

    fun modifyMsgSetting(key: String, value: String) {
        viewModelScope.launch {
            loading.value = true
            when (val ret = repository.modifyUserSetting(key, value)) {
                is Result.Success -> {
                    modifyResult.value = ret.data
                    loading.value = false
                }

                is Result.Error -> {
                    // On failure modifyResult is emitted as null, so observers learn the change
                    // did not go through.
                    modifyResult.value = null
                    loading.value = false
                    ToastHelper.showToast(ret.msg)
                }
            }
        }
    }
}
