/*
 * Runs one group PK round inside a live class: it reads launch data and room info, starts a
 * countdown, and then reacts to PkGroupingViewModel LiveData to fill a left and a right team view
 * plus a shared progress bar. The flow is ordered: pkGroupLiveData sets up both teams, records
 * member ids, asks for initial scores and joins the RTC channel; pkChannelLiveData then binds the
 * channel, schedules the stimulate popup and asks for mic and camera permissions. Later events
 * (remote join, audio, video, volume, bans, score pushes, own voice scores) are routed to
 * whichever side lists that student id. Control changes from the team views come back through
 * LiveResultCallback and are sent to the server with the room identifiers.
 */
package com.sydetra.aiclassroom.live.ui.fragment

import android.Manifest
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.databinding.PkFragmentBinding
import app.classroom.util.Logger
import app.classroom.util.UiTextUtils
import app.kvstore.KeyValueStore
import com.sydetra.aiclassroom.live.bean.parse.GroupPkLaunchParseBean
import com.sydetra.aiclassroom.live.bean.parse.RtmMessageBean
import com.sydetra.aiclassroom.live.bean.parse.StudentScore
import com.sydetra.aiclassroom.live.bean.parse.TeamMember
import com.sydetra.aiclassroom.live.bean.parse.TeamScore
import com.sydetra.aiclassroom.live.digital.DigitalLiveListener
import com.sydetra.aiclassroom.live.interfaces.LiveResultCallback
import com.sydetra.aiclassroom.live.manager.RtmMessageManager
import com.sydetra.aiclassroom.live.ui.dialog.PermissionSettingDialog
import com.sydetra.aiclassroom.live.ui.dialog.PermissionTipsDialog
import com.sydetra.aiclassroom.live.vm.LiveBootViewModel
import com.sydetra.aiclassroom.live.vm.PkGroupingViewModel
import com.sydetra.component.voice.soe.bean.AudioEvaluationConfig
import com.sydetra.core.base.fragment.DsBaseFragment
import permission.request.ForwardScope as PermissionDeniedScope
import permission.request.ExplainScope as PermissionRationaleScope
import permission.request.PermissionRequester

