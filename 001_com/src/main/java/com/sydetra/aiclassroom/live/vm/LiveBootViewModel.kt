/*
 * Drives a live classroom screen: enterRoom fetches the classroom config and the room data in
 * parallel, stores them in roomInfo and classroomConfig, applies the skin, then afterSuccess
 * reports entry, fills logger ids, sets up the watermark and starts the IM SDK. After that, parsed
 * room messages arrive through the set and update methods and are republished as LiveData for the
 * UI. Most request methods read roomInfo for ids and fall back to 0 or empty strings if enterRoom
 * has not succeeded. Video speech state passes through two StateFlow pipelines built in init, and
 * five media flags are folded into mergedStateData. leaveClassroom runs on a separate IO scope
 * that onCleared cancels only after a delay.
 */
package com.sydetra.aiclassroom.live.vm

import android.content.pm.PackageManager

import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.LogUtils
import com.sydetra.aiclassroom.bean.UiState
import com.sydetra.aiclassroom.download.Downloader
import com.sydetra.aiclassroom.live.bean.ClassroomConfigResponse
import com.sydetra.aiclassroom.live.bean.ClassroomResponse
import com.sydetra.aiclassroom.live.bean.EnterRoomParamsBean
import com.sydetra.aiclassroom.live.bean.GoodsInfo
import com.sydetra.aiclassroom.live.bean.RaiseHandResponse
import com.sydetra.aiclassroom.live.bean.SeatInfoResponse
import com.sydetra.aiclassroom.live.bean.StageBean
import com.sydetra.aiclassroom.live.bean.StudentSpeakBean
import com.sydetra.aiclassroom.live.bean.parse.AICoursewareLaunchParseBean
import com.sydetra.aiclassroom.live.bean.parse.ClassroomStatusParseBean
import com.sydetra.aiclassroom.live.bean.parse.DigitalConfigResponseBean
import com.sydetra.aiclassroom.live.bean.parse.DigitalParseBean
import com.sydetra.aiclassroom.live.bean.parse.GroupPkLaunchParseBean
import com.sydetra.aiclassroom.live.bean.parse.IMFavorParseBean
import com.sydetra.aiclassroom.live.bean.parse.IMMuteParseBean
import com.sydetra.aiclassroom.live.bean.parse.IMMuteVoiceParseBean
import com.sydetra.aiclassroom.live.bean.parse.IMWallParseBean
import com.sydetra.aiclassroom.live.bean.parse.ShoppingCardListParseBean
import com.sydetra.aiclassroom.live.bean.parse.ShoppingCardParseBean
import com.sydetra.aiclassroom.live.bean.parse.StageOperationBean
import com.sydetra.aiclassroom.live.bean.parse.StudentBean
import com.sydetra.aiclassroom.live.bean.parse.SwitchPlatformBean
import com.sydetra.aiclassroom.live.bean.parse.VideoSpeechBean
import com.sydetra.aiclassroom.live.bean.parse.VideoSpeechStreamBean
import com.sydetra.aiclassroom.live.bean.request.HandActionRequest
import com.sydetra.aiclassroom.live.digital.DigitalCacheManager
import com.sydetra.aiclassroom.live.im.ImLogPathHelper
import com.sydetra.aiclassroom.live.repo.CoursewareRepository
import com.sydetra.aiclassroom.live.repo.LiveRepository
import com.sydetra.aiclassroom.live.ui.view.WatermarkView
import com.sydetra.aiclassroom.manager.ClassroomManager
import com.sydetra.aiclassroom.skin.SkinManager
import com.sydetra.component.im.ImManager
import com.sydetra.component.net.Result
import com.google.gson.Gson

import java.util.ArrayList
import java.util.LinkedHashMap

import app.classroom.util.decrypt
import app.classroom.util.ToastHelper

import app.classroom.log.ClassroomLogger

import app.course2.ScreenCastHelper

import app.kvstore.KeyValueStore

import norrevan.service.NorreVanManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

class LiveBootViewModel : ViewModel() {

    /**
     * Created on first access and shared by the request methods below.
     */
    internal val repository by lazy { LiveRepository() }
    /**
     * Kept as the Lazy object itself, so holders can check isInitialized() without creating the
     * repository that CoursewareRepositoryFactory builds.
     */
    internal val coursewareRepositoryLazy = lazy(CoursewareRepositoryFactory)

    /**
     * Assigned by enterRoom only after both the config and the room requests succeed with non-null
     * data.
     */
    var roomInfo: ClassroomResponse? = null
    var classroomConfig: ClassroomConfigResponse? = null

