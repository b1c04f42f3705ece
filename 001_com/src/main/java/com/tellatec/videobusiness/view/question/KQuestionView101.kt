/*
 * Renders a one-question, pick-a-picture screen and drives its audio and answer feedback.
 * bindQuestion rebuilds the layout, starts the question audio and adds one tappable item per
 * option. When that audio completes, the shared QuestionVoicePlayer plays the options. The first
 * option tap goes to handleAnswerSelection, which either hands off a video, shows plain feedback,
 * or shows right/wrong feedback; most paths end by reporting questionId and the option id through
 * ItemClickListener. The answered flag and a Ref holder for the QuestionVoicePlayer are the state
 * that every callback shares, so bindQuestion must run before any tap.
 */
package com.tellatec.videobusiness.view.question

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.tellatec.helper.loadGif
import com.tellatec.helper.loadAny
import com.tellatec.helper.loadRounded
import com.tellatec.helper.loadRoundedCropped
import com.tellatec.helper.setRoundCorners
import com.tellatec.helper.setVisible
import com.tellatec.helper.toPixels
import com.tellatec.videobusiness.R
import com.tellatec.videobusiness.data.model.KResCommonBean
import com.tellatec.videobusiness.data.model.ResOptionBean
import com.tellatec.videobusiness.data.model.ResTypeCommonBean
import com.tellatec.videobusiness.utils.MediaPlayUtil
import com.tellatec.videobusiness.utils.PlayListenerAdapter
import com.tellatec.videobusiness.utils.QuestionVoicePlayer
import com.tellatec.videobusiness.view.ItemClickListener
import kotlin.jvm.internal.Ref

