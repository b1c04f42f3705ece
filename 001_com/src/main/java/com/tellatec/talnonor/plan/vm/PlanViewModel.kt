/*
 * Runs the study-plan screens' network work. Each public method starts a coroutine through the
 * inherited launch, calls PlanRepo or UserInfoRepo, and posts the result into a private
 * MutableLiveData that is exposed as read-only LiveData. Actions that change data show and hide
 * the inherited _showDialog, while list loads report progress through the inherited _loadingState.
 * The error lambda logs or toasts the failure and resets that progress state. Only getPlanList
 * uses the paging fields, so a first-page call must come before any next-page call.
 */
package com.tellatec.talnonor.plan.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.Logger
import app.core.ToastUtils2
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.passservice.user.UserInfoManager
import com.tellatec.passservice.user.data.datasource.UserInfoRepo
import com.tellatec.talnonor.plan.data.model.PlanListItemEntity
import com.tellatec.talnonor.plan.data.model.PlanListResp
import com.tellatec.talnonor.plan.data.model.SelectCourseResponse
import com.tellatec.talnonor.plan.data.model.StudyPlanConfigResponse
import com.tellatec.talnonor.plan.data.repo.PlanRepo
import com.sydetra.aiclassroom.live.ui.view.LoadState
import kotlinx.coroutines.delay

class PlanViewModel : BaseViewModel() {

    /**
     * This is the page that was last requested. It starts at 1 and goes back to 1 whenever
     * getPlanList runs with nextPage false.
     */
    private var mPage = 1

    /**
     * This cursor is sent as last_plan_id. It is "0" for the first page and afterwards holds the
     * value the previous successful response returned.
     */
    private var mLastPlanId = "0"

    private val _planConfig = MutableLiveData<StudyPlanConfigResponse>()
    val planConfig: LiveData<StudyPlanConfigResponse> = _planConfig

    private val _previewPlanListResult = MutableLiveData<PlanListResp>()
    val previewPlanListResult: LiveData<PlanListResp> = _previewPlanListResult

    private val _studyPlanMake = MutableLiveData<Boolean>()
    val studyPlanMake: LiveData<Boolean> = _studyPlanMake

    /**
     * 创建计划
     */
    fun getStudyPlanMake(params: Map<String, String>) {
        launch({
            _showDialog.value = true
            PlanRepo.getStudyPlanMake(params)
            // True is posted only after the repository call returns. If the call fails, the error
            // lambda posts false after showing the toast.
            _studyPlanMake.value = true
            _showDialog.value = false
        }, { e ->
            Logger.log(TAG, "error=" + e.message)
            _showDialog.value = false
            ToastUtils2.show(e.message.toString())
            _studyPlanMake.value = false
        })
    }

    private val _errorState = MutableLiveData<Exception?>()
    val errorState: LiveData<Exception?> = _errorState

    /**
     * 获取根据计划配置
     */
    fun getStudyPlanConfig() {
        launch({
            _planConfig.value = PlanRepo.getStudyPlanConfig()
        }, { e ->
            Logger.log(TAG, "error=" + e.message)
            // A failure here is exposed as the exception itself and the loading state is left
            // unchanged, so the screen decides how to show it.
            _errorState.value = e
        })
    }


    private val _deletePlanResult = MutableLiveData<PlanListItemEntity>()
    val deletePlanResult: LiveData<PlanListItemEntity> = _deletePlanResult

    /**
     * 删除计划
     */
    fun deletePlan(params: Map<String, String>, deleteEntity: PlanListItemEntity) {
        launch({
            // The code waits 300 ms before the dialog appears and the request starts.
            delay(300)
            _showDialog.value = true
            PlanRepo.deletePlan(params)
            // The caller's own entity is posted, not a server response, so the UI can remove
            // exactly that item.
            _deletePlanResult.value = deleteEntity
            _showDialog.value = false
        }, { e ->
            ToastUtils2.show(e.message)
            Logger.log(TAG, "error=" + e.message)
            _showDialog.value = false
        })
    }


    private val _planListResult = MutableLiveData<PlanListResp>()
    val planListResult: LiveData<PlanListResp> = _planListResult


    /**
     * 获取计划列表
     */
    fun getPlanList(params: MutableMap<String, String>, nextPage: Boolean) {
        launch({
            if (nextPage) {
                mPage += 1
            } else {
                mPage = 1
                mLastPlanId = "0"
            }
            // The caller's map is changed in place. For example, after the first page loads, a
            // nextPage call sends page=2 with the cursor from page 1.
            params["page"] = mPage.toString()
            params["last_plan_id"] = mLastPlanId.toString()
            val resp = PlanRepo.getPlanList(params)
            _planListResult.value = resp
            // If resp is null, toString produces "null", and that string becomes the next cursor.
            mLastPlanId = resp?.last_plan_id.toString()
            _loadingState.value = LoadState.CONTENT
        }, { e ->
            if (mPage > 1) {
                // The page is stepped back so a retry asks for the same page again. For example, a
                // failure on page 3 leaves mPage at 2, so the next call requests 3. The cursor
                // only changes on success, so it still matches.
                mPage -= 1
                if (mPage < 1) {
                    mPage = 1
                }
            }
            ToastUtils2.show(e.message)
            Logger.log(TAG, "error=" + e.message)
            _loadingState.value = LoadState.NET_ERROR
        })
    }

    /**
     * 获取计划预览列表
     * @param params Map<String, String>
     */
    fun getPreviewPlanList(params: Map<String, String>) {
        launch({
            _loadingState.value = LoadState.LOADING
            _previewPlanListResult.value = PlanRepo.getAutoPreview(params)
            _loadingState.value = LoadState.CONTENT
        }, { e ->
            Logger.log(TAG, "error=" + e.message)
            _loadingState.value = LoadState.NET_ERROR
        })
    }

    private val _userCourse = MutableLiveData<SelectCourseResponse>()
    val userCourse: LiveData<SelectCourseResponse> = _userCourse
    fun getUserCourses() {
        launch({
            _loadingState.value = LoadState.LOADING
            val response = PlanRepo.getUserCourse()
            // A null response and an empty list both lead to EMPTY, and userCourse is not updated
            // in either case.
            if (response?.list.isNullOrEmpty()) {
                _loadingState.value = LoadState.EMPTY
            } else {
                _userCourse.value = response
                _loadingState.value = LoadState.CONTENT
            }
        }, {
            // Failures here are neither logged nor shown as a toast.
            _loadingState.value = LoadState.NET_ERROR
        })
    }
    private val _subUserInfoResult: MutableLiveData<Int> = MutableLiveData()
    val subUserInfoResult:LiveData<Int> = _subUserInfoResult
    fun submitUserInfo(map: HashMap<String, String>,type: Int) {
        launch({
            _showDialog.value = true
            val userInfo = UserInfoRepo.updateUserInfo(map)
            // The user info is saved before type is posted, so observers that read UserInfoManager
            // see the new data. The type value tells them which submission finished.
            UserInfoManager.saveUserInfo(userInfo)
            _subUserInfoResult.value = type
            _showDialog.value = false
        }, { e ->
            ToastUtils2.show(e.message)
            _showDialog.value = false
        })
    }

    companion object {
        private const val TAG = "PlanViewModel"
    }
}