    /**
     * Delayed-logout countdown from setRoomStatus; it is cancelled before a new one is stored and
     * in onCleared, so at most one countdown stays referenced.
     */
    private var renewTokenJob: Job? = null
    val uiState = MutableLiveData<UiState<Int>>()
    val seatList = MutableLiveData<List<SeatInfoResponse>>()
    val imWallData = MutableLiveData<IMWallParseBean>()
    val imFavorData = MutableLiveData<IMFavorParseBean>()
    val imMuteData = MutableLiveData<IMMuteParseBean>()
    val imMuteVoiceData = MutableLiveData<IMMuteVoiceParseBean>()
    val controlEnabled = MutableLiveData<Boolean>()

    val switchPlatformData = MutableLiveData<SwitchPlatformBean>()
    val raiseHandResult = MutableLiveData<RaiseHandResponse>()
    /**
     * Written by setRoomStatus; renewToken only requests a new token while this equals 1.
     */
    val classStatus = MutableLiveData<Int>()

    /**
     * Written through setLiveAudioMuted.
     */
    internal val muteAllFlag = MutableLiveData<Boolean>()
    val micOnFlag = MutableLiveData<Boolean>()
    val stageAllowed = MutableLiveData<Boolean>()
    /**
     * True only while the current stage operation has stage_type 2 and lists this student; written
     * by updateOnStage.
     */
    private val onStageFlag = MutableLiveData<Boolean>()
    val cameraOnFlag = MutableLiveData<Boolean>()
    val videoSpeakingFlag = MutableLiveData<Boolean>()

    /** What holds the room chat's voice input back (LiveImFragment): on stage, in the speech window, an oral test. */
    val onStageState: LiveData<Boolean> get() = onStageFlag
    /**
     * Read-only views, so observers cannot write the flags: linkMicState follows videoSpeakingFlag
     * and evaluationState follows stageAllowed.
     */
    val linkMicState: LiveData<Boolean> get() = videoSpeakingFlag
    val evaluationState: LiveData<Boolean> get() = stageAllowed

    /** The class sound goes quiet while the chat records or plays a voice message. */
    fun setLiveAudioMuted(muted: Boolean) {
        muteAllFlag.value = muted
    }
    val screenCastFlag = MutableLiveData<Boolean>()

    val shoppingCardData = MutableLiveData<ShoppingCardParseBean>()
    val shoppingGoodsLists = MutableLiveData<List<GoodsInfo>>()
    val videoSpeechData = MutableLiveData<VideoSpeechBean>()
    /**
     * Latest speech bean, fed to both pipelines in init; null means no speech is running.
     */
    private val videoSpeechFlow = MutableStateFlow<VideoSpeechBean?>(null)
    val videoSpeechStreamData = MediatorLiveData<VideoSpeechStreamBean>()
    /**
     * Latest stream bean; the second pipeline forwards it only while the speech status is
     * STATUS_PART_IN.
     */
    private val videoSpeechStreamFlow = MutableStateFlow<VideoSpeechStreamBean?>(null)
    val stageData = MutableLiveData<StageBean>()
    /**
     * First element is "delete" or "update", the second the students affected; produced by
     * onStageOperation.
     */
    val stageStudentsData = MutableLiveData<Pair<String, List<StudentBean>>>()
    val screenCastType = MutableLiveData<String>()
    /**
     * Public so the UI can report casting; while true, the delayed full-screen switch in init
     * never fires.
     */
    val screenCastFlow = MutableStateFlow(false)
    /**
     * OR of the mic, on-stage, video speaking, camera and screen cast flags, recomputed in init
     * whenever one changes.
     */
    val mergedStateData = MediatorLiveData<Boolean>()
    val watermarkData = MutableLiveData<WatermarkView.WatermarkConfig>()
    /**
     * Launch flag, config and parsed message, written together by setDigitalLaunch.
     */
    val digitalLaunchData =
        MutableLiveData<Triple<Boolean, DigitalConfigResponseBean?, DigitalParseBean?>?>()
    val coursewareLaunchData =
        MutableLiveData<Triple<Boolean, DigitalConfigResponseBean?, AICoursewareLaunchParseBean?>?>()
    val groupPkLaunchData =
        MutableLiveData<Pair<Boolean, GroupPkLaunchParseBean?>>()
    /**
     * Last stage operation seen: onStageOperation diffs against it and requestRaiseHand takes its
     * stage id.
     */
    private var currentStageOperation: StageOperationBean? = null