class KQuestionView101 : FrameLayout {
    /**
     * Holds the option image views (the mIvContentIcon of each item, not the item roots) in option
     * order; each bindQuestion clears it, refills it and then passes it to the
     * QuestionVoicePlayer.
     */
    var itemViews = arrayListOf<View>()
    /**
     * Set by the first option tap so that later taps are ignored; only bindQuestion sets it back
     * to false, and the video branch also leaves it true.
     */
    private var answered = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Rebuilds the whole view for one question; calling it again replaces the previous content and
     * starts a fresh QuestionVoicePlayer and audio sequence.
     */
    fun bindQuestion(
        resBean: ResTypeCommonBean,
        resTypeBean: KResCommonBean,
        mediaPlayUtil: MediaPlayUtil,
        click: ItemClickListener
    ) {

        // Reset before rebuilding, so that a rebind keeps no old item views, stale answered flag
        // or previous layout.
        itemViews.clear()
        answered = false
        this.removeAllViews()

        // A mutable holder that all the listeners and callbacks below capture, so they all reach
        // the same QuestionVoicePlayer created for this bind.
        val questionVoicePlayer = Ref.ObjectRef<QuestionVoicePlayer>()
        questionVoicePlayer.element = QuestionVoicePlayer()

        // Inflated without a parent and attached by addView only at the end, after the option
        // items are built.
        val view = inflate(context,R.layout.view_k_player_101,null)
        val linearLayout = view.findViewById<LinearLayout>(R.id.mLinearLayout101)
        val ivBack = view.findViewById<ImageView>(R.id.mIvBack101)
        val ivTrumpet = view.findViewById<ImageView>(R.id.mIvTrumpet101)
        val questionName = view.findViewById<TextView>(R.id.mTvTitle)
        // The title is only made visible when questionName is non-empty; otherwise its layout
        // visibility is left unchanged.
        if (!TextUtils.isEmpty(resBean.questionName)){
            questionName.setVisible()
            questionName.text = resBean.questionName
        }

        //选项反馈 view
        val viewAnswerOption = view.findViewById<View>(R.id.mFlBigIconView)
        val ivBigIcon: ImageView = view.findViewById(R.id.mIvBigIcon)
        ivBigIcon.setRoundCorners(20f.toPixels())
        //作答反馈 view
        val viewAnswering = view.findViewById<View>(R.id.mViewAnswering)
        val ivAnsweringGif: ImageView = view.findViewById(R.id.mIvAnsweringGif)
        val btnAnswering: Button = view.findViewById(R.id.mBtnAnswering)
        //反馈错误 view
        val viewFeedbackError: View = view.findViewById<View>(R.id.mViewFeedbackError)
        val ivFeedbackError: ImageView = view.findViewById(R.id.mIvFeedbackError)
        ivFeedbackError.setRoundCorners(20f.toPixels())
        val ivFeedbackErrorTrum: ImageView = view.findViewById(R.id.mIvFeedbackErrorTrumpet)
        val btnFeedbackError: Button = view.findViewById(R.id.mBtnFeedbackError)
        // Empty listeners make these overlay panels clickable, so taps on them are consumed by the
        // panel.
        viewAnswering.setOnClickListener { }
        viewFeedbackError.setOnClickListener { }
        viewAnswerOption.setOnClickListener {  }

        // The question audio starts as soon as the view is bound; QuestionAudioCallback chains
        // into option playback when it completes.
        mediaPlayUtil.mediaPlay(
            resBean.questionNameAudio,
            QuestionAudioCallback(questionVoicePlayer, this, ivTrumpet, resBean, mediaPlayUtil)
        )
        //退出
        ivBack.setOnClickListener {
            click.onClickItem("exit_k_player")
        }
        // Shows the gif trumpet drawable while the question audio plays; the pause callbacks
        // switch it back to the static icon.
        questionVoicePlayer.element!!.showTrumpetIcon(context, R.drawable.gif_trumpet, ivTrumpet, true)
        ivTrumpet.setOnClickListener {
            onTrumpetClick(
                mediaPlayUtil,
                questionVoicePlayer,
                this,
                ivTrumpet,
                resBean
            )
        }
        setBackgroundColor(resources.getColor(R.color.white))

        // Only the screen width sizes the option images; the height feeds the spacing for more
        // than two options.
        val displayMetrics = resources.displayMetrics
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels

        // run only scopes the loop variables; an empty optionList adds no items, and the per-size
        // divisions are never reached.
        run {
            val optionSize = resBean.optionList.size
            for (i in 0 until optionSize) {
                val optionBean = resBean.optionList[i]
                val itemView = inflate(context, R.layout.item_view_k_player_101, null)
                val ivContentIcon = itemView.findViewById<ImageView>(R.id.mIvContentIcon)
                val ivBorder = itemView.findViewById<ImageView>(R.id.mIvBorder)
                val ivIcon = itemView.findViewById<ImageView>(R.id.mIvIcon)
                val mIvContentIcon: Int
                // Integer width divided by the count, then scaled: with width 1080 and 4 options,
                // 1080/4=270, times 0.8 gives 216 px; with 2 options, 540 times 0.5 gives 270 px;
                // with 1 option, 540 px.
                mIvContentIcon = if (resBean.optionList.size > 2) {
                    (width / resBean.optionList.size * 0.8).toInt() // 控制图片的宽高
                } else {
                    (width / resBean.optionList.size * 0.5).toInt() // 控制图片的宽高
                }
                val mOptionLp = LinearLayout.LayoutParams(mIvContentIcon, mIvContentIcon)
                if (resBean.optionList.size > 2) {
                    val mOptionBorder = (40 / height / resBean.optionList.size * 1.4).toInt() // 控制图片的间距
                    mOptionLp.setMargins(mOptionBorder, 0, mOptionBorder, 0)
                    itemView.layoutParams = mOptionLp
                } else {
                    // One or two options get a fixed 40 px margin on the left and right.
                    mOptionLp.setMargins(40, 0, 40, 0)
                    itemView.layoutParams = mOptionLp
                }
                // Each item's content image is loaded cropped with a corner radius of 40.
                ivContentIcon.loadRoundedCropped(optionBean.optionPicUrl, 40)
                // Each listener captures its own optionBean, ivBorder and ivIcon, so the feedback
                // marks the item that was tapped.
                itemView.setOnClickListener {
                    handleAnswerSelection(
                        this, questionVoicePlayer, ivTrumpet, optionBean, mediaPlayUtil, click,
                        resBean, viewAnswerOption, ivBigIcon, btnAnswering, ivBorder, ivIcon,
                        viewAnswering, ivAnsweringGif, resTypeBean, linearLayout, viewFeedbackError,
                        ivFeedbackError, ivFeedbackErrorTrum, btnFeedbackError
                    )
                }
                // Item roots are added to linearLayout in optionList order, which
                // highlightCorrectOption relies on when it uses getChildAt with the option index.
                itemViews.add(ivContentIcon)
                linearLayout.addView(itemView)
            }
        }

        // Assigned after the loop so the player gets the complete list for this bind.
        questionVoicePlayer.element!!.itemViews = itemViews

        addView(view)
    }

