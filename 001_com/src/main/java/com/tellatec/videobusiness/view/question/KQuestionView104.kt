/*
 * Builds a picture-choice question screen: the question audio plays first, the options appear as
 * image tiles in one or two rows, and the first option tapped is judged against the first
 * right-answer id. setDataType104 rebuilds everything from the beans on each call, resetting the
 * answered flag and both option lists. It wires each click to a private companion handler, which
 * receives the views it needs and one shared QuestionVoicePlayer through a Ref holder. A correct
 * choice shows the praise overlay and reports after its audio; a wrong one marks the correct tile,
 * plays encouragement, then opens a feedback panel. Options with a video id skip judging and ask
 * the listener to play that video, and every outcome leaves through ItemClickListener.onClickItem.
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
import android.widget.RelativeLayout
import android.widget.TextView
import com.tellatec.helper.loadGif
import com.tellatec.helper.loadImageWithBigBackground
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

/**
 * 声音题
 **/
class KQuestionView104 @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context!!, attrs, defStyleAttr) {

    /**
     * Filled in option order inside the binding loop, so index i matches optionList[i];
     * setCorrectBorder depends on that alignment.
     */
    private val optionViews = arrayListOf<View>() // 存储选项布局
    /**
     * Collected in the same order as optionViews and handed to the voice player once all options
     * are built.
     */
    private val contentIcons = arrayListOf<View>() // 存储选项icon
    /**
     * Reset on every bind and set by the first option tap, so later option taps are ignored until
     * the view is bound again.
     */
    private var answered = false // 已发生反馈