    // Scope outliving viewModelScope so the leave event can still be sent while the screen closes
    private val viewModelScopeJob = CoroutineScope(Job() + Dispatchers.IO)
    
    /**
     * Source for shoppingCardGoodsLists; while it is null or empty, every cart update posts an
     * empty list.
     */
    internal var goodsList: List<GoodsInfo>? = null

    /**
     * Stops the logout countdown and all downloads, then cancels the IO scope only after 2 s, so a
     * user_out request launched by leaveClassroom just before can still be sent.
     */
    override fun onCleared() {
        renewTokenJob?.cancel()
        renewTokenJob = null
        super.onCleared()
        Downloader.getInstance().closeAllTasks()
        // Cancel the background scope only after a short delay
        viewModelScopeJob.launch {
            delay(2000)
            viewModelScopeJob.cancel()
        }
    }

    /**
     * Wires mergedStateData and the two video speech pipelines; both pipelines run in
     * viewModelScope and stop when the ViewModel is cleared.
     */
    init {

        // A null flag counts as false, e.g. micOnFlag null with cameraOnFlag true gives true.
        fun updateMergedState() {
            mergedStateData.value =
                (micOnFlag.value == true) || (onStageFlag.value == true) ||
                        (videoSpeakingFlag.value == true) || (cameraOnFlag.value == true) ||
                        (screenCastFlag.value == true)
        }

        // MediatorLiveData only listens to its sources while it has an active observer, so without
        // one mergedStateData is not recomputed.
        mergedStateData.addSource(micOnFlag) { updateMergedState() }
        mergedStateData.addSource(onStageFlag) { updateMergedState() }
        mergedStateData.addSource(videoSpeakingFlag) { updateMergedState() }
        mergedStateData.addSource(cameraOnFlag) { updateMergedState() }
        mergedStateData.addSource(screenCastFlag) { updateMergedState() }

        viewModelScope.launch {
                // combine emits whenever either value changes, and flatMapLatest cancels a pending
                // delayed emission as soon as a newer pair arrives.
                videoSpeechFlow.combine(screenCastFlow) { speech, cast -> speech to cast }
                    .flatMapLatest { (speech, isCast) ->
                        if (speech?.status == VideoSpeechBean.Constants.STATUS_PART_IN
                            && !isCast && speech.isRawData
                        ) {
                            // Raw-data speech that is in progress while not casting waits 2 s
                            // before switching to full screen; if casting starts or a new bean
                            // arrives within those 2 s, the pending emission is dropped and the
                            // new pair is handled instead.
                            flow<Pair<VideoSpeechBean?, String>> {
                                delay(2000)
                                emit(speech to LiveConstants.SHOW_TYPE_FULL_SCREEN)
                            }
                        } else {
                            // Every other case is shown in the live view at once.
                            flowOf<Pair<VideoSpeechBean?, String>>(
                                speech to LiveConstants.SHOW_TYPE_LIVE_VIEW
                            )
                        }
                    }
                    .filter { (speech, _) -> speech != null }
                    .collect { (speech, type) ->
                        videoSpeakingFlag.value =
                            speech?.status == VideoSpeechBean.Constants.STATUS_PART_IN
                        // The bean is republished through copyBean together with the chosen show
                        // type.
                        videoSpeechData.value = speech?.copyBean(type)
                    }

        }


        // Joins the stream bean to the current speech, so stream data only reaches observers
        // during a running speech.
        viewModelScope.launch {
            videoSpeechStreamFlow.combine(videoSpeechFlow) { stream, speech ->
                stream to speech
            }.mapLatest { (stream, speech) ->
                if (speech?.status == VideoSpeechBean.Constants.STATUS_PART_IN) {
                    // The stream bean is changed in place: its user list is reset and the fixed
                    // position and student come from the speech bean.
                    stream?.userList = ArrayList()
                    stream?.fixedShowPosition = speech.fixedShowPosition
                    stream?.fixedShowStudentId = speech.fixedShowStudentId
                    stream
                } else {
                    // Outside STATUS_PART_IN the result is null and is filtered out, so observers
                    // keep the last stream they received.
                    null
                }
            }.filter { it != null }
                .distinctUntilChanged()
                .collect { videoSpeechStreamData.value = it }
        }
    }

