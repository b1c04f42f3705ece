/*
 * Runs an AI courseware session that pairs a digital-human video panel with a child courseware
 * fragment and a countdown. initData reads the config and launch beans from the arguments, starts
 * the countdown, binds the digital-human container, and asks for camera and microphone permission
 * before starting the session. initView injects course info into the child courseware fragment,
 * but only if launchParseBean was already set by initData. Each countdown value switches between a
 * formatted time and a shaking warning badge. The close button, the end of the countdown, a failed
 * room login and the courseware hiding itself all notify exitListener. onDestroy reverts the
 * shared view model flags and deletes the digital config.
 */
package com.sydetra.aiclassroom.live.ui.fragment

import android.Manifest
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.sydetra.aiclassroom.R
import com.sydetra.aiclassroom.live.bean.parse.AICoursewareLaunchParseBean
import com.sydetra.aiclassroom.live.bean.parse.DigitalConfigResponseBean
import com.sydetra.aiclassroom.live.digital.DigitalLiveListener
import com.sydetra.aiclassroom.live.ui.dialog.PermissionSettingDialog
import com.sydetra.aiclassroom.live.ui.dialog.PermissionTipsDialog
import com.sydetra.aiclassroom.live.vm.AiCoursewareDigitalViewModel
import com.sydetra.aiclassroom.live.vm.LiveBootViewModel
import com.sydetra.component.digital.interfaces.IOneByOneDigital
import com.sydetra.core.base.fragment.DsBaseFragment
import com.google.gson.Gson
import app.databinding.AiCoursewareBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.classroom.log.ClassroomLogger
import permission.request.PermissionRequester
import permission.request.ForwardScope as PermissionDeniedScope
import permission.request.ExplainScope as PermissionRationaleScope
import app.classroom.util.Logger
import app.classroom.util.UiTextUtils

/**
 * <p>AI课件</p>
 */
class AiCoursewareFragment : DsBaseFragment<AiCoursewareBinding>() {

