/*
 * Loads and changes a student's live-room message settings through LiveRepo and publishes each
 * result to its own LiveData. Each request sets _showDialog to true before it starts and back to
 * false in both the success and error paths, so the loading dialog is cleared either way.
 */
package com.tellatec.livenew.classroom.vm

import androidx.lifecycle.MutableLiveData
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.livenew.classroom.bean.LiveMsgSettingsBean
import com.tellatec.livenew.classroom.bean.ModifyMsgSettingResponse
import com.tellatec.livenew.classroom.repo.LiveRepo
import app.core.Logger

/**
 * 直播间消息设置
 */
class LiveMsgSettingViewModel : BaseViewModel() {

    val liveMsgSettingsLiveData = MutableLiveData<LiveMsgSettingsBean?>()
    val modifyMsgSettingLiveData = MutableLiveData<ModifyMsgSettingResponse?>()

    /**
     * Updates liveMsgSettingsLiveData only on success; on error it just logs, so observers keep
     * the previous value and get no new emission.
     */
    fun getUserMsgSettings(studentId: String) {
        launch(block = {
            _showDialog.value = true
            val bean = LiveRepo.getUserConfig(studentId)
            liveMsgSettingsLiveData.value = bean
            _showDialog.value = false
        }, error = {
            Logger.log("Live", "live/user_config/list error: ${it.message}")
            _showDialog.value = false
        })
    }

    /**
     * Unlike the fetch, a failure posts null to modifyMsgSettingLiveData, so observers get an
     * emission that sets it apart from a successful response.
     */
    fun modifyMsgSetting(studentId: String, key: String, value: String) {
        launch(block = {
            _showDialog.value = true
            val response = LiveRepo.setUserConfig(studentId, key, value)
            modifyMsgSettingLiveData.value = response
            _showDialog.value = false
        }, error = {
            Logger.log("Live", "live/user_config/set error: ${it.message}")
            modifyMsgSettingLiveData.value = null
            _showDialog.value = false
        })
    }
}
