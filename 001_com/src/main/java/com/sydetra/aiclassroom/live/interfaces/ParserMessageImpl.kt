/*
 * Routes each incoming RTM message by its eventId. The JSON payload is decoded with Gson into the
 * bean type for that event, then either handed to LiveBootViewModel (or one of three
 * activity-scoped ViewModels) or turned into a view shown through containerView. Launch-style
 * events keep the last seen interaction id in a field, so a repeated launch with the same id is
 * dropped. Views that must stay single (answer dialog, oral test, game, toast) are held in fields
 * so a new one replaces the old. The init block relays the PK launch result back into
 * LiveBootViewModel. Exceptions from any branch are caught, so a malformed payload does not escape
 * the listener.
 */
package com.sydetra.aiclassroom.live.interfaces

import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.classroom.log.ClassroomLogger
import app.classroom.util.Logger
import com.sydetra.aiclassroom.live.bean.parse.AICoursewareLaunchParseBean
import com.sydetra.aiclassroom.live.bean.parse.AnswerBean
import com.sydetra.aiclassroom.live.bean.parse.BaseInteractionParseBean
import com.sydetra.aiclassroom.live.bean.parse.ClassroomStatusParseBean
import com.sydetra.aiclassroom.live.bean.parse.CommCoinRewardParseBean
import com.sydetra.aiclassroom.live.bean.parse.DigitalParseBean
import com.sydetra.aiclassroom.live.bean.parse.GameInteractionStartParseBean
import com.sydetra.aiclassroom.live.bean.parse.GroupPkLaunchParseBean
import com.sydetra.aiclassroom.live.bean.parse.GroupPkMemberInfoParseBean
import com.sydetra.aiclassroom.live.bean.parse.GroupPkPushScoreParseBean
import com.sydetra.aiclassroom.live.bean.parse.GroupPkTipParseBean
import com.sydetra.aiclassroom.live.bean.parse.IMFavorParseBean
import com.sydetra.aiclassroom.live.bean.parse.IMMuteParseBean
import com.sydetra.aiclassroom.live.bean.parse.IMMuteVoiceParseBean
import com.sydetra.aiclassroom.live.bean.parse.IMWallParseBean
import com.sydetra.aiclassroom.live.bean.parse.InUnisonParseBean
import com.sydetra.aiclassroom.live.bean.parse.KickOutParseBean
import com.sydetra.aiclassroom.live.bean.parse.RtmMessageBean
import com.sydetra.aiclassroom.live.bean.parse.SeatParseBean
import com.sydetra.aiclassroom.live.bean.parse.SeatTipBean
import com.sydetra.aiclassroom.live.bean.parse.ShoppingCardListParseBean
import com.sydetra.aiclassroom.live.bean.parse.ShoppingCardParseBean
import com.sydetra.aiclassroom.live.bean.parse.StageOperationBean
import com.sydetra.aiclassroom.live.bean.parse.SwitchPlatformBean
import com.sydetra.aiclassroom.live.bean.parse.VideoSpeechBean
import com.sydetra.aiclassroom.live.bean.parse.VideoSpeechStreamBean
import com.sydetra.aiclassroom.live.bean.parse.VoiceReadingLikeParseBean
import com.sydetra.aiclassroom.live.bean.parse.VoiceReadingParseBean
import com.sydetra.aiclassroom.live.game.GameInteractionView
import com.sydetra.aiclassroom.live.ui.dialog.ExitClassRoomDialog
import com.sydetra.aiclassroom.live.ui.dialog.NoSupportActionDialog
import com.sydetra.aiclassroom.live.ui.view.AnswerDialogView
import com.sydetra.aiclassroom.live.ui.view.CoinRewardView
import com.sydetra.aiclassroom.live.ui.view.FrameLayoutTipContainerView
import com.sydetra.aiclassroom.live.ui.view.MessageHatView
import com.sydetra.aiclassroom.live.ui.view.RewardInfoView
import com.sydetra.aiclassroom.live.ui.view.SeatRewardView
import com.sydetra.aiclassroom.live.ui.view.SpeechEffectView
import com.sydetra.aiclassroom.live.ui.view.StudentRankView
import com.sydetra.aiclassroom.live.ui.view.UnisonCountView
import com.sydetra.aiclassroom.live.ui.view.soe.GroupPkTipView
import com.sydetra.aiclassroom.live.ui.view.soe.VoiceLikeView
import com.sydetra.aiclassroom.live.ui.view.soe.VoiceReadingResultView
import com.sydetra.aiclassroom.live.ui.view.soe.VoiceReadingView
import com.sydetra.aiclassroom.live.vm.AiCoursewareDigitalViewModel
import com.sydetra.aiclassroom.live.vm.DigitalViewModel
import com.sydetra.aiclassroom.live.vm.LiveBootViewModel
import com.sydetra.aiclassroom.live.vm.PkGroupingViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * rtm消息解析
 */