    /**
     * Activity-scoped and shared with whatever else uses the host activity; the cast throws if the
     * fragment's context is not a FragmentActivity, and lazy defers that until first use.
     */
    private val liveBootViewModel: LiveBootViewModel by lazy {
        ViewModelProvider(this.context as FragmentActivity).get(LiveBootViewModel::class.java)
    }
    /**
     * Fragment-scoped; its countDown LiveData drives onRemainingSecondsChanged.
     */
    private val digitalViewModel: AiCoursewareDigitalViewModel by viewModels()
    private val TAG = "DigitalCoursewareFragment"
    private var digitalConfig: DigitalConfigResponseBean? = null
    /**
     * Set on the first warning tick so the shake animation starts at most once per fragment
     * instance.
     */
    private var rotationStarted = false
    /**
     * Kept so onDestroy can cancel the infinitely repeating animation.
     */
    private var rotationAnimator: ObjectAnimator? = null
    private var launchParseBean: AICoursewareLaunchParseBean? = null
    /**
     * Every exit path calls onDigitalUpdate on this listener; if it is null, those exits do
     * nothing.
     */
    var exitListener: DigitalLiveListener? = null
    /**
     * Null when the container holds no CoursewareFragmentBase; injection and LLM order forwarding
     * are then skipped.
     */
    private var coursewareFragment: CoursewareFragmentBase? = null

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?): AiCoursewareBinding {
        return AiCoursewareBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        super.initView()
        // The safe cast yields null instead of throwing on a different fragment type.
        coursewareFragment = childFragmentManager.findFragmentById(R.id.fc_courseware_container) as? CoursewareFragmentBase
        // These two flags are set here and turned back off in onDestroy.
        liveBootViewModel.setControlEnabled(true)
        liveBootViewModel.cameraOnFlag.value = true
        launchParseBean?.let {
            val gson: Gson = Gson()
            //里面的内容转gson
            val coursewareInfoGsonMap: MutableMap<String, Any> = mutableMapOf()
            // If roomInfo is null, the four id keys are left out of the JSON entirely; if roomInfo
            // is present, missing nested ids become 0.
            liveBootViewModel.roomInfo?.apply {
                coursewareInfoGsonMap["schedule_class_id"] = classInfo?.scheduleClassId ?: 0
                coursewareInfoGsonMap["classroom_id"] = classInfo?.roomId ?: 0 //课件房间id
                coursewareInfoGsonMap["subclass_id"] = classInfo?.subclassId ?: 0 //课件堂次id
                coursewareInfoGsonMap["student_id"] = userInfo?.studentId ?: 0 //学生id
            }
            coursewareInfoGsonMap["ai_courseware_id"] = it.ai_courseware_id
            coursewareInfoGsonMap["ai_courseware_interaction_id"] = it.ai_courseware_interaction_id
            coursewareInfoGsonMap["speech_rate"] = it.speech_rate
            coursewareInfoGsonMap["close_countdown"] = it.close_countdown
            // Uses the same empty-string fallback as the delete call in onDestroy.
            coursewareInfoGsonMap["instance_id"] = digitalConfig?.instance_id ?: ""
            // apply returns the fragment, so the callback is attached before injectCourseInfo
            // receives the JSON.
            coursewareFragment?.apply {
                coursewareCallback = object : LiveFragmentListener {
                    override fun onFragmentShow() {
                        // Posting runs the visibility change on the view's UI thread queue.
                        this@AiCoursewareFragment.binding.ivClose.post {
                            this@AiCoursewareFragment.binding.ivClose.visibility = View.VISIBLE
                        }
                    }

                    override fun onFragmentHide() {
                        exitListener?.onDigitalUpdate()
                    }
                }
            }?.injectCourseInfo(gson.toJson(coursewareInfoGsonMap))
            // Path resolution reads pendingScript and fallbackUrl, so both must be assigned before
            // the call below.
            coursewareFragment?.apply {
                this.coursewareId = it.courseware_id
                this.pendingScript = it.courseware_code
                this.fallbackUrl = it.package_md5
                this.remoteUrl = it.url
                needInjectJs = true
                viewModelLazy.resolveCoursewarePath(
                    pendingScript,
                    fallbackUrl,
                    "index.html"
                )
            }
        }
        UiTextUtils.setRoundedOutline(binding.leftView, 8.0f)
    }

    /**
     * Cleanup also runs when the view was never created; the delete is skipped when no launch bean
     * was parsed.
     */
    override fun onDestroy() {
        super.onDestroy()
        Logger.logInfo(TAG, "onDetachedFromWindow")
        rotationAnimator?.cancel()
        rotationAnimator = null
        ClassroomLogger.logCoursewareEvent("info", "数学课件View关闭")
        liveBootViewModel.setControlEnabled(false)
        liveBootViewModel.cameraOnFlag.value = false
        launchParseBean?.apply {
            digitalViewModel.deleteDigitalConfig(this, digitalConfig?.instance_id ?: "")
        }
    }

    override fun startObserve() {
        super.startObserve()
        // Bound to viewLifecycleOwner, so ticks stop reaching the binding once the view is
        // destroyed.
        digitalViewModel.countDown.observe(viewLifecycleOwner) {
            onRemainingSecondsChanged(it)
        }
    }

    override fun initData() {
        super.initData()
        digitalConfig =
            arguments?.getSerializable("config") as? DigitalConfigResponseBean
        launchParseBean =
            arguments?.getSerializable("digitalParse") as? AICoursewareLaunchParseBean
        //事件监听
        binding.ivClose.setOnClickListener { onCloseClicked(it) } // 关闭按钮
        //初始化倒计时
        onCountdownTick(digitalConfig?.remaining_seconds ?: 0)//倒计时
        //初始化数字人
        binding.digitalCameraContainer.bindConfig(
            digitalConfig,
            launchParseBean?.student_name,
            launchParseBean?.teacher_name,
            "AICourseware",
            launchParseBean?.tts_command_protocol,
            launchParseBean?.tts_filter_text_begin_characters,
            launchParseBean?.tts_filter_text_end_characters,
            launchParseBean?.tts_command_filter_chars
        )
        //数字人事件监听
        binding.digitalCameraContainer.setEventCallback(object : IOneByOneDigital {
            // Reports interaction type 1 on the first audio frame, but only when both the bean and
            // the config exist.
            override fun onPlayerRecvAudioFirstFrame() {
                launchParseBean?.let { bean ->
                    digitalConfig?.let { config ->
                        digitalViewModel.reportInteractionTts(1, bean, config)
                    }
                }
            }

            // The coroutine is tied to the view lifecycle, so the exit is dropped if the view dies
            // within the one-second delay.
            override fun loginRoomFail(state: Int, errorMsg: String) {
                // 登录失败，延迟1秒后通知退出
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(1000)
                    exitListener?.onDigitalUpdate()
                }
            }

            // The order JSON is passed to the courseware unchanged.
            override fun llmOrders(l: Long, orderJson: String) {
                // 将llm的指令传递给课件
                coursewareFragment?.sendTtsCallback(orderJson)
            }
        })
        //判断权限
        requestCameraAndMicPermission() { granted ->
            // The session starts only once both permissions are granted while the view exists.
            if (granted) {
                binding.digitalCameraContainer.startDigitalSession()
            }
        }
    }

    /**
     * 关闭按钮
     */
    private fun onCloseClicked(v: View?) {
        exitListener?.onDigitalUpdate()
    }

    /**
     * Example with animated_countdown 5, which is also the default when there is no bean: at 6 the
     * formatted time shows. At 5 the badge shows "5" and the shake starts. At 0 the listener is
     * also notified and the close button appears. The type 2 report fires on each emission equal
     * to deadline_countdown, so a repeated value reports again.
     */
    private fun onRemainingSecondsChanged(remainingSeconds: Int?) {
        if (remainingSeconds == null) return
        launchParseBean?.let { bean ->
            if (remainingSeconds == bean.deadline_countdown) {
                digitalConfig?.let { config ->
                    digitalViewModel.reportInteractionTts(2, bean, config)
                }
            }
        }
        if (remainingSeconds > (launchParseBean?.animated_countdown ?: 5)) {
            // 显示时间文本，隐藏警告图标
            binding.tvTimeFormat.visibility = View.VISIBLE
            binding.flTimeBg.visibility = View.GONE
            // 使用工具类格式化时间
            val timeStr = UiTextUtils.formatSeconds(remainingSeconds)
            binding.tvTimeFormat.text = timeStr
        } else {
            // 显示警告图标
            binding.tvTimeFormat.visibility = View.GONE
            binding.flTimeBg.visibility = View.VISIBLE
            val warnStr = remainingSeconds.toString()
            binding.tvTimeDown.text = warnStr
            // 动画：首次启动时开始旋转动画（只启动一次）
            startRotation()
            if (remainingSeconds == 0) {
                exitListener?.onDigitalUpdate()
                // 显示退出/收起按钮以便用户可手动退出
                binding.ivClose.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 启动旋转动画
     */
    private fun startRotation() {
        // Later warning ticks return here, so only one animator is ever created.
        if (rotationStarted) return
        rotationStarted = true
        // 确保pivot在布局后再设置
        binding.flTimeBg.post { runRotateAnimation() }
    }

    /**
     * 执行摇晃动画
     */
    private fun runRotateAnimation() {
        // 设定旋转中心为图标底部中心
        binding.flTimeBg.pivotX = binding.flTimeBg.width / 2f
        binding.flTimeBg.pivotY = binding.flTimeBg.height.toFloat()
        // The badge swings from -15 to 15 degrees in 500 ms and reverses each cycle, with no end
        // until onDestroy cancels it.
        val anim = ObjectAnimator.ofFloat(binding.flTimeBg, "rotation", -15f, 15f)
        anim.duration = 500
        anim.repeatCount = ObjectAnimator.INFINITE
        anim.repeatMode = ObjectAnimator.REVERSE
        anim.interpolator = AccelerateInterpolator()
        rotationAnimator = anim
        anim.start()
    }

    /**
     * 更新倒计时
     */
    @SuppressLint("SetTextI18n")
    private fun onCountdownTick(finalCountdown: Int) {
        ClassroomLogger.logCoursewareEvent("info", "数学课件开始 倒计时剩余时间 $finalCountdown")
        Logger.logInfo(TAG, "倒计时剩余时间 $finalCountdown")
        // A non-positive start exits immediately and never starts the timer, so countDown gets no
        // value from here.
        if (finalCountdown <= 0) {
            // 自动退出逻辑，可在此回调中触发
            exitListener?.onDigitalUpdate()
            return
        }
        // The view model owns the ticking; the fragment only reacts to countDown emissions.
        digitalViewModel.startTimeDown(finalCountdown)
    }

    /**
     * 请求相机和麦克风权限
     */
    private fun requestCameraAndMicPermission(onResult: (Boolean) -> Unit) {
        // Returning here never calls onResult, so the digital session is not started.
        if (!isAdded || isDetached) return
        val permissions = listOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        )
        // The cast assumes the fragment is attached to a FragmentActivity; the guard above ensures
        // it is added.
        PermissionRequester.init(context as FragmentActivity)
            .permissions(permissions)
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList, beforeRequest ->
                onPermissionRationale(
                    scope,
                    deniedList,
                    beforeRequest
                )
            }
            .onForwardToSettings { scope, deniedList -> onPermissionForwardToSettings(scope, deniedList) }
            .request { allGranted, grantedList, deniedList ->
                onPermissionResult(
                    onResult,
                    allGranted,
                    grantedList,
                    deniedList
                )
            }
    }

    /**
     * 权限请求结果：Fragment仍附着时回调结果
     */
    private fun onPermissionResult(
        onResult: (Boolean) -> Unit,
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        // Drops the result when the view is gone, because the caller's callback touches the
        // binding.
        if (!isAdded || isDetached || view == null) {
            return
        }
        onResult(allGranted)
    }

    /**
     * 权限被禁止后，跳转到设置提示
     */
    private fun onPermissionForwardToSettings(scope: PermissionDeniedScope, deniedList: List<String>) {
        // The message joins the app name with fixed text and passes along the permissions that are
        // still denied.
        scope.showDialog(
            PermissionSettingDialog(
                context as FragmentActivity,
                com.blankj.utilcode.util.AppUtils.getAppName() + "App申请相机权限、麦克风权限用于互动，需要您在设置页面打开相机和麦克风权限",
                deniedList
            )
        )
    }

    /**
     * 权限理由提示
     */
    private fun onPermissionRationale(scope: PermissionRationaleScope, deniedList: List<String>, showRationale:Boolean) {
        // No dialog is shown when the third flag is false; the scope is left untouched.
        if(showRationale){
            scope.showDialog(
                PermissionTipsDialog(
                    context as FragmentActivity,
                    "是否允许" + com.blankj.utilcode.util.AppUtils.getAppName() + "申请相机权限、麦克风权限用于互动",
                    deniedList
                )
            )
        }
    }

    companion object {
        private val INITIAL_VALUE = 0
    }

}