    // 绑定数据
    fun setDataType104(
        mResTypesBean: ResTypeCommonBean,
        common: KResCommonBean,
        mMediaPlayUtil: MediaPlayUtil,
        click: ItemClickListener,
    ) {
        // The player sits in a Ref holder so the playback listeners and every companion click
        // handler share the one instance created for this binding.
        val kQuestionUtil = Ref.ObjectRef<QuestionVoicePlayer>().apply {
            element = QuestionVoicePlayer()
        }
        answered = false
        // Old children and both lists are cleared first; without this a rebind would append new
        // tiles after stale ones and break the index alignment with optionList.
        removeAllViews()
        optionViews.clear()
        contentIcons.clear()
        // The whole layout is built detached and only attached by addView at the end, after every
        // option has been added.
        val viewRoot = inflate(context, R.layout.view_k_player_104, null)
        val mLinearLayout105_1 = viewRoot.findViewById<LinearLayout>(R.id.mLinearLayout105_1)
        val mLinearLayout105_2 = viewRoot.findViewById<LinearLayout>(R.id.mLinearLayout105_2)
        val mIvBack = viewRoot.findViewById<ImageView>(R.id.mIvBack)
        val mIvTrumpet = viewRoot.findViewById<ImageView>(R.id.mIvTrumpet)
        val mIvLeftPic = viewRoot.findViewById<ImageView>(R.id.mIvLeftPic)
        val mTvTitle = viewRoot.findViewById<TextView>(R.id.mTvTitle)
        val mViewAnswering = viewRoot.findViewById<View>(R.id.mViewAnswering)
        val mIvAnsweringGif = viewRoot.findViewById<ImageView>(R.id.mIvAnsweringGif)
        val mBtnAnswering = viewRoot.findViewById<Button>(R.id.mBtnAnswering)
        val mViewFeedbackError = viewRoot.findViewById<View>(R.id.mViewFeedbackError)
        val mIvFeedbackError = viewRoot.findViewById<ImageView>(R.id.mIvFeedbackError)
        mIvFeedbackError.setRoundCorners(20f.toPixels())
        val mIvFeedbackErrorTrumpet = viewRoot.findViewById<ImageView>(R.id.mIvFeedbackErrorTrumpet)
        val mBtnFeedbackError = viewRoot.findViewById<Button>(R.id.mBtnFeedbackError)

        // 答题区域点击不透传
        mViewAnswering.setOnClickListener {
            // 暂时什么也不干
        }

        // 反馈错误区域点击不透传
        mViewFeedbackError.setOnClickListener { }

        // 播放题干语音
        mMediaPlayUtil.mediaPlay(mResTypesBean.questionNameAudio, object : PlayListenerAdapter() {
            // Only after the question audio completes does the player go on to the options, so the
            // options always follow the question.
            override fun complete() {
                // 播放完题干播放选项
                kQuestionUtil.element.playOptions(context, mResTypesBean, mMediaPlayUtil, mIvTrumpet)
            }

            // A pause swaps the animated trumpet back to the static icon.
            override fun pause() {
                kQuestionUtil.element.showTrumpetIcon(
                    context, R.drawable.icon_question_102_trumpet, mIvTrumpet, false
                )
            }
        })

        // 退出播放器
        mIvBack.setOnClickListener { onExitClick(click, it) }

        // 题目点击事件
        mBtnAnswering.setOnClickListener {
            onQuestionClick(mMediaPlayUtil, click, mResTypesBean, it)
        }

        // 小喇叭动画
        kQuestionUtil.element.showTrumpetIcon(
            context, R.drawable.gif_trumpet, mIvTrumpet, true
        )
        // 小喇叭点击事件
        mIvTrumpet.setOnClickListener {
            // The handler also receives this view so it can reach its context after the binding
            // method has returned.
            onTrumpetClick(mMediaPlayUtil, kQuestionUtil, this, mIvTrumpet, mResTypesBean, it)
        }
        // 背景色
        this.setBackgroundColor(resources.getColor(R.color.white))

        val widthPixels = resources.displayMetrics.widthPixels
        // This value is used as the width of the left picture, at about 272/780 of the screen
        // width: for a 1080 px screen, 1080 * 272 / 780 = 376 px after integer division.
        val mIngredientHeight = widthPixels * 272 / 780
        // 设置容器大小
        val params = RelativeLayout.LayoutParams(
            mIngredientHeight, RelativeLayout.LayoutParams.MATCH_PARENT
        )
        params.setMargins(0, 0, 0, 0)
        mIvLeftPic.layoutParams = params

        // 填充图片
        mIvLeftPic.loadImageWithBigBackground(mResTypesBean.questionNamePic)
        // The title is only set and made visible when questionName has text; otherwise it keeps
        // its visibility from the layout.
        if (!TextUtils.isEmpty(mResTypesBean.questionName)) {
            mTvTitle.setVisible()
            mTvTitle.text = mResTypesBean.questionName
        }
        // 填充内容
        for (i in mResTypesBean.optionList.indices) {
            val bean = mResTypesBean.optionList[i]

            // 添加子item 101
            val itemView = inflate(context, R.layout.item_view_k_player_101, null)
            val mIvContentIcon = itemView.findViewById<ImageView>(R.id.mIvContentIcon)
            val mIvBorder = itemView.findViewById<ImageView>(R.id.mIvBorder)
            val mIvIcon = itemView.findViewById<ImageView>(R.id.mIvIcon)

            val width: Int
            val height: Int
            // Tile size comes from two thirds of the screen width split among the options. Example
            // on a 1080 px screen: 1080 - 360 = 720; with 3 options 720 / 3 * 0.8 = 192 px square.
            if (mResTypesBean.optionList.size == 3) {
                width =
                    ((widthPixels - widthPixels / 3) / mResTypesBean.optionList.size * 0.8).toInt()
                height = width
            } else if (mResTypesBean.optionList.size > 3) {
                // For more than three options the space is shared by half the options, since they
                // go into two rows: with 4 or 5 options 720 / 2 * 0.6 = 216 px, as 5 / 2 is 2 in
                // integer division.
                width =
                    (((widthPixels - widthPixels / 3) / (mResTypesBean.optionList.size / 2)) * 0.6).toInt()
                height = width
            } else if (mResTypesBean.optionList.size > 2) {
                width = 0
                height = 0
            } else {
                // One or two options: with 2, 720 / 2 * 0.5 = 180 px; with 1, 720 * 0.5 = 360 px.
                // An empty list never enters the loop, so nothing is divided by zero.
                width =
                    ((widthPixels - widthPixels / 3) / mResTypesBean.optionList.size * 0.5).toInt()
                height = width
            }

            // 设置容器大小
            val layoutParams = LinearLayout.LayoutParams(width, height)
            itemView.layoutParams = layoutParams

            // 填充数据
            mIvContentIcon.loadRoundedCropped(bean.optionPicUrl, 40)

            // 选项点击事件
            itemView.setOnClickListener {
                onOptionClick(
                    this,
                    kQuestionUtil,
                    mIvTrumpet,
                    bean,
                    mMediaPlayUtil,
                    click,
                    mResTypesBean,
                    mIvBorder,
                    mIvIcon,
                    mViewAnswering,
                    mIvAnsweringGif,
                    common,
                    mViewFeedbackError,
                    mIvFeedbackError,
                    mIvFeedbackErrorTrumpet,
                    mBtnFeedbackError
                )
            }

            // 将数据加入视图
            if (mResTypesBean.optionList.size > 3) {
                // The second row is only shown when there are more than three options.
                mLinearLayout105_2.visibility = View.VISIBLE
                // 分成两行
                if (i <= (mResTypesBean.optionList.size - 1) / 2) {
                    mLinearLayout105_1.addView(itemView)
                } else {
                    mLinearLayout105_2.addView(itemView)
                }
            } else {
                mLinearLayout105_1.addView(itemView)
            }

            optionViews.add(itemView)
            contentIcons.add(mIvContentIcon)
        }

        // The content icons are handed to the player only after the loop, so it receives the full
        // set in option order.
        kQuestionUtil.element.updateItemViews(contentIcons)

        this.addView(viewRoot)
    }

