/*
 * Runs the 1v1 digital-human practice screen: router injection fills taskId, topicId and
 * businessType, and initView asks the view model to load with them. The view model's loading
 * status drives the loading view, and its topic content becomes the title. Once the loading view
 * reports success, loadSuccess hands the ids to the embedded fragment, runs the camera and
 * microphone request, then has the fragment join the room.
 */
package com.tellatec.talnonor.practice.ui.activity

import android.Manifest
import android.view.WindowManager
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.sydetra.aiclassroom.live.bean.EnterRoomLoadState
import com.sydetra.core.base.activity.ViewBindingActivity as DsBaseActivity
import com.tellatec.talnonor.R
import com.tellatec.talnonor.databinding.ActivityDigitalPracticeBinding
import com.tellatec.talnonor.practice.enm.LoadingStatus
import com.tellatec.talnonor.practice.ui.dialog.PermissionTipsDialog
import com.tellatec.talnonor.practice.ui.fragment.OnDigitalTopicListener
import com.tellatec.talnonor.practice.ui.fragment.DigitalPracticeFragment
import com.tellatec.talnonor.practice.ui.view.LiveLoadCallback
import com.tellatec.talnonor.practice.vm.DigitalPracticeViewModel
import app.permission.PermissionSettingsDialog
import app.core.Logger
import permission.request.PermissionRequester
import app.router.Router
import kotlin.jvm.JvmField

@Route(path = "/study/extendedTrainingEnterTopic")
class DigitalPracticeActivity : DsBaseActivity<ActivityDigitalPracticeBinding>() {
    private val mViewModel: DigitalPracticeViewModel by viewModels()
    /**
     * Found in initView from the layout's fragment container; it stays null if that container
     * holds no DigitalPracticeFragment, and every use is null-safe.
     */
    private var mDigitalFragment: DigitalPracticeFragment? = null

    @JvmField
    @Autowired(name = "taskId")
    var taskId: Int = 0

    @JvmField
    @Autowired(name = "topicId")
    var topicId:Int = 0

    /**
     * An intent without a businessType extra keeps this 4, and that value then goes to every
     * loadDigitalHuman call; taskId and topicId fall back to 0 the same way.
     */
    @JvmField
    @Autowired(name = "businessType")
    var businessType: Int = 4

    /**
     * Injection must finish before initView's loadDigitalHuman call, because that call reads these
     * three fields.
     */
    override fun initData() {
        super.initData()
        Router.getInstance().inject(this)
        Logger.i("进入1v1私教练习页，taskId=$taskId，topicId=$topicId，businessType=$businessType")

    }

    override fun initBinding(): ActivityDigitalPracticeBinding {
        //保持屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        return ActivityDigitalPracticeBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()

        val fragment =
            supportFragmentManager.findFragmentById(R.id.fcv_study_1v1Digital_fragment)

        mDigitalFragment = fragment as? DigitalPracticeFragment
        // The fragment calls back here to leave the screen, taking the same path as the back
        // button.
        mDigitalFragment?.setOnDigitalTopicListener(object : OnDigitalTopicListener {
            override fun onCallback() {
                onBackPressed() // 调用 Activity 的返回逻辑
            }
        })

        binding.ivStudy1v1digitalBackBtn.setOnClickListener {
            onBackPressed()
        }

        // Retry repeats the load with the same three ids; onSuccess is the only path into
        // loadSuccess.
        binding.fcvStudy1v1DigitalLoading.setLiveLoadCallBack(object : LiveLoadCallback {
            override fun onRetry() {
                Logger.i("用户点击‘重试’")

                //重新触发加载直播间
                mViewModel.loadDigitalHuman(businessType, taskId, topicId)
            }

            override fun onSuccess() {
                // Stops here once the activity is finishing, destroyed or has saved its state, so
                // no fragment setup or permission dialog starts on a screen that is going away.
                if (isFinishing || isDestroyed || supportFragmentManager.isStateSaved) {
                    return
                }

                loadSuccess()
            }
        })

        //开始加载数字人房间
        mViewModel.loadDigitalHuman(businessType, taskId, topicId)
    }

    override fun onDestroy() {
        // Clears the listener so the fragment stops holding the anonymous listener that
        // references this activity.
        mDigitalFragment?.setOnDigitalTopicListener(null)
        super.onDestroy()
    }

    override fun startObserve() {
        super.startObserve()

        // LOADING, SUCCESS and ERROR map to START, SUCCESS and FAIL; IDLE falls into the else
        // branch and leaves the loading view as it is.
        mViewModel.loadingStatusLiveData.observe(this) {
            when (it) {
                LoadingStatus.LOADING -> {
                    binding.fcvStudy1v1DigitalLoading.setLoadState(EnterRoomLoadState.START)
                }
                LoadingStatus.SUCCESS -> {
                    binding.fcvStudy1v1DigitalLoading.setLoadState(EnterRoomLoadState.SUCCESS)
                }
                LoadingStatus.ERROR -> {
                    binding.fcvStudy1v1DigitalLoading.setLoadState(EnterRoomLoadState.FAIL)
                }
                else -> {}
            }
        }

        mViewModel.topicInfoLiveData.observe(this) {
            // A null topic is ignored, so the title keeps its previous text.
            if (it == null) return@observe

            //展示题目
            binding.tvStudy1v1digitalTitle.text = it.topicContent
        }
    }


    /**
     * setInitData runs first so the fragment holds taskId and topicId before joinRoom, which waits
     * until the permission request has finished.
     */
    private fun loadSuccess() {
        mDigitalFragment?.apply {
            setInitData(taskId, topicId)
        }

        //本地权限检查、申请，结束后进入房间
        requestPermission {
            mDigitalFragment?.joinRoom()
        }
    }

    /**
     * 申请摄像机和麦克风权限
     */
    private fun requestPermission(
        result: (Boolean) -> Unit
    ) {
        // Only isAllGranted from the request callback reaches result; its other two arguments are
        // dropped.
        PermissionRequester.init(this)
            .permissions(listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO))
            .explainBeforeRequest()
            .onExplainReason { requester, deniedList, isNever ->
                //向用户说明权限用途
                if (isNever) {
                    // The tips dialog is shown only when isNever is true; otherwise this step
                    // shows nothing.
                    requester.showDialog(
                        PermissionTipsDialog(
                            this,
                            "是否允许${AppUtils.getAppName()}App申请相机权限、麦克风权限用于1V1私教互动",
                            deniedList
                        )
                    )
                }
            }
            .onForwardToSettings { scope, deniedList ->
                //权限被拒绝，前往设置页面开启权限
                scope.showDialog(
                    PermissionSettingsDialog(
                        this,
                        "${AppUtils.getAppName()}App申请相机权限、麦克风权限用于1V1私教互动，需要您在设置页面打开相机和麦克风权限",
                        deniedList
                    )
                )
            }
            .request { isAllGranted, _, _ ->
                result.invoke(isAllGranted)
            }
    }
}