    /**
     * Runs only after both loads and the skin succeed: it sends user_in, stores the server time
     * offset, logs the entry, fills logger ids, preloads digital resources, pushes seats and the
     * watermark, and starts the IM SDK.
     */
    private suspend fun afterSuccess() {
        repository.classroomEvent(roomInfo?.classInfo?.roomId ?: 0, "user_in")
        // Offset between server time and local time
        val diffServerTime = roomInfo?.rtmInfo?.let { it.nowTime - System.currentTimeMillis() } ?: 0L
        KeyValueStore.putLong("sp_diff_server_time", diffServerTime)
        val logMap = LinkedHashMap<String, String>()
        logMap["msg"] = "进入教室成功！"
        // Both beans are serialized with Gson into the same log entry.
        logMap["liveInfo"] = Gson().toJson(getLiveBaseData())
        logMap["liveConfig"] = Gson().toJson(getLiveBaseConfig())
        ClassroomLogger.reportEvent("info", "", logMap)
        // toString on a missing id gives the text "null", not an empty string.
        ClassroomLogger.studentId = roomInfo?.userInfo?.studentId.toString()
        // Missing channel or room ids are stored as empty strings, so no stale values from an
        // earlier room remain.
        roomInfo?.let { info ->
            info.rtcInfo?.let { rtcInfo ->
                ClassroomLogger.liveRoomId = rtcInfo.liveRoomId ?: ""
                ClassroomLogger.channelId = rtcInfo.channelId ?: ""
            }
            info.rtmInfo?.let { rtmInfo ->
                ClassroomLogger.rtmMemberId = rtmInfo.rtmMemberId ?: ""
                ClassroomLogger.studentChannelId = rtmInfo.studentChannelId ?: ""
                ClassroomLogger.subclassChannelId = rtmInfo.subclassChannelId ?: ""
            }
            info.imInfo?.let { imInfo ->
                ClassroomLogger.chatroomId = imInfo.chatRoomId ?: ""
            }
        }
        // Preloading needs both the config flag and an available context; otherwise it is skipped.
        if (classroomConfig?.config?.digitalHumanPreloadEnable() == true) {
            ClassroomManager.getContext()?.let { context ->
                DigitalCacheManager.instance.diffLoadDigitalResource(
                    context,
                    roomInfo?.classInfo?.roomId ?: 0,
                    roomInfo?.classInfo?.teacherId ?: 0
                )
            }
        }
        // Seats come straight from the config, so observers get them right after entry.
        classroomConfig?.seatList?.let { setSeatList(it) }
        // The watermark is built only when the feature is enabled and a watermark config is
        // present.
        if (classroomConfig?.config?.videoWatermarkEnable() == true && classroomConfig?.watermarkConfig != null) {
            val watermarkField = roomInfo?.watermarkField
            val watermarkConfig = classroomConfig?.watermarkConfig!!
            val studentId = roomInfo?.userInfo?.studentId ?: 0
            val config = WatermarkView.WatermarkConfig()
            // If a conversion throws, the stack trace is printed and the config is still posted
            // with the fields set so far.
            try {
                config.textColor = watermarkConfig.textColor
                config.textSize = watermarkConfig.textFontSize.toFloat()
                // Interval values are multiplied by 1000, e.g. 5 becomes 5000.
                config.minDelay = watermarkConfig.intervalMin * 1000
                config.maxDelay = watermarkConfig.intervalMax * 1000
                config.paddingHorizontal = watermarkConfig.horizontalLimit
                config.paddingVertical = watermarkConfig.verticalLimit
                // Falls back to the student id, or 0, when no watermark text is given.
                config.text = if (watermarkField.isNullOrEmpty()) studentId.toString() else watermarkField
            } catch (e: Exception) {
                e.printStackTrace()
            }
            watermarkData.postValue(config)
        }
        // IM is started last, with an empty aid when imInfo is missing.
        ClassroomManager.getContext()?.let { context ->
            ImManager.instance.initSdk(context, roomInfo?.imInfo?.aid ?: "", false)
            ImLogPathHelper.initImLogPath(context, roomInfo?.imInfo?.aid ?: "")
        }
    }

    /**
     * Matches this student by comparing each entry's studentId with the string form of the own id;
     * any stage_type other than 2 clears the flag.
     */
    private fun updateOnStage(bean: StageOperationBean) {
        if (2 == bean.stage_type) {
            val self =
                bean.user_list.firstOrNull { it.studentId == roomInfo?.userInfo?.studentId.toString() }
            onStageFlag.value =  (null != self)
        } else {
            onStageFlag.value = false
        }
    }

