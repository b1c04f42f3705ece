/*
 * Turns each classroom RTM message into a change on screen or in room state. onMessage passes the
 * event id and payload to parse, which decodes the JSON with one shared Gson. It then either
 * builds a tip view and adds it to the container, or hands the decoded bean to the view model.
 * Only the quiz and the oral test views are kept in fields, so a later launch or close can remove
 * them; every other pop-up is added and forgotten. Unknown event ids are only logged, and
 * kick_out_all needs the container's context to be a FragmentActivity, or the cast throws and
 * onMessage drops the message.
 */
package parser

import androidx.fragment.app.FragmentActivity
import app.core.Logger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tellatec.livenew.classroom.bean.parse.AnswerBean
import com.tellatec.livenew.classroom.bean.parse.ClassroomStatusParseBean
import com.tellatec.livenew.classroom.bean.parse.CommCoinRewardParseBean
import com.tellatec.livenew.classroom.bean.parse.IMFavorParseBean
import com.tellatec.livenew.classroom.bean.parse.IMMuteParseBean
import com.tellatec.livenew.classroom.bean.parse.IMMuteVoiceParseBean
import com.tellatec.livenew.classroom.bean.parse.IMWallParseBean
import com.tellatec.livenew.classroom.bean.parse.InUnisonParseBean
import com.tellatec.livenew.classroom.bean.parse.KickOutParseBean
import com.tellatec.livenew.classroom.bean.parse.RtmMessageBean
import com.tellatec.livenew.classroom.bean.parse.SeatParseBean
import com.tellatec.livenew.classroom.bean.parse.SeatTipBean
import com.tellatec.livenew.classroom.bean.parse.StageOperationBean
import com.tellatec.livenew.classroom.bean.parse.SwitchPlatformBean
import com.tellatec.livenew.classroom.bean.parse.VoiceReadingLikeParseBean
import com.tellatec.livenew.classroom.bean.parse.VoiceReadingParseBean
import com.tellatec.livenew.classroom.manager.RtmMessageManager
import com.tellatec.livenew.classroom.ui.dialog.ExitClassRoomDialog
import com.tellatec.livenew.classroom.ui.view.AnswerDialogView
import com.tellatec.livenew.classroom.ui.view.CommonRewardDialogView
import com.tellatec.livenew.classroom.ui.view.FrameLayoutTipContainerView
import com.tellatec.livenew.classroom.ui.view.InUnisonDialogView
import com.tellatec.livenew.classroom.ui.view.RankingRewardDialogView
import com.tellatec.livenew.classroom.ui.view.SeatRewardDialogView
import com.tellatec.livenew.classroom.ui.view.SignRewardDialogView
import com.tellatec.livenew.classroom.ui.view.TipsCenterView
import com.tellatec.livenew.classroom.ui.view.VoiceReadingLikeView
import com.tellatec.livenew.classroom.ui.view.VoiceReadingResultView
import com.tellatec.livenew.classroom.ui.view.VoiceReadingView
import com.tellatec.livenew.classroom.vm.LiveBootViewModel

/**
 * The live classroom's RTM messages (event id and JSON payload): the teacher's quiz, rewards,
 * chat controls, stage, seats and class state go to the room's view model or show as tips in the
 * container. The pop-ups of eventIds come one at a time: each one resumes the queue when it leaves.
 */
