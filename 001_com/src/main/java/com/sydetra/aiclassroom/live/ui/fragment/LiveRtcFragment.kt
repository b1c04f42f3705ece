/*
 * Runs the live classroom video screen. It builds the view binding by hand and passes room and
 * config data to the RTC view model. It then turns LiveData and flow updates from two
 * activity-scoped view models into changes to the teacher player, the student stage list, the
 * raise-hand control and the draggable speaking window. applyClassroomConfig fills channelName,
 * localUserId and teacherUserId, which the observers and click listeners read later; until it runs
 * they stay empty strings. Teardown is split in two: onDestroyView clears views and unbinds the
 * teacher video, and onDestroy leaves the RTC channel.
 */
package com.sydetra.aiclassroom.live.ui.fragment

import android.animation.Animator
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.databinding.LiveRoomBinding

import com.sydetra.aiclassroom.R
import com.sydetra.aiclassroom.live.bean.ClassroomConfigResponse
import com.sydetra.aiclassroom.live.bean.ClassroomResponse
import com.sydetra.aiclassroom.live.bean.LiveOpsPositionResponse
import com.sydetra.aiclassroom.live.bean.parse.RtmMessageBean
import com.sydetra.aiclassroom.live.enums.DefinitionState
import com.sydetra.aiclassroom.live.enums.LineState
import com.sydetra.aiclassroom.live.manager.LineDefinitionManager
import com.sydetra.aiclassroom.live.manager.RtmMessageManager
import com.sydetra.aiclassroom.live.ui.adapter.StudentStageAdapter
import com.sydetra.aiclassroom.live.ui.dialog.OpsShowDialog
import com.sydetra.aiclassroom.live.ui.view.DraggableView
import com.sydetra.aiclassroom.live.ui.view.RaiseHandView
import com.sydetra.aiclassroom.live.ui.view.VideoPlayerLayout
import com.sydetra.aiclassroom.live.ui.view.VideoSpeechView
import com.sydetra.aiclassroom.live.vm.LiveBootViewModel
import com.sydetra.aiclassroom.live.vm.LiveRtcViewModel
import com.sydetra.component.rtc.RtcManager
import com.sydetra.component.rtc.enums.VideoStreamType

import app.classroom.util.Logger

import app.classroom.log.ClassroomLogger

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import app.grid.GridSpacingDecoration

class LiveRtcFragment : Fragment() {

    /**
     * Horizontal offset in pixels. onViewCreated sets it to the display cutout's left safe inset
     * minus the player's left margin dimension. It stays 0 below API 28 or with no cutout, and it
     * can be negative. It feeds the stage list's start margin and the slide-out distance of the
     * stage panel.
     */
    private var cutoutInset: Int = 0
    /**
     * Holds the views found in onCreateView; every other method reaches the views through this
     * object.
     */
    internal var binding: LiveRoomBinding? = null
    /**
     * Surface that the teacher's remote video renders into. It is created the first time
     * teacherUidData delivers a non-empty id and is reused for later ids. Class end and
     * onDestroyView set it back to null, so the next bind creates a new one.
     */
    private var remoteUserSurfaceView: SurfaceView? = null
    /**
     * The student's own speaking window inside the draggable view. A non-null videoSpeechData bean
     * creates it, and a null one drops it. videoSpeechStreamData forwards stream updates to it
     * while it exists.
     */
    internal var videoSpeechView: VideoSpeechView? = null
    /**
     * These three ids are filled by applyClassroomConfig; until then they are empty strings. An
     * empty teacherUserId also blocks definition switching.
     */
    private var localUserId = ""
    private var channelName = ""
    private var teacherUserId = ""

    /*
     * RecyclerView 适配器
     */
    private val studentStageAdapter = StudentStageAdapter()

    /**
     * Whether the stage panel is in its shown position. It flips only when the slide animation
     * ends, so it tracks the finished position, not the requested one.
     */
    private var isStageExpanded: Boolean = true

    /**
     * Collector for the latest mute-all value. Each new value cancels and replaces it, so only one
     * collector applies mute state at a time.
     */
    private var muteJob: Job? = null

