/*
 * Runs a one-on-one session with a digital human: it reads a config bean and a parse bean from the
 * fragment arguments, hands them to the camera container view and starts a countdown in
 * DigitalViewModel. Countdown ticks arrive through LiveData and switch the timer between formatted
 * text and a swinging numeric badge. Camera and microphone permissions are requested before the
 * container's session starts. The config and parseBean fields are filled in initData and then read
 * by the tick handler and by onDestroy. Every path that ends the session reports through the same
 * listener callback, onDigitalUpdate.
 */
package com.sydetra.aiclassroom.live.ui.fragment

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.classroom.log.ClassroomLogger
import app.classroom.util.Logger
import app.classroom.util.UiTextUtils
import app.databinding.DigitalOneByOneBinding
import com.blankj.utilcode.util.AppUtils
import com.bumptech.glide.Glide
import com.sydetra.aiclassroom.R
import com.sydetra.aiclassroom.live.bean.parse.DigitalConfigResponseBean
import com.sydetra.aiclassroom.live.bean.parse.DigitalParseBean
import com.sydetra.aiclassroom.live.digital.DigitalLiveListener
import com.sydetra.aiclassroom.live.ui.dialog.PermissionSettingDialog
import com.sydetra.aiclassroom.live.ui.dialog.PermissionTipsDialog
import com.sydetra.aiclassroom.live.ui.view.DigitalCameraContainerView
import com.sydetra.aiclassroom.live.vm.DigitalViewModel
import com.sydetra.aiclassroom.live.vm.LiveBootViewModel
import com.sydetra.component.digital.interfaces.IOneByOneDigital
import com.sydetra.core.base.fragment.DsBaseFragment
import permission.request.PermissionRequester
import permission.request.ForwardScope as PermissionDeniedScope
import permission.request.ExplainScope as PermissionRationaleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// 1v1 数字人
class OneByOneDigitalFragment : DsBaseFragment<DigitalOneByOneBinding>() {
    companion object {
        /**
         * Lower bound in updateRemainingTime: a remaining time of zero or less ends the session at
         * once instead of starting a countdown.
         */
        private const val DEFAULT_INDEX = 0
    }

    private val logTag = "OneByOneDigitalFragment"
    /**
     * Scoped to the host activity, so its control and camera flags are shared with the rest of
     * that activity; lazy, so the host must be attached and must be a FragmentActivity on first
     * use.
     */
    private val liveBootViewModel: LiveBootViewModel by lazy {
        ViewModelProvider(context as FragmentActivity)[LiveBootViewModel::class.java]
    }
    /**
     * Scoped to this fragment; it owns the countdown and the interaction and cleanup requests.
     */
    private val digitalViewModel by viewModels<DigitalViewModel>()
    private var config: DigitalConfigResponseBean? = null
    /**
     * Both beans stay null until initData reads them from the arguments.
     */
    private var parseBean: DigitalParseBean? = null
    /**
     * Makes sure the badge animation starts only once even though every low tick requests it; it
     * is reset in onDestroy.
     */
    private var animating = false
    private var rotationAnimator: ObjectAnimator? = null
    /**
     * Notified on close clicks, after a failed room login, when no time remains and when the
     * countdown reaches zero, so one session can report more than once.
     */
    private var listener: DigitalLiveListener? = null
    fun setListener(listener: DigitalLiveListener) {
        this.listener = listener
    }

