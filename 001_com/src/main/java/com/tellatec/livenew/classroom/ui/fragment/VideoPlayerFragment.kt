/*
 * Hosts the live-class video screen: it reads the app key, channel id and teacher id from its
 * arguments, starts the RTC engine when the view is created, and joins a channel each time the
 * shared view model emits channel parameters. Engine callbacks are split by uid. The teacher's uid
 * drives the player's numeric state and the remote SurfaceView, and every other uid updates the
 * student stage adapter. View-model LiveData drives the room status, hand raising, the stage list
 * and the stutter hint. The bottom controller's definition and line listeners switch the stream
 * type or rejoin the channel, and onDestroyView leaves and releases the engine.
 */
package com.tellatec.livenew.classroom.ui.fragment

import android.animation.Animator
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.tellatec.livenew.R
import com.tellatec.livenew.classroom.bean.StageBean
import com.tellatec.livenew.classroom.bean.StudentSpeakBean
import com.tellatec.livenew.classroom.bean.WatermarkConfigBean
import com.tellatec.livenew.classroom.manager.ClassroomStateManager
import com.tellatec.livenew.classroom.manager.DefinitionState
import com.tellatec.livenew.classroom.manager.LineState
import com.tellatec.livenew.classroom.ui.adapter.StudentStageAdapter
import com.tellatec.livenew.classroom.ui.decoration.HorizontalGridItemDecoration
import com.tellatec.livenew.classroom.ui.view.WatermarkView
import com.tellatec.livenew.classroom.vm.LiveBootViewModel
import com.tellatec.livenew.databinding.FragmentLiveVideoBinding
import com.tellatec.livenew.util.MessageUtil
import com.tellatec.manager.AppServiceManager
import com.tellatec.rtc.bean.ChannelParams
import com.tellatec.rtc.bean.VoiceVolumeInfo
import com.sydetra.core.rtc.enums.Role
import analytics.AnalyticsReporter
import rtcengine.RtcEngineManager
import rtcengine.RtcEventAdapter
import rtcengine.RtcEventListener
import rtcengine.RtcLogConfig
import rtcengine.RtcQualityStats
import rtcengine.RtcRemoteStats
import rtcengine.RtcStatsListener
import controllayer.FadingLockable
import app.core.Logger
import java.io.File

/**
 * Lifecycle order matters: onCreate reads the arguments, onViewCreated wires the views and
 * observers and then calls initRtc, and onDestroyView undoes the engine, player and adapter state.
 */
