/*
 * Backs an About screen: a hidden tap gesture on preview opens a developer dialog, and confirming
 * it saves and exposes developer mode through showDevMode. Other methods open a web page, fetch
 * remote config keys, check for app updates and raise an environment-switch event. The developer
 * flag is saved to and read from "dev_mode_switch" in "sp_main". The click-counting fields are
 * internal so DevModeCallback can reset them.
 */
package com.tellatec.minebusiness.vm

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.Logger
import app.core.SpHelper
import app.core.ToastUtils2
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.commonservice.HostConfig
import com.tellatec.config.ConfigManager
import com.tellatec.minebusiness.R
import com.tellatec.minebusiness.ui.dialog.DevDialog
import com.tellatec.updateservice.data.model.UpdateEntity
import com.tellatec.updateservice.data.repo.UpdateRepo
import component.event.EventDispatcher
import app.event.EventMessage
import app.router.Router

class AboutViewModel : BaseViewModel() {
    /**
     * Time of the first click in the current run; 0 means no run has started.
     */
    internal var lastClickTime = 0L
    internal var clickCountInTwoSecond = 0

    internal val _showDevMode = MutableLiveData<Boolean>()
    var showDevMode: LiveData<Boolean> = _showDevMode

    /**
     * 处理预览功能
     *
     * @param context 上下文
     * @param clickListener 点击后回调
     */
    fun dealPreView(context: Context, clickListener: (() -> Unit)?) {
        // Once developer mode is on, taps only show a hint and are never counted.
        if (_showDevMode.value == true) {
            ToastUtils2.show(R.string.preview_tips)
            return
        }
        val n = System.currentTimeMillis()
        if (lastClickTime == 0L) {
            lastClickTime = n
        }
        // 两秒内连续点击五次时弹出开发者模式对话框
        if (++clickCountInTwoSecond == 5) {
            // The gap is measured from the first click: clicks at 0, 400, 900, 1300 and 1800 ms
            // open the dialog because 1800 ≤ 2000. The count is not cleared here, only in
            // DevModeCallback.onConfirm.
            if (System.currentTimeMillis() - lastClickTime <= 2000) {
                val devDialog = DevDialog(context)
                // A new dialog is built for each opening, so it belongs to the current screen and
                // carries the latest clickListener.
                devDialog.setOnListener(DevModeCallback(clickListener, this))
                devDialog.show()
            }
        } else {
            // A click more than 2 s after the first restarts the run, and that click itself is not
            // counted.
            if (System.currentTimeMillis() - lastClickTime > 2000) {
                clickCountInTwoSecond = 0
                lastClickTime = 0
            }
        }
    }

    /**
     * 跳转到网页
     *
     * @param url 网页地址
     */
    fun gotoWeb(url: String) {
        // Opens the hybrid web route, passing the address as the "url" extra.
        Router.getInstance().build("/web/hybrid").withString("url", url).navigation()
    }

    /**
     * 请求配置
     */
    fun initConfig() {
        // All keys are registered on the builder before requestConfig sends the request.
        ConfigManager
            .setRequestUrl(HostConfig.getHostUrl() + "/config/main")
            .setName("config")
            .addKey("dbj_floating_ball_config")
            .addKey("dbj_android_service_ball_config")
            // 开发模式登陆密码
            .addKey("dbj_dev_psd")
            .addKey("dbj_video_config")
            .addKey("dbj_android_app_config")
            .addKey("dbj_android_status_config")
            .requestConfig()
    }

    fun setDevModeSwitch(isOpen:Boolean){
        SpHelper.getInstance("sp_main").put("dev_mode_switch",isOpen)
    }

    private val _checkVersionLiveData = MutableLiveData<UpdateEntity>()
    var checkVersionLiveData: LiveData<UpdateEntity> = _checkVersionLiveData
    fun checkVersion() {
        // _showDialog, inherited from BaseViewModel, is shown during the request and hidden on
        // both success and error. On error no update entity is published.
        launch(
            block = {
                _showDialog.value = true
                val response = UpdateRepo.checkVersion()
                Logger.d("VersionCheck", "app/check_update response = $response")
                _showDialog.value = false

                val updateEntity = UpdateEntity()

                if (response != null) {
                    // Fields are filled only when isShow is true and updateData exists. Otherwise
                    // a blank UpdateEntity is still published, so observers get a value after
                    // every successful check.
                    if (response.isShow == true) {
                        // 有更新
                        response.updateData?.let {
                            updateEntity.version = it.appVer
                            updateEntity.updateMsg = it.text
                            updateEntity.route = it.route
                            updateEntity.md5 = it.androidMd5
                            updateEntity.isNeedCheckSignature = it.isNeedCheckSignature
                            updateEntity.upType = it.upType
                        }
                    }
                }
                _checkVersionLiveData.value = updateEntity
            },
            error = {
                Logger.d("VersionCheck", "app/check_update 接口请求异常，${it.message}")
                ToastUtils2.showText(it.message)
                _showDialog.value = false
            }
        )
    }

    fun readLocalDevelopMode(){
        // Uses postValue so the update works from whatever thread the launched block runs on.
        // Defaults to false when nothing was saved.
        launch(
            block = {
                val devMode = SpHelper.getInstance("sp_main").getBoolean("dev_mode_switch", false)
                _showDevMode.postValue(devMode)
            }
        )
    }

    fun setPreEnvironmentSwitch(isOpen:Boolean){
        // Sends the switch state as the event payload under a fixed numeric code for subscribers
        // to act on.
        EventDispatcher.getInstance().dispatch(
            EventMessage(
                1048582,
                isOpen
            )
        )
    }
}
