/*
 * Builds and drives one spoken single-choice question screen: it inflates a layout, fills in the
 * title and one item per option, then plays the question audio and hands off to the voice player
 * for the options. Tapping an option is accepted only once. An option with a video id opens that
 * video; otherwise the answer is graded against the first right answer id. A correct answer plays
 * praise audio and then reports. A wrong answer marks the correct option, plays encouragement and
 * then an error-feedback audio, and reports when that audio ends or the button is pressed.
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
import app.core.Logger
import com.tellatec.helper.loadGif
import com.tellatec.helper.loadRoundedCropped
import com.tellatec.helper.setRoundCorners
import com.tellatec.helper.setVisible
import com.tellatec.helper.toPixels
import com.tellatec.videobusiness.R
import com.tellatec.videobusiness.data.model.KResCommonBean
import com.tellatec.videobusiness.data.model.ResTypeCommonBean
import com.tellatec.videobusiness.utils.MediaPlayUtil
import com.tellatec.videobusiness.utils.PlayListenerAdapter
import com.tellatec.videobusiness.utils.QuestionVoicePlayer
import com.tellatec.videobusiness.view.ItemClickListener

/**
 * All state is rebuilt by bindData, so one instance can show a new question each time it is bound.
 */
class KQuestionView102 : FrameLayout {
    /**
     * Filled in optionList order, so index i matches optionList[i]; setCorrectBorder depends on
     * this to find the correct item.
     */
    private var optionViews: ArrayList<View> = ArrayList()
    private var optionTextViews: ArrayList<View> = ArrayList()
    /**
     * Set by the first option tap and checked by every option listener, so later taps do nothing
     * until the next bindData resets it.
     */
    private var answered = false

