/*
 * Loads home screen data through HomeRepo inside BaseViewModel.launch and publishes each result to
 * observers through a private MutableLiveData that is exposed as read-only LiveData. Remote home
 * and tab loads drive the shared _loadingState (LOADING, EMPTY, CONTENT, NET_ERROR), and the home
 * load also drives the pull-to-refresh flag. Local loads publish only non-empty data and never
 * change the loading state. Preferences under "sp_main" hold shared state: saveData stores the
 * fetched JSON and its time, and several failure paths overwrite a stored time with "0".
 */
package com.tellatec.homebusiness.vm

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import analytics.DeviceInfo
import app.core.AppHolder
import app.core.Logger
import app.core.SpHelper
import app.core.ToastUtils2 as ToastUtil
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.homebusiness.data.model.HomeMessageResponse
import com.tellatec.homebusiness.data.model.HomeOneKeyStudyResponse
import com.tellatec.homebusiness.data.model.HomeResponse
import com.tellatec.homebusiness.data.model.HomeTabResponse
import com.tellatec.homebusiness.data.repo.HomeRepo
import com.sydetra.aiclassroom.live.ui.view.LoadState
import java.util.HashMap

class HomeViewModel : BaseViewModel() {
    private val _tabResult = MutableLiveData<HomeTabResponse>()
    val tabResult: LiveData<HomeTabResponse>
        get() = _tabResult
    private val _result = MutableLiveData<HomeResponse>()
    val result: LiveData<HomeResponse>
        get() = _result

    private val _localResult = MutableLiveData<HomeResponse>()
    val localResult: LiveData<HomeResponse>
        get() = _localResult

    private val _localTabResult = MutableLiveData<HomeTabResponse>()
    val localTabResult: LiveData<HomeTabResponse>
        get() = _localTabResult

    /**
     * Unlike the other holders, this one is public and mutable, so outside code can set the
     * refresh flag directly.
     */
    val _pullToRefresh = MutableLiveData<Boolean>()
    val pullToRefresh: LiveData<Boolean>
        get() = _pullToRefresh

    private val _message = MutableLiveData<HomeMessageResponse>()
    val message: LiveData<HomeMessageResponse>
        get() = _message
    private val _oneKeyStudy = MutableLiveData<HomeOneKeyStudyResponse>()
    val oneKeyStudyResponse: LiveData<HomeOneKeyStudyResponse>
        get() = _oneKeyStudy

    /**
     * 保存接口 返回的数据，只做保存
     * @param isLocal true 是本地的数据，不保存，否则保存
     */
    fun saveData(isLocal: Boolean, homeResponse: String, time: String) {
        // 预上线开关 - 关闭的时候才保存
        if (SpHelper.getInstance("sp_main").getBoolean("pre_home_switch", false)) {
            return
        }

        //保存最新的数据到sp里面
        if (!isLocal) {
            // Only remote data is written. The JSON and its time go under separate keys,
            // "main_home_json" and "main_home_time".
            SpHelper.getInstance("sp_main").putString("main_home_json", homeResponse)
            SpHelper.getInstance("sp_main").putString("main_home_time", time)
            Logger.log("card数据解析 --- 已更新到服务器最新数据 - homeResponse - $homeResponse")
        }
    }

    /**
     * 激活上报
     */
    fun trackingActivation() {
        // The request body carries the OAID plus a fixed action type. Any failure is only logged.
        val map: HashMap<String, String> = HashMap()
        map.put("oaid", DeviceInfo.helper.oaidOrEmpty)
        map.put("action_type", "ACTIVATE_APP")
        launch({
            HomeRepo.trackingActivation(map)
        }, {
            Logger.log("getHomeOneKeyStudyData --- 异常：${it.message}")
        })
    }

