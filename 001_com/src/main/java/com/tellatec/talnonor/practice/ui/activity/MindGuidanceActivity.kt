/*
 * Preloads a courseware for a guidance session, shows the view model's page loading status on a
 * loading view, and once loading succeeds asks for camera and microphone access before telling the
 * embedded fragment to join the room. The router fills the three route fields in initData, and the
 * preload calls, the fragment setup and the retry callback all read them, so injection must happen
 * before those run. The retry action runs the same preload again, which feeds the same status
 * observer. On destroy the view model is asked to remove the digital instance it last recorded.
 */
package com.tellatec.talnonor.practice.ui.activity

import android.Manifest
import android.view.WindowManager
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.sydetra.aiclassroom.live.bean.EnterRoomLoadState
import com.sydetra.core.base.activity.ViewBindingActivity as DsBaseActivity
import com.tellatec.talnonor.R
import com.tellatec.talnonor.databinding.ActivityMindGuidanceBinding
import com.tellatec.talnonor.practice.enm.LoadingStatus
import com.tellatec.talnonor.practice.ui.dialog.PermissionTipsDialog
import com.tellatec.talnonor.practice.ui.fragment.MindGuidanceFragment
import com.tellatec.talnonor.practice.ui.view.LiveLoadCallback
import com.tellatec.talnonor.practice.ui.view.setMargins
import com.tellatec.talnonor.practice.vm.AfterClassDigitalViewModel
import app.permission.PermissionSettingsDialog
import app.core.Logger
import permission.request.PermissionRequester
import app.router.Router

@Route(path = "/study/mentalGuidance")
class MindGuidanceActivity : DsBaseActivity<ActivityMindGuidanceBinding>() {
    private val TAG = "MindGuidanceFragment"

    /**
     * Route argument; it keeps the default below when the route carries no value under this name.
     */
    @Autowired(name = "aiCoursewareId")
    @JvmField
    var aiCoursewareId: Int = 0

    @Autowired(name = "taskId")
    @JvmField
    var taskId: Int = 0

    /** 业务类型 */
    @Autowired(name = "businessType")
    @JvmField
    var businessType: Int = 5

    private val mViewModel: AfterClassDigitalViewModel by viewModels()

    private lateinit var mindGuidanceFragment: MindGuidanceFragment

    override fun initData() {
        super.initData()
        Router.getInstance().inject(this)
    }

    override fun startObserve() {
        super.startObserve()
        // 删除一周前的课件
        mViewModel.delOneWeekAgoCourseware()
        mViewModel.coursewarePreload(taskId, businessType, aiCoursewareId)
        mViewModel.pageLoadingStatus.observe(this) { loadingStatus ->
            Logger.d(TAG, "pageLoadingStatus = $loadingStatus")
            // LOADING shows the start state. SUCCESS shows success and starts the permission flow.
            // Any other status shows the failure state, and onRetry restarts the preload from
            // there.
            when (loadingStatus) {
                LoadingStatus.LOADING -> {
                    binding.pageLoading.setLoadState(EnterRoomLoadState.START)
                }
                LoadingStatus.SUCCESS -> {
                    binding.pageLoading.setLoadState(EnterRoomLoadState.SUCCESS)
                    // This runs each time SUCCESS is observed, so a repeated SUCCESS would start
                    // the permission request and the join again.
                    loadSuccess()
                }
                else -> {
                    binding.pageLoading.setLoadState(EnterRoomLoadState.FAIL)
                }
            }
        }
    }

    override fun initBinding(): ActivityMindGuidanceBinding {
        // Keeps the screen on for as long as this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        return ActivityMindGuidanceBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        // The layout must host a MindGuidanceFragment under this id. Otherwise the safe cast
        // yields null and the non-null assertion throws.
        mindGuidanceFragment =
            (supportFragmentManager.findFragmentById(R.id.mind_guidance_fragment) as? MindGuidanceFragment)!!
        // Passes the injected route values to the fragment so its later joinRoom call has them.
        mindGuidanceFragment.setInitData(taskId, aiCoursewareId, businessType)
        // Moves the back button down by the status bar height so it sits below the bar.
        binding.ivTopBackBtn.setMargins(top = BarUtils.getStatusBarHeight())
        binding.ivTopBackBtn.setOnClickListener {
            finish()
        }
        binding.pageLoading.setLiveLoadCallBack(object : LiveLoadCallback {

            override fun onSuccess() {

            }

            override fun onRetry() {
                mViewModel.coursewarePreload(taskId, businessType, aiCoursewareId)
            }

        })
    }

    private fun loadSuccess() {
        // The join is passed as the callback, so it runs only after the permission request has
        // finished.
        requestPermission {
            mindGuidanceFragment.joinRoom()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // If no instance was ever posted, falls back to 0 and an empty instance id.
        mViewModel.delDigitalInstance(
            mViewModel.digitalInstanceLiveData.value?.interaction_id ?: 0,
            mViewModel.digitalInstanceLiveData.value?.instance_id ?: ""
        )
    }

    private fun requestPermission(result: (success: Boolean) -> Unit) {
        // Asks for camera and microphone together. Permissions denied for good are sent to a
        // settings dialog, and result receives true only when both are granted.
        PermissionRequester.init(this)
            .permissions(listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO))
            .explainBeforeRequest()
            .onExplainRequestReason { scope, deniedList, beforeRequest ->
                // 仅在发起请求前展示说明弹窗
                if (beforeRequest) {
                    scope.showReasonDialog(
                        PermissionTipsDialog(
                            this,
                            "是否允许${AppUtils.getAppName()}App申请相机权限、麦克风权限用于1V1私教互动",
                            deniedList
                        )
                    )
                }
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showSettingsDialog(
                    PermissionSettingsDialog(
                        this,
                        "${AppUtils.getAppName()}App申请相机权限、麦克风权限用于1V1私教互动，需要您在设置页面打开相机和麦克风权限",
                        deniedList
                    )
                )
            }
            .request { allGranted, _, _ ->
                result(allGranted)
            }
    }

}