    /**
     * Both view models are scoped to the activity, so their state is shared with the activity and
     * outlives this fragment's view. The lazy lookup needs the fragment to be attached when first
     * used.
     */
    internal val mViewModel by lazy { ViewModelProvider(requireActivity())[LiveBootViewModel::class.java] }
    private val mRtcViewModel by lazy { ViewModelProvider(requireActivity())[LiveRtcViewModel::class.java] }

    /**
     * Inflates the layout with no parent and assembles LiveRoomBinding from children looked up one
     * by one. Every child except the monitor layout is required, and a missing one throws
     * NullPointerException naming the resource. The root must be a CardView or the cast fails.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val inflateView = inflater.inflate(R.layout.ds_fragment_live_video, null, false)
        val rootView = inflateView as CardView

        val ivSwitch = ViewBindings.findChildViewById<ImageView>(inflateView, R.id.iv_classroom_studentStage_switch)
            ?: throw NullPointerException(
                "Missing required view with ID: " + inflateView.resources.getResourceName(R.id.iv_classroom_studentStage_switch)
            )
        val vDraggable = ViewBindings.findChildViewById<DraggableView>(inflateView, R.id.ll_classroom_draggable)
            ?: throw NullPointerException(
                "Missing required view with ID: " + inflateView.resources.getResourceName(R.id.ll_classroom_draggable)
            )
        // 可选控件
        val llMonitor = ViewBindings.findChildViewById<LinearLayout>(inflateView, R.id.ll_classroom_monitor)
        val llContainer =
            ViewBindings.findChildViewById<LinearLayout>(inflateView, R.id.ll_classroom_studentStage_container)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + inflateView.resources.getResourceName(R.id.ll_classroom_studentStage_container)
                )
        val rvClassroomStudentStage =
            ViewBindings.findChildViewById<RecyclerView>(inflateView, R.id.rv_classroom_studentStage)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + inflateView.resources.getResourceName(R.id.rv_classroom_studentStage)
                )
        val tvMonitor = ViewBindings.findChildViewById<TextView>(inflateView, R.id.tv_classroom_monitor)
            ?: throw NullPointerException(
                "Missing required view with ID: " + inflateView.resources.getResourceName(R.id.tv_classroom_monitor)
            )
        val vPlayer = ViewBindings.findChildViewById<VideoPlayerLayout>(inflateView, R.id.v_classroom_player)
            ?: throw NullPointerException(
                "Missing required view with ID: " + inflateView.resources.getResourceName(R.id.v_classroom_player)
            )
        val vRaiseHand = ViewBindings.findChildViewById<RaiseHandView>(inflateView, R.id.v_classroom_raiseHand)
            ?: throw NullPointerException(
                "Missing required view with ID: " + inflateView.resources.getResourceName(R.id.v_classroom_raiseHand)
            )

        // The arguments are positional, so their order must follow LiveRoomBinding's constructor.
        binding = LiveRoomBinding(
            rootView,
            ivSwitch,
            vDraggable,
            llMonitor,
            llContainer,
            rvClassroomStudentStage,
            tvMonitor,
            vPlayer,
            vRaiseHand,
        )

        return rootView
    }

    /**
     * Releases view-bound resources while the fragment instance may live on. It empties the stage
     * list, detaches the teacher surface and the speaking window from their parents, and unbinds
     * the teacher's video in RTC. It drops the surface reference so the next bind builds a
     * SurfaceView for the new view.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        studentStageAdapter.clearStudents()
        binding?.videoPlayer?.playerContainer?.removeAllViews()
        (videoSpeechView?.parent as? ViewGroup)?.removeView(videoSpeechView)
        RtcManager.instance.unbindRemoteUserVideo(channelName, teacherUserId)
        remoteUserSurfaceView = null
    }


    /**
     * 应用初始配置
     */
    fun applyClassroomConfig(
        config: ClassroomConfigResponse?, response: ClassroomResponse?
    ) {
        // 解析直播 ID
        channelName = response?.rtcInfo?.channelId.orEmpty()
        // Student and teacher ids arrive as numbers and are kept as strings. Any missing link in
        // the chain leaves an empty string.
        localUserId = response?.userInfo?.studentId?.toString().orEmpty()
        teacherUserId = response?.classInfo?.teacherId?.toString().orEmpty()

        // 解析运维位配置
        config?.opsPositionConfig?.let { opsConfig ->
            binding?.videoPlayer?.liveStateShowView?.apply {
                // Set only when opsPositionConfig exists. A click goes through onOpsPositionClick,
                // which checks the route before opening anything.
                imageUrl = opsConfig.opsPositionImgUrl
                imageClickListener = View.OnClickListener { onOpsPositionClick(opsConfig) }
            }
            // Puts the player in state 1, the same state onViewCreated sets.
            binding?.videoPlayer?.setState(1)
        }
        // 解析举手
        config?.stageConfig?.let {
            binding?.raiseHandView?.setInterval(it.raiseHandInterval)
            // RecyclerView Adapter 配置
            studentStageAdapter.localStudentId = this.localUserId
            // The local student id is set first. Only when stageConfig is present does the adapter
            // receive the channel, the volume interval and threshold, and the push-stream config;
            // otherwise it gets none of these values.
            studentStageAdapter.setChannelConfig(
                channelName, it.volumeInterval, it.volumeThreshold, config.rtcPushStreamConfig
            )
        }

        // RTC 频道参数配置
        val rtcInfo = response?.rtcInfo
        // Every view-model field here is assigned before initRtc and joinChannel2 run, so those
        // calls see the current channel, user ids and token. A missing rtcInfo gives an empty
        // channel id and token instead of null.
        mRtcViewModel.stuckDetectionConfig = config?.detectionConfig
        val rtcChannelId = rtcInfo?.channelId ?: ""
        mRtcViewModel.channelName = rtcChannelId
        mRtcViewModel.localUserId = localUserId
        mRtcViewModel.teacherUserId = teacherUserId
        mRtcViewModel.channelParams.channelId = rtcChannelId
        mRtcViewModel.channelParams.userId = mRtcViewModel.localUserId
        mRtcViewModel.channelParams.token = rtcInfo?.token ?: ""
        mRtcViewModel.initRtc(
            context, rtcInfo?.aid
        )
        // The join starts right after init. Success arrives later through joinedChannelData, which
        // is observed in observeViewModels.
        mRtcViewModel.joinChannel2(mRtcViewModel.channelParams)
    }

