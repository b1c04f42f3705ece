/*
 * Holds the live classroom's state as LiveData fields for the UI to observe. The fields are filled
 * by setters that receive parsed classroom, user, lesson, status and IM data, and by coroutine
 * calls to LiveRepo. Stage changes pass through updateStudentStage, which keeps the last
 * StageOperationBean and either rebuilds the whole stage list or posts a list of speakers to add
 * or remove. RTC stats go to videoSteamMonitor, which on the AUTO line keeps time-stamped windows
 * of bad samples and raises a prompt in monitorLiveData recommending TCP or a software decoder.
 * The chosen line and monitor types are saved in the "sp_main" preferences, and joinChannel uses
 * them to build the ChannelParams it posts.
 */
package com.tellatec.livenew.classroom.vm

import android.Manifest
import android.content.pm.PackageManager
import android.os.SystemClock
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.commonservice.ScreenCastManager
import com.tellatec.livenew.classroom.bean.Classroom
import com.tellatec.livenew.classroom.bean.LessonInfo
import com.tellatec.livenew.classroom.bean.RaiseHandResponse
import com.tellatec.livenew.classroom.bean.RankBean
import com.tellatec.livenew.classroom.bean.RoomConfigInfo
import com.tellatec.livenew.classroom.bean.RoomUserInfo
import com.tellatec.livenew.classroom.bean.SeatInfo
import com.tellatec.livenew.classroom.bean.StageBean
import com.tellatec.livenew.classroom.bean.StudentSpeakBean
import com.tellatec.livenew.classroom.bean.UserLessonMagicCoinBean
import com.tellatec.livenew.classroom.bean.VideoStreamMonitorBean
import com.tellatec.livenew.classroom.bean.parse.ClassroomStatusParseBean
import com.tellatec.livenew.classroom.bean.parse.IMFavorParseBean
import com.tellatec.livenew.classroom.bean.parse.IMMuteParseBean
import com.tellatec.livenew.classroom.bean.parse.IMMuteVoiceParseBean
import com.tellatec.livenew.classroom.bean.parse.IMWallParseBean
import com.tellatec.livenew.classroom.bean.parse.StageOperationBean
import com.tellatec.livenew.classroom.bean.parse.StudentBean
import com.tellatec.livenew.classroom.bean.parse.SwitchPlatformBean
import com.tellatec.livenew.classroom.manager.LineState
import com.tellatec.livenew.classroom.repo.LiveRepo
import com.tellatec.livenew.im.manager.HyphenateManager
import com.tellatec.rtc.bean.ChannelParams
import com.sydetra.aiclassroom.live.ui.view.LoadState
import analytics.AnalyticsReporter
import liveboot.FlowNode
import rtcengine.RtcEngineManager
import rtcengine.RtcRemoteStats
import app.core.AppHolder as AppContext
import app.core.Logger
import app.core.SpHelper
import app.core.ToastUtils2 as ToastUtil2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.LinkedList

/**
 * Setters and monitor code assign with .value, which LiveData only allows on the main thread; work
 * that runs on Dispatchers.IO or Default writes with postValue instead.
 */
class LiveBootViewModel : BaseViewModel() {
    companion object {
        private const val TAG = "LiveBootViewModel"
        /**
         * These keys all live in the "sp_main" store. changeLine writes the line name and resets
         * both type keys to 0; rejoinChannelByMonitor saves the monitor's current types;
         * readLocalUserLiveSetting reads all three back.
         */
        private const val SP_LIVE_LINE = "live_line"
        private const val SP_LIVE_PROTOCOL_TYPE = "live_protocol_type"
        private const val SP_LIVE_DECODER_TYPE = "live_decoder_type"
    }

    //展示角色选择弹窗
    var showSelectRoleDialogLiveData: MutableLiveData<FlowNode> = MutableLiveData()

    //教室数据
    val classroomLiveData = MutableLiveData<Classroom>()

    //用户信息
    val userInfoLiveData = MutableLiveData<RoomUserInfo>()

    //教室配置信息
    val roomConfigInfoLiveData = MutableLiveData<RoomConfigInfo>()

