/*
 * Builds and runs one picture multiple-choice question screen inside a FrameLayout, where
 * setDataType201 inflates a layout, plays the question audio, lays out one tappable image per
 * option and wires a submit button. Selection state lives on each option bean and in selectNum,
 * and views holds the option item views in optionList order so the submit check can mark them by
 * index. Submitting compares the selected options with rightAnswerId and shows a celebration or
 * encouragement overlay with its audio. The wrong path then shows a feedback page, and both paths
 * report the question id through the ItemClickListener. Each call clears and rebuilds the whole
 * screen, so showing a new question means calling the method again.
 */
package com.tellatec.videobusiness.view.question

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import app.core.ToastUtils2
import com.tellatec.helper.loadGif
import com.tellatec.helper.loadRoundedCropped
import com.tellatec.helper.loadRoundedImage
import com.tellatec.videobusiness.R
import com.tellatec.videobusiness.data.model.KResCommonBean
import com.tellatec.videobusiness.data.model.ResTypeCommonBean
import com.tellatec.videobusiness.utils.MediaPlayUtil
import com.tellatec.videobusiness.utils.PlayListenerAdapter
import com.tellatec.videobusiness.utils.QuestionVoicePlayer
import com.tellatec.videobusiness.view.ItemClickListener

class KQuestionView201 : FrameLayout {