    /**
     * Registers every observer against viewLifecycleOwner, so it must run after the view exists,
     * and the observers stop with the view. LiveData sends the current value on registration, so
     * values set before the view existed are applied here too.
     */
    fun observeViewModels() {
        // 水印配置
        mViewModel.watermarkData.observe(viewLifecycleOwner) { config ->
            config?.let { binding?.videoPlayer?.setWatermark(it) }
        }

        // 播放器状态监听
        mRtcViewModel.connectionStateData.observe(viewLifecycleOwner) { state ->
            state?.let {
                // Guards against updates that arrive after the fragment is detached. When the
                // check fails, the state is logged and not applied.
                if (isAdded && !isDetached && context != null) {
                    binding?.videoPlayer?.setState(it)
                } else {
                    showError("fragment 未添加，无法更新播放器状态！")
                }
            }
        }
        // rtc 加入channel成功
        mRtcViewModel.joinedChannelData.observe(viewLifecycleOwner) { channelId ->
            channelId?.let {
                // Setting screenCastFlow to true releases any mute-all collector waiting in the
                // muteAllFlag observer. Mute is also applied here directly from the current flag,
                // which counts as unmuted when it has no value.
                mViewModel.screenCastFlow.value = true
                studentStageAdapter.onLocalJoinedChannel()
                RtcManager.instance.muteAllRemoteAudio(
                    channelName, mViewModel.muteAllFlag.value ?: false
                )
            }
        }
        // rtc 绑定主讲用户到SurfaceView
        mRtcViewModel.teacherUidData.observe(viewLifecycleOwner) { teacherUserId ->
            teacherUserId?.let {
                // The lambda's teacherUserId parameter shadows the field. The id checked and bound
                // here comes from the view model, while channelName comes from
                // applyClassroomConfig.
                if (isAdded && !isDetached && context != null) {
                    if (teacherUserId.isEmpty()) {
                        showError("SurfaceView绑定失败！主讲id 为空")
                    } else {
                        // The surface is created once per view and reused. Old children in the
                        // player container are cleared before it is added, so a new teacher id
                        // only changes what RTC renders into the existing surface.
                        if (remoteUserSurfaceView == null) {
                            remoteUserSurfaceView = SurfaceView(requireContext())
                            binding?.videoPlayer?.playerContainer?.apply {
                                if (childCount > 0) {
                                    removeAllViews()
                                }
                                addView(
                                    remoteUserSurfaceView, FrameLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT
                                    )
                                )
                            }
                        }
                        // The non-null assertion relies on the branch above, which assigns the
                        // surface when it was null. The last argument, 1, is passed to RtcManager
                        // as given.
                        RtcManager.instance.bindRemoteUserVideo(
                            channelName, teacherUserId, remoteUserSurfaceView!!, 1
                        )
                    }
                } else {
                    showError("SurfaceView绑定失败！fragment未添加")
                }
            }
        }
        // rtc 断流监控
        mRtcViewModel.stuckPromptVisibleData.observe(viewLifecycleOwner) { show ->
            show?.let { binding?.optionalLayout?.visibility = if (it) View.VISIBLE else View.GONE }
        }
        // rtc 网络状态监控
        mRtcViewModel.networkQualityDescData.observe(viewLifecycleOwner) { networkQuality ->
            networkQuality?.let { binding?.videoPlayer?.connectStateView?.setQuality(it) }
        }
        // rtc timer 信息
        mRtcViewModel.rtcStatsData.observe(viewLifecycleOwner) { stats ->
            if (stats != null) {
                // Shows round-trip time and upstream packet loss from the latest stats on the
                // connection view. Null stats are ignored.
                binding?.videoPlayer?.connectStateView?.updateNetworkStats(
                    stats.rtt, stats.upPacketLossRate
                )
            }
        }
        // token 更新
        mRtcViewModel.tokenRefreshSignalData.observe(viewLifecycleOwner) {
            // Each refresh signal renews the "rtc" token, whatever value the signal carries. The
            // callback hands the renewed token back to the RTC view model.
            mViewModel.renewToken("rtc") { token ->
                mRtcViewModel.updateToken2(token)
            }
        }
        mRtcViewModel.roleChangeRequestData.observe(viewLifecycleOwner) { result ->
            result?.let {
                // The pair is passed in swapped order: its second element goes first.
                studentStageAdapter.updateStudentLiveState(it.second, it.first)
            }
        }
        mRtcViewModel.remoteMuteStateData.observe(viewLifecycleOwner) { result ->
            result?.let {
                studentStageAdapter.updateStudentMediaState(it.first, it.second, it.third)
            }
        }
        mRtcViewModel.volumeInfoData.observe(viewLifecycleOwner) { volumes ->
            if (volumes != null && studentStageAdapter.students.isNotEmpty()) {
                for (i in volumes) {
                    // 获取到uid入麦且音量大于设置音量就显示麦克风图标动态，
                    var uid = ""
                    // A uid of "0" is mapped to the adapter's localStudentId. Every other uid is
                    // matched against studentId as given.
                    if ("0" == i.uid) {
                        uid = studentStageAdapter.localStudentId
                    } else {
                        uid = i.uid
                    }
                    val index = studentStageAdapter.students.indexOfFirst {
                        it.studentId == uid
                    }
                    if (index >= 0) {
                        val bean = studentStageAdapter.students[index]
                        // A row is redrawn only when the new or the stored volume is above the
                        // threshold. With threshold 10, stored 5 and new 8, the row is skipped.
                        // With stored 30 and new 8, the stored value becomes 8 and the row is
                        // redrawn. The payload string allows a partial bind in the adapter.
                        if (i.volume <= studentStageAdapter.voiceThreshold && bean.voiceVolume <= studentStageAdapter.voiceThreshold) continue
                        bean.voiceVolume = i.volume
                        studentStageAdapter.notifyItemChanged(
                            index, "update_voice_volume"
                        )
                    }
                }
            }
        }
        // 禁言
        mViewModel.muteAllFlag.observe(viewLifecycleOwner) { isMute ->
            muteJob?.cancel()
            // The job ends when the next mute value cancels it or the view's lifecycleScope is
            // cancelled.
            muteJob = viewLifecycleOwner.lifecycleScope.launch {
                // Each mute value starts its own collector in the view's lifecycleScope, replacing
                // the previous one. The mute is applied only while screenCastFlow is true, so a
                // value that arrives before the channel join waits here until the join observer
                // sets the flow.
                mViewModel.screenCastFlow.collect {
                    if (it) {
                        RtcManager.instance.muteAllRemoteAudio(channelName, isMute)
                    }
                }
            }
        }