    /**
     * Listener for the first play of the question audio; its behaviour matches the inline listener
     * that onTrumpetClick uses for replays.
     */
    private class QuestionAudioCallback(
        private val questionVoicePlayer: Ref.ObjectRef<QuestionVoicePlayer>,
        private val questionView: KQuestionView101,
        private val ivTrumpet: ImageView,
        private val resBean: ResTypeCommonBean,
        private val mediaPlayUtil: MediaPlayUtil
    ) : PlayListenerAdapter() {
        /**
         * When the question audio finishes, option playback continues through the shared
         * QuestionVoicePlayer.
         */
        override fun complete() {
            questionVoicePlayer.element!!.playOptions(
                questionView.context,
                resBean,
                mediaPlayUtil,
                ivTrumpet
            )
        }

        /**
         * On pause the trumpet reverts to the static icon.
         */
        override fun pause() {
            questionVoicePlayer.element!!.showTrumpetIcon(
                questionView.context,
                R.drawable.icon_question_102_trumpet,
                ivTrumpet,
                false
            )

        }

    }


    /**
     * Replays the question audio from the start when the trumpet is tapped.
     */
    private fun onTrumpetClick(
        mediaPlayUtil: MediaPlayUtil,
        questionVoicePlayer: Ref.ObjectRef<QuestionVoicePlayer>,
        questionView: KQuestionView101,
        ivTrumpet: ImageView,
        resBean: ResTypeCommonBean,
    ) {
        // Stops whatever is playing first, then resets the player's index to 0 before the replay,
        // so the chain runs again as on first bind.
        mediaPlayUtil.stop()
        questionVoicePlayer.element!!.setPlayIndex(0)
        questionVoicePlayer.element!!.showTrumpetIcon(questionView.context, R.drawable.gif_trumpet, ivTrumpet, true)
        mediaPlayUtil.mediaPlay(
            resBean.questionNameAudio,
            object :PlayListenerAdapter(){
                override fun pause() {
                    questionVoicePlayer.element!!.showTrumpetIcon(
                        questionView.context,
                        R.drawable.icon_question_102_trumpet,
                        ivTrumpet,
                        false
                    )
                }

                override fun complete() {
                    questionVoicePlayer.element!!.playOptions(
                        questionView.context,
                        resBean,
                        mediaPlayUtil,
                        ivTrumpet
                    )
                }

            }
        )
    }