    /**
     * user_out goes through the separate IO scope so it is still sent while viewModelScope is
     * being cancelled; the logger ids are blanked right away so later reports carry no room ids.
     */
    fun leaveClassroom() {
        viewModelScopeJob.launch {
            repository.classroomEvent(
                roomInfo?.classInfo?.roomId ?: 0,
                "user_out"
            )
        }
        ClassroomLogger.reportEvent("info", "", linkedMapOf("msg" to "离开教室!"))
        ClassroomLogger.studentId = ""
        ClassroomLogger.liveRoomId = ""
        ClassroomLogger.channelId = ""
        ClassroomLogger.rtmMemberId = ""
        ClassroomLogger.studentChannelId = ""
        ClassroomLogger.subclassChannelId = ""
        ClassroomLogger.chatroomId = ""
    }

    /**
     * Puts this student first, e.g. user_list [A, self, B] gives [self, A, B]; self gets micState
     * 1 when RECORD_AUDIO is granted and 2 otherwise, and every other student gets 2.
     */
    private fun buildStageBean(bean: StageOperationBean): StageBean {
        val studentId = roomInfo?.userInfo?.studentId.toString()
        val stageBean = StageBean().apply {
            stageType = bean.stage_type
        }
        bean.user_list.forEach {
            val studentSpeakBean = StudentSpeakBean(it)
            if (it.studentId == studentId) {
                // Requires ClassroomManager to have a context at this point.
                studentSpeakBean.micState = if (ContextCompat.checkSelfPermission(ClassroomManager.getContext()!!,
                                "android.permission.RECORD_AUDIO"
                            ) == PackageManager.PERMISSION_GRANTED
                        ) 1 else 2
                stageBean.studentList.add(0, studentSpeakBean)
            } else {
                studentSpeakBean.micState = 2
                stageBean.studentList.add(studentSpeakBean)
            }
        }
        return stageBean
    }

    /**
     * block receives the new token, or "" on a failed request or a success without data; it is not
     * called at all when classStatus is not 1. Only "im", "rtc" and "rtm" pick a log channel; any
     * other type is requested but never logged.
     */
    fun renewToken(type: String, block: (t: String) -> Unit) {
        if ((classStatus.value?:0) != 1) {
            when(type){
                "im"->ClassroomLogger.logChatRoomEvent("info","已经下课，无需更新IM token！")
                "rtc"->ClassroomLogger.logRtcEvent("已经下课，无需更新rtc token！","info")
                "rtm"->ClassroomLogger.logRtmEvent("info","已经下课，无需更新rtm token")
            }
            return
        }
        // This request is not kept in renewTokenJob, so onCleared does not cancel it by name, only
        // through viewModelScope.
        viewModelScope.launch {
            val reqMap = mapOf(
                "classroom_id" to (roomInfo?.classInfo?.roomId ?: 0),
                "student_id" to (roomInfo?.userInfo?.studentId ?: 0),
                "type" to type
            )
            val result = repository.renewToken(reqMap)
            when (result) {
                is Result.Success -> {
                    block.invoke(result.data?.token ?: "")
                }
                is Result.Error -> {
                    block.invoke("")
                    when(type){
                        "im"->ClassroomLogger.logChatRoomEvent("warn","获取新Token失败！e=${result.msg}")
                        "rtc"->ClassroomLogger.logRtcEvent("获取新Token失败！e=${result.msg}","warn")
                        "rtm"->ClassroomLogger.logRtmEvent("warn","获取新Token失败！e=${result.msg}")
                    }
                }

            }
        }
    }

    /**
     * Sets UiState(1) first, UiState(3) if either request fails, has null data, or the skin cannot
     * be fetched, and UiState(2) only after afterSuccess finishes.
     */
    fun enterRoom(params: EnterRoomParamsBean) {
        viewModelScope.launch {
            uiState.value = UiState(1)
            // Both fetchers are started before either is awaited, so the two requests run at the
            // same time.
            val configResultAsync = async {
                ClassroomConfigFetcher(this@LiveBootViewModel, params)(this)
            }
            val enterRoomResultAsync = async {
                EnterRoomFetcher(this@LiveBootViewModel, params)(this)
            }
            val configResult = configResultAsync.await()
            val roomResult = enterRoomResultAsync.await()
            // Both results are awaited before checking, so one failure still waits for the other
            // request to finish.
            if ((configResult !is Result.Success) || (configResult.data == null) || (roomResult !is Result.Success) || (roomResult.data == null)) {
                uiState.value = UiState(3);return@launch
            }
            // Stored only after both checks pass, so a partial result is never kept.
            classroomConfig = configResult.data
            roomInfo = roomResult.data

            // The skin is required only when the config names a theme; without one this step is
            // skipped.
            classroomConfig?.theme?.let { themeBean ->
                val succ = SkinManager.getInstance().requestSkinNet(themeBean.id)
                if (!succ) {
                    uiState.value = UiState(3)
                    return@launch
                }
            }
            afterSuccess()
            uiState.value = UiState(2)
            // Courseware preloading and goods loading start only after the screen state reached 2.
            if (classroomConfig?.config?.coursewarePreloadEnable() == true) {
                loadInteractionCourseware()
            }
            liveGoods()
        }
    }