    /**
     * Each constructor forces the context with !!, so a null context throws NullPointerException
     * here.
     */
    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    )

    fun bindData(
        mResTypesBean: ResTypeCommonBean,
        common: KResCommonBean,
        mMediaPlayUtil: MediaPlayUtil,
        click: ItemClickListener
    ) {
        // A fresh player per bind keeps its play index and trumpet state scoped to this question.
        val player = QuestionVoicePlayer()
        answered = false
        removeAllViews()
        // 重新绑定时丢弃上一题的选项视图
        optionViews.clear()
        optionTextViews.clear()
        // Inflated without a parent and attached only at the end, after every option item has been
        // added.
        val root = inflate(context, R.layout.view_k_player_102, null)
        val layout1 = root.findViewById<LinearLayout>(R.id.mLinearLayout102_1)
        val layout2 = root.findViewById<LinearLayout>(R.id.mLinearLayout102_2)
        val title = root.findViewById<TextView>(R.id.mTvTitle)
        val back = root.findViewById<ImageView>(R.id.mIvBack102)
        val trumpet = root.findViewById<ImageView>(R.id.mIvTrumpet)

        val answering = root.findViewById<View>(R.id.mViewAnswering)
        val answeringGif = root.findViewById<ImageView>(R.id.mIvAnsweringGif)
        val answeringBtn = root.findViewById<Button>(R.id.mBtnAnswering)

        val feedbackError = root.findViewById<View>(R.id.mViewFeedbackError)
        val feedbackErrorImage = root.findViewById<ImageView>(R.id.mIvFeedbackError)
        // Rounded once at bind time, before the feedback panel is ever shown.
        feedbackErrorImage.setRoundCorners(20f.toPixels())
        val feedbackErrorTrumpet = root.findViewById<ImageView>(R.id.mIvFeedbackErrorTrumpet)
        val feedbackErrorButton = root.findViewById<Button>(R.id.mBtnFeedbackError)

        // With an empty or null name the title keeps the visibility set in the layout.
        if(!TextUtils.isEmpty(mResTypesBean.questionName)){
            title.setVisible()
            title.text = mResTypesBean.questionName
        }

        // Giving these panels click listeners makes them clickable, so touches on them are
        // consumed rather than passed to the views beneath.
        answering.setOnClickListener {
            Logger.e("mViewAnswering1")
        }
        feedbackError.setOnClickListener {
            Logger.e("mViewAnswering2")
        }

        // 播放题干
        mMediaPlayUtil.mediaPlay(mResTypesBean.questionNameAudio, object : PlayListenerAdapter() {
            // The option audio starts only after the question audio finishes; a pause instead
            // switches the trumpet to its static icon.
            override fun complete() {
                // 播放选项
                player.playOptions(context, mResTypesBean, mMediaPlayUtil, trumpet)
            }

            override fun pause() {
                player.showTrumpetIcon(context, R.drawable.icon_question_102_trumpet, trumpet, false)
            }
        })

        back.setOnClickListener {
            click.onClickItem("exit_k_player")
        }
        // Reports the question with empty action strings and no selected ids, after stopping any
        // audio.
        answeringBtn.setOnClickListener {
            mMediaPlayUtil.stop()
            click.onClickItem("", "", mResTypesBean.questionId, null)
        }

        // 点击trumpet
        player.showTrumpetIcon(context, R.drawable.gif_trumpet, trumpet, true)
        // Replays from the start: the play index is reset to 0 so that, after the question audio,
        // the options play again from the first one.
        trumpet.setOnClickListener {
            mMediaPlayUtil.stop()
            player.setPlayIndex(0)
            player.showTrumpetIcon(context, R.drawable.gif_trumpet, trumpet, true)
            mMediaPlayUtil.mediaPlay(mResTypesBean.questionNameAudio, object : PlayListenerAdapter() {
                override fun complete() {
                    player.playOptions(context, mResTypesBean, mMediaPlayUtil, trumpet)
                }

                override fun pause() {
                    player.showTrumpetIcon(
                        context,
                        R.drawable.icon_question_102_trumpet,
                        trumpet,
                        false
                    )
                }
            })
        }

        setBackgroundColor(resources.getColor(R.color.white))

        // Each option gets its own item view and click listener; the listener captures bean, txt's
        // siblings and the shared panels.
        val size = mResTypesBean.optionList.size
        for (i in 0 until size) {
            val bean = mResTypesBean.optionList[i]
            val item = inflate(getContext(), R.layout.item_view_k_player_102, null)
            val txt = item.findViewById<TextView>(R.id.mTvContentTxt)
            val viewBg = item.findViewById<View>(R.id.mViewBorder)
            val imageBg = item.findViewById<ImageView>(R.id.mIvIcon)


            txt.text = bean?.optionText ?: ""
            item.setOnClickListener {
                // A second tap, on this or any other option, returns here without effect.
                if (answered) {
                    return@setOnClickListener
                }

                answered = true

                // The trumpet stops animating as soon as an answer is chosen.
                player.showTrumpetIcon(context, R.drawable.icon_question_102_trumpet, trumpet, false)

                // An option carrying a video id is never graded: audio stops and the question,
                // video id and this option's id go out as "play_u_video".
                if (!TextUtils.isEmpty(bean.videoId)) {
                    mMediaPlayUtil.stop()
                    // 跳转到视频播放页面
                    click.onClickItem("play_u_video", bean.videoId, mResTypesBean.questionId, arrayOf(bean.id))
                    return@setOnClickListener
                }

                // Only the first right answer id counts, e.g. ["b2", "b5"] gives "b2"; a null or
                // empty list gives "", which matches no option with a non-empty id.
                val rightId = if (mResTypesBean.rightAnswerId.isNullOrEmpty().not()) {
                    mResTypesBean.rightAnswerId?.get(0)
                } else {
                    ""
                }
                if (bean.id == rightId) {
                    // 选中正确的

                    // 1，bg颜色改变；2，icon颜色改变。3，出现到来下次按钮
                    viewBg.background =
                        resources.getDrawable(R.drawable.shape_select_border_correct_101)
                    imageBg.background =
                        resources.getDrawable(R.drawable.icon_choice_question_correct)
                    // The answering panel is shown with the praise image; its button can report
                    // early, and reporting also happens when the praise audio completes.
                    answering.visibility = View.VISIBLE

                    // 这里展示正确时候的图片
                    answeringGif.loadGif(common.picDoWellDone)

                    // 这里播放答对的语音，答对了不播放文本
                    mMediaPlayUtil.mediaPlay(
                        common.audioDoWellDone,
                        object : PlayListenerAdapter() {
                            // The chosen option id is reported only after the praise audio
                            // completes.
                            override fun complete() {
                                // 答对了请求下一题
                                click.onClickItem("", "", mResTypesBean.questionId, arrayOf(bean.id))
                            }
                        })

                } else {
                    // 选中错误的

                    // 1，bg颜色改变；2，icon颜色改变。3.显示答对的图片。4. 显示错误反馈文案
                    setCorrectBorder(mResTypesBean)

                    // setCorrectBorder has already given the correct option its correct icon; the
                    // tapped option now gets the error border and icon.
                    viewBg.background =
                        resources.getDrawable(R.drawable.shape_select_border_error_101)
                    imageBg.background =
                        resources.getDrawable(R.drawable.icon_choice_question_error)

                    answering.visibility = View.VISIBLE

                    // 这里展示错误时候的图片
                    answeringGif.loadGif(common.picDoComeOn)

                    // 这里播放答错的语音，答错了显示反馈文本
                    mMediaPlayUtil.mediaPlay(
                        common.audioDoComeOn,
                        object : PlayListenerAdapter() {
                            // Runs once the encouragement audio ends: the answering panel is
                            // swapped for the feedback panel, and the feedback image and audio
                            // load.
                            override fun complete() {
                                answering.visibility = View.GONE
                                feedbackError.visibility = View.VISIBLE
                                // Shared by the audio completion and the button, so whichever
                                // comes first reports the answer and the other does nothing.
                                var reported = false

                                // 错误反馈语音在开始播放的时候 显示后等待下一题按钮
                                feedbackErrorImage.loadRoundedCropped(mResTypesBean.feedBackBean.errorPicUrl, 20)

                                // The feedback trumpet shows the animated icon while the error
                                // audio plays.
                                player.showTrumpetIcon(
                                    context, R.drawable.gif_trumpet,
                                    feedbackErrorTrumpet, false
                                )
                                mMediaPlayUtil.mediaPlay(
                                    mResTypesBean.feedBackBean.errorAudioUrl,
                                    object : PlayListenerAdapter() {
                                        override fun complete() {
                                            // The guard makes the report happen only once, even if
                                            // the audio also completes after the button was
                                            // pressed.
                                            if (reported) return
                                            reported = true
                                            mMediaPlayUtil.stop()
                                            click.onClickItem(
                                                "",
                                                "",
                                                mResTypesBean.questionId,
                                                arrayOf(bean.id)
                                            )
                                        }
                                    })

                                // Replaying the feedback audio only resets the icon when it ends;
                                // it does not report the answer.
                                feedbackErrorTrumpet.setOnClickListener {
                                    player.showTrumpetIcon(
                                        context,
                                        R.drawable.gif_trumpet,
                                        feedbackErrorTrumpet,
                                        false
                                    )
                                    mMediaPlayUtil.mediaPlay(
                                        mResTypesBean.feedBackBean.errorAudioUrl,
                                        object : PlayListenerAdapter() {
                                            override fun complete() {
                                                player.showTrumpetIcon(
                                                    context,
                                                    R.drawable.icon_question_102_trumpet,
                                                    feedbackErrorTrumpet,
                                                    false
                                                )
                                            }
                                        })
                                }

                                // Lets the user move on before the feedback audio finishes; audio
                                // is stopped first.
                                feedbackErrorButton.setOnClickListener {
                                    if (reported) return@setOnClickListener
                                    reported = true
                                    mMediaPlayUtil.stop()
                                    click.onClickItem(
                                        "",
                                        "",
                                        mResTypesBean.questionId,
                                        arrayOf(bean.id)
                                    )
                                }
                            }
                        })

                }
            }

            // With more than 3 options they are split across the two layouts: index i goes to
            // layout1 while i <= (size - 1) / 2. For 5 options the limit is 2, so indices 0–2 go
            // to layout1 and 3–4 to layout2; for 4 options it is 1, giving two and two.
            if (mResTypesBean.optionList.size > 3) {
                layout2.visibility = View.VISIBLE
                if (i <= (mResTypesBean.optionList.size - 1) / 2) {
                    layout1.addView(item)
                } else {
                    layout2.addView(item)
                }
            } else {
                // With 3 or fewer options every item goes to layout1, and layout2 keeps its layout
                // visibility.
                layout1.addView(item)
            }

            optionViews.add(item)

            optionTextViews.add(txt)
        }

        // Passed only after the loop, so the player receives every option's text view in option
        // order.
        player.updateItemViews(optionTextViews)

        addView(root)
    }

    /**
     * Finds the first option whose id equals the first right answer id and gives its item the
     * correct icon; its border is left unchanged. If no option matches, nothing changes.
     */
    private fun setCorrectBorder(resTypesBean: ResTypeCommonBean) {
        var rightId: String? = ""

        if (resTypesBean.rightAnswerId.isNullOrEmpty().not()) {
            rightId = resTypesBean.rightAnswerId?.get(0)
        }

        val size = resTypesBean.optionList.size
        for (i in 0 until size) {
            if (resTypesBean.optionList[i].id == rightId) {
                // optionViews must already hold all items, which holds because this runs only from
                // option taps after bindData has finished.
                val view = optionViews[i]
                val imageBg = view.findViewById<ImageView>(R.id.mIvIcon)

                imageBg.background = resources.getDrawable(R.drawable.icon_choice_question_correct)

                break
            }
        }


    }


}