class ParserMessageImpl(
    private val containerView: FrameLayoutTipContainerView,
    private val viewModel: LiveBootViewModel
) : RtmMessageListener {

    //答题器id做一次标记，老师下发的是唯一消息。
    private var clickerId: Int = 0

    //答题器dialog
    private var answerDialog: AnswerDialogView? = null

    /**
     * Current toast_tip view; kept so the next toast removes this one from the container instead
     * of stacking on top of it.
     */
    private var toastView: MessageHatView? = null

    //数字人实例是唯一消息。
    private var digitalInteractionId: Int = 0

    /**
     * Last accepted ai_courseware_interaction_id; a launch carrying the same value returns early.
     * It is a Long to match the bean field it is compared with.
     */
    private var aiCoursewareInteractionId: Long = 0

    //口语测试ID
    private var oralTestId: Int = 0
    /**
     * Oral test view currently on screen. A new launch removes it from the container before
     * creating another, and a close stops it and drops the reference.
     */
    private var voiceReadingView: VoiceReadingView? = null

    /**
     * Last accepted game_id. Zero after game_close, so a later launch with any id, including the
     * previous one, is shown again.
     */
    private var gameId: Int = 0
    /**
     * Game view currently shown; removed before a new game is shown and hidden and removed on
     * game_close.
     */
    private var gameView: GameInteractionView? = null

    /**
     * Last unsupported-action dialog shown; its isVisible check stops repeated unsupported events
     * from opening a second dialog over a visible one.
     */
    private var noSupportDialog: NoSupportActionDialog? = null

    /**
     * The first call creates the ViewModel through the lazy below; later calls return the same
     * instance.
     */
    fun getDigitalViewModel(): DigitalViewModel {
        return digitalViewModelLazy.value
    }

    /**
     * Same lazy, activity-scoped access as getDigitalViewModel, for the courseware ViewModel.
     */
    fun getAiCoursewareViewModel(): AiCoursewareDigitalViewModel {
        return aiCoursewareViewModelLazy.value
    }

    /**
     * Used both by init, to observe the launch result, and by the team battle branches that feed
     * it messages.
     */
    fun getPkGroupingViewModel(): PkGroupingViewModel {
        return pkGroupingViewModelLazy.value
    }

    /**
     * containerView.context must be the FragmentActivity itself, otherwise the cast throws on
     * first access. Because ViewModelProvider is keyed to the activity, any other component of
     * that activity asking for DigitalViewModel gets this same instance.
     */
    private val digitalViewModelLazy = lazy {
        val activity = (containerView.context as FragmentActivity)
        ViewModelProvider(activity).get(DigitalViewModel::class.java)
    }
    /**
     * Same rules as the digital lazy: activity context required, one instance per activity.
     */
    private val aiCoursewareViewModelLazy = lazy {
        val activity = (containerView.context as FragmentActivity)
        ViewModelProvider(activity).get(AiCoursewareDigitalViewModel::class.java)
    }
    /**
     * Declared before init on purpose of Kotlin's top-to-bottom initialisation: init reads this
     * property, so moving init above it would find it still unassigned.
     */
    private val pkGroupingViewModelLazy = lazy {
        val activity = (containerView.context as FragmentActivity)
        ViewModelProvider(activity).get(PkGroupingViewModel::class.java)
    }

    /**
     * Runs during construction and forces creation of the PK grouping ViewModel, so the
     * constructor already needs an activity context.
     */
    init {
        // Observed for the activity's lifecycle: the ViewModel outlives a recreated activity, and
        // the observer goes with the activity that made this parser.
        getPkGroupingViewModel().launchLiveData.observe(containerView.context as FragmentActivity, Observer {
            // Null emissions are skipped; only a non-null pair reaches the handler.
            it?.let { pair -> handleGroupPkLaunch(pair) }
        })
    }

    /**
     * Copies the launch flag and bean into LiveBootViewModel.groupPkLaunchData. It is called from
     * a LiveData observer, so the .value assignment happens on the main thread as LiveData
     * requires.
     */
    private fun handleGroupPkLaunch(pair: Pair<Boolean, GroupPkLaunchParseBean?>) {
        val isLaunch = pair.first
        val bean = pair.second
        viewModel.groupPkLaunchData.value = Pair(isLaunch, bean)
    }

    /**
     * Removes at most one VoiceReadingResultView from the container, the first one found; with
     * none present nothing changes. Called before stage, PK, clicker and oral test launches so an
     * old reading result does not stay under the new content.
     */
    private fun removeVoiceReadingResultView() {
        val isExistFlag = containerView.children.any { it is VoiceReadingResultView }
        if (isExistFlag) {
            containerView.children.forEach { view ->
                if (view is VoiceReadingResultView) {
                    containerView.removeChildView(view)
                    // Returning right after the removal stops the walk over children, which were
                    // just changed by removeChildView.
                    return
                }
            }
        }
    }

    /**
     * A return inside any branch leaves the whole method, so the duplicate checks below end
     * handling for that message. If Gson yields null (an empty payload decodes to null), the first
     * field access throws and the catch below absorbs it.
     */
    override fun onRtmMessage(message: RtmMessageBean) {
        try {

            // A fresh Gson is built per message; it holds no state between calls.
            val gson = Gson()
            when (message.eventId) {

                //收到数字人实例消息
                "digital_human_interaction_launch" -> {
                    // Example: interaction_id 12 arrives twice; the second pass matches
                    // digitalInteractionId and returns. The id is stored before the config
                    // request, so it stays recorded even if that request fails.
                    val parseBean = gson.fromJson(message.payload, DigitalParseBean::class.java)
                    if (digitalInteractionId == parseBean.interaction_id) {
                        return
                    }
                    digitalInteractionId = parseBean.interaction_id
                    // Local user and teacher fields fill in the bean; a missing roomInfo gives 0
                    // and empty names rather than null.
                    parseBean.student_id = viewModel.roomInfo?.userInfo?.studentId?:0
                    parseBean.student_name = viewModel.roomInfo?.userInfo?.realName?:""
                    parseBean.teacher_name = viewModel.roomInfo?.classInfo?.teacherName?:""
                    val digitalViewModel = getDigitalViewModel()
                    // Launch is signalled only from the success callback, with the fetched config
                    // and the filled bean; failure is only logged to both loggers.
                    digitalViewModel.getDigitalConfig(parseBean, {
                        viewModel.setDigitalLaunch(true, it, parseBean)
                    }, {
                        Logger.log("OneByOneDigitalFragment", "1v1数字人实例数据，获取失败: $it")
                        ClassroomLogger.logDigitalEvent("error", "1v1数字人实例数据，获取失败: $it")
                    })
                }

                //收到数字人结束消息
                "digital_human_interaction_close" -> {
                    // Signals the end with null config and bean; digitalInteractionId is not
                    // changed here.
                    viewModel.setDigitalLaunch(false, null, null)
                }

                "launch_ai_courseware" -> {
                    // Same flow as the digital launch, keyed on ai_courseware_interaction_id and
                    // reported through setCoursewareLaunch.
                    val parseBean = gson.fromJson(message.payload, AICoursewareLaunchParseBean::class.java)
                    if (aiCoursewareInteractionId == parseBean.ai_courseware_interaction_id) {
                        return
                    }
                    aiCoursewareInteractionId = parseBean.ai_courseware_interaction_id
                    parseBean.student_id = viewModel.roomInfo?.userInfo?.studentId?:0
                    parseBean.student_name = viewModel.roomInfo?.userInfo?.realName?:""
                    parseBean.teacher_name = viewModel.roomInfo?.classInfo?.teacherName?:""
                    val digitalViewModel = getAiCoursewareViewModel()
                    digitalViewModel.getDigitalConfig(parseBean, {
                        viewModel.setCoursewareLaunch(true, it, parseBean)
                    }, {
                        Logger.log("DigitalCoursewareFragment", "aiCourseware实例数据，获取失败: $it")
                        ClassroomLogger.logCoursewareEvent("error", "aiCourseware实例数据，获取失败: $it")
                    })
                }

                //收到AI课件结束消息
                "close_ai_courseware" -> {
                    // Ends the courseware with null config and bean; aiCoursewareInteractionId is
                    // left as it was.
                    viewModel.setCoursewareLaunch(false, null, null)
                }

                //上台操作
                "on_stage_operation" -> {
                    // Stage types 1 and 2 first clear any reading result view; every stage type is
                    // then forwarded unchanged.
                    val stageBean = gson.fromJson(message.payload, StageOperationBean::class.java)
                    if (stageBean.stage_type == 1 || stageBean.stage_type == 2) {
                        removeVoiceReadingResultView()
                    }
                    viewModel.onStageOperation(stageBean)
                }


                //收到群PK发起消息（带互动状态）
                "interact_team_battle" -> {
                    // The anonymous TypeToken subclass keeps the generic argument, which erasure
                    // would otherwise lose, so interaction_data decodes as GroupPkLaunchParseBean.
                    // The outcome returns through launchLiveData observed in init.
                    val parseBean = gson.fromJson<BaseInteractionParseBean<GroupPkLaunchParseBean>>(
                        message.payload,
                        object : TypeToken<BaseInteractionParseBean<GroupPkLaunchParseBean>>() {}.type
                    )
                    removeVoiceReadingResultView()
                    // The local student id (0 when unknown) goes with the data so the ViewModel
                    // can work out this student's part.
                    getPkGroupingViewModel().onLaunchReceived(
                        viewModel.roomInfo?.userInfo?.studentId ?: 0,
                        parseBean.interaction_data
                    )
                }

                //收到群PK分配信息
                "interact_tb_alloc_result" -> {
                    val parseBean =
                        gson.fromJson<BaseInteractionParseBean<GroupPkMemberInfoParseBean>>(
                            message.payload,
                            object :
                                TypeToken<BaseInteractionParseBean<GroupPkMemberInfoParseBean>>() {}.type
                        )
                    // Team allocation data is forwarded with the same local student id fallback of
                    // 0.
                    getPkGroupingViewModel().onMemberInfoReceived(
                        viewModel.roomInfo?.userInfo?.studentId ?: 0,
                        parseBean.interaction_data
                    )
                }

                //收到群PK提示信息
                "interact_team_battle_tip" -> {
                    val parseBean = gson.fromJson<BaseInteractionParseBean<GroupPkTipParseBean>>(
                        message.payload,
                        object : TypeToken<BaseInteractionParseBean<GroupPkTipParseBean>>() {}.type
                    )
                    // A new tip view per message; nothing keeps a reference, so several tips can
                    // be queued by the container.
                    var groupPkTipView = GroupPkTipView(containerView.context)
                    groupPkTipView.show(parseBean.interaction_data)
                    containerView.showTip(groupPkTipView)
                }

                //收到群PK分数推送信息
                "interact_team_battle_push_score" -> {
                    val parseBean =
                        gson.fromJson<BaseInteractionParseBean<GroupPkPushScoreParseBean>>(
                            message.payload,
                            object :
                                TypeToken<BaseInteractionParseBean<GroupPkPushScoreParseBean>>() {}.type
                        )
                    // Score updates go straight to the ViewModel with no id check or local state.
                    getPkGroupingViewModel().postPushScore(parseBean.interaction_data)
                }

                //答题器实例消息
                "clicker_launch_clicker" -> {
                    // Example: clicker_id 7 arrives twice and the second is dropped; after
                    // clicker_close_clicker resets to 0, id 7 opens the dialog again.
                    val bean = gson.fromJson(message.payload, AnswerBean::class.java)
                    if (bean.clicker_id == clickerId) {
                        return
                    }
                    removeVoiceReadingResultView()
                    clickerId = bean.clicker_id
                    if (answerDialog != null) {
                        // The old dialog leaves the container before a new one is built, so at
                        // most one answer dialog is held here.
                        containerView.removeChildView(answerDialog!!)
                    }
                    answerDialog = AnswerDialogView(containerView.context)
                    // The dialog gets the bean, the room ViewModel and the container before
                    // showTip adds it.
                    answerDialog!!.renderView(bean, viewModel, containerView)
                    containerView.showTip(answerDialog!!, false, false)
                }

                //答题器结束消息
                "clicker_close_clicker" -> {
                    // Resetting to 0 lets the next launch through, even one reusing the closed id.
                    clickerId = 0
                    if (answerDialog != null) {
                        containerView.removeChildView(answerDialog!!)
                        answerDialog = null
                    }
                }

                //口语测试开启消息
                "oral_test_launch" -> {
                    // The same oral_test_id is skipped unless isReReadVoice is set. Example: id 5
                    // with isReReadVoice false is dropped, while id 5 with it true rebuilds the
                    // view.
                    val bean = gson.fromJson(message.payload, VoiceReadingParseBean::class.java)
                    if (bean.oral_test_id == oralTestId && !bean.isReReadVoice) {
                        return
                    }
                    // Stage permission is granted before the view is built, and revoked again in
                    // oral_test_close.
                    viewModel.setStageAllowed(true)
                    removeVoiceReadingResultView()
                    oralTestId = bean.oral_test_id
                    if (voiceReadingView != null) {
                        containerView.removeChildView(voiceReadingView!!)
                    }
                    voiceReadingView = VoiceReadingView(containerView.context)
                    containerView.showTip(voiceReadingView!!, false, false)
                    // Data is bound only after showTip has placed the view in the container it is
                    // given.
                    voiceReadingView?.bindData(containerView, bean)
                }

                //口语测试结束消息
                "oral_test_close" -> {
                    // Resets the id and revokes stage permission whether or not a view exists.
                    oralTestId = 0
                    viewModel.setStageAllowed(false)
                    if (voiceReadingView != null) {
                        // The view is asked to stop and the reference is dropped; this branch does
                        // not call removeChildView for it.
                        voiceReadingView?.handleStopRequest(true)
                        voiceReadingView = null
                    }
                }

                //口语测试点赞消息
                "oral_test_like" -> {
                    // A new like view per message, shown through showTip with default arguments
                    // and not kept.
                    val bean = gson.fromJson(message.payload, VoiceReadingLikeParseBean::class.java)
                    var likeView = VoiceLikeView(containerView.context)
                    likeView.showLike(bean)
                    containerView.showTip(likeView)
                }

                //积极反馈消息
                "positive_feedback" -> {
                    // The effect is played only after the view has been handed to the container.
                    var effectView = SpeechEffectView(containerView.context)
                    containerView.showTip(effectView, true, false, 2600)
                    SpeechEffectView.playEffect(effectView)
                }

                /**
                 * 金币奖励
                 */
                "magicCoin_TeamBattleAll",
                "magicCoin_FirstPerson",
                "magicCoin_QuestionPartIn",
                "magicCoin_SunShines",
                "magicCoin_TeamBattleTopN",
                "magicCoin_RedEnvelopes",
                "magicCoin_QuestionOptions",
                "magicCoin_OralPartIn" -> {
                    // These eight event ids share one payload type; the eventId is passed on so
                    // the view can tell the reward kinds apart.
                    val coinRewardInfo =
                        gson.fromJson(message.payload, CommCoinRewardParseBean::class.java)
                    var commCoinRewardView = CoinRewardView(containerView.context)
                    commCoinRewardView.showReward(message.eventId, coinRewardInfo)
                    containerView.showTip(commCoinRewardView)
                }

                //签到、点评奖励
                "magicCoin_SignIn", "magicCoin_CommentReward" -> {
                    val coinRewardInfo =
                        gson.fromJson(message.payload, CommCoinRewardParseBean::class.java)
                    // Sign-in and comment rewards use a separate view from the other coin rewards
                    // but the same bean type.
                    var rewardView = RewardInfoView(containerView.context)
                    rewardView.bindReward(coinRewardInfo)
                    containerView.showTip(rewardView)
                }

                //答对题目展示同学信息
                "magicCoin_QuestionOnClass" -> {
                    // This payload is a JSON array, so a TypeToken for ArrayList carries the
                    // element type.
                    val arrayType =
                        object : TypeToken<ArrayList<CommCoinRewardParseBean>>() {}.type
                    val coinRewardInfo =
                        gson.fromJson<ArrayList<CommCoinRewardParseBean>>(
                            message.payload,
                            arrayType
                        )
                    val studentRankView = StudentRankView(containerView.context)
                    // The room ViewModel is passed with the list, so the view has room data next
                    // to the ranked students.
                    studentRankView.bindStudents(viewModel, coinRewardInfo)
                    containerView.showTip(studentRankView, autoCancelTime = 5000)
                }

                //聊天禁音
                "im_mute_class" -> {
                    // The IM branches below only decode and forward to LiveBootViewModel, keeping
                    // no state here.
                    val imMuteBean = gson.fromJson(message.payload, IMMuteParseBean::class.java)
                    viewModel.setImMute(imMuteBean)
                }

                //点赞
                "im_message_favor" -> {
                    val imFavorBean = gson.fromJson(message.payload, IMFavorParseBean::class.java)
                    viewModel.setImFavor(imFavorBean)
                }

                //用户发言禁言
                "im_mute_voice" -> {
                    val imMuteVoiceBean =
                        gson.fromJson(message.payload, IMMuteVoiceParseBean::class.java)
                    viewModel.setImMuteVoice(imMuteVoiceBean)
                }

                //齐声提示
                "im_one_voice" -> {
                    val imMuteVoiceBean =
                        gson.fromJson(message.payload, InUnisonParseBean::class.java)
                    // Despite the variable name, the payload decodes as InUnisonParseBean and
                    // drives a unison count view.
                    val inUnisonView = UnisonCountView(containerView.context)
                    inUnisonView.showUnison(imMuteVoiceBean)
                    containerView.showTip(inUnisonView)
                }

                //消息上墙
                "im_message_onwall" -> {
                    val imFavorBean = gson.fromJson(message.payload, IMWallParseBean::class.java)
                    // on-wall and down-wall share one bean, so the flag comes from the event id
                    // rather than from the payload.
                    imFavorBean.isOnWall = true
                    viewModel.setImWall(imFavorBean)
                }

                //消息下墙
                "im_message_downwall" -> {
                    val imFavorBean = gson.fromJson(message.payload, IMWallParseBean::class.java)
                    imFavorBean.isOnWall = false
                    viewModel.setImWall(imFavorBean)
                }

                //切换平台
                "switch_platform" -> {
                    val switchPlatformBean =
                        gson.fromJson(message.payload, SwitchPlatformBean::class.java)
                    // Forwarded without local handling.
                    viewModel.setSwitchPlatform(switchPlatformBean)
                }

                //营销实体消息
                "sale_marketing_entity_control" -> {
                    val shoppingCardInfo =
                        gson.fromJson(message.payload, ShoppingCardParseBean::class.java)
                    // The raw payload is logged before forwarding so the received data can be
                    // checked against what the ViewModel got.
                    ClassroomLogger.logShoppingInfo("收到购物车数据:${message.payload}")
                    viewModel.setShoppingCard(shoppingCardInfo)
                }

                //营销商品列表消息
                "sale_marketing_entity_list" -> {
                    val cardListInfo =
                        gson.fromJson(message.payload, ShoppingCardListParseBean::class.java)
                    // Same logging pattern as the marketing entity branch, for the goods list.
                    ClassroomLogger.logShoppingInfo("收到商品列表数据变化:${message.payload}")
                    viewModel.shoppingCardGoodsLists(cardListInfo)
                }

                //视频连麦点名消息 start
                "video_speech_launch" -> {
                    //不处理
                }

                //视频连麦停止消息
                "video_speech_close" -> {
                    //不处理
                }

                //游戏信令
                "game_launch" -> {
                    val data =
                        gson.fromJson(message.payload, GameInteractionStartParseBean::class.java)
                    // Example: game_id 3 arrives again while stored and is ignored; only a new id,
                    // or any id after game_close, rebuilds the view.
                    if (data.game_id == gameId) {
                        return
                    }
                    ClassroomLogger.logGameEvent("info", "收到游戏信令的参数:${message.payload}")
                    gameId = data.game_id
                    if (gameView != null) {
                        // The previous game view leaves the container before a new one is built.
                        containerView.removeChildView(gameView!!)
                    }
                    gameView = GameInteractionView(containerView.context)
                    // show receives the container and data before the view itself is added through
                    // showTip.
                    gameView!!.show(containerView, data)
                    containerView.showTip(gameView!!, false, false)
                }

                //游戏关闭消息
                "game_close" -> {
                    // The id resets even when no view is shown, so the next launch always passes.
                    gameId = 0
                    if (gameView != null) {
                        ClassroomLogger.logGameEvent("info", "关闭游戏信令的参数:${message.payload}")
                        // hide runs before removal so the view can stop its own content first.
                        gameView!!.hide()
                        containerView.removeChildView(gameView!!)
                        gameView = null
                    }
                }

                //视频连麦点名消息数据更新
                "interact_video_speech" -> {
                    val parseBean =
                        gson.fromJson<BaseInteractionParseBean<VideoSpeechBean>>(
                            message.payload,
                            object : TypeToken<BaseInteractionParseBean<VideoSpeechBean>>() {}.type
                        )
                    // Only interaction_data is forwarded; the wrapper is used just for decoding.
                    viewModel.updateVideoSpeech(parseBean.interaction_data)
                }

                //视频连麦音频流消息数据更新
                "interact_video_speech_stream" -> {
                    val parseBean =
                        gson.fromJson<BaseInteractionParseBean<VideoSpeechStreamBean>>(
                            message.payload,
                            object :
                                TypeToken<BaseInteractionParseBean<VideoSpeechStreamBean>>() {}.type
                        )
                    // Same wrapper decoding as interact_video_speech, for the stream payload.
                    viewModel.updateVideoSpeechStream(parseBean.interaction_data)
                }

                //全员踢出信令
                "kick_out_all" -> {
                    val kickOutData = gson.fromJson(
                        message.payload,
                        KickOutParseBean::class.java
                    )
                    // Builds the exit dialog with the server message and shows it on the hosting
                    // activity; this needs an activity context like the lazies above.
                    ExitClassRoomDialog.Factory.newInstance(
                        3,
                        kickOutData.message
                    )
                        .show(containerView.context as FragmentActivity)
                }
                //toast提示信令
                "toast_tip" -> {
                    // The payload is used as plain text, not JSON; an empty one shows nothing and
                    // leaves any current toast in place.
                    if (message.payload.isEmpty()) {
                        return
                    }
                    if (toastView != null) {
                        // A previous toast is removed first, so only one toast view is held at a
                        // time.
                        containerView.removeChildView(toastView!!)
                        toastView = null
                    }
                    toastView = MessageHatView(containerView.context)
                    toastView!!.showMessage(message.payload, true, false)
                    containerView.showTip(toastView!!, true, false)
                }
                //选座
                "seat_choose_seat" -> {
                    // An empty seat_lists is ignored, so the last seat list already sent to the
                    // ViewModel stays in effect.
                    val seatBean = gson.fromJson(message.payload, SeatParseBean::class.java)
                    if (seatBean.seat_lists.isNotEmpty()) {
                        viewModel.setSeatList(seatBean.seat_lists)
                    }
                }

                //席位得失提示
                "seat_lose_win_seat" -> {
                    val seatBean = gson.fromJson(message.payload, SeatTipBean::class.java)
                    // Seat tips use a fresh MessageHatView each time, separate from the toastView
                    // field, so they are not replaced by toasts.
                    val messageHatView = MessageHatView(containerView.context)
                    messageHatView.showMessage(seatBean.tips, false, true)
                    containerView.showTip(messageHatView)
                }

                //席位奖励
                "magicCoin_PositionReward" -> {
                    val rewardBean =
                        gson.fromJson(message.payload, CommCoinRewardParseBean::class.java)
                    // Position rewards reuse the coin reward bean with their own view.
                    val seatRewardView = SeatRewardView(containerView.context)
                    seatRewardView.bindReward(rewardBean)
                    containerView.showTip(seatRewardView)
                }

                //课堂状态解析
                "classroom_status" -> {
                    val statusBean =
                        gson.fromJson(message.payload, ClassroomStatusParseBean::class.java)
                    // Forwarded directly to LiveBootViewModel.
                    viewModel.setRoomStatus(statusBean)
                }

                else -> {
                    // Unknown event ids are logged, then the payload is read as the raw wrapper
                    // only to check whether an unsupported-action hint should be shown.
                    Logger.log("RTM", "此消息类型不支持 ${message.eventId}")
                    val data = gson.fromJson(
                        message.payload,
                        BaseInteractionParseBean::class.java
                    )
                    // Only the value 1 opens a dialog; any other value, or a missing field, only
                    // logs.
                    if (data.is_show_unsupported_tips == 1) {
                        // While an earlier dialog is still visible the event is dropped, so only
                        // one such dialog is shown at a time.
                        if (noSupportDialog != null && noSupportDialog!!.isVisible) {
                            return
                        }
                        val dialog = NoSupportActionDialog.Factory.newInstance(data.unsupported_tips)
                        noSupportDialog = dialog
                        dialog.show(containerView.context as FragmentActivity)
                    }
                }
            }
        } catch (e: Exception) {
            // Parse errors and failures in any branch end here with a stack trace; the message is
            // dropped and the listener keeps going.
            e.printStackTrace()
        }
    }

    companion object {
        @JvmField
        val SUPPORTED_MAGIC_EVENTS = listOf(
            "magicCoin_SignIn",
            "magicCoin_CommentReward",
            "magicCoin_FirstPerson",
            "magicCoin_QuestionPartIn",
            "magicCoin_QuestionOptions",
            "magicCoin_QuestionOnClass",
            "magicCoin_PositionReward",
            "magicCoin_SunShines",
            "magicCoin_RedEnvelopes",
            "seat_lose_win_seat",
            "im_one_voice",
            "oral_test_like",
            "magicCoin_OralPartIn",
            "magicCoin_TeamBattleAll",
            "magicCoin_TeamBattleTopN"
        )
    }
}