    /**
     * Number of options currently toggled on; the option click handlers raise and lower it, and
     * both the submit button's enabled state and the submit check read it.
     */
    var selectNum = 0
    /**
     * Option item views in the same order as optionList, which lets the submit handler use the
     * same index i for both.
     */
    var views = mutableListOf<View>()
    /**
     * Content image view of each option, handed to the voice player once all options are built.
     */
    private val contentIcons = arrayListOf<View>()

    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    )

    /**
     * Resets the views, lists and counter, then rebuilds the screen from mResTypesBean; common
     * supplies the well-done and come-on GIFs and audio, and click receives the exit event and the
     * final question id.
     */
    fun setDataType201(mResTypesBean: ResTypeCommonBean, common: KResCommonBean, mMediaPlayUtil: MediaPlayUtil, click: ItemClickListener) {
        val player = QuestionVoicePlayer()
        removeAllViews()
        views.clear()
        contentIcons.clear()
        selectNum = 0
        val layout = inflate(context, R.layout.view_k_player_201, null)
        val mLinearLayout202_1 = layout.findViewById<LinearLayout>(R.id.mLinearLayout202_1)
        val mLinearLayout202_2 = layout.findViewById<LinearLayout>(R.id.mLinearLayout202_2)
        val mIvBack = layout.findViewById<ImageView>(R.id.mIvBack)
        val mIvTrumpet = layout.findViewById<ImageView>(R.id.mIvTrumpet)
        val mButton = layout.findViewById<Button>(R.id.mButton)
        // Submit starts disabled and is enabled once the question audio finishes, and after that
        // whenever at least one option is selected.
        mButton.isEnabled = false
        val mViewAnswering = layout.findViewById<View>(R.id.mViewAnswering)
        val mIvAnsweringGif = layout.findViewById<ImageView>(R.id.mIvAnsweringGif)
        val mViewFeedbackError = layout.findViewById<View>(R.id.mViewFeedbackError)
        val mIvFeedbackError = layout.findViewById<ImageView>(R.id.mIvFeedbackError)
        val mIvFeedbackErrorTrumpet = layout.findViewById<ImageView>(R.id.mIvFeedbackErrorTrumpet)
        val mBtnFeedbackError = layout.findViewById<Button>(R.id.mBtnFeedbackError)
        // Empty listeners make the overlays consume taps, so the options beneath cannot be toggled
        // while an overlay is shown.
        mViewAnswering.setOnClickListener { }
        mViewFeedbackError.setOnClickListener { }
        val mViewFeedbackError2 = mViewFeedbackError
        val mViewAnswering2 = mViewAnswering
        val mButton2 = mButton
        val mIvTrumpet2 = mIvTrumpet
        val that = this
        // The question audio starts at once; completing it restores the static trumpet and enables
        // submit, while pausing only restores the icon.
        mMediaPlayUtil.mediaPlay(
            mResTypesBean.questionNameAudio,
            object : PlayListenerAdapter() {
                override fun complete() {
                    //设置图标播放效果
                    player.showTrumpetIcon(
                        context,
                        R.drawable.icon_question_102_trumpet,
                        mIvTrumpet,
                        false
                    )
                    mButton.isEnabled = true
                }

                override fun pause() {
                    player.showTrumpetIcon(
                        context,
                        R.drawable.icon_question_102_trumpet,
                        mIvTrumpet,
                        false
                    )
                }
            }
        )
        mIvBack.setOnClickListener {
            click.onClickItem("exit_k_player")
        }
        // Shows the animated trumpet while the automatic playback runs.
        player.showTrumpetIcon(context, R.drawable.gif_trumpet, mIvTrumpet, true)
        // Replaying from the trumpet leaves the submit button alone; it only animates the icon and
        // restores it on complete or pause.
        mIvTrumpet.setOnClickListener {
            player.setPlayIndex(0)
            //设置图标播放效果
            player.showTrumpetIcon(context, R.drawable.gif_trumpet, mIvTrumpet2, true)
            mMediaPlayUtil.mediaPlay(
                mResTypesBean.questionNameAudio,
                object : PlayListenerAdapter() {
                    override fun complete() {
                        player.showTrumpetIcon(
                            that.context,
                            R.drawable.icon_question_102_trumpet,
                            mIvTrumpet2,
                            false
                        )
                    }

                    override fun pause() {
                        player.showTrumpetIcon(
                            that.context,
                            R.drawable.icon_question_102_trumpet,
                            mIvTrumpet2,
                            false
                        )
                    }
                }
            )
        }
        setBackgroundColor(resources.getColor(R.color.white))
        //动态计算view的宽度
        val wm = resources.displayMetrics
        val width = wm.widthPixels
        val height = wm.heightPixels

        for (i in 0 until mResTypesBean.optionList.size) {
            val optionBean = mResTypesBean.optionList[i]
            val view = View.inflate(context, R.layout.item_view_k_player_200, null)
            val mIvContentIcon = view.findViewById<ImageView>(R.id.mIvContentIcon)
            val mIvBorder = view.findViewById<ImageView>(R.id.mIvBorder)
            //单列2张图片时占屏幕宽度50%，多列3张及以上占60%
            var wIcon = 0
            // size/2 and width/size are integer divisions done before the factor is applied. With
            // width 1080, two options give 1080/2*0.5 = 270, four give 1080/2*0.6 = 324, and three
            // give 1080/1*0.6 = 648.
            wIcon = if (mResTypesBean.optionList.size > 2) {
                (width / (mResTypesBean.optionList.size / 2) * 0.6).toInt()
            } else {
                (width / mResTypesBean.optionList.size * 0.5).toInt()
            }
            // Caps the square so two side lengths fit in 80% of the screen height. With height
            // 1920 the limit is 768, so 648 stays; with height 1200 the side is cut to 480.
            if (wIcon * 2 > height * 0.8) {
                wIcon = (height * 0.8 / 2).toInt()
            }
            view.layoutParams = LinearLayout.LayoutParams(wIcon, wIcon)
            mIvContentIcon.loadRoundedImage(optionBean.optionPicUrl, 40)

            // Tapping an option also resets the trumpet to its static icon, flips the bean's
            // isSelect, and keeps selectNum and the highlighted border in step with it.
            view.setOnClickListener {
                player.showTrumpetIcon(context, R.drawable.icon_question_102_trumpet, mIvTrumpet2, false)
                optionBean.isSelect = !optionBean.isSelect
                if (!optionBean.isSelect) {
                    selectNum--
                    mIvBorder.background = null
                } else {
                    selectNum++
                    mIvBorder.background =
                        resources.getDrawable(R.drawable.shape_select_border)
                }

                mButton2.isEnabled = selectNum != 0
            }
            // Four or more options are split over two rows, with the first row taking indices up
            // to (size-1)/2; four options put 0 and 1 on top and 2 and 3 below, and five put 0 to
            // 2 on top.
            if (mResTypesBean.optionList.size > 3) {
                mLinearLayout202_2.visibility = VISIBLE
                //题目过多分行显示
                if (i <= (mResTypesBean.optionList.size - 1) / 2) {
                    mLinearLayout202_1.addView(view)
                } else {
                    mLinearLayout202_2.addView(view)
                }
            } else {
                mLinearLayout202_1.addView(view)
            }

            views.add(view)
            contentIcons.add(mIvContentIcon as View)
        }

        //提交
        mButton2.setOnClickListener {
            //判断是否作答
            if (selectNum == 0) {
                // The button can be enabled with nothing selected, because the question audio
                // finishing enables it whatever the selection, so this toast covers that case.
                ToastUtils2.showToast(context, "还没有作答！")
            } else {
                //判断对错
                var isError = false
                // size counts the selected options; each selected option is marked right or wrong
                // by whether its id is in rightAnswerId, and views[i] matches optionList[i]
                // because both were filled in the same loop.
                var size = 0
                for (i in 0 until mResTypesBean.optionList.size) {
                    if (mResTypesBean.optionList[i].isSelect) {
                        size++
                        if (mResTypesBean.rightAnswerId.contains(mResTypesBean.optionList[i].id)
                        ) {
                            views[i].findViewById<View>(R.id.mIvBorder).background =
                                resources.getDrawable(R.drawable.shape_select_border_correct_101)
                            views[i].findViewById<View>(R.id.mIvIcon).background =
                                resources.getDrawable(R.drawable.icon_choice_question_correct)
                        } else {
                            views[i].findViewById<View>(R.id.mIvBorder).background =
                                resources.getDrawable(R.drawable.shape_select_border_error_101)
                            views[i].findViewById<View>(R.id.mIvIcon).background =
                                resources.getDrawable(R.drawable.icon_choice_question_error)
                            isError = true
                        }
                    }
                }
                // The answer counts as correct only if no selected option was wrong and the number
                // selected equals rightAnswerId.size, so leaving out a right option also fails.
                // For example, with the ids of options 0 and 2 as answers and only option 0
                // selected, size is 1 against 2 and the wrong path runs.
                if (!isError && size == mResTypesBean.rightAnswerId.size) {
                    //回答正确，显示庆祝画面，播放正确音频，完成后回调点击监听
                    mViewAnswering2.visibility = VISIBLE
                    mIvAnsweringGif.loadGif(common.picDoWellDone)
                    mMediaPlayUtil.mediaPlay(
                        common.audioDoWellDone,
                        object : PlayListenerAdapter() {
                            override fun complete() {
                                // Reports the question id once the well-done audio finishes.
                                click.onClickItem("", "", mResTypesBean.questionId, null)
                            }
                        }
                    )
                } else {
                    //回答错误，显示错误重写画面，播放错误音频，完成后显示错误反馈画面
                    mViewAnswering2.visibility = VISIBLE
                    mIvAnsweringGif.loadGif(common.picDoComeOn)
                    mMediaPlayUtil.mediaPlay(
                        common.audioDoComeOn,
                        object : PlayListenerAdapter() {
                            override fun complete() {
                                // After the come-on audio, the overlay gives way to the feedback
                                // page, which shows the error picture and plays the error audio.
                                mViewAnswering2.visibility = GONE
                                mViewFeedbackError2.visibility = VISIBLE
                                //加载第一页错误反馈界面
                                mIvFeedbackError.loadRoundedCropped(mResTypesBean.feedBackBean.errorPicUrl, 20)

                                //加载音频播放按钮
                                player.showTrumpetIcon(
                                    that.context,
                                    R.drawable.gif_trumpet,
                                    mIvFeedbackErrorTrumpet,
                                    false
                                )
                                // When the error audio ends, playback is stopped and the question
                                // id is reported, moving on without any tap.
                                mMediaPlayUtil.mediaPlay(
                                    mResTypesBean.feedBackBean.errorAudioUrl,
                                    object : PlayListenerAdapter() {
                                        override fun complete() {
                                            mMediaPlayUtil.stop()
                                            click.onClickItem("", "", mResTypesBean.questionId, null)
                                        }
                                    }
                                )
                                // Replays the error audio and restores the static trumpet when it
                                // completes.
                                mIvFeedbackErrorTrumpet.setOnClickListener {
                                    player.showTrumpetIcon(
                                        that.context,
                                        R.drawable.gif_trumpet,
                                        mIvFeedbackErrorTrumpet,
                                        false
                                    )
                                    mMediaPlayUtil.mediaPlay(
                                        mResTypesBean.feedBackBean.errorAudioUrl,
                                        object : PlayListenerAdapter() {
                                            override fun complete() {
                                                player.showTrumpetIcon(
                                                    that.context,
                                                    R.drawable.icon_question_102_trumpet,
                                                    mIvFeedbackErrorTrumpet,
                                                    false
                                                )
                                            }
                                        }
                                    )
                                }
                                // Lets the user leave the feedback early: it stops playback and
                                // reports the question id right away.
                                mBtnFeedbackError.setOnClickListener {
                                    mMediaPlayUtil.stop()
                                    click.onClickItem("", "", mResTypesBean.questionId, null)
                                }
                            }
                        }
                    )
                }
            }
        }
        // Runs after the loop, so contentIcons holds every option image when it is passed.
        player.updateItemViews(contentIcons)
        // The inflated layout is attached only at the end, after all options and listeners are set
        // up.
        addView(layout)
    }
}
