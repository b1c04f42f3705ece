/*
 * Builds a single-choice question screen inside a FrameLayout: a title, a left picture sized from
 * the screen width, and one row per option inflated into a vertical list. setDataType103 must be
 * called to fill it; it drops any earlier content, resets the answered flag and starts the
 * question audio, whose completion hands off to QuestionVoicePlayer to read the options. The first
 * option tap locks the question, then either hands off to a video, or shows a correct or wrong
 * animation with audio and later reports the chosen option id to the ItemClickListener. The
 * handlers live in the companion object and get every view and bean they touch as arguments, with
 * the view itself passed in for its context, resources and answered flag.
 */
package com.tellatec.videobusiness.view.question

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.tellatec.helper.loadGif
import com.tellatec.helper.loadAny
import com.tellatec.helper.loadRoundedCropped
import com.tellatec.helper.setRoundCorners
import com.tellatec.helper.toPixels
import com.tellatec.helper.setVisible
import com.tellatec.videobusiness.R
import com.tellatec.videobusiness.data.model.KResCommonBean
import com.tellatec.videobusiness.data.model.ResOptionBean
import com.tellatec.videobusiness.data.model.ResTypeCommonBean
import com.tellatec.videobusiness.utils.MediaPlayUtil
import com.tellatec.videobusiness.utils.PlayListenerAdapter
import com.tellatec.videobusiness.utils.QuestionVoicePlayer
import com.tellatec.videobusiness.view.ItemClickListener