    /**
     * Handles the first option tap and picks one of four outcomes: video hand-off, plain feedback
     * when no right answer is set, correct feedback, or wrong feedback.
     */
    private fun handleAnswerSelection(
        questionView: KQuestionView101,
        questionVoicePlayer: Ref.ObjectRef<QuestionVoicePlayer>,
        ivTrumpet: ImageView,
        optionBean: ResOptionBean,
        mediaPlayUtil: MediaPlayUtil,
        click: ItemClickListener,
        resBean: ResTypeCommonBean,
        viewAnswerOption: View,
        ivBigIcon: ImageView,
        btnAnswering: Button,
        ivBorder: ImageView,
        ivIcon: ImageView,
        viewAnswering: View,
        ivAnsweringGif: ImageView,
        resTypeBean: KResCommonBean,
        linearLayout: LinearLayout,
        viewFeedbackError: View,
        ivFeedbackError: ImageView,
        ivFeedbackErrorTrum: ImageView,
        btnFeedbackError: Button
    ) {
        // Only the first tap after a bind is handled; all later taps return here.
        if (questionView.answered) return

        questionView.answered = true
        // The trumpet is set to the static icon because the answer feedback audio replaces the
        // question audio.
        questionVoicePlayer.element!!.showTrumpetIcon(
            questionView.context, R.drawable.icon_question_102_trumpet, ivTrumpet, false
        )

        // An option with a videoId skips all feedback: audio stops and the listener gets
        // "play_u_video" with the video id, questionId and option id.
        if (!TextUtils.isEmpty(optionBean.videoId)) {
            mediaPlayUtil.stop()
            click.onClickItem("play_u_video", optionBean.videoId, resBean.questionId, arrayOf(optionBean.id))
            return
        }
        val rightAnswerId = resBean.rightAnswerId
        // Null or empty rightAnswerId means no option counts as right or wrong; the option's own
        // feedback picture and audio are shown, and the answer is reported after the audio
        // completes.
        if (rightAnswerId == null || rightAnswerId.isEmpty()) {
            // 无正确答案配置，显示反馈
            viewAnswerOption.setVisible()
            ivBigIcon.loadAny(optionBean.feedBackPic)
            questionVoicePlayer.element!!.setPlayIndex(-1)
            mediaPlayUtil.mediaPlay(
                optionBean.feedBackAudio,
                object : PlayListenerAdapter() {
                    override fun pause() {
                        questionVoicePlayer.element!!.showTrumpetIcon(
                            questionView.context,
                            R.drawable.icon_question_102_trumpet,
                            ivTrumpet,
                            false
                        )
                    }
                    override fun complete() {
                        click.onClickItem("", "", resBean.questionId, arrayOf(optionBean.id))
                    }
                }
            )
            return
        }

        // 判断所选答案是否正确
        val isCorrect = optionBean.id == rightAnswerId[0]
        // Lets the user skip the praise or encouragement audio: the tap stops playback and reports
        // the answer at once.
        btnAnswering.setOnClickListener { v: View ->
            reportOptionClick(
                mediaPlayUtil,
                click, resBean, optionBean,
                v
            )
        }

        // A correct pick marks the tapped item with the correct border and icon, shows the
        // well-done gif and reports once its audio completes.
        if (isCorrect) {
            // 答对情况
            ivBorder.background = questionView.resources.getDrawable(R.drawable.shape_select_border_correct_101)
            ivIcon.background = questionView.resources.getDrawable(R.drawable.icon_choice_question_correct)
            viewAnswering.setVisibility(View.VISIBLE)
            ivAnsweringGif.loadGif(resTypeBean.picDoWellDone)
            mediaPlayUtil.mediaPlay(
                resTypeBean.audioDoWellDone,
                object : PlayListenerAdapter() {
                    override fun pause() {
                        questionVoicePlayer.element!!.showTrumpetIcon(
                            questionView.context,
                            R.drawable.icon_question_102_trumpet,
                            ivTrumpet,
                            false
                        )
                    }

                    override fun complete() {
                        click.onClickItem("", "", resBean.questionId, arrayOf(optionBean.id))
                    }
                }
            )
        } else {
            // 答错情况
            questionView.highlightCorrectOption(resBean, linearLayout)
            ivBorder.background =
                questionView.resources.getDrawable(R.drawable.shape_select_border_error_101)
            ivIcon.background = questionView.resources.getDrawable(R.drawable.icon_choice_question_error)
            viewAnswering.setVisibility(View.VISIBLE)
            ivAnsweringGif.loadGif(resTypeBean.picDoComeOn)
            mediaPlayUtil.mediaPlay(
                resTypeBean.audioDoComeOn,
                object : PlayListenerAdapter() {
                    // Only after the encouragement audio completes does the answering panel give
                    // way to the error feedback panel, with its picture, trumpet and audio.
                    override fun complete() {
                        viewAnswering.setVisibility(View.GONE)
                        viewFeedbackError.setVisibility(View.VISIBLE)
                        ivFeedbackError.loadRounded(resBean.feedBackBean.errorPicUrl, 20)
                        questionVoicePlayer.element!!.showTrumpetIcon(
                            questionView.context, R.drawable.gif_trumpet, ivFeedbackErrorTrum, false
                        )
                        // The first play of the error audio reports the answer on completion,
                        // through FeedbackAudioCallback.
                        mediaPlayUtil.mediaPlay(
                            resBean.feedBackBean.errorAudioUrl,
                            FeedbackAudioCallback(
                                mediaPlayUtil,
                                click, resBean, optionBean
                            )
                        )
                        // A trumpet replay uses playErrorFeedback, whose completion only resets
                        // the icon and does not report again.
                        ivFeedbackErrorTrum.setOnClickListener { v: View ->
                            playErrorFeedback(
                                questionVoicePlayer,
                                questionView,
                                ivFeedbackErrorTrum,
                                mediaPlayUtil,
                                resBean,
                                v
                            )
                        }
                        // Lets the user leave the error feedback early; the tap stops audio and
                        // reports the same answer.
                        btnFeedbackError.setOnClickListener { v: View ->
                            reportErrorClick(
                                mediaPlayUtil,
                                click, resBean, optionBean, v
                            )
                        }
                    }
                })
        }
    }