    /**
     * Courseware loading runs on the IO dispatcher.
     */
    private fun loadInteractionCourseware() {
        viewModelScope.launch(Dispatchers.IO) {
            loadInteractionCourseware(this)
        }
    }

    private fun liveGoods() {
        viewModelScope.launch {
            LiveGoodsLoader(this@LiveBootViewModel)(this)
        }
    }

    /**
     * when(2) takes the first branch only when status equals 2; a positive out_class_delay then
     * starts delayedLogout with that value after cancelling any earlier countdown, while a null or
     * non-positive delay schedules nothing.
     */
    fun setRoomStatus(statusBean: ClassroomStatusParseBean) {
        classStatus.value = statusBean.status
        when (2) {
            statusBean.status -> {
                statusBean.out_class_delay?.toLong()?.run {
                    if (this > 0) {
                        renewTokenJob?.cancel();
                        renewTokenJob = viewModelScope.launch { delayedLogout(this@run) }
                    }
                }
            }
            else -> {

            }
        }
    }

    fun setImFavor(bean: IMFavorParseBean) {
        imFavorData.value = bean
    }

    fun setImMute(bean: IMMuteParseBean) {
        imMuteData.value = bean
    }
    fun setImMuteVoice(bean: IMMuteVoiceParseBean) {
        imMuteVoiceData.value = bean
    }

    fun setImWall(bean: IMWallParseBean) {
        imWallData.value = bean
    }

    /**
     * Category goods stay only if the cart lists them and are ordered by cart sort, other goods
     * get key 0, and ties go by listOrder. Example: A non-category, B category id 7 with sort 3, C
     * category id 9 with sort 1 gives A, C, B.
     */
    fun shoppingCardGoodsLists(shoppingCart:ShoppingCardListParseBean?){
        if (shoppingCart == null) {
            return
        }

        val oldGoods = goodsList ?: emptyList<GoodsInfo>()
        // An empty cart or an empty goods cache posts an empty list, which clears what is shown.
        if (oldGoods.isNotEmpty() && shoppingCart.list.isNotEmpty()) {

            val cartSortMap: MutableMap<Int, Int> =
                shoppingCart.list.associateTo(mutableMapOf()) { it.entityId to it.sort }

            val filtered = oldGoods
                .filter { goods -> (ShoppingCard.Constants.POSITION_CATEGORY != goods.showPosition) || (cartSortMap.containsKey(goods.id)) }
                .sortedWith(
                    compareBy<GoodsInfo> {
                        if (ShoppingCard.Constants.POSITION_CATEGORY != it.showPosition) 0f else (cartSortMap[it.id]?.toFloat() ?: 0f)
                    }.thenBy { it.listOrder }
                )

            // postValue, so this can be called from any thread.
            shoppingGoodsLists.postValue(filtered)
        } else {

            shoppingGoodsLists.postValue(emptyList())
        }
    }

    /**
     * A null card is ignored and the previous card stays shown.
     */
    fun setShoppingCard(bean: ShoppingCardParseBean?) {
        if (bean == null) {
            return
        }
        shoppingCardData.value = bean
    }

    fun setSwitchPlatform(platform: SwitchPlatformBean) {
        this@LiveBootViewModel.switchPlatformData.value = platform
    }

    /**
     * null, or actionType 1 with status 2, clears every speech value at once, because the pipeline
     * filters nulls. Any other bean sets the speaking flag right away, and the pipeline later sets
     * it again from the bean's status.
     */
    fun updateVideoSpeech(speechBean: VideoSpeechBean?) {
        if (speechBean == null || (speechBean.actionType == 1 && speechBean.status == 2)) {
            videoSpeechStreamFlow.value = null
            videoSpeechFlow.value = null
            videoSpeechData.value = null
            videoSpeakingFlag.value = false
            return
        }
        videoSpeakingFlag.value = true
        if (videoSpeechData.value != null) {
            videoSpeechFlow.value = speechBean
        } else {
            videoSpeechFlow.value = speechBean
        }
    }