class ClassroomMessageParser(
    private val containerView: FrameLayoutTipContainerView,
    private val viewModel: LiveBootViewModel
) : MessageParser {

    companion object {
        @JvmField
        val eventIds = listOf(
            "magicCoin_SignIn",
            "magicCoin_CommentReward",
            "magicCoin_FirstPerson",
            "magicCoin_QuestionPartIn",
            "magicCoin_QuestionOptions",
            "magicCoin_QuestionOnClass",
            "magicCoin_PositionReward",
            "magicCoin_SunShines",
            "magicCoin_RedEnvelopes",
            "magicCoin_OralPartIn",
            "seat_lose_win_seat",
            "im_one_voice",
            "oral_test_like"
        )
    }

    /**
     * One Gson serves every payload; the ranking case adds a TypeToken because a class literal
     * cannot carry the list's element type.
     */
    private val gson = Gson()

    /** The quiz on show; a clicker id comes once, so a repeat is dropped until the quiz closes. */
    private var clickerId = 0
    /**
     * Null when no quiz is on show; a new launch or a close removes the view held here from the
     * container.
     */
    private var answerView: AnswerDialogView? = null

    /** The oral test on show; a new launch replaces it. */
    private var readingView: VoiceReadingView? = null

    /**
     * Any Exception from decoding or building views is caught here, so it never reaches the caller
     * that delivered the message.
     */
    override fun onMessage(bean: RtmMessageBean) {
        try {
            parse(bean.eventId, bean.payload)
        } catch (e: Exception) {
            // A payload that does not parse is dropped; a queued pop-up must not stop the queue.
            Logger.w("RTM", "消息解析失败 ${bean.eventId}: ${e.message}")
            // Only events in eventIds resume the queue; a failed state update such as
            // im_mute_class is logged and dropped without touching it.
            if (eventIds.contains(bean.eventId)) {
                RtmMessageManager.getInstance().resume()
            }
        }
    }

    /**
     * The container's context is read once and used by every branch that builds a view.
     */
    private fun parse(eventId: String, payload: String) {
        val context = containerView.context
        when (eventId) {
            "clicker_launch_clicker" -> {
                val answer = gson.fromJson(payload, AnswerBean::class.java)
                // Example: two launches with clicker_id 7 show one quiz; after
                // clicker_close_clicker sets clickerId to 0, a launch with 7 shows again. A launch
                // whose id is 0 matches the reset value and is ignored.
                if (answer.clicker_id == clickerId) {
                    return
                }
                clickerId = answer.clicker_id
                // The old quiz view is removed first, so the container holds at most one
                // AnswerDialogView.
                answerView?.let { containerView.removeTip(it) }
                answerView = AnswerDialogView(context).also {
                    it.renderView(answer, viewModel, containerView)
                    containerView.addTip(it, false, false)
                }
            }

            "clicker_close_clicker" -> {
                // Resetting to 0 lets the same clicker id be shown again later.
                clickerId = 0
                answerView?.let { containerView.removeTip(it) }
                answerView = null
            }

            "oral_test_launch" -> {
                val reading = gson.fromJson(payload, VoiceReadingParseBean::class.java)
                // A new oral test also clears any result view of the last one and the earlier
                // VoiceReadingView.
                containerView.removeTipOfClass(VoiceReadingResultView::class.java)
                readingView?.let { containerView.removeTip(it) }
                readingView = VoiceReadingView(context).also {
                    containerView.addTip(it, false, false)
                    it.show(containerView, reading)
                }
            }

            // The view closes itself: at once when idle, after its result when recording.
            "oral_test_close" -> {
                // Only the field is cleared here; onRemoteStop leaves the removal to the view, and
                // a later launch will not try to remove it again.
                readingView?.onRemoteStop()
                readingView = null
            }

            "oral_test_like" -> VoiceReadingLikeView(context).also {
                // Like views are not tracked: each message adds another one.
                it.showLike(gson.fromJson(payload, VoiceReadingLikeParseBean::class.java))
                containerView.addTip(it)
            }

            "magicCoin_FirstPerson",
            "magicCoin_QuestionPartIn",
            "magicCoin_QuestionOptions",
            "magicCoin_SunShines",
            "magicCoin_RedEnvelopes",
            "magicCoin_OralPartIn" -> CommonRewardDialogView(context).also {
                // The event id goes to bindReward, so one view class serves all six reward events.
                it.bindReward(eventId, gson.fromJson(payload, CommCoinRewardParseBean::class.java))
                containerView.addTip(it)
            }

            "magicCoin_SignIn", "magicCoin_CommentReward" -> SignRewardDialogView(context).also {
                it.renderView(gson.fromJson(payload, CommCoinRewardParseBean::class.java))
                containerView.addTip(it)
            }

            "magicCoin_PositionReward" -> SeatRewardDialogView(context).also {
                it.renderView(gson.fromJson(payload, CommCoinRewardParseBean::class.java))
                containerView.addTip(it)
            }

            // This one's payload is a list: the students who answered right.
            "magicCoin_QuestionOnClass" -> RankingRewardDialogView(context).also {
                // The anonymous TypeToken subclass keeps MutableList<CommCoinRewardParseBean> at
                // run time, so Gson builds typed elements instead of maps.
                val type = object : TypeToken<MutableList<CommCoinRewardParseBean>>() {}.type
                it.bindRewards(gson.fromJson(payload, type), viewModel)
                containerView.addTip(it, true, true, 5000)
            }

            "seat_lose_win_seat" -> TipsCenterView(context).also {
                // Only the tips text of the payload is used.
                it.showTip(gson.fromJson(payload, SeatTipBean::class.java).tips, false, true)
                containerView.addTip(it)
            }

            "im_one_voice" -> InUnisonDialogView(context).also {
                it.showInUnison(gson.fromJson(payload, InUnisonParseBean::class.java))
                containerView.addTip(it)
            }

            "toast_tip" -> if (payload.isNotEmpty()) {
                // This also removes a tip left by seat_lose_win_seat, as both use TipsCenterView;
                // a new toast always replaces the one on show.
                containerView.removeTipOfClass(TipsCenterView::class.java)
                TipsCenterView(context).also {
                    it.showTip(payload, true, false)
                    containerView.addTip(it, true, false)
                }
            }

            "im_mute_class" -> viewModel.setImMuteData(gson.fromJson(payload, IMMuteParseBean::class.java))
            "im_message_favor" -> viewModel.setImFavorData(gson.fromJson(payload, IMFavorParseBean::class.java))
            "im_mute_voice" -> viewModel.setImMuteVoiceData(gson.fromJson(payload, IMMuteVoiceParseBean::class.java))
            "im_message_onwall", "im_message_downwall" ->
                viewModel.setImWallData(gson.fromJson(payload, IMWallParseBean::class.java).apply {
                    // Both wall events share one bean; the flag is set from the event id after
                    // decoding, so it overrides any value in the payload.
                    isOnWall = eventId == "im_message_onwall"
                })

            "on_stage_operation" -> viewModel.updateStudentStage(gson.fromJson(payload, StageOperationBean::class.java))
            "switch_platform" -> viewModel.switchLivePlatform(gson.fromJson(payload, SwitchPlatformBean::class.java))
            "classroom_status" -> viewModel.setRoomStatus(gson.fromJson(payload, ClassroomStatusParseBean::class.java))

            // An empty seat list keeps the seats already known.
            "seat_choose_seat" -> gson.fromJson(payload, SeatParseBean::class.java).seat_lists.let {
                if (it.isNotEmpty()) viewModel.setSeatData(it)
            }

            "kick_out_all" -> ExitClassRoomDialog.newInstance(
                3, gson.fromJson(payload, KickOutParseBean::class.java).message
            ).show(context as FragmentActivity)

            else -> Logger.d("RTM", "此消息类型不支持 $eventId")
        }
    }
}