    /**
     * Completion listener for the first error-feedback audio: it stops playback, then reports
     * questionId and the chosen option id with empty action and extra strings.
     */
    private class FeedbackAudioCallback(
        private val mediaPlayUtil: MediaPlayUtil,
        private val click: ItemClickListener,
        private val resBean: ResTypeCommonBean,
        private val optionBean: ResOptionBean
    ) : PlayListenerAdapter() {
        override fun complete() {
            mediaPlayUtil.stop()
            click.onClickItem("", "", resBean.questionId, arrayOf(optionBean.id))
        }
    }

    /**
     * Replays the error-feedback audio, showing the gif trumpet on the feedback panel while it
     * plays and the static icon once it completes.
     */
    private fun playErrorFeedback(
        questionVoicePlayer: Ref.ObjectRef<QuestionVoicePlayer>,
        questionView: KQuestionView101,
        ivFeedbackErrorTrum: ImageView,
        mediaPlayUtil: MediaPlayUtil,
        resBean: ResTypeCommonBean,
        v: View
    ) {
        questionVoicePlayer.element!!.showTrumpetIcon(
            questionView.context, R.drawable.gif_trumpet, ivFeedbackErrorTrum, false
        )
        mediaPlayUtil.mediaPlay(resBean.feedBackBean.errorAudioUrl, object :PlayListenerAdapter(){
            override fun complete() {
                questionVoicePlayer.element!!.showTrumpetIcon(
                    questionView.context, R.drawable.icon_question_102_trumpet, ivFeedbackErrorTrum, false
                )
            }
        })
    }

    /**
     * Stops audio, then reports the chosen option, so playback does not continue after the report.
     */
    private fun reportOptionClick(
        mediaPlayUtil: MediaPlayUtil,
        click: ItemClickListener,
        resBean: ResTypeCommonBean,
        optionBean: ResOptionBean,
        v: View
    ) {
        mediaPlayUtil.stop()
        click.onClickItem("", "", resBean.questionId, arrayOf(optionBean.id))
    }

    /**
     * Same stop-then-report sequence as reportOptionClick, used by the error feedback button.
     */
    private fun reportErrorClick(
        mediaPlayUtil: MediaPlayUtil,
        click: ItemClickListener,
        resBean: ResTypeCommonBean,
        optionBean: ResOptionBean,
        v: View
    ) {
        mediaPlayUtil.stop()
        click.onClickItem("", "", resBean.questionId, arrayOf(optionBean.id))
    }

    /**
     * Marks the icon of the option whose id equals the first rightAnswerId entry; rightAnswerId
     * needs at least one entry, which handleAnswerSelection checks before calling this.
     */
    fun highlightCorrectOption(resBean: ResTypeCommonBean, linearLayout: LinearLayout) {
        val rightAnswerId = resBean.rightAnswerId[0]
        for (i in resBean.optionList.indices) {
            val optionBean = resBean.optionList[i]
            if (optionBean.id == rightAnswerId) {
                // Child index i matches option index i because bindQuestion adds one child per
                // option, in order; the loop stops at the first match.
                val itemView = linearLayout.getChildAt(i)
                val ivIcon = itemView.findViewById<ImageView>(R.id.mIvIcon)
                ivIcon.background =
                    resources.getDrawable(R.drawable.icon_choice_question_correct)
                break
            }
        }
    }
}