    /**
     * null clears the observed stream directly, because the pipeline filters nulls out.
     */
    fun updateVideoSpeechStream(speechStreamBean: VideoSpeechStreamBean?) {
        if (speechStreamBean == null) {
            videoSpeechStreamData.value = null
            return
        }
        videoSpeechStreamFlow.value = speechStreamBean
    }

    /**
     * The event name is sent with the room id, or 0 before entry.
     */
    fun sendLiveScreenCastEvent(event: String) {
        viewModelScope.launch {
            val classroomId = roomInfo?.classInfo?.roomId ?: 0
            LogUtils.i(
                "DsLiveBootViewModel",
                "sendLiveScreenCastEvent. eventType=$event, classroomId=$classroomId"
            )
            repository.classroomEvent(classroomId, event)
        }
    }

    fun setSeatList(data: List<SeatInfoResponse>) {
        seatList.value = data
    }

    /**
     * Posted, so callers need not be on the main thread.
     */
    fun setControlEnabled( enabled: Boolean) {
        controlEnabled.postValue(enabled)
    }

    fun setCoursewareLaunch(
        launch: Boolean,
        courseware: DigitalConfigResponseBean?,
        bean: AICoursewareLaunchParseBean?
    ) {
        coursewareLaunchData.value = Triple(launch, courseware, bean)
    }

    fun setDigitalLaunch(
        launch: Boolean,
        digitalHuman: DigitalConfigResponseBean?,
        bean: DigitalParseBean?
    ) {
        digitalLaunchData.value = Triple(launch, digitalHuman, bean)
    }

    /**
     * Sends type 1 to raise and 2 to lower, using the current stage id or 0. On success handType
     * is set to match the request before publishing; on error a toast is shown and null is
     * published so observers can reset.
     */
    fun requestRaiseHand(isRaisedHand: Boolean) {
        viewModelScope.launch {
            val stageId = if (null != currentStageOperation) {
                currentStageOperation?.stage_id ?: 0
            } else {
                0
            }
            val classId = roomInfo?.classInfo?.classId ?: 0
            val subclassId = roomInfo?.classInfo?.subclassId ?: 0
            val roomId = roomInfo?.classInfo?.roomId ?: 0
            // Missing names and avatars become the text "null" through toString.
            val className = (roomInfo?.classInfo?.className).toString()
            val studentId = roomInfo?.userInfo?.studentId ?: 0
            val realName = (roomInfo?.userInfo?.realName).toString()
            val userAvatar = (roomInfo?.userInfo?.userAvatar).toString()
            val type = if (isRaisedHand) 1 else 2
            val request = HandActionRequest(
                stageId,
                classId,
                subclassId,
                roomId,
                className,
                studentId,
                realName,
                userAvatar,
                type
            )
            val result = repository.raiseHand(request)
            when (result) {
                is Result.Success -> {
                    result.data?.handType = if (isRaisedHand) 1 else 2
                    raiseHandResult.value = result.data
                }

                is Result.Error -> {
                    ToastHelper.showToast(result.msg, 0, 3)
                    raiseHandResult.value = null
                }
            }
        }
    }

    /**
     * The first operation, and any change of stage_type, rebuild the whole stage; an equal
     * operation is ignored. Within the same type, operation_type 1 removes the students in
     * change_list and 2 updates them, e.g. change_list ["5"] with type 1 emits ("delete", [student
     * 5]).
     */
    @Synchronized
    fun onStageOperation(data: StageOperationBean) {
        val previous = currentStageOperation
        if (previous == null) {
            currentStageOperation = data
            stageData.value = buildStageBean(data)
            updateOnStage(data)
            return
        }
        // The baseline is replaced before the checks below, so even a rejected operation becomes
        // the next comparison point.
        if (previous == data) return
        currentStageOperation = data
        if (previous.stage_type != data.stage_type) {
            stageData.value = buildStageBean(data)
            updateOnStage(data)
            return
        }
        if (1 != data.operation_type && 2 != data.operation_type) {
            LogUtils.w("StudentStage", "无法识别的操作")
            return
        }
        if (data.change_list.isNullOrEmpty()) {
            LogUtils.w("StudentStage", "无法识别的操作")
            return
        }
        updateOnStage(data)
        val list = ArrayList<StudentBean>()
        if (1 == data.operation_type) {
            // For removal only ids are needed, so bare beans carrying just studentId are sent.
            data.change_list.forEach { stuId ->
                val studentBean = StudentBean().apply { studentId = stuId }
                list.add(studentBean)
            }
            LogUtils.i("StudentStage", "删除上台发言的学生，${data.change_list}")
            stageStudentsData.value = Pair<String, List<StudentBean>>("delete", list)
        } else {
            // Ids in change_list that are missing from user_list are skipped.
            data.change_list.forEach { stuId ->
                val studentBean = data.user_list.firstOrNull { it.studentId == stuId }
                studentBean?.run {
                    list.add(this)
                }
            }
            LogUtils.i("StudentStage", "更新学生发言权限，${data.change_list}")
            stageStudentsData.value = Pair<String, List<StudentBean>>("update", list)
        }
    }