        mViewModel.classStatus.observe(viewLifecycleOwner) { status ->
            when (status) {
                1 -> {
                    // For status 1, the player moves to state 2 unless the connection state is
                    // already 3. A null connection state counts as not 3.
                    if (mRtcViewModel.connectionStateData.value == null || 3 != mRtcViewModel.connectionStateData.value) {
                        if (isAdded && !isDetached && context != null) {
                            binding?.videoPlayer?.setState(2)
                        } else {
                            showError("fragment 未添加，无法更新播放器状态！")
                        }
                    }
                }

                2 -> {
                    // Status 2 tears the class down on this client. It resets stream stats, hides
                    // and resets the stage panel and raise-hand control, empties the list, sets
                    // the player to state 5 and calls leaveChannel with null. It also drops the
                    // teacher surface so a later bind creates a new one. Other status values
                    // change nothing.
                    mRtcViewModel.resetStreamStats()
                    // 收到老师下课通知
                    ClassroomLogger.logRtcEvent("收到老师下课通知", "info")
                    binding?.linearLayout?.visibility = View.GONE

                    binding?.raiseHandView?.apply {
                        updateRaisedState(false)
                        visibility = View.GONE
                        lastRaiseTime = 0L
                    }
                    // RecyclerView Adapter 清空
                    studentStageAdapter.clearStudents()
                    binding?.videoPlayer?.postInvalidate()
                    binding?.videoPlayer?.setState(5)
                    // 退出直播channel 房间
                    RtcManager.instance.leaveChannel(null)
                    binding?.videoPlayer?.playerContainer?.removeAllViews()
                    remoteUserSurfaceView = null
                }
            }
        }
        mViewModel.raiseHandResult.observe(
            viewLifecycleOwner
        ) { raiseHandResponse ->

            if (raiseHandResponse == null) {
                // A null result re-enables the control and clears its last raise time. A non-null
                // result shows the raised look only when handType is 1; any other handType shows
                // it lowered.
                binding?.raiseHandView?.isEnabled = true
                binding?.raiseHandView?.lastRaiseTime = 0L
            } else {
                val raised = (1 == raiseHandResponse.handType)
                binding?.raiseHandView?.updateRaisedState(raised)
            }
        }
        mViewModel.stageData.observe(viewLifecycleOwner) { stageBean ->
            if (stageBean == null) {
                // A null stage value only hides the list. The raise-hand control and the student
                // data are left as they are.
                binding?.recyclerView?.visibility = View.GONE
            } else {
                when (stageBean.stageType) {
                    /*
                     * 老师开启举手
                     *
                     * - 显示举手控件
                     */
                    1 -> {
                        binding?.raiseHandView?.visibility = View.VISIBLE
                    }

                    /*
                     * 学生上台发言
                     *
                     * - 显示学生控件
                     * - 隐藏举手控件
                     * - 获得学生列表并设置
                     */
                    2 -> {
                        val list = stageBean.studentList
                        // Grid setup runs only while the adapter is still null, so later stage
                        // updates do not add a second decoration. The cast requires the list's
                        // parent to be a LinearLayout.
                        if (isAdded && !isDetached && activity != null) {
                            binding?.recyclerView?.apply {
                                if (adapter == null) {
                                    layoutParams =
                                        (layoutParams as LinearLayout.LayoutParams).apply {
                                            marginStart = cutoutInset
                                        }
                                    // With a horizontal GridLayoutManager the span count is the
                                    // number of rows, so students fill three rows and the list
                                    // scrolls sideways.
                                    layoutManager = GridLayoutManager(requireContext(), 3, RecyclerView.HORIZONTAL, false)
                                    addItemDecoration(
                                        GridSpacingDecoration(
                                            resources.getDimensionPixelSize(R.dimen.adapter_item_decoration_column),
                                            resources.getDimensionPixelSize(R.dimen.adapter_item_decoration_row),
                                        )
                                    )
                                    // With no item animator, notifyItemChanged calls such as the
                                    // volume updates redraw in place without change animations.
                                    itemAnimator = null
                                    adapter = studentStageAdapter
                                }
                            }
                            // The list is filled and shown only while the fragment is attached. In
                            // either case the raise-hand control is hidden below.
                            studentStageAdapter.updateStudents(list)
                            binding?.linearLayout?.visibility = View.VISIBLE
                        } else {
                            showError("fragment 未添加，无法更新上台发言列表！")
                        }

                        binding?.raiseHandView?.visibility = View.GONE
                    }

                    /*
                     * 上台发言关闭了，
                     *
                     * - 隐藏学生和举手控件
                     * - 取消面板举手的图片
                     * - 清空学生列表数据
                     */
                    else -> {
                        // Runs for every stageType other than 1 and 2. It repeats the stage part
                        // of the class-end branch but leaves the channel and the player state
                        // alone.
                        Logger.logInfo("StudentStage", "上台发言关闭")
                        binding?.linearLayout?.visibility = View.GONE

                        binding?.raiseHandView?.apply {
                            updateRaisedState(false)
                            visibility = View.GONE
                            lastRaiseTime = 0L
                        }
                        studentStageAdapter.clearStudents()

                        binding?.videoPlayer?.postInvalidate()
                    }
                }
            }
        }
        // Only the "delete" and "update" actions are handled; a null pair or any other action is
        // ignored. Deletes remove students by studentId, and updates pass the whole bean to
        // updateStudentMediaAuth.
        mViewModel.stageStudentsData.observe(viewLifecycleOwner) { pair ->
            when (pair?.first) {
                "delete" -> {
                    if (pair.second.isNotEmpty()) {
                        pair.second.forEach { studentBean ->
                            studentStageAdapter.removeStudent(studentBean.studentId)
                        }
                    }
                }

                "update" -> {
                    if (pair.second.isNotEmpty()) {
                        pair.second.forEach { studentBean ->
                            studentStageAdapter.updateStudentMediaAuth(studentBean)
                        }
                    }
                }
            }
        }
        mViewModel.videoSpeechData.observe(viewLifecycleOwner) { bean ->
            if (bean == null) {
                // Null removes the speaking window, and clears videoSpeakingFlag only when the
                // window was actually attached. The reference is dropped whenever the draggable
                // view has children, so a later bean builds a fresh window.
                binding?.let { viewBinding ->
                    viewBinding.draggableView.apply {
                        if (childCount != 0) {
                            videoSpeechView?.let {
                                if (indexOfChild(it) != -1) {
                                    removeView(it)
                                    mViewModel.videoSpeakingFlag.value = false
                                }
                            }
                            videoSpeechView = null
                        }
                    }
                }
            } else {
                ClassroomLogger.reportEvent(
                    "info", "StageToSpeak", linkedMapOf("msg" to "收到开启上台发言的信令，启动上台发言")
                )
                binding?.let { viewBinding ->
                    viewBinding.draggableView.apply {
                        // The window is built once. It gets the local uid, the user's real name
                        // (falling back to "我"), a listener bound to this fragment and the
                        // push-stream config, and later beans reuse it.
                        if (videoSpeechView == null) {
                            videoSpeechView = VideoSpeechView(requireContext(), null, 0)
                            val localUid = localUserId
                            val userName = mViewModel.roomInfo?.userInfo?.realName ?: "我"
                            videoSpeechView?.run {
                                // 初始化
                                initRtcSpeechView(localUid, userName)
                                eventListener = RtcSpeechListener(this@LiveRtcFragment)

                                setPublishSteamConfig(mViewModel.classroomConfig?.rtcPushStreamConfig)
                            }
                        }
                        videoSpeechView?.let { speechView ->
                            if (indexOfChild(speechView) == -1) {
                                // The window is added at fixed dimension sizes only when it is not
                                // already a child, and videoSpeakingFlag turns true at that
                                // moment. The flag therefore follows attachment, not each bean.
                                addView(
                                    speechView, LinearLayout.LayoutParams(
                                        speechView.resources.getDimensionPixelSize(R.dimen.video_speech_view_width),
                                        speechView.resources.getDimensionPixelSize(R.dimen.video_speech_view_height),
                                    )
                                )
                                mViewModel.videoSpeakingFlag.value = true
                            }
                        }
                        // Every non-null bean, first or repeated, is passed on to the window.
                        videoSpeechView?.updateData(bean)
                    }
                }
            }
        }
        mViewModel.videoSpeechStreamData.observe(viewLifecycleOwner) { videoSpeechStreamBean ->
            videoSpeechStreamBean?.let { streamBean ->
                videoSpeechView?.let {
                    // Stream updates are dropped while no speaking window exists. Each forwarded
                    // update carries the room's current RTC token, or an empty string when room
                    // info has none.
                    val videoToken = mViewModel.roomInfo?.rtcInfo?.token ?: ""
                    it.onStreamData(videoToken, streamBean)
                }
            }
        }
    }

    /**
     * Leaves the channel when the fragment itself is destroyed, after onDestroyView has already
     * unbound the teacher video. This call happens even if class end already left the channel.
     */
    override fun onDestroy() {
        super.onDestroy()
        RtcManager.instance.leaveChannel(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 刘海屏左侧安全区域偏移
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && activity != null) {
            // rootWindowInsets is null while the decor view is not attached, and then cutoutInset
            // stays 0.
            val rootWindowInsets = requireActivity().window.decorView.rootWindowInsets
            if (rootWindowInsets != null) {
                val displayCutout = rootWindowInsets.displayCutout
                displayCutout?.let {
                    // Example: a 90 px left safe inset and a 40 px margin give 50. A cutout
                    // narrower than the margin gives a negative value.
                    cutoutInset = it.safeInsetLeft - resources.getDimensionPixelSize(R.dimen.live_player_left_margin)
                }
            }
        }
        binding?.videoPlayer?.setState(1)
        setListeners()
        observeViewModels()
        mRtcViewModel.readLocalUserLiveSetting()
        // Schedules the player controls to hide after 5000 ms.
        binding?.videoPlayer?.postHideControls(5000L)
    }

    /**
     * Wires the click and selection callbacks on the bound views. It does nothing if binding is
     * null.
     */
    fun setListeners() {
        binding?.apply {
            textView.setOnClickListener {
                // Tapping the monitor text asks the RTC view model to rejoin the channel.
                mRtcViewModel.rejoinChannelByMonitor()
            }

            // Switching definition needs a teacher id, because the switch targets that remote
            // user's stream. HIGH maps to the HIGH stream, STANDARD to LOW and every other level
            // to AUTO. The level is stored in LineDefinitionManager before the switch, and then a
            // tip is sent.
            videoPlayer.bottomController?.setDefinitionChangedListener { newLevel ->
                if (teacherUserId.isEmpty()) {
                    Logger.logInfo("LiveRtcFragment", "teacherId 为空，无法切换清晰度")
                    return@setDefinitionChangedListener
                }
                val videoStreamType: VideoStreamType
                val message: String
                when (newLevel) {
                    DefinitionState.HIGH -> {
                        videoStreamType = VideoStreamType.HIGH
                        message = "已切换至高清"
                    }

                    DefinitionState.STANDARD -> {
                        videoStreamType = VideoStreamType.LOW
                        message = "已切换至标清"
                    }

                    else -> {
                        videoStreamType = VideoStreamType.AUTO
                        message = "已切换至自动"
                    }
                }
                LineDefinitionManager.setDefinitionState(newLevel)
                RtcManager.instance.switchDefinition(channelName, teacherUserId, videoStreamType)
                if (message.isNotEmpty()) {
                    // The tip goes out as a "toast_tip" RtmMessageBean through RtmMessageManager's
                    // listener.
                    RtmMessageManager.instance.notifyListener(
                        RtmMessageBean("toast_tip", message)
                    )
                }
            }

            videoPlayer.bottomController?.setLineChangedListener { newLine ->
                if (mRtcViewModel.currentLine == newLine) {
                    return@setLineChangedListener
                }
                val message: String
                when (newLine) {
                    LineState.LINE_1 -> message = "已切换线路一"
                    LineState.LINE_2 -> message = "已切换线路二"
                    LineState.LINE_3 -> message = "已切换线路三"
                    else -> message = "已切换至智能检测"
                }
                LineDefinitionManager.setLineState(newLine)
                mRtcViewModel.changeLine(newLine)
                if (message.isNotEmpty()) {
                    RtmMessageManager.instance.notifyListener(
                        RtmMessageBean("toast_tip", message)
                    )
                }
            }
            // 重试：离开频道后重新加入
            videoPlayer.liveStateShowView?.setRetryBtnClickListener {
                // Retry reuses the params built in applyClassroomConfig, leaving that channel
                // before joining again.
                val params = mRtcViewModel.channelParams
                RtcManager.instance.leaveChannel(params.channelId)
                mRtcViewModel.joinChannel2(params)
            }

            imageView.setOnClickListener {
                // The collapsed offset is the list width plus the cutout inset. For example, a 600
                // px list and a 50 px inset slide the panel to -650, and expanding returns it to
                // 0.
                val translationX = if (isStageExpanded) {
                    -(cutoutInset * 1f + recyclerView.width) // 展开状态时向左移出
                } else {
                    0f // 如果是闭合，则回到原位
                }
                // The toggle button is disabled when the 300 ms slide starts. The expanded flag
                // and the icon flip, and the button is enabled again, only when the slide ends.
                binding!!.linearLayout.animate().setListener(object :
                    Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        binding!!.imageView.isEnabled = false
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        isStageExpanded = !isStageExpanded // 切换状态
                        imageView.setImageResource(
                            if (isStageExpanded) {
                                R.drawable.ds_icon_stage_off // 展开后的图标
                            } else {
                                R.drawable.ds_icon_stage_on // 闭合后的图标
                            })
                        binding!!.imageView.isEnabled = true
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}

                })

                    // 平移上台发言列表
                    .translationX(translationX).setDuration(
                        300
                    )

                    .start()
            }

            // Each tap sends the requested raised state to the view model. The visual state
            // changes when raiseHandResult answers.
            raiseHandView.onRaiseHandClickListener = { isRaised ->
                // 同步举手信息到服务
                mViewModel.requestRaiseHand(isRaised)
            }
        }
    }

    /**
     * Opens the ops dialog only for a non-empty route that URLUtil accepts as a valid URL;
     * otherwise the click does nothing.
     */
    private fun onOpsPositionClick(opsPosition: LiveOpsPositionResponse) {
        val opsPositionRoute = opsPosition.opsPositionRoute
        if (!opsPositionRoute.isNullOrEmpty() && URLUtil.isValidUrl(opsPosition.opsPositionRoute)) {
            OpsShowDialog.newInstance(opsPosition.opsPositionRoute!!).show(requireActivity())
        }
    }

    companion object {
        /**
         * Sits in the companion, so it needs no fragment instance. It logs the same message to
         * both Logger and ClassroomLogger under a fixed tag.
         */
        private fun showError(message: String) {
            Logger.logError("LiveRtcFragment", message)
            ClassroomLogger.logRtcEvent(message, "error")
        }
    }
}