    /**
     * When needRefreshAnim is false, the flag is not raised, but a successful call still sets it
     * to false.
     */
    fun getHomeData(pageId: String, needRefreshAnim: Boolean = true) {
        launch({
            if (needRefreshAnim) {
                _pullToRefresh.value = true
            }
            val homeResponse = HomeRepo.getHomeData(pageId)
            // The flag is cleared before the response is checked, so the refresh stops for empty
            // results as well as filled ones.
            _pullToRefresh.value = false
            // A null response and an empty content list both end as EMPTY. _result changes only
            // when content is present, so observers otherwise keep their previous data.
            homeResponse?.apply {
                if (content.isNullOrEmpty()) {
                    _loadingState.value = LoadState.EMPTY
                } else {
                    _loadingState.value = LoadState.CONTENT
                    _result.value = this
                }
            } ?: run {
                _loadingState.value = LoadState.EMPTY
            }
        }, {
            _pullToRefresh.value = false
            // This overwrites the saved time with "0" but keeps the saved JSON.
            SpHelper.getInstance("sp_main").putString("main_home_time", "0")
            "".plus(it.message)
            // A failure with no message ends here silently, after the refresh flag has been
            // cleared.
            if (TextUtils.isEmpty(it.message)) {
                return@launch
            }
            // A certificate error with exactly this text is shown as a fixed device-time hint
            // through the application context. Every other message is toasted as it is.
            if (it.message!!.contains("Unacceptable certificate: CN=DigiCert Global Root CA")) {
                ToastUtil.showInContext("设备时间有误，会影响学习课程，请前往设置修改。", true, AppHolder.getInstance().app)
            } else {
                ToastUtil.show(it.message)
            }
        })
    }

    /**
     * 首页,一键学习接口
     */
    fun getHomeOneKeyStudyData() {
        launch({
            // A null result leaves _oneKeyStudy unchanged.
            HomeRepo.getHomeOneKeyStudyData()?.apply {
                _oneKeyStudy.value = this
            }
        }, {
            Logger.log("getHomeOneKeyStudyData --- 异常：${it.message}")
        })
    }

    fun getHomeTabData() {
        launch({
            // Unlike getHomeData, this sets LOADING first and never touches _pullToRefresh.
            _loadingState.value = LoadState.LOADING
            val homeResponse = HomeRepo.getHomeTabData()
            homeResponse?.run {
                // A null response, a null list and an empty list all end as EMPTY. Only a
                // non-empty list publishes _tabResult.
                list?.let {
                    if (list.isNullOrEmpty()) {
                        _loadingState.value = LoadState.EMPTY
                    } else {
                        _loadingState.value = LoadState.CONTENT
                        _tabResult.value = this
                    }
                } ?: run {
                    _loadingState.value = LoadState.EMPTY
                }
            } ?: run {
                _loadingState.value = LoadState.EMPTY
            }
        }, {
            SpHelper.getInstance("sp_main").putString("main_home_time", "0")
            "".plus(it.message)
            // Only this method sets NET_ERROR. getHomeData leaves the loading state as it was on
            // failure.
            _loadingState.value = LoadState.NET_ERROR
            ToastUtil.show(it.message)
        })
    }

    /**
     * 首页本地数据
     */
    fun getLocalData() {
        launch({
            // A null cache or empty content returns without publishing anything and without
            // changing the loading state.
            val homeResponse = HomeRepo.getLocalData() ?: return@launch
            val contentList = homeResponse.content
            if (contentList.isNullOrEmpty()) return@launch
            _localResult.value = homeResponse
            Logger.debug("HomeViewModel", "getLocalData --- 已返回本地数据")
        }, {
            Logger.error("HomeViewModel", "getLocalData --- 本地数据加载异常 - ${it.message}")
            // This resets the same time key that remote home failures reset.
            SpHelper.getInstance("sp_main").putString("main_home_time", "0")
            ToastUtil.show(it.message)
        })
    }

    fun getLocalTabData() {
        launch({
            val homeResponse = HomeRepo.getLocalTabData() ?: return@launch
            // This follows the same empty rules as getLocalData, but on failure it resets
            // "main_home_tab_time" instead.
            if (homeResponse.list.isNullOrEmpty()) return@launch
            _localTabResult.value = homeResponse
            Logger.debug("HomeViewModel", "getLocalData --- 已返回本地数据")
        }, {
            Logger.error("HomeViewModel", "getLocalData --- 本地数据加载异常 - ${it.message}")
            SpHelper.getInstance("sp_main").putString("main_home_tab_time", "0")
            ToastUtil.show(it.message)
        })
    }

    fun getMessageTotal() {
        launch({
            // This posts the nested data, or null when the response is null, so observers must
            // handle null. Failures are ignored.
            HomeRepo.getMessageTotal().apply {
                _message.value = this?.data
            }
        }, {

        })
    }

    companion object {
        private const val TAG = "HomeViewModel"
    }
}