class PkGroupingFragment : DsBaseFragment<PkFragmentBinding>(), LiveResultCallback {
    /**
     * Scoped to the hosting activity, so the room info read in initData is the activity's shared
     * instance; it is created on first use, which must come after the fragment is attached because
     * it casts context.
     */
    private val liveBootViewModel: Lazy<LiveBootViewModel> = lazy {
        ViewModelProvider(context as FragmentActivity).get(LiveBootViewModel::class.java)
    }
    /**
     * Activity-scoped as well, so LiveData values and the countdown are shared with the activity
     * and reset through resetPk in onDestroy.
     */
    private val viewModel: PkGroupingViewModel by activityViewModels()

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?): PkFragmentBinding =
        PkFragmentBinding.inflate(inflater, container, false)

    var launchParse: GroupPkLaunchParseBean? = null
    var studentId = 0
    var subclassId = 0
    /**
     * Latches after the first team score is applied, so updateTeamScores ignores every later
     * emission of teamScoreLiveData.
     */
    var scoreReceived = false
    /**
     * Ensures the stimulate popup is shown at most once for this fragment instance, even if
     * stimulateLiveData emits again.
     */
    var stimulateShown = false
    /**
     * Set on the first "00:00" tick so the close button and digitalListener fire once, not on
     * every repeated zero tick.
     */
    var countdownFinished = false
    var myself: TeamMember? = null
    /**
     * Holds student ids as strings, filled when pkGroupLiveData arrives; until then every side
     * check in the other observers finds no match and the event updates nothing.
     */
    var leftMemberIds = arrayListOf<String>()
    var rightMemberIds = arrayListOf<String>()
    var rtcToken: String = ""
    var subRtmChannelId = ""
    var digitalListener: DigitalLiveListener? = null
    override fun initView() {
        super.initView()
        // A clickable, focusable root with a no-op click listener consumes touches, so taps on the
        // PK overlay do not reach views underneath it.
        getBinding().root.setOnClickListener { return@setOnClickListener }
        getBinding().root.isClickable = true
        getBinding().root.isFocusable = true
        // Lets the user close the PK screen through the same digitalListener callback that the
        // countdown uses when it reaches zero.
        getBinding().mIvCloseView.setOnClickListener {
           digitalListener?.onDigitalUpdate()
        }
        getBinding().mPkGroupViewLeft.setIsLeftSide(true)
        getBinding().mPkGroupViewRight.setIsLeftSide(false)
        // The fragment itself is the LiveResultCallback, so both team views report control changes
        // to onEnterResult and onExitResult.
        getBinding().mPkGroupViewLeft.setMediaChangeListener(this)
        getBinding().mPkGroupViewRight.setMediaChangeListener(this)
    }

    override fun initData() {
        super.initData()
        launchParse = arguments?.getSerializable("pkGroupingLaunchParse") as GroupPkLaunchParseBean
        // Missing room, user, class or RTC info falls back to 0 or an empty token rather than
        // failing here.
        studentId = liveBootViewModel.value.roomInfo?.userInfo?.studentId ?: 0
        subclassId = liveBootViewModel.value.roomInfo?.classInfo?.subclassId ?: 0
        rtcToken = liveBootViewModel.value.roomInfo?.rtcInfo?.token ?: ""
        viewModel.logMessage("info", "PkGroupingFragment 初始化参数: bean=$launchParse, studentId=$studentId, subclassId=$subclassId, tokenIsEmpty=${rtcToken.isEmpty()}")
        getBinding().mTvCountDown.setColors(
            intArrayOf(
                Color.parseColor("#FECC67"),
                Color.parseColor("#F5A22C")
            )
        )
        // Remaining time is measured against the server clock
        val diffServerTime = KeyValueStore.instance.getLong("sp_diff_server_time", 0L)
        // Timestamps are in milliseconds; 0 means absent, which forces the endSecond fallback
        // below.
        val startTimestamp = launchParse?.startTimestamp ?: 0L
        val endTimestamp = launchParse?.endTimestamp ?: 0L
        // Needs both timestamps set and the end after the start; otherwise the countdown uses the
        // relative endSecond value.
        if (startTimestamp > 0L && endTimestamp > 0L && endTimestamp > startTimestamp) {
            // Used only for the log line; the countdown itself starts from the remaining time.
            val totalSeconds = ((endTimestamp - startTimestamp) / 1000L).coerceAtLeast(0L)
            val currentServerTime = System.currentTimeMillis() + diffServerTime
            // Example: start 1,000,000, end 1,060,000, local clock 1,030,000 and diff 500 give
            // server time 1,030,500 and (1,060,000 − 1,030,500) / 1000 = 29 seconds left; a past
            // end coerces to 0.
            val remainSeconds = ((endTimestamp - currentServerTime) / 1000L).coerceAtLeast(0L).toInt()
            // When the end has already passed, no countdown starts and mTvCountDown stays in its
            // initial state.
            if (remainSeconds > 0) {
                viewModel.logMessage("info", "PkGroupingFragment 倒计时配置: useTimestamp=true, totalSeconds=$totalSeconds, remainSeconds=$remainSeconds, startTs=$startTimestamp, endTs=$endTimestamp, diffServerTime=$diffServerTime")
                viewModel.startCountDown(remainSeconds)
            } else {
                viewModel.logMessage("info", "PkGroupingFragment 倒计时已结束: useTimestamp=true, startTs=$startTimestamp, endTs=$endTimestamp, currentServerTime=$currentServerTime")
            }
        } else {
            // An endSecond of 0 is treated like a missing value, so no countdown is started for
            // it.
            var r = launchParse?.endSecond
            if (r == 0) r = null
            r?.let { endSecond ->
                viewModel.logMessage("info", "PkGroupingFragment 倒计时配置: useTimestamp=false, endSecond=$endSecond")
                viewModel.startCountDown(endSecond)
            }
        }
        // Copies the temporary speech-evaluation credentials and scoring settings into an
        // AudioEvaluationConfig for the view model; the elvis branch only logs when soeData is
        // absent.
        launchParse?.soeData?.let { soeData ->
            viewModel.logMessage("info", "PkGroupingFragment 语音测评配置: appId=${soeData.appId}, evalMode=${soeData.evalMode}, scoreCoeff=${soeData.scoreCoeff}")
            viewModel.setAudioEvaluationConfig(AudioEvaluationConfig().apply {
                this.appId = soeData.appId.toInt()
                this.secretId = soeData.tmpSecretId
                this.secretKey = soeData.tmpSecretKey
                this.token = soeData.token
                this.evalMode = soeData.evalMode
                this.scoreCoeff = soeData.scoreCoeff.toFloat()
            })
        } ?: viewModel.logMessage("info", "PkGroupingFragment 无语音测评配置 soeData 为空")
    }

    override fun startObserve() {
        super.startObserve()

        // Emitted after joinPkChannel succeeds; an empty channel id is ignored so nothing is bound
        // or requested for it.
        viewModel.pkChannelLiveData.observe(this) { channelId ->
            if (channelId.isEmpty()) return@observe
            viewModel.logMessage("info", "PkGroupingFragment 自己加入PK频道成功: channelId=$channelId, isLeft=${leftMemberIds.contains(studentId.toString())}, isRight=${rightMemberIds.contains(studentId.toString())}")
            if (leftMemberIds.contains(studentId.toString())) {
                getBinding().mPkGroupViewLeft.updateChannel(channelId)
            }
            if (rightMemberIds.contains(studentId.toString())) {
                getBinding().mPkGroupViewRight.updateChannel(channelId)
            }
            // The stimulate popup is scheduled only once the own channel is joined, and its data
            // comes back through stimulateLiveData.
            viewModel.scheduleStimulateView(launchParse)
            viewModel.logMessage("info", "PkGroupingFragment 开始请求权限: RECORD_AUDIO, CAMERA")
            requestPermissions(listOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)) { allGranted, deniedList ->
                if (!isAdded || isDetached || context == null) return@requestPermissions
                // A permission counts as held if all were granted or it is absent from deniedList;
                // e.g. denying only CAMERA leaves the mic on and the camera off.
                val hasMicPermission = allGranted || !deniedList.contains(Manifest.permission.RECORD_AUDIO)
                val hasCameraPermission = allGranted || !deniedList.contains(Manifest.permission.CAMERA)
                viewModel.logMessage("info", "PkGroupingFragment 权限请求结果: allGranted=$allGranted, deniedList=$deniedList, hasMicPermission=$hasMicPermission, hasCameraPermission=$hasCameraPermission")
                if (leftMemberIds.contains(studentId.toString())) {
                    getBinding().mPkGroupViewLeft.updateLocalMediaState(hasMicPermission, hasCameraPermission)
                }
                if (rightMemberIds.contains(studentId.toString())) {
                    getBinding().mPkGroupViewRight.updateLocalMediaState(hasMicPermission, hasCameraPermission)
                }
            }
        }
        // pair.first is a student id string and pair.second the joined flag; only the side whose
        // member list holds that id is updated.
        viewModel.remoteJoinLiveData.observe(this) { pair  ->
            viewModel.logMessage("info", "PkGroupingFragment 其他学生频道状态变化: studentId=${pair.first}, joined=${pair.second}")
            if (leftMemberIds.contains(pair.first)) {
                getBinding().mPkGroupViewLeft.setStudentSpeaking( pair.second,pair.first)
            }
            if (rightMemberIds.contains(pair.first)) {
                getBinding().mPkGroupViewRight.setStudentSpeaking(pair.second, pair.first)
            }
        }
        viewModel.remoteAudioLiveData.observe(this) { pair  ->
            viewModel.logMessage("info", "PkGroupingFragment 学生音频状态变化: studentId=${pair.first}, state=${pair.second}")
            if (leftMemberIds.contains(pair.first)) {
                getBinding().mPkGroupViewLeft.setStudentMicState(pair.second,pair.first)
            }
            if (rightMemberIds.contains(pair.first)) {
                getBinding().mPkGroupViewRight.setStudentMicState(pair.second,pair.first)
            }
        }
        viewModel.remoteVideoLiveData.observe(this) { pair  ->
            viewModel.logMessage("info", "PkGroupingFragment 学生视频状态变化: studentId=${pair.first}, state=${pair.second}")
            if (leftMemberIds.contains(pair.first)) {
                getBinding().mPkGroupViewLeft.setStudentCameraState(pair.second,pair.first )
            }
            if (rightMemberIds.contains(pair.first)) {
                getBinding().mPkGroupViewRight.setStudentCameraState(pair.second,pair.first )
            }
        }
        // Both team views get the full volume list on each update.
        viewModel.volumeLiveData.observe(this) { voiceVolumeList ->
            getBinding().mPkGroupViewLeft.updateVoiceVolumes(voiceVolumeList)
            getBinding().mPkGroupViewRight.updateVoiceVolumes(voiceVolumeList)
        }
        // Channel ids and own team member are kept for later score and control reports, which read
        // subRtmChannelId and myself.
        viewModel.pkGroupLiveData.observe(this) { bean ->
            if (bean == null) return@observe
            subRtmChannelId = bean.subRtmChannelId
            myself = bean.myself
            // Request parameters for the initial team scores; any missing id is sent as 0.
            val studentIds = mapOf(
                "classroom_id" to (launchParse?.classroomId ?: 0L),
                "subclass_id" to subclassId,
                "session_id" to (launchParse?.sessionId ?: 0L),
                "team_id" to (myself?.teamId ?: 0L),
                "student_id" to studentId
            )
            viewModel.getPkGroupScores(studentIds)
            viewModel.logMessage("info", "PkGroupingFragment 收到分组数据: pkRtcChannelId=${bean.pkRtcChannelId}, micDisable=${bean.micDisable}, cameraDisable=${bean.cameraDisable}")
            getBinding().mPkGroupViewLeft.setupGroup(studentId, bean.pkRtcChannelId, bean.micDisable,bean.cameraDisable, bean.micBlackList, bean.cameraBlackList, bean.teamA)
            getBinding().mPkGroupViewRight.setupGroup(studentId, bean.pkRtcChannelId, bean.micDisable,bean.cameraDisable, bean.micBlackList, bean.cameraBlackList, bean.teamB)

            // Member ids are stored as strings because the remote events above key students by
            // string id.
            leftMemberIds.apply { bean.teamA.forEach{item-> add(item.studentId.toString())} }
            rightMemberIds.apply { bean.teamB.forEach{item-> add(item.studentId.toString())} }
            getBinding().pkProgressBarView.initStudentArray(bean.teamA,bean.teamB)
            // The push stream config is applied before joinPkChannel so it is in place when the
            // channel is joined.
            viewModel.applyPushStreamConfig(liveBootViewModel.value.classroomConfig?.rtcPushStreamConfig)
            viewModel.logMessage("info", "PkGroupingFragment 准备加入PK频道: studentId=$studentId, channelId=${bean.pkRtcChannelId}")
            viewModel.joinPkChannel(studentId.toString(), bean.pkRtcChannelId, rtcToken)
        }
        viewModel.micAuthLiveData.observe(this) { pair ->
            pair?:return@observe
            viewModel.logMessage("info", "PkGroupingFragment 全员媒体权限变化: mediaType=${pair.first}, enable=${pair.second}")
            when(pair.first){
               1 ->{
                   viewModel.setMuted(!pair.second)
                   getBinding().mPkGroupViewLeft.setAllCameraDisabled(pair.second)
                   getBinding().mPkGroupViewRight.setAllCameraDisabled(pair.second)
                }
                2 ->{
                    getBinding().mPkGroupViewLeft.setAllMicDisabled(pair.second)
                    getBinding().mPkGroupViewRight.setAllMicDisabled(pair.second)
                }
                else -> {}
            }
        }
        viewModel.blackListLiveData.observe(this) { pair ->
            pair?:return@observe
            viewModel.logMessage("info", "PkGroupingFragment 媒体黑名单变化: type=${pair.first}, list=${pair.second}")
            when(pair.first){
                1 ->{
                    viewModel.setCameraMuted(pair.second.contains(studentId))
                    getBinding().mPkGroupViewLeft.setMicDisableList(pair.second)
                    getBinding().mPkGroupViewRight.setMicDisableList(pair.second)
                }
                2 ->{
                    getBinding().mPkGroupViewLeft.setCameraDisableList(pair.second)
                    getBinding().mPkGroupViewRight.setCameraDisableList(pair.second)
                }
                else -> {}
            }
        }
        viewModel.teamScoreLiveData.observe(this) { score ->
            Logger.logInfo("PkGroupingFragment", "小组分数")
            viewModel.logMessage("info", "PkGroupingFragment 初始小组分数返回: $score")
            // A null score or one without member scores is skipped and does not set scoreReceived,
            // so a later valid emission can still apply.
            if (score == null ||  score.memberScores == null) return@observe
            updateTeamScores(score)
        }
        viewModel.pushScoreLiveData.observe(this) { bean ->
            Logger.logInfo("PkGroupingFragment", "小组学员分数增量 收到信令")
            // Team code "A" goes to the left view and bar; any other code, including null, is
            // treated as the right team.
            bean?.apply {
                Logger.logInfo("PkGroupingFragment", "小组学员分数增量数据: $bean")
                viewModel.logMessage("info", "PkGroupingFragment 小组增量分数信令: teamCode=$team_code, score=$student_score")
                if ("A" == team_code) {
                    getBinding().mPkGroupViewLeft.updateScores(student_score)
                    getBinding().pkProgressBarView.addLeftScores(student_score)
                } else {
                    getBinding().mPkGroupViewRight.updateScores(student_score)
                    getBinding().pkProgressBarView.addRightScores(student_score)
                }
            }
        }
        viewModel.countDownLiveData.observe(this) { text ->
            text ?: return@observe
            // The countdown text stays hidden until the first tick arrives, then stays visible.
            if (getBinding().mTvCountDown.visibility != View.VISIBLE) {
                getBinding().mTvCountDown.visibility = View.VISIBLE
                viewModel.logMessage("info", "PkGroupingFragment 倒计时开始显示")
            }
            getBinding().mTvCountDown.text = text
            // Matches the exact formatted text "00:00"; other text never triggers the close path.
            if (!countdownFinished && text == "00:00") {
                viewModel.logMessage("info", "PkGroupingFragment 倒计时结束，准备关闭页面")
                getBinding().mIvCloseView.visibility = View.VISIBLE
                countdownFinished = true
                digitalListener?.onDigitalUpdate()
            }
        }
        // Non-null data shows the popup once; null data hides it, even after it was shown.
        viewModel.stimulateLiveData.observe(this) { data: PkGroupingViewModel.StimulateViewData? ->
            if (data != null) {
                if (!stimulateShown) {
                    stimulateShown = true
                    val stimulate = getBinding().mPkStimulateView
                    stimulate.setData(data.teacherAvatar, data.remindTxt, data.remindAudio)
                    stimulate.visibility = View.VISIBLE
                    if (!TextUtils.isEmpty(data.remindAudio)) {
                        // A playing player is stopped and reset so a new data source can be set on
                        // it.
                        if (stimulate.mediaPlayer?.isPlaying == true) {
                            stimulate.mediaPlayer?.stop()
                        }
                        try {
                            stimulate.mediaPlayer?.reset()
                            stimulate.mediaPlayer?.setDataSource(data.remindAudio)
                            // Preparing is asynchronous, so this call returns at once; errors from
                            // reset, setDataSource or prepareAsync are only printed and the popup
                            // still shows.
                            stimulate.mediaPlayer?.prepareAsync()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    getBinding().mPkStimulateView.visibility = View.VISIBLE
                    Logger.logInfo("PkGroupingFragment", "显示激励弹框")
                } else {
                    Logger.logInfo("PkGroupingFragment", "激励弹框已显示过，不再显示")
                }
            } else {
                val stimulate = getBinding().mPkStimulateView
                stimulate.visibility = View.GONE
            }
        }
        // Carries this student's own speech-evaluation score as a string; it is reported to the
        // server first, then applied locally without waiting for the push signal.
        viewModel.tipLiveData.observe(this) { score ->
            val s = score ?: return@observe
            viewModel.logMessage("info", "PkGroupingFragment 自己语音测评分数增量: studentId=$studentId, score=$s")
            reportVoiceScore(s)
            Logger.logInfo("PkGroupingFragment", "开始处理自己的分数更新: $s")
            val myStudentId = studentId
            // Wraps the own score in a single-entry list so it goes through the same updateScores
            // and addScores paths as pushed team scores.
            val studentScores = mutableListOf(StudentScore(myStudentId, s))
            val isLeftTeam = leftMemberIds.contains(studentId.toString())
            val isRightTeam = rightMemberIds.contains(studentId.toString())
            if (isLeftTeam) getBinding().mPkGroupViewLeft.updateScores(studentScores)
            if (isLeftTeam) getBinding().pkProgressBarView.addLeftScores(studentScores)
            if (isRightTeam) {
                getBinding().mPkGroupViewRight.updateScores(studentScores)
                getBinding().pkProgressBarView.addRightScores(studentScores)
            }
            // Recomputes the encouragement words from the totals each team view now holds after
            // this increment.
            updateScoreWords(getBinding().mPkGroupViewLeft.teamScores, getBinding().mPkGroupViewRight.teamScores)
        }
    }

    /**
     * Applies the first full team score snapshot: members are split by the teamCode of the first
     * entry in each team view, totals are summed, and both views, the words and the progress bar
     * are set together.
     */
    fun updateTeamScores(score: TeamScore) {
        Logger.logInfo("PkGroupingFragment", "小组分数统计 收到: $score")
        if (scoreReceived) {
            Logger.logInfo("PkGroupingFragment", "小组分数统计 数据: 被拦截--- 数据存在")
            return
        }
        scoreReceived = true
        val leftData = getBinding().mPkGroupViewLeft.data
        // An empty team view yields null and a total of 0, so that side shows no member scores.
        val leftTeamScore = if (leftData.isNotEmpty()) {
            val teamCode = leftData[0].teamCode
            val members = score.memberScores.filter { it.teamCode == teamCode }
            TeamScore(score.teamId, members)
        } else null
        val rightData = getBinding().mPkGroupViewRight.data
        val rightTeamScore = if (rightData.isNotEmpty()) {
            val teamCode = rightData[0].teamCode
            val members = score.memberScores.filter { it.teamCode == teamCode }
            TeamScore(score.teamId, members)
        } else null
        // Non-numeric or null totalScore values count as 0; e.g. "12", "abc" and "8" sum to 20.
        val leftTotal = leftTeamScore?.memberScores?.sumOf { it.totalScore?.toIntOrNull() ?: 0 } ?: 0
        val rightTotal = rightTeamScore?.memberScores?.sumOf { it.totalScore?.toIntOrNull() ?: 0 } ?: 0
        getBinding().mPkGroupViewLeft.updateTeamScore(leftTotal, leftTeamScore)
        getBinding().mPkGroupViewRight.updateTeamScore(rightTotal, rightTeamScore)
        updateScoreWords(leftTotal, rightTotal)
        getBinding().pkProgressBarView.setPkScores(leftTotal,rightTotal)
        getBinding().pkProgressBarView.updateLeftStudentArray(leftTeamScore,rightTeamScore)
    }

    /**
     * Treats selfScore as the left team and otherScore as the right. Equal scores give both sides
     * "再接再厉"; a higher left score gives left "再接再厉" and right "要加油哦"; a lower one gives left
     * "要加油哦" and right "再接再厉".
     */
    fun updateScoreWords(selfScore: Int, otherScore: Int) {
        if (selfScore == otherScore) {
            getBinding().mPkGroupViewLeft.setWords("再接再厉")
        } else if (selfScore > otherScore) {
            getBinding().mPkGroupViewLeft.setWords("再接再厉")
            getBinding().mPkGroupViewRight.setWords("要加油哦")
            return
        } else {
            getBinding().mPkGroupViewLeft.setWords("要加油哦")
        }
        getBinding().mPkGroupViewRight.setWords("再接再厉")
    }

    /**
     * Called by a team view when a student's media is turned on or off; reports it as control_type
     * 1, with control_action 1 when state is 1 and 2 for any other state. A non-numeric studentId
     * is sent as 0.
     */
    override fun onEnterResult(state: Int, studentId: String) {
        val studentIds = mapOf(
            "classroom_id" to (launchParse?.classroomId ?: 0L),
            "subclass_id" to subclassId,
            "session_id" to (launchParse?.sessionId ?: 0L),
            "channel_id" to subRtmChannelId,
            "student_id" to (studentId.toIntOrNull() ?: 0),
            "control_type" to 1,
            "control_action" to if (state == 1) 1 else 2
        )
        viewModel.submitControlState(studentIds)
    }

    /**
     * Sends the own score with team and channel ids; fields still unset, such as myself before
     * pkGroupLiveData, fall back to 0 or an empty string.
     */
    fun reportVoiceScore(score: String) {
        Logger.logInfo("PkGroupingFragment", "语音测评分数 --- $score")
        val studentIds = mapOf(
            "classroom_id" to (launchParse?.classroomId ?: 0L),
            "subclass_id" to subclassId,
            "session_id" to (launchParse?.sessionId ?: 0L),
            "team_id" to (myself?.teamId ?: 0L),
            "team_code" to (myself?.teamCode ?: ""),
            "channel_id" to subRtmChannelId,
            "student_id" to studentId,
            "score" to score
        )
        viewModel.submitPkScore(studentIds)
    }

    /**
     * Does nothing when the fragment is not attached, and in that case result is never invoked.
     */
    fun requestPermissions(
        permissions: List<String>,
        result: (allGranted: Boolean, deniedList: List<String>) -> Unit
    ) {
        if (isDetached || !isAdded || getContext() == null) return
        PermissionRequester.with(context as FragmentActivity)
            .permissions(permissions)
            .explainReasonBeforeRequest()
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope: PermissionRationaleScope, deniedList: List<String>, beforeRequest: Boolean ->
                if (beforeRequest) {
                    // The rationale dialog is shown only before the system request, not after a
                    // denial.
                    scope.showRequestReasonDialog(
                        PermissionTipsDialog(
                            (context as FragmentActivity),
                            "是否允许" + UiTextUtils.getAppName(requireContext()) + "申请相机权限、麦克风权限用于小组PK",
                            deniedList
                        )
                    )
                }
            }
            .onForwardToSettings { scope: PermissionDeniedScope, deniedList: List<String> ->
                scope.showForwardToSettingsDialog(
                    PermissionSettingDialog(
                        (context as FragmentActivity),
                        UiTextUtils.getAppName(requireContext()) + "申请相机权限、麦克风权限用于小组PK，需要您在设置页面打开相机权限",
                        deniedList
                    )
                )
            }
            .request { allGranted, _, deniedList -> result.invoke(allGranted, deniedList) }
    }

    /**
     * Same payload as onEnterResult but with control_type 2, so the server can tell the two
     * callbacks apart.
     */
    override fun onExitResult(state: Int, studentId: String) {
        val studentIds = mapOf(
            "classroom_id" to (launchParse?.classroomId ?: 0L),
            "subclass_id" to subclassId,
            "session_id" to (launchParse?.sessionId ?: 0L),
            "channel_id" to subRtmChannelId,
            "student_id" to (studentId.toIntOrNull() ?: 0),
            "control_type" to 2,
            "control_action" to if (state == 1) 1 else 2
        )
        viewModel.submitControlState(studentIds)
    }


    override fun onDestroy() {
        // Resets the shared PK state before the fragment goes away, because the activity-scoped
        // view model outlives this fragment.
        viewModel.resetPk()
        super.onDestroy()
        Logger.logInfo("PkGroupingFragment", "onDestroyonDestroyonDestroy")
        viewModel.logMessage("info", "PkGroupingFragment onDestroy，fragment 销毁")
        // Sends a local "positive_feedback" message with an empty payload to RtmMessageManager
        // listeners after the PK screen is destroyed.
        RtmMessageManager.instance.notifyListener(RtmMessageBean("positive_feedback", ""))
    }

    companion object {
        const val defaultFlag = 0
    }
}