    /**
     * Looks up each required child in turn and reassigns id before every lookup, so a failure
     * leaves id naming the first missing view. bottom, clTime, rightView and topLayout are only
     * checked for presence and are not passed to the binding.
     */
    override fun initBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DigitalOneByOneBinding {
        val view = inflater.inflate(R.layout.ds_layout_digital_one_by_one, container, false)
        // 逐个查找布局中的必需控件，缺失时抛出异常
        var id = R.id.bottom
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
            id = R.id.clTime
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
                id = R.id.digitalCameraContainer
                val digitalCameraContainer = ViewBindings.findChildViewById<DigitalCameraContainerView>(view, id)
                if (digitalCameraContainer != null) {
                    id = R.id.flTimeBg
                    val flTimeBg = ViewBindings.findChildViewById<FrameLayout>(view, id)
                    if (flTimeBg != null) {
                        id = R.id.ivClose
                        val ivClose = ViewBindings.findChildViewById<ImageView>(view, id)
                        if (ivClose != null) {
                            id = R.id.leftView
                            val leftView = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                            if (leftView != null) {
                                id = R.id.rightView
                                if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
                                    id = R.id.topLayout
                                    if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
                                        id = R.id.tvTimeDown
                                        val tvTimeDown = ViewBindings.findChildViewById<TextView>(view, id)
                                        if (tvTimeDown != null) {
                                            id = R.id.tvTimeFormat
                                            val tvTimeFormat = ViewBindings.findChildViewById<TextView>(view, id)
                                            if (tvTimeFormat != null) {
                                                id = R.id.tvTopicContent
                                                val tvTopicContent = ViewBindings.findChildViewById<TextView>(view, id)
                                                if (tvTopicContent != null) {
                                                    id = R.id.tvTopicContentPic
                                                    val tvTopicContentPic =
                                                        ViewBindings.findChildViewById<ImageView>(view, id)
                                                    if (tvTopicContentPic != null) {
                                                        return DigitalOneByOneBinding(
                                                            view as ConstraintLayout,
                                                            digitalCameraContainer,
                                                            flTimeBg,
                                                            ivClose,
                                                            leftView,
                                                            tvTimeDown,
                                                            tvTimeFormat,
                                                            tvTopicContent,
                                                            tvTopicContentPic
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the ID of the lookup that returned null, which makes the message name the
        // missing view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initData() {
        super.initData()
        // Both arguments must be present with these types; a null cast to the non-null type throws
        // here.
        config = arguments?.getSerializable("config") as DigitalConfigResponseBean
        parseBean = arguments?.getSerializable("digitalParse") as DigitalParseBean
        binding.ivClose.setOnClickListener {
            listener?.onDigitalUpdate()
        }
        // A missing remaining_seconds becomes 0, which makes updateRemainingTime notify the
        // listener immediately.
        updateRemainingTime(config?.remaining_seconds ?: 0)
        // 数字人展示
        binding.digitalCameraContainer.bindConfig(config, parseBean?.student_name, parseBean?.teacher_name, "Digital", null, null, null, null)
        // Interaction 1 is sent once the player gets its first audio frame, and only when both
        // beans are set. On a login failure the listener is told after one second; the coroutine
        // runs in the view lifecycle scope, so it is cancelled if the view goes away first.
        binding.digitalCameraContainer.setEventCallback(object : IOneByOneDigital {
            override fun onPlayerRecvAudioFirstFrame() {
                if (parseBean != null && config != null){
                    digitalViewModel.digitalInteractionTts(1, config!!, parseBean!!)
                }
            }

            override fun loginRoomFail(code: Int, errorMsg: String) {
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(1000)
                    listener?.onDigitalUpdate()
                }
            }
        })
        // With no background URL the picture is hidden and the topic text keeps its layout line
        // count. Otherwise the text is fixed at two lines and the image is loaded by Glide.
        if (TextUtils.isEmpty(parseBean?.topic_background_url)){
            binding.tvTopicContentPic.visibility = View.GONE
        }else{
            binding.tvTopicContent.setMaxLines(2)
            binding.tvTopicContent.setLines(2)
            binding.tvTopicContentPic.visibility = View.VISIBLE
            Glide.with(binding.tvTopicContentPic)
                .load(parseBean?.topic_background_url)
                .into(binding.tvTopicContentPic)
        }
        binding.tvTopicContent.text = parseBean?.digital_human_topic_content
        // 申请权限后的回调
        requestPermissions { granted ->
            if (granted) {
                binding.digitalCameraContainer.startDigitalSession()
            }
        }
    }

    /**
     * For example, 0 notifies the listener without starting a timer. 90 calls startTimeDown(90),
     * and the following ticks reach onCountdownTick through countDown.
     */
    private fun updateRemainingTime(remainingSeconds: Int) {
        ClassroomLogger.logDigitalEvent("info", "1v1开始 倒计时剩余时间 $remainingSeconds")
        Logger.logInfo(logTag, "倒计时剩余时间 $remainingSeconds")
        if (remainingSeconds <= DEFAULT_INDEX) {
            listener?.onDigitalUpdate()
        } else {
            digitalViewModel.startTimeDown(remainingSeconds)
        }
    }

    /**
     * 动态设置控件
     */
    override fun initView() {
        super.initView()
        // Turns on the shared activity controls and camera flag; onDestroy turns both off again.
        liveBootViewModel.setControlEnabled(true)
        liveBootViewModel.cameraOnFlag.value = true
        UiTextUtils.setRoundedOutline(binding.leftView, 8f)
    }

    /**
     * Undoes the flags set in initView, stops the badge animation and asks the view model to
     * delete this session's config, passing an empty instance id when the config has none.
     */
    override fun onDestroy() {
        super.onDestroy()
        Logger.logInfo(logTag, "onDetachedFromWindow")
        ClassroomLogger.logDigitalEvent("info", "1v1View关闭")
        liveBootViewModel.setControlEnabled(false)
        liveBootViewModel.cameraOnFlag.value = false
        rotationAnimator?.cancel()
        rotationAnimator = null
        animating = false
        parseBean?.let { parseBean ->
            digitalViewModel.delDigitalConfig(parseBean, config?.instance_id ?: "")
        }
    }

    override fun startObserve() {
        super.startObserve()
        // Observed with the view lifecycle, so ticks stop reaching the handler once the view is
        // destroyed.
        digitalViewModel.countDown.observe(viewLifecycleOwner) { value ->
            onCountdownTick(value)
        }
    }

    /**
     * 倒计时逻辑处理
     */
    private fun onCountdownTick(value: Int?) {
        if (value == null) {
            return
        }
        // When deadline_countdown is null no tick can equal it, so interaction 2 is never sent.
        if (value == parseBean?.deadline_countdown){
            parseBean?.let {
                config?.let {
                    digitalViewModel.digitalInteractionTts(2, config!!, parseBean!!)
                }
            }
        }
        // With the default threshold of 5, a tick of 6 shows formatSeconds(6) as text. Ticks from
        // 5 down show the bare number in the swinging badge, and at 0 the listener is notified and
        // the close button appears.
        if (value > (parseBean?.animated_countdown ?: 5)) {
            binding.tvTimeFormat.visibility = View.VISIBLE
            binding.flTimeBg.visibility = View.GONE
            binding.tvTimeFormat.text = UiTextUtils.formatSeconds(value)
        } else {
            binding.tvTimeFormat.visibility = View.GONE
            binding.flTimeBg.visibility = View.VISIBLE
            binding.tvTimeDown.text = value.toString()
            // Called on every low tick; the animating flag turns the repeat calls into no-ops.
            startRotationAnimation()
            if (value == 0) {
                listener?.onDigitalUpdate()
                binding.ivClose.visibility = View.VISIBLE
            }
        }
    }

    private fun onPermissionRationale(
        scope: PermissionRationaleScope,
        deniedList: List<String>,
        shouldRequest: Boolean,
    ) {
        // When shouldRequest is false, no explanation dialog is shown.
        if (shouldRequest) {
            scope.showDialog(
                PermissionTipsDialog(
                    context as FragmentActivity,
                    "是否允许${AppUtils.getAppName()}App申请相机权限、麦克风权限用于1V1私教互动",
                    deniedList
                )
            )
        }
    }

    private fun onPermissionDenied(scope: PermissionDeniedScope, deniedList: List<String>) {
        // Shows a dialog that asks the user to enable camera and microphone in the settings page.
        scope.showDialog(
            PermissionSettingDialog(
                context as FragmentActivity,
                "${AppUtils.getAppName()}App申请相机权限、麦克风权限用于1V1私教互动，需要您在设置页面打开相机和麦克风权限",
                deniedList
            )
        )
    }

    private fun onPermissionResult(
        block: (Boolean) -> Unit,
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        // The callback can arrive after the fragment has left the screen, and the block touches
        // the binding, so it runs only while the fragment is added and has a view.
        if (isAdded && !isDetached && view != null) {
            block.invoke(allGranted)
        }
    }

    private fun playRotationAnimation() {
        // The pivot sits at the bottom centre, so the badge swings like a pendulum between -15 and
        // 15 degrees. Each sweep takes 500 ms, and it reverses forever until onDestroy cancels it.
        binding.flTimeBg.pivotX = binding.flTimeBg.width / 2f
        binding.flTimeBg.pivotY = binding.flTimeBg.height.toFloat()
        val rotationAnimator =
            ObjectAnimator.ofFloat(binding.flTimeBg, "rotation", -15f, 15f).apply {
                duration = 500
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ObjectAnimator.REVERSE
                interpolator = AccelerateInterpolator()
            }
        rotationAnimator.start()
        this.rotationAnimator = rotationAnimator
    }

    private fun startRotationAnimation() {
        if (animating) return
        animating = true
        // flTimeBg has just switched from GONE to VISIBLE, so its width and height may still be
        // zero. Posting waits for layout, so the pivot is computed from measured sizes.
        binding.flTimeBg.post {
            playRotationAnimation()
        }
    }

    private fun requestPermissions(block: (Boolean) -> Unit) {
        // Skipped when the fragment is not attached, in which case the block is never called. The
        // library is asked to explain before requesting, and it routes rationale and denial to the
        // two dialog helpers above.
        if (isAdded && !isDetached) {
            PermissionRequester.with(
                context as FragmentActivity
            ).permissions(
                listOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO
                )
            ).explainBeforeRequest(
            ).onRationale { scope, deniedList, shouldRequest ->
                onPermissionRationale(scope, deniedList, shouldRequest)
            }.onDenied { scope, deniedList ->
                onPermissionDenied(scope, deniedList)
            }.request { allGranted, grantedList, deniedList ->
                onPermissionResult(block, allGranted, grantedList, deniedList)
            }
        }
    }

}