    /**
     * Highlights the correct tile when a wrong one was chosen. Only the first entry of
     * rightAnswerId is used, and the loop stops at the first option whose id matches it.
     */
    private fun setCorrectBorder(resTypesBean: ResTypeCommonBean) {
        val correctId = if (resTypesBean.rightAnswerId != null && resTypesBean.rightAnswerId!!.size > 0) {
            resTypesBean.rightAnswerId!![0]
        } else {
            ""
        }
        for (i in resTypesBean.optionList.indices) {
            val item = resTypesBean.optionList[i]
            if (item.id == correctId) {
                // optionViews is indexed with the optionList index, which is valid because both
                // were filled in the same loop.
                optionViews[i].findViewById<ImageView>(R.id.mIvIcon).background =
                    resources.getDrawable(R.drawable.icon_choice_question_correct)
                break
            }
        }
    }

    companion object {
        // 题目点击事件
        private fun onQuestionClick(
            mediaPlayUtil: MediaPlayUtil,
            click: ItemClickListener,
            resTypesBean: ResTypeCommonBean,
            it: View?,
        ) {
            // Stops any playback before the listener is told, and reports only the question id
            // with null answers, since no option was chosen.
            mediaPlayUtil.stop()
            click.onClickItem(
                "", "", resTypesBean.questionId, null
            )
        }

        // 小喇叭点击事件
        private fun onTrumpetClick(
            mediaPlayUtil: MediaPlayUtil,
            kQuestionUtil: Ref.ObjectRef<QuestionVoicePlayer>,
            questionView: KQuestionView104,
            mIvTrumpet: ImageView,
            resTypesBean: ResTypeCommonBean,
            it: View?,
        ) {
            // Stopping first keeps the replay from overlapping the current audio, and the play
            // index goes back to 0 before the question audio starts again.
            mediaPlayUtil.stop()
            kQuestionUtil.element.setPlayIndex(0)
            kQuestionUtil.element.showTrumpetIcon(
                questionView.context, R.drawable.gif_trumpet, mIvTrumpet, true
            )
            // 开始播放
            mediaPlayUtil.mediaPlay(resTypesBean.questionNameAudio,object : PlayListenerAdapter() {
                // The replay covers only the question audio; both completion and pause put the
                // static trumpet back.
                override fun complete() {
                    kQuestionUtil.element.showTrumpetIcon(
                        questionView.context,
                        R.drawable.icon_question_102_trumpet, mIvTrumpet, false
                    )
                }

                override fun pause() {
                    kQuestionUtil.element.showTrumpetIcon(
                        questionView.context,
                        R.drawable.icon_question_102_trumpet, mIvTrumpet, false
                    )
                }
            })
        }

        // 退出调用界面
        private fun onExitClick(click: ItemClickListener, it: View?) {
            // The exit request is told apart from answers only by this first string.
            click.onClickItem("exit_k_player")
        }

        // 选项点击事件
        private fun onOptionClick(
            questionView: KQuestionView104,
            kQuestionUtil: Ref.ObjectRef<QuestionVoicePlayer>,
            mIvTrumpet: ImageView,
            resOptionBean: ResOptionBean,
            mediaPlayUtil: MediaPlayUtil,
            click: ItemClickListener,
            resTypesBean: ResTypeCommonBean,
            mIvBorder: ImageView,
            mIvIcon: ImageView,
            mViewAnswering: View,
            mIvAnsweringGif: ImageView,
            common: KResCommonBean,
            mViewFeedbackError: View,
            mIvFeedbackError: ImageView,
            mIvFeedbackErrorTrumpet: ImageView,
            mBtnFeedbackError: Button,
        ) {
            // The guard runs before anything else, so a second tap on any option does nothing,
            // even while feedback audio is playing.
            if (questionView.answered) {
                return
            }
            questionView.answered = true

            // The trumpet is set back to its static icon because the option audio sequence no
            // longer matters once an option is chosen.
            kQuestionUtil.element.showTrumpetIcon(
                questionView.context,
                R.drawable.icon_question_102_trumpet, mIvTrumpet, false
            )
            // 播放小视频
            if (!TextUtils.isEmpty(resOptionBean.videoId)) {
                // Options with a video id are never judged: playback stops and the listener gets
                // the video request with the question id and the chosen option id.
                mediaPlayUtil.stop()
                click.onClickItem(
                    "play_u_video",
                    resOptionBean.videoId,
                    resTypesBean.questionId,
                    arrayOf(resOptionBean.id)
                )
                return
            }

            // Uses the same first-entry rule as setCorrectBorder, so the highlighted tile and the
            // judged answer always agree.
            val correctId =
                if (resTypesBean.rightAnswerId != null && resTypesBean.rightAnswerId!!.size > 0) {
                    resTypesBean.rightAnswerId!![0]
                } else {
                    ""
                }

            // 判断答案是否正确
            if (resOptionBean.id == correctId) {
                // 回答正确-边框
                mIvBorder.background =
                    questionView.resources.getDrawable(R.drawable.shape_select_border_correct_101)

                // 正确-背景
                mIvIcon.background =
                    questionView.resources.getDrawable(R.drawable.icon_choice_question_correct)

                // 显示答题成功界面
                mViewAnswering.visibility = View.VISIBLE
                // 加载回答正确的gif
                mIvAnsweringGif.loadGif(common.picDoWellDone)

                // 播放答对语音
                mediaPlayUtil.mediaPlay(
                    common.audioDoWellDone,
                    object : PlayListenerAdapter() {
                        // The answer is reported only after the praise audio completes, so the
                        // success overlay stays up while it plays.
                        override fun complete() {
                            click.onClickItem(
                                "", "", resTypesBean.questionId, arrayOf(resOptionBean.id)
                            )
                        }
                    })
            } else {
                // The correct tile is marked before the tapped tile is painted as wrong, so both
                // stay visible at once.
                questionView.setCorrectBorder(resTypesBean)

                // 回答错误-边框
                mIvBorder.background =
                    questionView.resources.getDrawable(R.drawable.shape_select_border_error_101)
                // 错误-背景
                mIvIcon.background =
                    questionView.resources.getDrawable(R.drawable.icon_choice_question_error)

                // 显示答题错误界面
                mViewAnswering.visibility = View.VISIBLE
                // 加载回答错误的gif
                mIvAnsweringGif.loadGif(common.picDoComeOn)

                // The wrong-answer flow is a chain: encouragement audio, then the feedback panel
                // and its audio, then the report.
                mediaPlayUtil.mediaPlay(
                    common.audioDoComeOn,
                    object : PlayListenerAdapter() {
                        override fun complete() {
                            // The answering overlay is hidden here so the feedback panel replaces
                            // it rather than sitting under it.
                            mViewAnswering.visibility = View.GONE
                            // 显示反馈错误界面
                            mViewFeedbackError.visibility = View.VISIBLE
                            mIvFeedbackError.loadRoundedCropped(resTypesBean.feedBackBean.errorPicUrl,20)

                            // 播放语音提示
                            kQuestionUtil.element.showTrumpetIcon(
                                questionView.context,
                                R.drawable.gif_trumpet,
                                mIvFeedbackErrorTrumpet, false
                            )
                            // When the feedback audio completes, playback is stopped and the
                            // chosen option is reported.
                            mediaPlayUtil.mediaPlay(resTypesBean.feedBackBean.errorAudioUrl,
                                    object : PlayListenerAdapter() {
                                        override fun complete() {
                                            mediaPlayUtil.stop()
                                            click.onClickItem(
                                                "", "",
                                                resTypesBean.questionId,
                                                arrayOf(resOptionBean.id)
                                            )
                                        }
                                    })

                            // 反馈错误小喇叭点击事件
                            mIvFeedbackErrorTrumpet.setOnClickListener {
                                // 开始播放语音
                                kQuestionUtil.element.showTrumpetIcon(
                                    questionView.context,
                                    R.drawable.gif_trumpet, mIvFeedbackErrorTrumpet, false
                                )
                                mediaPlayUtil.mediaPlay(resTypesBean.feedBackBean.errorAudioUrl,
                                    object : PlayListenerAdapter() {
                                        // Completing the replay puts the static trumpet back on
                                        // the feedback panel.
                                        override fun complete() {
                                            kQuestionUtil.element.showTrumpetIcon(
                                                questionView.context,
                                                R.drawable.icon_question_102_trumpet, mIvFeedbackErrorTrumpet, false
                                            )
                                        }
                                    })
                            }

                            // 反馈错误按钮点击事件
                            mBtnFeedbackError.setOnClickListener {
                                // The button lets the user skip the rest of the feedback audio:
                                // playback stops and the same answer report is sent right away.
                                mediaPlayUtil.stop()
                                click.onClickItem(
                                    "", "",
                                    resTypesBean.questionId,
                                    arrayOf(resOptionBean.id)
                                )
                            }
                        }
                    })
            }
        }
    }

}
