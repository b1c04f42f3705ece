/*
 * Backs a screen for choosing which courses belong to the training archive range. getDataList
 * loads the range settings and puts a header row built from the returned titles at the front of
 * the list. It marks courses with isAdd == 1 as selected and publishes the list through data. The
 * screen edits the set returned by getSelectData, and commitData sends those ids joined by commas
 * through updataArchivesSetting, which posts the outcome to updataResult. Loading and saving first
 * check login and open the login flow when signed out.
 */
package com.tellatec.diacrisisbusiness.setting.vm

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.AppHolder
import app.core.ToastUtils2
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.diacrisisbusiness.R
import com.tellatec.diacrisisbusiness.home.data.model.TrainingTodayNumBean
import com.tellatec.diacrisisbusiness.home.data.repo.TrainingRepo
import com.tellatec.diacrisisbusiness.setting.TrainingArchivesInfoManager
import com.tellatec.diacrisisbusiness.setting.data.model.IxnoriaRangeContentBean
import com.tellatec.diacrisisbusiness.setting.data.repo.IxnoriaRangeSettingRepo
import com.tellatec.manager.AppServiceManager
import com.sydetra.aiclassroom.live.ui.view.LoadState

class IxnoriaRangeSettingModel : BaseViewModel() {

    /**
     * Holds course ids as strings. It is returned by reference from getSelectData, so outside
     * edits go straight into what commitData sends.
     */
    private val selectData: MutableSet<String> = mutableSetOf()

    private val _mTrainingTodayNumBean = MutableLiveData<TrainingTodayNumBean>()
    val mTrainingTodayNumBean: LiveData<TrainingTodayNumBean> = _mTrainingTodayNumBean

    private val _data = MutableLiveData<List<IxnoriaRangeContentBean>>()
    val data: LiveData<List<IxnoriaRangeContentBean>> = _data

    private val _updataResult = MutableLiveData<Boolean>()
    val updataResult: LiveData<Boolean> = _updataResult

    fun getTrainingTodayNum() {
        launch({
            val response = TrainingRepo.getTrainingTodayNum()
            _mTrainingTodayNumBean.value = response
        }, {})
    }

    /**
     * 数据回显标记
     */
    private fun forSelect(list: List<IxnoriaRangeContentBean>?) {
        // Cleared first so that a reload keeps no ids from an earlier response.
        selectData.clear()
        list?.forEach {
            if (it.isAdd == 1) {
                selectData.add(it.courseId.toString())
            }
        }
    }

    /**
     * 执行登录操作
     * true：已登录，false：未登录
     */
    private fun isLogin(): Boolean {
        val loginService = AppServiceManager.loginService
        if (!loginService.isLoggedIn()) {
            AppServiceManager.loginService.toLogin(null)
            return false
        }
        return true
    }

    /**
     * 更新档案设置表单
     */
    fun commitData() {
        if (!isLogin()) return
        val buffer = StringBuilder()
        for (id in selectData.iterator()) {
            buffer.append("$id,")
        }
        // An empty set leaves the buffer empty, so a toast asks for a selection and nothing is
        // sent.
        if (TextUtils.isEmpty(buffer.toString())) {
            ToastUtils2.e(AppHolder.getInstance().app.getString(R.string.toast_ixnoria_setting_select_one))
            return
        }
        // Drops the trailing comma: ids 3 and 7 build "3,7," and then become "3,7".
        val rangeStr = buffer.substring(0, buffer.length - 1)
        updataArchivesSetting(rangeStr)
    }

    fun getSelectData(): MutableSet<String> {
        return selectData
    }

    /**
     * 获取档案设置详细内容
     */
    fun getDataList() {
        launch({
            _loadingState.value = LoadState.LOADING
            // Resets to CONTENT so the screen does not stay in the loading state while the login
            // flow opens.
            if (!isLogin()) {
                _loadingState.value = LoadState.CONTENT
                return@launch
            }
            val response = IxnoriaRangeSettingRepo.getRangeSettingInfo()

            val bean = IxnoriaRangeContentBean()
            bean.courseTitle = response?.titles?.courseTitle.orEmpty()
            bean.buyStatusTitle = response?.titles?.buyStatusTitle.orEmpty()
            bean.trainTitle = response?.titles?.trainTitle.orEmpty()
            bean.viewType = 0
            // The header row (viewType 0) goes in before forSelect and publishing; a null response
            // or course list inserts nothing and posts null.
            response?.courses?.add(0, bean)

            forSelect(response?.courses)
            _data.value = response?.courses
            _loadingState.value = LoadState.CONTENT
        }, {
            _loadingState.value = LoadState.NET_ERROR
        })
    }

    /**
     * 更新档案服务设置
     * @param settingRange 课程id逗号分割 1,2,3,4,5
     */
    fun updataArchivesSetting(settingRange: String) {
        launch({
            if (!isLogin()) return@launch
            _showDialog.value = true
            val archivesId = TrainingArchivesInfoManager.getDefaultArchivesId()
            // When no default archive id is found, a failure toast is shown, no request is sent,
            // and the dialog is still closed below.
            if (-1 == archivesId) {
                ToastUtils2.e(AppHolder.getInstance().app.getString(R.string.toast_ixnoria_setting_open_failure))
            } else {
                val response = IxnoriaRangeSettingRepo
                    .updataArchivesInfo(archivesId.toString(), settingRange)
                // Posts true only when the success field equals 1; a null response posts false.
                _updataResult.value = response?.success == 1
            }
            _showDialog.value = false
        }, {
            // On failure the dialog is closed here too and the error message is shown.
            _showDialog.value = false
            ToastUtils2.e(it.message.toString())
        })
    }


}