    fun setStageAllowed(allow: Boolean) {
        stageAllowed.value = allow
    }

    fun getLiveBaseConfig(): ClassroomConfigResponse? {
        return classroomConfig
    }

    fun getLiveBaseData(): ClassroomResponse? {
        return roomInfo
    }

    /**
     * A non-empty cast type from the server wins; otherwise, and on error, the config's
     * projectionScreenType is posted, or "" if the config has none.
     */
    fun getLiveNorreVanCastConfig() {
        viewModelScope.launch {
            val screenCastTypeFromConfig =
                classroomConfig?.displayScreenConfig?.projectionScreenType ?: ""
            val result = repository.getLiveScreenCastConfig()
            when (result) {
                is Result.Success -> {
                    val castType = result.data?.screen_cast_type
                    if (!castType.isNullOrEmpty()) {
                        screenCastType.postValue(castType)
                    } else {
                        screenCastType.postValue(screenCastTypeFromConfig)
                    }

                }

                is Result.Error -> {
                    screenCastType.postValue(screenCastTypeFromConfig)
                }
            }
        }
    }

    /**
     * An empty url, an exception while decrypting or playing, and a request error all end in the
     * same single toast; on success the decrypted url is stored in ScreenCastHelper.castUrl before
     * playback starts.
     */
    fun requestNorreVanUrl() {
        viewModelScope.launch {
            var exception = false
            val params = linkedMapOf<String, String>()
            params["classroom_id"] = roomInfo?.classInfo?.roomId.toString()
            val result = repository.getLiveNorreVanUrl(params)
            when (result) {
                is Result.Success -> {
                    if (result.data?.url.isNullOrEmpty()) {
                        exception = true
                    } else {
                        try {
                            result.data?.let {
                                val router = decrypt(it.url)
                                ScreenCastHelper.castUrl = router
                                NorreVanManager.playVideo(router)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            exception = true
                        }
                    }
                }

                is Result.Error -> {
                    exception = true
                }
            }
            if (exception) {
                ToastHelper.showToast("投屏失败，请稍后重试", 1, 1)
            }
        }
    }

    /**
     * A session id of 0 stops here with a log line; otherwise the id goes to videoSpeechPartIn on
     * viewModelScope.
     */
    fun videoSpeechPartIn() {
        val videoSpeechVideoId = videoSpeechData.value?.sessionId
        if (videoSpeechVideoId == 0) {
            LogUtils.i("DsLiveBootViewModel", "无法参与上台发言，video_speech_id 为空！")
            return
        }
        viewModelScope.launch {
            videoSpeechPartIn(videoSpeechVideoId)
        }
    }


    /**
     * Only works while a speech is shown; the session id falls back to 0 and the channel to ""
     * when missing, and the control type and action are forwarded unchanged.
     */
    fun interactionMediaControl(controlType: Int, controlAction: Int) {
        if (videoSpeechData.value == null) {
            return
        }
        val sessionId = videoSpeechData.value?.sessionId ?: 0
        val subChannelId = videoSpeechStreamData.value?.subRtcChannelId ?: ""
        viewModelScope.launch {
            val bizParams = mapOf(
                "classroom_id" to (roomInfo?.classInfo?.roomId ?: 0),
                "subclass_id" to (roomInfo?.classInfo?.subclassId ?: 0),
                "student_id" to (roomInfo?.userInfo?.studentId ?: 0),
                "session_id" to sessionId,
                "channel_id" to subChannelId,
                "control_type" to controlType,
                "control_action" to controlAction
            )
            repository.interactionMediaControl(bizParams)
        }
    }

}