class KQuestionView103 : FrameLayout {
    /**
     * Each constructor forces the Context with !!, so a null context throws NullPointerException
     * before the view exists.
     */
    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr)

    /**
     * Reset to false by setDataType103 and set to true on the first option tap; onOptionSelected
     * returns early while it is true, so one question takes only one answer.
     */
    var answered = false
    /**
     * Holds the text view of each option row, in option order; it is cleared and refilled by
     * setDataType103 and then handed to QuestionVoicePlayer.updateItemViews.
     */
    var optionTextViews = arrayListOf<View>()

    //高亮正确答案
    @SuppressLint("ResourceType", "UseCompatLoadingForDrawables")
    private fun highlightCorrectOption(
        mResTypesBean: ResTypeCommonBean,
        mLinearLayout103: LinearLayout
    ) {
        // Only the first entry of rightAnswerId counts, so with ["a", "b"] only option "a" is
        // treated as correct; a null or empty list falls back to "".
        val rightId =
            if (mResTypesBean.rightAnswerId != null && mResTypesBean.rightAnswerId.size > 0) {
                mResTypesBean.rightAnswerId?.get(0)
            } else {
                ""
            }
        // Child i of the list is taken to be option i, which holds because setDataType103 adds
        // exactly one row per option, in list order, to an empty list.
        for (i in 0 until mResTypesBean.optionList.size) {
            val optionId = mResTypesBean.optionList[i].id
            if (optionId == rightId) {
                // The matching row's icon gets the correct drawable; it is set as the background,
                // the same way onOptionSelected styles the tapped row.
                val correctChild = mLinearLayout103.getChildAt(i)
                val correctIcon = correctChild.findViewById<ImageView>(R.id.mIvIcon)
                correctIcon.background =
                    resources.getDrawable(R.drawable.icon_choice_question_correct)
                // Stops at the first match, so if option ids repeat only the earliest matching row
                // is marked.
                return
            }
        }
    }

    //设置题目数据并构建界面
    @SuppressLint("ResourceType", "UseCompatLoadingForDrawables")
    fun setDataType103(
        mResTypesBean: ResTypeCommonBean,
        common: KResCommonBean,
        mMediaPlayUtil: MediaPlayUtil,
        click: ItemClickListener,
    ) {
        // A new player per call; every listener built below captures this instance, so its play
        // index and icon state do not carry over from an earlier question.
        var mKQuestionUtil = QuestionVoicePlayer()
        // Must be reset here, since the same view is reused for the next question and
        // onOptionSelected would otherwise ignore every tap.
        answered = false
        //先移除
        removeAllViews()
        // Cleared together with removeAllViews so the list holds only the rows of the question
        // being built.
        optionTextViews.clear()
        // Inflated without a parent; it is attached with addView only at the end, after every
        // option row has been added.
        val view = inflate(context, R.layout.view_k_player_103, null)
        val mLinearLayout103 = view.findViewById<LinearLayout>(R.id.mLinearLayout103)
        // The widgets below are looked up once here and passed into the listeners, which hold on
        // to them until the next setDataType103 replaces the layout.
        val mIvBack103 = view.findViewById<ImageView>(R.id.mIvBack103)//返回箭头
        val mIvTrumpet = view.findViewById<ImageView>(R.id.mIvTrumpet)//喇叭
        val mIvLeftPic = view.findViewById<ImageView>(R.id.mIvLeftPic)//左侧图片
        val mTvTitle = view.findViewById<TextView>(R.id.mTvTitle)//题目标题

        // Overlay shown while the well-done or come-on animation plays; its empty click listener
        // keeps taps from reaching the option rows beneath it.
        val answering_view = view.findViewById<View>(R.id.mViewAnswering)
        val mIvAnsweringGif = view.findViewById<ImageView>(R.id.mIvAnsweringGif)
        val mBtnAnswering = view.findViewById<Button>(R.id.mBtnAnswering)

        //错误反馈界面
        val error_feedback_layout = view.findViewById<View>(R.id.mViewFeedbackError)
        val mIvFeedbackError = view.findViewById<ImageView>(R.id.mIvFeedbackError)
        // The corner radius is 20 converted by toPixels, the same radius later used when the
        // feedback picture is loaded.
        mIvFeedbackError.setRoundCorners(20f.toPixels())
        val mIvFeedbackErrorTrumpet =
            view.findViewById<ImageView>(R.id.mIvFeedbackErrorTrumpet)
        val mBtnFeedbackError = view.findViewById<Button>(R.id.mBtnFeedbackError)

        //拦截事件
        answering_view.setOnClickListener { }

        //拦截事件
        error_feedback_layout.setOnClickListener { }

        //播放声音
        mMediaPlayUtil.mediaPlay(
            mResTypesBean.questionNameAudio,
            TrumpetPlaybackCallback(mKQuestionUtil, this, mIvTrumpet, mResTypesBean, mMediaPlayUtil)
        )
        //添加监听选项
        mIvBack103.setOnClickListener { onExitClick(click, it) }
        //停止播放并提交
        mBtnAnswering.setOnClickListener { onPlayClick(mMediaPlayUtil, click, mResTypesBean, it) }
        //显示喇叭图标
        mKQuestionUtil.showTrumpetIcon(
            context,
            R.drawable.gif_trumpet,
            mIvTrumpet,
            true
        )
        //点击喇叭播放
        mIvTrumpet.setOnClickListener {
            // Restarts the whole readout from the question audio; see onTrumpetClick.
            onTrumpetClick(
                mMediaPlayUtil,
                mKQuestionUtil,
                this,
                mIvTrumpet,
                mResTypesBean,
                it,
            )
        }
        //设置背景色
        setBackgroundColor(resources.getColor(R.color.white))
        //图片宽度占屏幕宽度的 272/780
        val displayMetrics = resources.displayMetrics
        // Width is screenWidth * 272 / 780 in integer math, multiplied first: a 1560 px wide
        // screen gives 544 px; the height -1 is MATCH_PARENT.
        val screenWidth = displayMetrics.widthPixels
        val layoutParams = RelativeLayout.LayoutParams((screenWidth * 272 / 780), -1)
        mIvLeftPic.layoutParams = layoutParams
        //设置左侧图片
        mIvLeftPic.loadAny(mResTypesBean.questionNamePic)
        //设置标题
        if (!mResTypesBean.questionName.isNullOrEmpty()) {
            // The title is made visible only when the text is non-empty; otherwise it keeps the
            // visibility set in the layout.
            mTvTitle.setVisible()
            mTvTitle.text = mResTypesBean.questionName
        }
        for (i in 0 until mResTypesBean.optionList.size) {
            // The loop index matches the child index in mLinearLayout103, which
            // highlightCorrectOption relies on.
            val mResOptionBean = mResTypesBean.optionList[i]
            // Option rows reuse the row layout of the 102 question type, which supplies the text,
            // border and icon views found below.
            val optionView = inflate(context, R.layout.item_view_k_player_102, null)
            val mTvContentTxt = optionView.findViewById<TextView>(R.id.mTvContentTxt)
            val mViewBorder = optionView.findViewById<View>(R.id.mViewBorder)
            val mIvIcon = optionView.findViewById<ImageView>(R.id.mIvIcon)
            //设置文本内容
            val optionText = mResOptionBean?.optionText
            val title = optionText ?: ""
            mTvContentTxt.text = title
            //给每个选项添加点击监听
            optionView.setOnClickListener {
                // Each row passes its own border and icon, so only the tapped row gets the correct
                // or wrong styling; the overlay and feedback views are shared by all rows.
                onOptionSelected(
                    this,
                    mKQuestionUtil,
                    mIvTrumpet,
                    mResOptionBean,
                    mMediaPlayUtil,
                    click,
                    mResTypesBean,
                    mViewBorder,
                    mIvIcon,
                    answering_view,
                    mIvAnsweringGif,
                    common,
                    mLinearLayout103,
                    error_feedback_layout,
                    mIvFeedbackError,
                    mIvFeedbackErrorTrumpet,
                    mBtnFeedbackError,
                    it,
                )
            }
            // Only the text view is kept, not the whole row.
            val item = mTvContentTxt
            optionTextViews.add(item)
            mLinearLayout103.addView(optionView)
        }
        // Runs after all rows exist, so the player receives the full list of option text views.
        mKQuestionUtil.updateItemViews(optionTextViews)
        // The built layout becomes the only child, since removeAllViews ran at the start.
        addView(view)
    }

    /**
     * Listener for the first automatic question audio: completion chains into the option readout,
     * and a pause puts back the static trumpet icon.
     */
    private class TrumpetPlaybackCallback(
        private val mKQuestionUtil: QuestionVoicePlayer,
        private val questionView: KQuestionView103,
        private val mIvTrumpet: ImageView,
        private val mResTypesBean: ResTypeCommonBean,
        private val mMediaPlayUtil: MediaPlayUtil,
    ) : PlayListenerAdapter() {
        /**
         * Hands the same player, bean and trumpet to playOptions, which continues with the option
         * audio.
         */
        override fun complete() {
            mKQuestionUtil.playOptions(
                questionView.context,
                mResTypesBean,
                mMediaPlayUtil,
                mIvTrumpet
            )
        }

        /**
         * Switches the trumpet from the animated GIF back to the still icon.
         */
        override fun pause() {
            //恢复图标
            mKQuestionUtil.showTrumpetIcon(
                questionView.context,
                R.drawable.icon_question_102_trumpet,
                mIvTrumpet,
                false
            )
        }
    }

    /**
     * Listener for the error feedback audio: when it finishes, playback is stopped and the chosen
     * option id is reported, the same report the retry button makes.
     */
    private class OptionClickCallback(
        private val mMediaPlayUtil: MediaPlayUtil,
        private val click: ItemClickListener,
        private val mResTypesBean: ResTypeCommonBean,
        private val mResOptionBean: ResOptionBean,
    ) : PlayListenerAdapter() {
        /**
         * The two empty strings mark a plain answer report, unlike the "play_u_video" and
         * "exit_k_player" calls.
         */
        override fun complete() {
            mMediaPlayUtil.stop()
            click.onClickItem(
                "",
                "",
                mResTypesBean.questionId,
                arrayOf(mResOptionBean.id)
            )
        }
    }

    /**
     * The handlers keep no state of their own; everything they change is reached through their
     * parameters, including questionView.
     */
    companion object {

        /**
         * The last parameter is the tapped view and is not used.
         */
        @SuppressLint("UseCompatLoadingForDrawables")
        private fun onOptionSelected(
            questionView: KQuestionView103,
            mKQuestionUtil: QuestionVoicePlayer,
            mIvTrumpet: ImageView,
            mResOptionBean: ResOptionBean,
            mMediaPlayUtil: MediaPlayUtil,
            click: ItemClickListener,
            mResTypesBean: ResTypeCommonBean,
            optionBorder: View,
            optionIcon: ImageView,
            answeringView: View,
            mIvAnsweringGif: ImageView,
            common: KResCommonBean,
            mLinearLayout103: LinearLayout,
            mViewFeedbackError: View,
            mIvFeedbackError: ImageView,
            mIvFeedbackErrorTrumpet: ImageView,
            mBtnFeedbackError: Button,
            extraView: View,
        ) {
            // Guards against a second tap, and the flag is set before any audio starts, so taps
            // during the animations are ignored as well.
            if (questionView.answered) return
            questionView.answered = true

            //关闭播放动画
            mKQuestionUtil.showTrumpetIcon(
                questionView.context,
                R.drawable.icon_question_102_trumpet,
                mIvTrumpet,
                false
            )
            //如果有视频,播放视频
            if (!mResOptionBean.videoId.isNullOrEmpty()) {
                // An option with a video id stops playback and reports "play_u_video" with that
                // id; no styling, animation or score audio follows, and answered stays true.
                mMediaPlayUtil.stop()
                click.onClickItem(
                    "play_u_video",
                    mResOptionBean.videoId,
                    mResTypesBean.questionId,
                    arrayOf(mResOptionBean.id)
                )
                // Ending here means the correct-answer check below is never reached for video
                // options.
                return
            }

            // Same rule as in highlightCorrectOption: only the first right answer id counts.
            val rightId =
                if (mResTypesBean.rightAnswerId != null && mResTypesBean.rightAnswerId.size > 0) {
                    mResTypesBean.rightAnswerId?.get(0)
                } else {
                    ""
                }
            //正确答案
            if (mResOptionBean.id == rightId) {
                //添加边框样式
                optionBorder.background =
                    questionView.resources.getDrawable(R.drawable.shape_select_border_correct_101)

                //图标变为正确样式
                optionIcon.background =
                    questionView.resources.getDrawable(R.drawable.icon_choice_question_correct)

                //显示 do well done 动画
                answeringView.visibility = View.VISIBLE
                // The well-done picture and audio come from the shared KResCommonBean, not from
                // the question.
                mIvAnsweringGif.loadGif(common.picDoWellDone)

                //提交得分 回调
                mMediaPlayUtil.mediaPlay(
                    common.audioDoWellDone,
                    object : PlayListenerAdapter() {
                        // The answer is reported only when the well-done audio completes, so the
                        // report waits for the whole clip.
                        override fun complete() {
                            click.onClickItem(
                                "",
                                "",
                                mResTypesBean.questionId,
                                arrayOf(mResOptionBean.id)
                            )
                        }
                    })
            }
            //错误答案
            else {
                //高亮正确答案
                questionView.highlightCorrectOption(mResTypesBean, mLinearLayout103)

                //添加边框样式
                optionBorder.background =
                    questionView.resources.getDrawable(R.drawable.shape_select_border_error_101)

                //图标变为错误样式
                optionIcon.background =
                    questionView.resources.getDrawable(R.drawable.icon_choice_question_error)

                //显示 do come on 动画
                answeringView.visibility = View.VISIBLE
                // The come-on picture and audio come from KResCommonBean as well.
                mIvAnsweringGif.loadGif(common.picDoComeOn)

                //播放音频
                mMediaPlayUtil.mediaPlay(common.audioDoComeOn, object : PlayListenerAdapter() {
                    // Runs only once the come-on audio completes; it swaps the overlay for the
                    // error panel and wires that panel's buttons.
                    override fun complete() {
                        //隐藏 do come on 动画
                        answeringView.visibility = View.GONE

                        //显示错误反馈 界面
                        mViewFeedbackError.visibility = View.VISIBLE
                        // Picture and audio are read from feedBackBean, so a wrong answer needs
                        // that bean set on the question.
                        val errorPicUrl = mResTypesBean.feedBackBean.errorPicUrl
                        //设置左侧图片
                        mIvFeedbackError.loadRoundedCropped(errorPicUrl, 20)

                        //显示喇叭图标
                        mKQuestionUtil.showTrumpetIcon(
                            questionView.context,
                            R.drawable.gif_trumpet,
                            mIvFeedbackErrorTrumpet,
                            false
                        )

                        //播放声音
                        mMediaPlayUtil.mediaPlay(
                            mResTypesBean.feedBackBean.errorAudioUrl,
                            OptionClickCallback(mMediaPlayUtil, click, mResTypesBean, mResOptionBean)
                        )

                        //添加监听选项
                        mIvFeedbackErrorTrumpet.setOnClickListener {
                            // Replays the error audio without reporting; see onErrorTrumpetClick.
                            onErrorTrumpetClick(
                                mKQuestionUtil,
                                questionView,
                                mIvFeedbackErrorTrumpet,
                                mMediaPlayUtil,
                                mResTypesBean,
                                it,
                            )
                        }

                        //添加监听选项
                        mBtnFeedbackError.setOnClickListener {

                            // Reports the same option id as the automatic path, after stopping
                            // playback.
                            onRetryClick(
                                mMediaPlayUtil,
                                click,
                                mResTypesBean,
                                mResOptionBean,
                                it,
                            )
                        }
                    }
                })
            }
        }

        /**
         * Stops playback first, then reports the chosen option for this question.
         */
        private fun onRetryClick(
            mMediaPlayUtil: MediaPlayUtil,
            click: ItemClickListener,
            mResTypesBean: ResTypeCommonBean,
            mResOptionBean: ResOptionBean,
            view: View,
        ) {
            mMediaPlayUtil.stop()
            click.onClickItem(
                "",
                "",
                mResTypesBean.questionId,
                arrayOf(mResOptionBean.id)
            )

        }

        /**
         * Shows the animated trumpet and plays the error feedback audio again; its listener only
         * restores the icon when the clip completes and reports nothing.
         */
        private fun onErrorTrumpetClick(
            mKQuestionUtil: QuestionVoicePlayer,
            questionView: KQuestionView103,
            mIvFeedbackErrorTrumpet: ImageView,
            mMediaPlayUtil: MediaPlayUtil,
            mResTypesBean: ResTypeCommonBean,
            view: View,
        ) {
            // The last argument is false here, as in the other calls that show or restore this
            // feedback trumpet.
            mKQuestionUtil.showTrumpetIcon(
                questionView.context,
                R.drawable.gif_trumpet,
                mIvFeedbackErrorTrumpet,
                false
            )

            //播放声音
            mMediaPlayUtil.mediaPlay(
                mResTypesBean.feedBackBean.errorAudioUrl,
                object : PlayListenerAdapter() {
                    override fun complete() {
                        //恢复图标
                        mKQuestionUtil.showTrumpetIcon(
                            questionView.context,
                            R.drawable.icon_question_102_trumpet,
                            mIvFeedbackErrorTrumpet,
                            false
                        )
                    }
                })

        }

        /**
         * Stops playback, rewinds the option readout and plays the question audio again, so each
         * tap restarts from the question.
         */
        private fun onTrumpetClick(
            mMediaPlayUtil: MediaPlayUtil,
            mKQuestionUtil: QuestionVoicePlayer,
            questionView: KQuestionView103,
            mIvTrumpet: ImageView,
            mResTypesBean: ResTypeCommonBean,
            view: View,
        ) {

            //停止播放
            mMediaPlayUtil.stop()
            // Resetting to 0 makes the later playOptions call start from the first option instead
            // of where the earlier readout stopped.
            mKQuestionUtil.setPlayIndex(0)
            //开始播放动画
            mKQuestionUtil.showTrumpetIcon(
                questionView.context,
                R.drawable.gif_trumpet,
                mIvTrumpet,
                true
            )

            // The same listener pattern as TrumpetPlaybackCallback, built here as an anonymous
            // object.
            mMediaPlayUtil.mediaPlay(
                mResTypesBean.questionNameAudio,
                object : PlayListenerAdapter() {
                    // A pause resets the trumpet to the still icon.
                    override fun pause() {
                        //结束动画
                        mKQuestionUtil.showTrumpetIcon(
                            questionView.context,
                            R.drawable.icon_question_102_trumpet,
                            mIvTrumpet,
                            false
                        )
                    }

                    // On completion the readout moves on to the options.
                    override fun complete() {
                        mKQuestionUtil.playOptions(
                            questionView.context,
                            mResTypesBean,
                            mMediaPlayUtil,
                            mIvTrumpet
                        )
                    }
                })
        }

        /**
         * Stops playback and reports the question with a null answer array, unlike option taps,
         * which send the chosen option id.
         */
        private fun onPlayClick(
            mMediaPlayUtil: MediaPlayUtil,
            click: ItemClickListener,
            mResTypesBean: ResTypeCommonBean,
            view: View,
        ) {
            mMediaPlayUtil.stop()
            click.onClickItem(
                "",
                "",
                mResTypesBean.questionId,
                null
            )
        }

        /**
         * Sends only the "exit_k_player" key; playback is not stopped here.
         */
        private fun onExitClick(click: ItemClickListener, view: View) {
            click.onClickItem(
                "exit_k_player"
            )
        }
    }
}