    //课次信息
    val lessonInfoLiveData = MutableLiveData<LessonInfo>()

    //座位数据
    val seatDataLiveData = MutableLiveData<List<SeatInfo>>()

    //金币排行榜
    val magicCoinRankLiveData = MutableLiveData<RankBean>()

    //本节课金币数
    val lessonCoinLiveData = MutableLiveData<UserLessonMagicCoinBean>()

    //发言墙通知
    val imWallLiveData = MutableLiveData<IMWallParseBean>()

    //点赞通知
    val imFavorLiveData = MutableLiveData<IMFavorParseBean>()

    //禁言通知
    val imMuteLiveData = MutableLiveData<IMMuteParseBean>()

    //禁声通知
    val imMuteVoiceLiveData = MutableLiveData<IMMuteVoiceParseBean>()

    //静音使能状态
    val muteVideoVoiceLiveData = MutableLiveData<Boolean?>()

    //课堂UI模式
    val switchPlatformLiveData = MutableLiveData<SwitchPlatformBean>()

    //举手状态
    val raiseHandLiveData = MutableLiveData<RaiseHandResponse?>()

    //下课标志
    val roomStatusLiveData = MutableLiveData<Int?>()

    //课堂关闭
    val leaveClassroomLiveData = MutableLiveData<Boolean>()

    //评测课背诵
    val evaluationReadingLiveData = MutableLiveData<Boolean>()

    //发言状态改变
    val speakingOnStageLiveData = MutableLiveData<Boolean>()

    //最近一次的登台数据
    private var mStageData: StageOperationBean? = null

    /**
     * Holds the full stage list from buildStageUIBean. It is rebuilt only on the first stage data
     * or when the stage type changes; smaller changes go to studentSpeakUpdateLiveData instead.
     */
    val studentStageLiveData = MutableLiveData<StageBean?>()

    //更新上台发言的操作
    val studentSpeakUpdateLiveData = MutableLiveData<Pair<String, List<StudentBean>>?>()

    //加入频道
    val joinChannelLiveData = MutableLiveData<ChannelParams?>()

    //通道状态机
    var line: LineState = LineState.AUTO
        /**
         * Only changeLine and readLocalUserLiveSetting change the line. Any value other than AUTO
         * turns off stuck detection and fixes the transport and decoder options in joinChannel.
         */
        private set

    //视频流监控
    val monitorLiveData = MutableLiveData<VideoStreamMonitorBean>()

    //采样丢包率
    private val frameLossRateStats =
        LinkedList<Pair<RtcRemoteStats, Long>>()

    //采样帧率
    private val decoderFrameRateStats =
        LinkedList<Pair<RtcRemoteStats, Long>>()