class VideoPlayerFragment : Fragment() {
    companion object {
        private const val TAG = "LiveRtcFragment"
        /**
         * Bundle keys shared by newInstance and onCreate, so the names written and read must stay
         * the same.
         */
        private const val CHANNEL_ID = "channel_id"
        private const val APP_KEY = "app_key"
        private const val TEACHER_ID = "teacher_id"

        /**
         * Null arguments are stored as empty strings. An empty teacherId later makes
         * changeDefinition and changeLine return early, and no uid will match it as the teacher.
         */
        fun newInstance(
            appKey: String?,
            channelId: String?,
            teacherId: String?
        ): VideoPlayerFragment {
            val f = VideoPlayerFragment()
            val bundle = Bundle()
            bundle.putString(APP_KEY, appKey ?: "")
            bundle.putString(CHANNEL_ID, channelId ?: "")
            bundle.putString(TEACHER_ID, teacherId ?: "")
            f.arguments = bundle
            return f
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView. Every use goes through ?. so engine
     * callbacks that arrive after the view is gone do nothing to the UI.
     */
    private var binding: FragmentLiveVideoBinding? = null
    private var mAppId: String = ""
    private var mChannelId: String = ""      // 房间号
    private var mTeacherId: String = ""  // 主播id
    /**
     * Created once by setupTeacherVideo and reused when the teacher rejoins. It is cleared by
     * onLessonFinished and onDestroyView so that the next bind creates a fresh view.
     */
    private var mSurfaceView: SurfaceView? = null
    /**
     * Left display-cutout inset minus the player's left margin. It can be negative when the inset
     * is smaller than the margin. It is used both as the stage list's start margin and in the
     * stage slide distance.
     */
    private var mNotchLeft = 0
    /**
     * Set to 1 only when the teacher's remote state becomes 1, and reset to 0 on lesson end and
     * view destruction. Room status 1 and line switching check it.
     */
    private var mStreamState = 0 // 1: 老师视频流已开始
    /**
     * The last parameters that passed joinChannel's checks. The retry button rejoins with them,
     * and token renewal writes the new token into them in place.
     */
    private var mChannelParams: ChannelParams? = null
    /**
     * Scoped to the activity, so this fragment shares LiveData with anything else using the same
     * activity. Being lazy, it must first be read after the fragment is attached.
     */
    private val mViewModel: LiveBootViewModel by lazy {
        ViewModelProvider(requireActivity())[LiveBootViewModel::class.java]
    }
    /**
     * A field outliving the view; it is emptied through release() in stageEnd and onDestroyView
     * rather than recreated.
     */
    private val mStageAdapter: StudentStageAdapter = StudentStageAdapter()
    /**
     * True while the stage list is on screen. It is flipped only in onAnimationEnd, so a click
     * during the slide reads the old value.
     */
    private var isShowStage: Boolean = true

    /**
     * Engine callbacks, registered in initRtc. Each uid-based handler first compares with
     * mTeacherId, and any other uid is treated as a student on the stage.
     */
    private val mRtcEventListener: RtcEventListener = object : RtcEventAdapter() {

        override fun onRoleChanged(oldRole: Role, newRole: Role) {
            super.onRoleChanged(oldRole, newRole)
            // Only a switch to ANCHOR updates the local student's stage entry to state 1; other
            // role changes are ignored here.
            if (Role.ANCHOR == newRole) {
                AnalyticsReporter.debug("身份切换成功，role=$newRole")
                val studentId = mViewModel.userInfoLiveData.value?.studentId.toString()
                mStageAdapter.updateStudentLiveState(studentId, 1)
            }
        }

        override fun onError(err: Int, message: String?) {
            super.onError(err, message)
            // Error 109 is reported with a fixed token-expired text instead of the engine's
            // message; every other code keeps its own message.
            logReport(err, if (109 == err) "Token已过期" else message)
            // Error 112 puts the player in state 6; every other error code gives state 7.
            setVideoPlayerState(if (112 == err) 6 else 7)
        }

        override fun onLeftChannel() {
            super.onLeftChannel()
            AnalyticsReporter.info("自己离开频道！")
        }

        override fun onUserOffline(uid: String, reason: Int) {
            super.onUserOffline(uid, reason)
            // A teacher leaving is handled by reason: reason 0 sets state 2 through the guarded
            // setter, reason 1 sets state 4 directly on the player, and any other reason is only
            // logged.
            if (mTeacherId.equals(uid)) {
                AnalyticsReporter.info("老师（$uid）离开频道（$mChannelId），原因：$reason")
                when (reason) {
                    0 -> {
                        setVideoPlayerState(2)
                    }

                    1 -> {
                        binding?.vClassroomPlayer?.setState(4)
                    }
                }
            } else {
                AnalyticsReporter.info("学生（$uid）离开直播间（$mChannelId），原因：$reason")
                // Any non-teacher uid that leaves, even one never seen on stage, is passed to the
                // adapter with state 3.
                mStageAdapter.updateStudentLiveState(uid, 3)
            }
        }

        override fun onConnectionStateChanged(state: Int, reason: Int) {
            super.onConnectionStateChanged(state, reason)
            // These four exact state/reason pairs return before logging; any other combination,
            // including the same state with a different reason, is logged.
            if (state == 3 && reason == 1 ||
                state == 2 && reason == 0 ||
                state == 1 && reason == 5 ||
                state == 5 && reason == 9
            ) {
                //需要过滤的code
                return
            }
            AnalyticsReporter.info("网络连接状态改变，state:$state, reason:$reason")
        }

        override fun onJoinChannelSuccess(channel: String, uid: String) {
            super.onJoinChannelSuccess(channel, uid)
            AnalyticsReporter.info("加入频道成功！$mChannelParams")
            // The adapter is told the local uid so it can refresh its stage entries for this join.
            mStageAdapter.refreshStageWhenMeJoined(uid)
        }

        override fun onUserJoined(uid: String) {
            super.onUserJoined(uid)
            // The teacher's join resets the player to state 2 and binds the SurfaceView. State 3
            // is only set later by onRemoteUserStateChanged.
            if (uid.isNotEmpty() && mTeacherId == uid) {
                AnalyticsReporter.info("老师（$uid)进入频道（$mChannelId）")
                setVideoPlayerState(2)
                setupTeacherVideo(uid)
            } else {
                AnalyticsReporter.debug("学生（$uid）上台发言，以主播身份进入频道（$mChannelId）")
                mStageAdapter.updateStudentLiveState(uid, 1)
            }
        }

        override fun onRemoteAudioMuted(uid: String, muted: Boolean) {
            super.onRemoteAudioMuted(uid, muted)
            // Teacher mute events are ignored. For students, the media kind is 2 for the audio
            // callback and 1 for the video callback, and the value is 2 when muted and 1 when
            // unmuted.
            if (mTeacherId != uid) {
                mStageAdapter.updateStudentMediaState(
                    uid, 2,
                    if (muted) 2 else 1
                )
            }
        }

        override fun onRemoteVideoMuted(uid: String, muted: Boolean) {
            super.onRemoteVideoMuted(uid, muted)
            if (mTeacherId != uid) {
                mStageAdapter.updateStudentMediaState(
                    uid, 1,
                    if (muted) 2 else 1
                )
            }
        }

        override fun onVolumeIndication(volumes: MutableList<VoiceVolumeInfo>) {
            mStageAdapter.updateVoiceVolume(volumes)
        }

        override fun onTokenWillExpire(token: String?) {
            super.onTokenWillExpire(token)
            AnalyticsReporter.warn("token即将过期")
            // An empty renewed token is ignored, so the old token stays in mChannelParams. A
            // non-empty one is stored first, so a later retry or rejoin reuses it, and is then
            // pushed to the engine.
            mViewModel.renewToken("rtc") {
                if (it.isNotEmpty()) {
                    mChannelParams?.token = it
                    AnalyticsReporter.info("更新token")
                    RtcEngineManager.get().updateToken(it)
                }
            }
        }

        override fun onRoleChangeFailed(currentRole: Role, reason: Int) {
            super.onRoleChangeFailed(currentRole, reason)
            AnalyticsReporter.log("error", "身份切换失败，role=$currentRole, reason:$reason")
        }

        override fun onRemoteUserStateChanged(uid: String, state: Int, reason: Int) {
            super.onRemoteUserStateChanged(uid, state, reason)
            // Teacher state 1 marks the stream as started and shows state 3. State 2 returns the
            // player to state 2 but leaves mStreamState at 1. Other states change nothing.
            if (mTeacherId.isNotEmpty() && mTeacherId == uid) {
                when (state) {
                    1 -> {
                        mStreamState = 1
                        setVideoPlayerState(3)
                    }

                    2 -> {
                        setVideoPlayerState(2)
                    }

                    else -> {}
                }
            }else{
                Logger.warn(TAG,"onRemoteUserStateChanged failed!，teacherId 不匹配！")
            }
        }
    }

    /**
     * Network-quality results go to the player's connection view. Remote stats are forwarded only
     * for the teacher's uid.
     */
    private val mRtcStatsListener: RtcStatsListener = object : RtcStatsListener {
        override fun onNetworkQuality(rxQuality: Int, desc: String) {
            binding?.vClassroomPlayer?.connectStateView?.setQuality(desc)
        }

        override fun onQualityStats(stats: RtcQualityStats) {
            binding?.vClassroomPlayer?.connectStateView?.showNetworkStats(
                stats.txQuality,
                stats.rxQuality
            )
        }

        override fun onRemoteStats(stats: RtcRemoteStats) {
            // Student stats are dropped. The teacher's stats go to videoSteamMonitor, which the
            // view model can use to feed monitorLiveData.
            if (stats.uid.isNotEmpty() && mTeacherId == stats.uid) {
                mViewModel.videoSteamMonitor(stats)
            }
        }
    }

    /**
     * Maps the chosen definition to a remote stream type for the teacher: HIGH gives 0, STANDARD
     * gives 1, and any other value gives 2. It then records the choice and shows a toast.
     */
    private fun changeDefinition(definitionState: DefinitionState) {
        if (mTeacherId.isEmpty()) {
            Logger.debug(TAG, "teacherId 为空，无法切换清晰度")
            return
        }
        // Declared without a value; Kotlin accepts it because every branch of the when below
        // assigns it exactly once.
        val streamType: Int
        val hintText = when (definitionState) {
            DefinitionState.HIGH -> {
                streamType = 0
                "已切换至高清"
            }

            DefinitionState.STANDARD -> {
                streamType = 1
                "已切换至标清"
            }

            else -> {
                streamType = 2
                "已切换至自动"
            }
        }
        RtcEngineManager.get().setRemoteStreamType(mTeacherId, streamType)
        ClassroomStateManager.setDefinition(definitionState)
        MessageUtil.showMessage(hintText)
    }

    /**
     * 切换线路
     */
    private fun changeLine(line: LineState) {
        // Without a teacher id there is no remote stream to switch, so nothing is recorded or
        // shown.
        if (mTeacherId.isEmpty()) {
            Logger.debug(TAG, "teacherId 为空，无法切换线线路")
            return
        }
        // Choosing the current line again returns before the toast, the state change and the
        // rejoin.
        if (mViewModel.line == line) return
        MessageUtil.showMessage(
            when (line) {
                LineState.LINE_1 -> {
                    "已切换线路一"
                }

                LineState.LINE_2 -> {
                    "已切换线路二"
                }

                LineState.LINE_3 -> {
                    "已切换线路三"
                }

                else -> {
                    "已切换至智能检测"
                }
            }
        )

        // Order matters: record the line, reset the player if the stream had started, tell the
        // view model, leave the old channel, and only then ask the view model to join again.
        ClassroomStateManager.setLine(line)
        if (mStreamState == 1) {
            setVideoPlayerState(2)
        }
        mViewModel.changeLine(line)
        RtcEngineManager.get().leaveChannel()
        mViewModel.joinChannel()
    }

    /**
     * 水印配置
     */
    private fun buildWatermarkConfig(
        filed: String?,
        config: WatermarkConfigBean?,
    ): WatermarkView.WatermarkConfig {
        // A null config returns the default WatermarkConfig untouched.
        val wm = WatermarkView.WatermarkConfig()
        config ?: return wm
        // If a conversion throws, the catch keeps the fields already assigned; for example, a
        // failure on intervalMax leaves colorHex, size and minDelay set and the text unset.
        try {
            wm.colorHex = config.textColor
            wm.size = config.textFontSize.toFloat()
            // Interval values are multiplied by 1000, so 3 becomes a 3000 delay.
            wm.minDelay = config.intervalMin.toInt() * 1000
            wm.maxDelay = config.intervalMax.toInt() * 1000
            wm.paddingX = config.horizontalLimit.toInt()
            wm.paddingY = config.verticalLimit.toInt()

            // Uses the given field when it is non-empty. Otherwise it uses the student id as a
            // string, but only if classroomLiveData has a value, and falls back to an empty
            // string.
            wm.text = (
                filed?.takeIf { it.isNotEmpty() }
                    ?: (mViewModel.classroomLiveData.value?.let {
                        mViewModel.userInfoLiveData.value?.studentId.toString()
                    }).orEmpty()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return wm
    }

    /**
     * 初始化监听
     */
    private fun initListener() {
        /** 切换上台学生列表的显示/隐藏 **/
        binding?.ivClassroomStudentStageSwitch?.setOnClickListener {
            // The switch is disabled while the slide runs and re-enabled at its end, so the flag
            // and icon cannot get out of step from double taps.
            val animatorListener = object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    binding?.ivClassroomStudentStageSwitch?.isEnabled = false
                }

                override fun onAnimationEnd(animation: Animator) {
                    isShowStage = !isShowStage
                    binding?.ivClassroomStudentStageSwitch?.setImageResource(if (isShowStage) R.drawable.icon_stage_off else R.drawable.icon_stage_on)
                    binding?.ivClassroomStudentStageSwitch?.isEnabled = true
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            }
            // When shown, the container slides left by the list width plus the notch offset; for
            // example, width 600 and notch 40 give -640. When hidden, it slides back to 0 over 300
            // ms.
            binding?.llClassroomStudentStageContainer?.animate()
                ?.translationX(
                    if (isShowStage)
                        -((binding?.rvClassroomStudentStage?.width ?: 0) + mNotchLeft * 1f)
                    else 0f
                )
                ?.setListener(animatorListener)
                ?.setDuration(300L)
                ?.start()
        }

        // The raise-hand view's flag is passed straight to the view model; the result comes back
        // through raiseHandLiveData.
        binding?.vClassroomRaiseHand?.onRaiseHandClickListener = { handFlag ->
            mViewModel.requestRaiseHand(handFlag)
        }
    }

    /**
     * 初始化 LiveData 观察
     */
    private fun initObserver() {
        // Each new set of channel parameters hides the stutter hint before joining.
        mViewModel.joinChannelLiveData.observe(viewLifecycleOwner) {
            binding?.tvClassroomMonitor?.visibility = View.GONE
            joinChannel(it)
        }
        mViewModel.muteVideoVoiceLiveData.observe(viewLifecycleOwner) {
            RtcEngineManager.get().muteAllRemoteAudio(it)
        }
        // Status 1 shows state 2 only if the teacher stream has not started. Status 2 ends the
        // lesson. Other values are ignored.
        mViewModel.roomStatusLiveData.observe(viewLifecycleOwner) {
            when (it) {
                1 -> {
                    if (mStreamState == 1) return@observe
                    setVideoPlayerState(2)
                }

                2 -> {
                    onLessonFinished()
                }

                else -> {}
            }
        }
        // A null response unlocks and resets the button. Otherwise the button shows as raised only
        // when handType is 1.
        mViewModel.raiseHandLiveData.observe(viewLifecycleOwner) { raiseResponse ->
            if (raiseResponse == null) {
                binding?.vClassroomRaiseHand?.unlockAndReset()
            } else {
                binding?.vClassroomRaiseHand?.setRaised(1 == raiseResponse.handType)
            }
        }
        // 连麦状态
        mViewModel.studentStageLiveData.observe(viewLifecycleOwner) {
            refreshStageView(it)
        }

        // The pair's first value selects the action: "delete" removes each listed student,
        // "update" refreshes their media rights, and any other value is ignored.
        mViewModel.studentSpeakUpdateLiveData.observe(viewLifecycleOwner) { studentBeanList ->
            if (studentBeanList == null) {
                return@observe
            }
            if ("delete" == studentBeanList.first) {
                studentBeanList.second.forEach { studentBean ->
                    mStageAdapter.removeStudentFromStage(studentBean.studentId)
                }
            } else if ("update" == studentBeanList.first) {
                studentBeanList.second.forEach { studentBean ->
                    mStageAdapter.updateStudentMediaAuth(studentBean)
                }
            }
        }

        // 监听 视频流监测
        mViewModel.monitorLiveData.observe(viewLifecycleOwner) {
            // uiState 1 shows the hint built by refreshMonitorView; any other value hides it.
            it ?: return@observe
            if (1 == it.uiState) {
                binding?.tvClassroomMonitor?.visibility = View.VISIBLE
            } else {
                binding?.tvClassroomMonitor?.visibility = View.GONE
            }
        }
    }

    /**
     * 初始化rtc
     */
    private fun initRtc() {
        // Both checks return before any listener is added, so a failed init leaves the engine
        // without this fragment's callbacks.
        context ?: run {
            logReport(msg = "RTC初始化失败！context 为空")
            return
        }

        if (mAppId.isEmpty()) {
            logReport(msg = "RTC初始化失败! aid 为空")
            return
        }
        // The engine log file goes under the app's file provider path.
        RtcLogConfig().apply {
            // 本地日志文件路径
            this.setLogFilePath(
                "${AppServiceManager.get().getFileProviderPath()}${File.separator}agoraRtcSdk.log"
            )
        }.let {
            // Listeners are added before initEngine so that callbacks raised during init reach
            // this fragment.
            RtcEngineManager.get().apply {
                this.addEventListener(mRtcEventListener)
                this.addStatsListener(mRtcStatsListener)
            }.initEngine(requireContext().applicationContext, mAppId, it)
        }
    }

    /**
     * 记录sdk错误日志
     */
    private fun logReport(code: Int = -99, msg: String?) {
        // When no code is given, -99 is reported.
        Logger.info(TAG, "code:$code, msg:$msg")
        AnalyticsReporter.report(code, msg)
    }

    /**
     * 下课后的处理
     */
    private fun onLessonFinished() {
        // The stage is closed and the player shown in state 5 before leaving. The stream state and
        // SurfaceView are then reset so that a later teacher join binds a new view.
        AnalyticsReporter.info("收到老师下课通知")
        stageEnd()
        binding?.vClassroomPlayer?.setState(5)
        RtcEngineManager.get().leaveChannel()
        binding?.vClassroomPlayer?.clearPlayerView()
        mStreamState = 0
        mSurfaceView = null
    }

    /**
     * 监测后显示
     */
    private fun refreshMonitorView() {
        // The clickable range comes from the phrase's position: start is 5 and end is start + 4 =
        // 9, which is the phrase's length.
        val text = "播放卡顿？切换线路试试？"
        val start = text.indexOf("切换线路")
        val span = SpannableString(text)
        val cs = object : ClickableSpan() {
            // Tapping the phrase shows state 2, leaves the channel and lets the view model pick
            // the channel to rejoin.
            override fun onClick(widget: View) {
                AnalyticsReporter.info("用户点击自动检测提示框中的切换线路")
                setVideoPlayerState(2)
                RtcEngineManager.get().leaveChannel()
                mViewModel.rejoinChannelByMonitor()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Keeps the span's colour but drops the default link underline.
                ds.isUnderlineText = false
            }
        }
        val end = start + 4
        span.setSpan(cs, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.monitor_change_line_text
                )
            ), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding?.tvClassroomMonitor?.run {
            this.text = span
            // LinkMovementMethod is needed for the ClickableSpan to receive taps, and the
            // transparent highlight hides the tap flash.
            this.highlightColor = Color.TRANSPARENT
            this.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Null hides only the list. Type 1 shows the raise-hand button, type 2 fills the stage and
     * hides the button, and any other type ends the stage.
     */
    private fun refreshStageView(stageBean: StageBean?) {
        if (stageBean == null) {
            binding?.rvClassroomStudentStage?.visibility = View.GONE
            return
        }
        when (stageBean.stageType) {
            1 -> binding?.vClassroomRaiseHand?.visibility = View.VISIBLE
            2 -> {
                refreshStudentSpeakList(stageBean.studentList)
                binding?.vClassroomRaiseHand?.visibility = View.GONE
            }

            else -> {
                stageEnd()
            }
        }
    }

    /**
     * 更新连麦状态
     */
    private fun refreshStudentSpeakList(userList: MutableList<StudentSpeakBean>) {
        // Returns before touching resources or requireContext, which need an attached fragment.
        if (!isAdded || isDetached || activity == null) {
            logReport(msg = "fragment 未添加，无法更新上台发言列表！")
            return
        }
        binding?.run {
            // Setup runs only while the list has no adapter, so the item decoration is not added
            // twice on later updates.
            rvClassroomStudentStage.adapter ?: let {
                rvClassroomStudentStage.run {
                    // 处理刘海屏手机适配
                    val lp = layoutParams as LinearLayout.LayoutParams
                    lp.marginStart = mNotchLeft
                    layoutParams = lp
                    // Three rows laid out horizontally; the decoration is given the same count of
                    // 3.
                    layoutManager = GridLayoutManager(requireContext(), 3, GridLayoutManager.HORIZONTAL, false)
                    addItemDecoration(
                        HorizontalGridItemDecoration(
                            3,
                            resources.getDimensionPixelSize(R.dimen.adapter_item_decoration_column),
                            resources.getDimensionPixelSize(R.dimen.adapter_item_decoration_row)
                        )
                    )
                    // Animations are off, so frequent volume and state updates redraw items in
                    // place.
                    itemAnimator = null
                    adapter = mStageAdapter
                }
            }
        }
        // New data is applied and the container is shown even when the list was already set up.
        mStageAdapter.setData(userList)
        binding?.llClassroomStudentStageContainer?.visibility = View.VISIBLE
    }

    /**
     * 设置player状态
     */
    private fun setVideoPlayerState(state: Int) {
        // Player state changes are dropped with a log entry when the fragment is not attached.
        if (context == null || !isAdded || isDetached) {
            logReport(msg = "fragment 未添加，无法更新播放器状态！")
            return
        }
        binding?.vClassroomPlayer?.setState(state)
    }

    /**
     * setup 老师视频
     */
    private fun setupTeacherVideo(uid: String) {
        if (context == null || !isAdded || isDetached) {
            logReport(msg = "SurfaceView绑定失败！fragment未添加")
            return
        }
        // Only the teacher's uid is rendered into the player.
        if (mTeacherId.isNotEmpty() && uid == mTeacherId) {
            // The SurfaceView is created and attached to the player only on the first bind after a
            // reset.
            mSurfaceView ?: let {
                SurfaceView(requireContext()).also { surfaceView ->
                    mSurfaceView = surfaceView
                    binding?.vClassroomPlayer?.setPlayerView(surfaceView)
                }
            }
            // Non-null here because the line above either found it set or just assigned it.
            RtcEngineManager.get().setupRemoteVideo(uid, mSurfaceView!!)
        } else {
            Logger.warn(TAG, "非老师id，无法绑定 SurfaceView！")
        }
    }

    /**
     * 下麦
     */
    private fun stageEnd() {
        // Hides the stage and raise-hand button and empties the adapter, without leaving the
        // channel.
        binding?.llClassroomStudentStageContainer?.visibility = View.GONE
        binding?.vClassroomRaiseHand?.hideRaiseHand()
        mStageAdapter.release()
    }

    /**
     * Lets the host add an extra control layer to the player; it does nothing before the view
     * exists.
     */
    fun addSubControlLayer(subControlLayer: FadingLockable) {
        binding?.vClassroomPlayer?.addSubControlLayer(subControlLayer)
    }

    /**
     * Checks run in order: context, null parameters (silently ignored), channelId, token, then
     * userId. mChannelParams is stored only after all of them pass.
     */
    fun joinChannel(channelParams: ChannelParams?) {
        context ?: run {
            logReport(msg = "加入频道失败！context=null")
            return
        }
        channelParams ?: return
        if (channelParams.channelId.isNullOrEmpty()) {
            logReport(msg = "加入频道失败！channelId 为空")
            return
        }
        if (channelParams.token.isNullOrEmpty()) {
            logReport(msg = "加入频道失败！token 为空")
            return
        }
        if (channelParams.userId.isNullOrEmpty()) {
            logReport(msg = "加入频道失败！uid 为空")
            return
        }
        this.mChannelParams = channelParams
        channelParams.run {
            RtcEngineManager.get().also { manager ->
                if (manager.joinChannel(requireContext(), this) < 0) {
                    logReport(msg = "加入频道失败！${channelParams}")
                }
                // The teacher's stream type is set to 0, the value HIGH uses, even when the join
                // result was negative.
                manager.setRemoteStreamType(mTeacherId, 0)
            }
        }
    }

    /**
     * =============================== 回调方法 start =================================
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing keys fall back to empty strings, matching what newInstance writes.
        arguments?.run {
            mAppId = getString(APP_KEY) ?: ""
            mChannelId = getString(CHANNEL_ID) ?: ""
            mTeacherId = getString(TEACHER_ID) ?: ""
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent, so the layout params from the root tag are not resolved
        // against the container.
        binding = FragmentLiveVideoBinding.inflate(inflater)
        return binding!!.root
    }

    /**
     * Adapter, player view and SurfaceView are cleared before the engine leaves and is released.
     * binding is nulled last so that the calls above can still reach the player.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mStageAdapter.release()
        binding?.vClassroomPlayer?.clearPlayerView()
        mSurfaceView = null
        RtcEngineManager.get().run {
            this.leaveChannel()
            this.release()
        }
        mStreamState = 0
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 支持刘海屏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && this.activity != null) {
            // Any null in this chain leaves mNotchLeft at 0. For example, an inset of 80 with a
            // margin of 24 gives 56.
            requireActivity().window?.decorView?.rootWindowInsets?.displayCutout?.apply {
                mNotchLeft = safeInsetLeft - resources.getDimensionPixelSize(R.dimen.live_player_left_margin)
            }
        }

        binding?.run {
            vClassroomPlayer.apply {
                // The player starts in state 1 until engine or room events move it on.
                setState(1)
                this.bottomController?.definitionChangedListener = {
                    changeDefinition(it)
                }
                this.bottomController?.lineChangedListener = {
                    changeLine(it)
                }

                // Retry does nothing until a join has passed its checks; it then leaves and
                // rejoins with the stored parameters.
                this.liveStateShowView?.setRetryBtnClickListener {
                    if (mChannelParams != null) {
                        RtcEngineManager.get().let {
                            it.leaveChannel()
                            it.joinChannel(requireContext(), mChannelParams ?: return@setRetryBtnClickListener)
                        }
                    }
                }
                //隐藏视频控制器
                this.post {
                    // Posted so it runs after the player is laid out. The watermark is applied
                    // only when the room config flag is true, using the current LiveData values.
                    this.scheduleAutoHide()
                    // 设置水印信息
                    if (mViewModel.roomConfigInfoLiveData.value?.componentConfig?.videoWatermarkEnable() == true) {
                        vClassroomPlayer.setWatermark(
                            buildWatermarkConfig(
                                mViewModel.classroomLiveData.value?.liveInfo?.watermarkField,
                                mViewModel.roomConfigInfoLiveData.value?.watermarkConfig
                            )
                        )
                    }
                    ClassroomStateManager.setLine(mViewModel.line)
                }
            }
        }

        // The hint text is built once here; monitorLiveData only toggles its visibility.
        refreshMonitorView()

        // The stage intervals and thresholds are read once from the current value; later config
        // changes are not observed here.
        mViewModel.roomConfigInfoLiveData.value?.apply {
            this.stageConfig?.apply {
                binding?.vClassroomRaiseHand?.interval = this.raiseHandInterval
                mStageAdapter.setStageConfig(this.volumeInterval, this.volumeThreshold)
            }
        }
        // The adapter learns the local student id before any stage data or join callback arrives.
        mStageAdapter.setMyselfStudentId(mViewModel.userInfoLiveData.value?.studentId.toString())

        // 监听事件
        initListener()
        // Observers are registered before initRtc, so a queued channel value can reach joinChannel
        // as soon as the engine is initialised.
        initObserver()

        initRtc()
    }

    /**
     * =============================== 回调方法 end =================================
     */
}