    /**
     * Wraps each user in a StudentSpeakBean. The local student goes first, with micState 1 if
     * RECORD_AUDIO is granted and 2 if not. Everyone else is appended with micState 2. Example:
     * user_list [A, me, B] gives [me, A, B].
     */
    private fun buildStageUIBean(data: StageOperationBean): StageBean? {
        // If no user info is set, toString on null gives "null", so no student matches and nobody
        // is moved to the front.
        val userId = userInfoLiveData.value?.studentId.toString()
        val stageBean = StageBean()
        stageBean.stageType = data.stage_type
        data.user_list.forEach {
            StudentSpeakBean(it).apply {
                if (it.studentId == userId) {
                    micState = if (ContextCompat.checkSelfPermission(
                            AppContext.get().context,
                            Manifest.permission.RECORD_AUDIO
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        1
                    } else {
                        2
                    }
                    // Inserting at index 0 puts the local student first wherever they appear in
                    // user_list.
                    stageBean.studentList.add(0, this)
                } else {
                    micState = 2
                    stageBean.studentList.add(this)
                }
            }
        }
        return stageBean
    }

    /**
     * Keeps a sliding window of at most stuckFrequencyLimit low-decoder-rate timestamps. It
     * prompts once the window is full and the oldest and newest samples are less than
     * detectionMaxTime milliseconds apart. Example: limit 3 and max 5000 with samples at 0, 1500
     * and 3000 gives a span of 3000, so it prompts; samples at 0, 4000 and 8000 give a span of
     * 8000, so it does not.
     */
    private fun handleDecoderBlockCase(
        stats: RtcRemoteStats,
        detectionMaxTime: Int,
        stuckFrequencyLimit: Int
    ) {
        // Dropping the oldest sample before appending keeps the window at the limit, so the span
        // always covers the most recent samples.
        if (decoderFrameRateStats.size >= stuckFrequencyLimit) {
            decoderFrameRateStats.pop()
        }
        // 新样本追加在末尾，队首为最早的样本
        decoderFrameRateStats.addLast(Pair(stats, SystemClock.elapsedRealtime()))
        // Until the window is full there are too few samples to judge a lasting stall.
        if (decoderFrameRateStats.size < stuckFrequencyLimit) {
            return
        }

        val first = decoderFrameRateStats.peekFirst()?.second ?: 0L
        val last = decoderFrameRateStats.peekLast()?.second ?: 0L

        // The window is not cleared here. Once uiState is 1, videoSteamMonitor stops feeding
        // samples, so the prompt is not repeated until resetMonitor runs.
        if (last - first < detectionMaxTime) {
            //连续低帧率，弹出提示框，推荐切换软解
            notifyMonitorShow(useSoftDecoder = true)
            Logger.d(TAG, "监测到持续卡顿，弹出提示框，推荐切换软件解码")
            "监测到持续卡顿，弹出提示框，推荐切换软件解码".apply {
                AnalyticsReporter.logRtcWarn(this)
            }
        }
    }

    /**
     * Sets the speaking flag to true only when the stage type is 2 and the local student's id is
     * in user_list. Any other stage type sets it to false.
     */
    private fun handleMyselfStageState(data: StageOperationBean) {
        if (2 != data.stage_type) {
            speakingOnStageLiveData.value = false;
            return
        }
        val userId = userInfoLiveData.value?.studentId.toString()
        val bean = data.user_list.firstOrNull {
            userId == it.studentId
        }
        speakingOnStageLiveData.value = bean != null
    }

    /**
     * Works like handleDecoderBlockCase but on the window of samples with low render rate and high
     * loss. When the samples are close enough together it recommends TCP instead of the software
     * decoder.
     */
    private fun handleUdpBlockCase(
        stats: RtcRemoteStats,
        detectionMaxTime: Int,
        stuckFrequencyLimit: Int
    ) {
        if (frameLossRateStats.size >= stuckFrequencyLimit) {
            frameLossRateStats.pop()
        }
        // 新样本追加在末尾，队首为最早的样本
        frameLossRateStats.addLast(Pair(stats, SystemClock.elapsedRealtime()))
        if (frameLossRateStats.size < stuckFrequencyLimit) {
            return
        }

        val first = frameLossRateStats.peekFirst()?.second ?: 0L
        val last = frameLossRateStats.peekLast()?.second ?: 0L

        if (last - first < detectionMaxTime) {
            //连续丢包，切换tcp
            notifyMonitorShow(useTcp = true)
            Logger.d(TAG, "监测到持续卡顿，弹出提示框，推荐切换TCP")
            "监测到持续卡顿，弹出提示框，推荐切换TCP".apply {
                AnalyticsReporter.logRtcWarn(this)
            }
        }
    }

    /**
     * Copies the current bean with uiState set to 1, which keeps any protocol or decoder type
     * already chosen, or makes a new bean. A value of 2 marks TCP or the software decoder, and
     * joinChannel reads these values on the AUTO line.
     */
    private fun notifyMonitorShow(useTcp: Boolean? = null, useSoftDecoder: Boolean? = null) {
        val bean = monitorLiveData.value?.copy(uiState = 1)
            ?: VideoStreamMonitorBean(uiState = 1)
        if (useTcp == true) {
            bean.protocolType = 2
        }
        if (useSoftDecoder == true) {
            bean.decoderType = 2
        }
        monitorLiveData.value = bean
    }

    /**
     * Clears both sample windows. The bean is reset only while a prompt is showing (uiState 1),
     * where uiState, protocolType and decoderType all go back to 0. Otherwise the types, such as
     * those restored from preferences, are left as they are.
     */
    private fun resetMonitor() {
        if (!frameLossRateStats.isEmpty()) {
            frameLossRateStats.clear()
        }
        if (!decoderFrameRateStats.isEmpty()) {
            decoderFrameRateStats.clear()
        }

        val old = monitorLiveData.value
        if (old != null) {
            if (old.uiState == 1) {
                val newBean = old.copy(uiState = 0, protocolType = 0, decoderType = 0)
                monitorLiveData.value = newBean
            }
        }
    }

    /**
     * Setting the same line does nothing. A new line resets the monitor, saves the line name and
     * zeroes the saved protocol and decoder types, so a manual line choice replaces earlier
     * monitor choices.
     */
    fun changeLine(line: LineState) {
        if (this.line == line) {
            return
        }
        this.line = line
        resetMonitor()

        viewModelScope.launch(Dispatchers.IO) {
            SpHelper.getInstance("sp_main")
                .putString("$SP_LIVE_LINE", line.name)
            SpHelper.getInstance("sp_main")
                .putInt("${SP_LIVE_DECODER_TYPE}", 0)
            SpHelper.getInstance("sp_main")
                .putInt("${SP_LIVE_PROTOCOL_TYPE}", 0)
        }
    }

    /**
     * Sets the loading state to LOADING, fetches the lesson coin summary and then sets it to
     * CONTENT. The error block only logs and does not touch _loadingState.
     */
    fun getLessonMagicCoin(
        studentId: String,
        classroomId: String,
        scheduleClassId: String
    ) {
        launch({
            _loadingState.value = LoadState.LOADING
            val lessonBean = LiveRepo.getLessonMagicCoinSummary(
                studentId = studentId,
                classroomId = classroomId,
                scheduleClassId = scheduleClassId
            )
            lessonCoinLiveData.value = lessonBean
            _loadingState.value = LoadState.CONTENT
        }, {
            Logger.e("Live", "getLessonMagicCoin error. msg=${it.message}")
        })
    }

    /**
     * A non-empty screenCastType from the server wins. Otherwise, and also on error, the room
     * config's projectionScreenType is posted, or an empty string if that is missing, so each path
     * posts exactly one value.
     */
    fun getLiveNorreVanCastConfig() {
        launch({
            LiveRepo.getLiveScreenCastConfig("1")?.let {
                if (!it.screenCastType.isNullOrEmpty()) {
                    // Returning here skips the fallback below, so only the server value is posted.
                    norreVanTypeLiveData.postValue(it.screenCastType)
                    return@launch
                }
            }

            val cast = roomConfigInfoLiveData.value?.displayScreenConfig?.projectionScreenType ?: ""
            norreVanTypeLiveData.postValue(cast)
        }, {
            Logger.e(TAG, "getLiveNorreVanCastConfig, error=${it.message}")
            val cast = roomConfigInfoLiveData.value?.displayScreenConfig?.projectionScreenType ?: ""
            norreVanTypeLiveData.postValue(cast)
        })
    }


    /**
     * Follows the same loading pattern as getLessonMagicCoin. On failure it logs and shows the
     * error message as a toast.
     */
    fun getRankCoinList(
        studentId: String,
        classId: String,
        subclassId: String,
        classroomId: String,
        scheduleClassId: String,
        page: String,
        size: String
    ) {
        launch({
            _loadingState.value = LoadState.LOADING
            val rankBean = LiveRepo.getMagicCoinRank(
                studentId = studentId,
                classId = classId,
                subclassId = subclassId,
                classroomId = classroomId,
                scheduleClassId = scheduleClassId,
                page = page,
                size = size
            )
            magicCoinRankLiveData.value = rankBean
            _loadingState.value = LoadState.CONTENT
        }, {
            Logger.e("Live", "coin/student_rank error. msg=${it.message}")
            ToastUtil2.show(it.message)
        })
    }

    /**
     * Status 2 is the same class-ended value that setRoomStatus acts on.
     */
    fun isLiveLessonFinished(): Boolean {
        return roomStatusLiveData.value == 2
    }

    /**
     * Channel id and token come from the classroom's liveInfo when present, and the user id from
     * the user info. LINE_1 forces TCP, LINE_2 the software decoder and LINE_3 both. On AUTO, the
     * monitor's types decide. The params are posted for an observer to use when joining.
     */
    fun joinChannel() {
        viewModelScope.launch {
            val channelParams = ChannelParams()
            //通道配置
            classroomLiveData.value?.liveInfo?.run {
                channelParams.channelId = channelId
                channelParams.token = token
            }
            channelParams.userId = userInfoLiveData.value?.studentId.toString()
            when (line) {
                LineState.LINE_1 -> {
                    channelParams.setUseTcpProtocol()
                }

                LineState.LINE_2 -> {
                    channelParams.setUseSoftDecoder()
                }

                LineState.LINE_3 -> {
                    channelParams.run {
                        setUseTcpProtocol()
                        setUseSoftDecoder()
                    }
                }

                else -> {
                    // On AUTO, a value of 2 comes either from a stuck prompt (notifyMonitorShow)
                    // or from settings restored by readLocalUserLiveSetting. If there is no
                    // monitor bean, the defaults of ChannelParams apply.
                    monitorLiveData.value?.run {
                        if (protocolType == 2) {
                            channelParams.setUseTcpProtocol()
                        }

                        if (decoderType == 2) {
                            channelParams.setUseSoftDecoder()
                        }
                    }
                }
            }
            joinChannelLiveData.postValue(channelParams)
        }
    }

    fun muteVoice(enable: Boolean) {
        muteVideoVoiceLiveData.postValue(enable)
    }

    /**
     * Cancels the pending class-end timer so it cannot destroy the engine or post a close after
     * the ViewModel is gone.
     */
    override fun onCleared() {
        timerJob?.cancel()
        timerJob = null
        super.onCleared()
    }

    private var timerJob: Job? = null
    /**
     * Reads the saved line, using the current line's name as the default. Any name that is not
     * LINE_1, LINE_2 or LINE_3 maps to AUTO. It then posts a new monitor bean with the saved
     * protocol and decoder types, replacing the current bean.
     */
    fun readLocalUserLiveSetting() {
        val lineAtStart = line
        viewModelScope.launch(Dispatchers.IO) {
            val lineName = SpHelper.getInstance("sp_main")
                .getString("${SP_LIVE_LINE}", lineAtStart.name)
            val storedLine = when (lineName) {
                LineState.LINE_1.name -> {
                    LineState.LINE_1
                }

                LineState.LINE_2.name -> {
                    LineState.LINE_2
                }

                LineState.LINE_3.name -> {
                    LineState.LINE_3
                }

                else -> {
                    LineState.AUTO
                }
            }
            // The line is set on the main thread, and only if it has not changed since the read
            // began, so a changeLine call made meanwhile is not overwritten by the older saved
            // value.
            withContext(Dispatchers.Main) {
                if (line == lineAtStart) {
                    line = storedLine
                }
            }

            val protocolType = SpHelper.getInstance("sp_main")
                .getInt("${SP_LIVE_PROTOCOL_TYPE}", 0)

            val decoderType = SpHelper.getInstance("sp_main")
                .getInt("${SP_LIVE_DECODER_TYPE}", 0)
            Logger.d(
                TAG,
                "读取用户本地直播设置, line=$lineName，protocol=$protocolType，decoder=$decoderType"
            )

            monitorLiveData.postValue(
                VideoStreamMonitorBean(
                    protocolType = protocolType,
                    decoderType = decoderType
                )
            )
        }
    }

    ///重新加入频道，并保存当前的监控配置
    fun rejoinChannelByMonitor() {
        joinChannel()
        // Saves the monitor's current protocol and decoder types, or 0 if there is no bean, so
        // that readLocalUserLiveSetting restores them next time and joinChannel picks them up on
        // the AUTO line.
        viewModelScope.launch(Dispatchers.IO) {
            val bean = monitorLiveData.value
            SpHelper.getInstance("sp_main")
                .putInt("${SP_LIVE_PROTOCOL_TYPE}", bean?.protocolType ?: 0)
            SpHelper.getInstance("sp_main")
                .putInt("${SP_LIVE_DECODER_TYPE}", bean?.decoderType ?: 0)
        }
    }

    /**
     * Does nothing unless the room status is 1. A null status or any other status only logs for
     * im, rtc or rtm and never calls block. Otherwise block gets the new token, or an empty string
     * when the response or token is null or the request fails.
     */
    fun renewToken(
        type: String,//im、rtm、rtc
        block: (String) -> Unit,
    ) {
        if (roomStatusLiveData.value != 1) {
            when (type) {
                "im" -> {
                    AnalyticsReporter.logIm("info", "已经下课，无需更新IM token！")
                }

                "rtc" -> {
                    AnalyticsReporter.logRtcInfo("已经下课，无需更新rtc token！")
                }

                "rtm" -> {
                    AnalyticsReporter.logRtm("info", "已经下课，无需更新rtm token")
                }
            }
            return
        }
        launch({
            // Missing lesson or user info becomes the string "null" through toString.
            val map = mapOf(
                "classroom_id" to lessonInfoLiveData.value?.roomId.toString(),
                "student_id" to userInfoLiveData.value?.studentId.toString(),
                "type" to type
            )
            val renewToken = LiveRepo.renewToken(map)
            block(renewToken?.token ?: "")
        }, {
            block("")
            when (type) {
                "rtm" -> {
                    AnalyticsReporter.logRtm("warn", "获取新Token失败！e=${it.message}")
                }

                "rtc" -> {
                    AnalyticsReporter.logRtcWarn("获取新Token失败！e=${it.message}")
                }

                "im" -> {
                    AnalyticsReporter.logIm("warn", "获取新Token失败！e=${it.message}")
                }
            }
        })
    }

    /**
     * Sends the stage id of the last stage data, the student and class fields and hand_type 1 to
     * raise or 2 to lower; missing values become "null" strings. The response's handType is
     * overwritten with the requested value. On error the LiveData is set to null.
     */
    fun requestRaiseHand(isRaisedHand: Boolean) {
        launch({
            val body = mapOf(
                "stage_id" to mStageData?.stage_id.toString(),
                "student_id" to userInfoLiveData.value?.studentId.toString(),
                "name" to userInfoLiveData.value?.realName.toString(),
                "avatar" to userInfoLiveData.value?.userAvatar.toString(),
                "classroom_id" to lessonInfoLiveData.value?.roomId.toString(),
                "class_id" to lessonInfoLiveData.value?.classId.toString(),
                "subclass_id" to lessonInfoLiveData.value?.subclassId.toString(),
                "class_name" to (classroomLiveData.value?.classInfo?.className ?: ""),
                "hand_type" to if (isRaisedHand) "1" else "2"
            )
            val response = LiveRepo.raiseHand(body)
            response?.apply {
                this.handType = if (isRaisedHand) 1 else 2
            }
            raiseHandLiveData.value = response
        }, {
            ToastUtil2.show(it.message)
            raiseHandLiveData.value = null
        })
    }

    ///请求投屏url
    fun requestNorreVanUrl(livePlatform: String, classroomId: String) {
        // An empty or missing url shows a failure toast without trying to cast. Exceptions from
        // playEncrypted are caught and show the same toast.
        launch({
            val params = mutableMapOf<String, String>()
            params["live_platform"] = livePlatform
            params["classroom_id"] = classroomId
            val urlInfo = LiveRepo.getLiveNorreVanUrl(params)
            if (urlInfo?.url.isNullOrEmpty()) {
                ToastUtil2.show("投屏失败，请稍后重试")
                return@launch
            }

            try {
                ScreenCastManager.playEncrypted(urlInfo?.url.orEmpty())
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtil2.show("投屏失败，请稍后重试")
            }
        })
    }

    fun sendScreenCastLiveEvent(eventType: String) {
        // Missing classroom, student or name values are sent as empty strings instead of "null".
        launch({
            val classroomId = lessonInfoLiveData.value?.roomId ?: ""
            val studentId = userInfoLiveData.value?.studentId?.toString() ?: ""
            val name = userInfoLiveData.value?.realName ?: ""
            Logger.d(TAG, "sendScreenCastLiveEvent. eventType=$eventType, classroomId=$classroomId, studentId=$studentId")
            LiveRepo.sendScreenCastLiveEvent(classroomId, studentId, name, eventType)
        })
    }

    fun setClassroomConfigData(classroomConfigData: RoomConfigInfo) {
        roomConfigInfoLiveData.value = classroomConfigData
    }

    fun setClassroomData(classroomData: Classroom) {
        classroomLiveData.value = classroomData
    }

    fun setEvaluationReading(isReading: Boolean) {
        evaluationReadingLiveData.value = isReading
    }

    fun setImFavorData(bean: IMFavorParseBean) {
        imFavorLiveData.value = bean
    }

    fun setImMuteData(bean: IMMuteParseBean) {
        imMuteLiveData.value = bean
    }

    fun setImMuteVoiceData(bean: IMMuteVoiceParseBean) {
        imMuteVoiceLiveData.value = bean
    }

    fun setImWallData(bean: IMWallParseBean) {
        imWallLiveData.value = bean
    }

    fun setLessonInfo(lessonInfo: LessonInfo) {
        lessonInfoLiveData.value = lessonInfo
    }

    /**
     * Stores every status. Only status 2 continues, which resets the monitor and may start the
     * class-end timer.
     */
    fun setRoomStatus(statusBean: ClassroomStatusParseBean) {
        roomStatusLiveData.value = statusBean.status
        if (2 != statusBean.status) {
            return
        }
        //下课状态
        resetMonitor()

        // A null, zero or negative out_class_delay starts no timer, so this method does not close
        // the classroom itself.
        statusBean.out_class_delay?.toLong()?.apply {
            if (this > 0) {
                // Cancelling the earlier timer means repeated class-end statuses restart the
                // countdown instead of running two.
                timerJob?.cancel()
                timerJob = viewModelScope.launch {
                    withContext(Dispatchers.Default) {
                        // Example: a delay of 30 sets the end 30000 ms after now, and the loop
                        // waits in 1 s steps, so the close comes after about 30 to 31 s.
                        // Cancelling the job interrupts it at a delay call.
                        val endTime = SystemClock.uptimeMillis() + (this@apply * 1000L)
                        while (SystemClock.uptimeMillis() < endTime) {
                            delay(1000)
                        }
                        //销毁
                        RtcEngineManager.instance.destroy()
                        // If there is no chat room info, an empty id is passed.
                        HyphenateManager.leaveChatRoom(classroomLiveData.value?.chatroomInfo?.chatRoomId ?: "")
                        //关闭课堂
                        leaveClassroomLiveData.postValue(true)
                    }
                }
            }
        }
    }

    fun setSeatData(data: List<SeatInfo>) {
        seatDataLiveData.value = data
    }

    fun setUserInfoData(userInfo: RoomUserInfo) {
        userInfoLiveData.value = userInfo
    }

    ///全平台UI刷新
    fun switchLivePlatform(platform: SwitchPlatformBean) {
        switchPlatformLiveData.value = platform
    }

    ///学生登台数据
    @Synchronized
    fun updateStudentStage(data: StageOperationBean) {
        // The first data or a change of stage type rebuilds the whole list. Data equal to the last
        // is ignored. Otherwise only operation 1 (remove speakers) or 2 (update speakers) with a
        // non-empty change_list posts a delta.
        val lastStageData = mStageData
        //第一次更新数据
        if (lastStageData == null) {
            mStageData = data
            studentStageLiveData.value = buildStageUIBean(data)
            handleMyselfStageState(data)
            return
        }

        //数据相同就不处理
        if (lastStageData == data) {
            return
        }
        // This is stored before the checks below, so even an unrecognised operation becomes the
        // new baseline and the stage id used by requestRaiseHand.
        mStageData = data
        //台类型切换，直接刷新
        lastStageData.apply {
            // A change of stage type rebuilds the whole list.
            if (this.stage_type != data.stage_type) {
                studentStageLiveData.value = buildStageUIBean(data)
                handleMyselfStageState(data)
                return
            }

            //只处理登台和下台
            if (
                (data.operation_type != 1 &&
                        data.operation_type != 2) || data.change_list.isEmpty()
            ) {
                Logger.w("StudentStage", "无法识别的操作")
                return
            }
            // The local speaking flag is updated for any recognised operation before the delta is
            // built.
            handleMyselfStageState(data)

            //下台，只处理上台发言的
            val list = mutableListOf<StudentBean>()
            // Removals carry only the student ids from change_list, posted as a "delete" pair.
            if (1 == data.operation_type) {
                data.change_list.forEach {
                    list.add(StudentBean().apply {
                        studentId = it
                    })
                }
                Logger.d("StudentStage", "删除上台发言的学生，${data.change_list}")
                studentSpeakUpdateLiveData.value = Pair("delete", list)
                return
            }

            //上台发言
            data.change_list.forEach {
                // Ids in change_list that are not in user_list are skipped. Example: change_list
                // [a, c] with user_list [a, b] posts "update" with [a].
                data.user_list.firstOrNull { student -> student.studentId == it }?.let { student ->
                    list.add(student)
                }
            }
            Logger.d("StudentStage", "更新学生发言权限，${data.change_list}")
            studentSpeakUpdateLiveData.value = Pair("update", list)
        }
    }

    ///直播卡顿检测
    fun videoSteamMonitor(
        stats: RtcRemoteStats
    ) {
        // Runs only on the AUTO line, with an enabled detection config and no prompt already
        // showing. A sample with low render rate and high loss feeds only the UDP window.
        // Otherwise a low decoder rate feeds the decoder window. The two windows fill on their
        // own.
        if (line != LineState.AUTO) {
            return
        }
        val detectionConfig =
            roomConfigInfoLiveData.value?.detectionConfig ?: return
        if (!detectionConfig.enable) {
            return
        }
        if (monitorLiveData.value?.uiState == 1) {
            //已经触发提示，无需监测
            return
        }
        // Both conditions must hold. A low render rate with normal loss falls through to the
        // decoder check.
        if (stats.rendererOutputFrameRate() < detectionConfig.rendererMinOutputFrameRate
            && stats.packetLossRate() >= detectionConfig.udpPacketLossRate
        ) {
            //同时满足丢包率和渲染帧率条件，认为udp传输异常，推荐使用tcp
            Logger.d(
                TAG,
                "检测到卡顿：udp -> tcp  rendererOutputFrameRate:${stats.rendererOutputFrameRate()}<${detectionConfig.rendererMinOutputFrameRate}, packetLossRate:${stats.packetLossRate()}>${detectionConfig.udpPacketLossRate}"
            )
            handleUdpBlockCase(
                stats,
                detectionMaxTime = detectionConfig.detectionMaxTime,
                stuckFrequencyLimit = detectionConfig.stuckFrequencyLimit
            )
            // Returning here keeps one sample from counting in both windows.
            return
        }

        if (stats.decoderOutputFrameRate() < detectionConfig.decoderMinOutputFrameRate) {
            //硬解出现异常，推荐切换软解
            "检测到卡顿：硬解 -> 软解 decoderOutputFrameRate：${stats.decoderOutputFrameRate()}<${detectionConfig.decoderMinOutputFrameRate}".apply {
                Logger.d(TAG, this)
            }
            handleDecoderBlockCase(
                stats,
                detectionMaxTime = detectionConfig.detectionMaxTime,
                stuckFrequencyLimit = detectionConfig.stuckFrequencyLimit
            )
        }
    }

    /**
     * Filled only by getLiveNorreVanCastConfig, with the server cast type or the room config
     * fallback.
     */
    val norreVanTypeLiveData = MutableLiveData<String>()
}
