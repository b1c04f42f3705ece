/*
 * Shows a multiple-choice picture question and checks the learner's answer. setDataType200
 * inflates a layout, adds one tappable picture per option and plays the question audio, with the
 * submit button disabled until that audio ends or an option is toggled. A selection is tracked in
 * three places that change together: the option bean's isSelect flag, the selectNum counter and a
 * list of selected option ids. On submit, the selected options are marked right or wrong. If the
 * answer is right, a praise animation and audio play and then the answer is reported; otherwise an
 * encouragement animation plays, followed by an error panel whose audio end or button reports the
 * answer. The companion helpers get the view and its widgets as parameters instead of reading
 * fields.
 */
package com.tellatec.videobusiness.view.question

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import com.tellatec.helper.loadGif
import com.tellatec.helper.loadRoundedCropped
import com.tellatec.helper.loadRoundedImage
import com.tellatec.videobusiness.R
import com.tellatec.videobusiness.data.model.KResCommonBean
import com.tellatec.videobusiness.data.model.ResOptionBean
import com.tellatec.videobusiness.data.model.ResTypeCommonBean
import com.tellatec.videobusiness.utils.MediaPlayUtil
import com.tellatec.videobusiness.utils.PlayListenerAdapter
import com.tellatec.videobusiness.utils.QuestionVoicePlayer
import com.tellatec.videobusiness.view.ItemClickListener
import app.core.ToastUtils2

/**
 * 多选题-图片题 200
 */
class KQuestionView200 : FrameLayout {

    /**
     * The nullable context is force-unwrapped in every constructor, so passing null throws before
     * the view is built.
     */
    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)
    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context!!, attrs, defStyleAttr)

    /**
     * Count of currently selected options, raised and lowered by toggleOption and read by
     * showAnswerResult to reject an empty submission.
     */
    var selectNum = 0
    /**
     * Option picture views in option order, handed to the voice player through updateItemViews.
     */
    private val contentIcons = ArrayList<View>()
    /**
     * One inflated item per option, stored in the same order as optionList, so showAnswerResult
     * can find the item for option i by position.
     */
    private val optionViews = ArrayList<View>()

    /**
     * Must be called to fill the view; calling it again first clears the children, both lists and
     * the counter, so one instance can show another question.
     */
    fun setDataType200(
        mResTypesBean: ResTypeCommonBean,
        common: KResCommonBean,
        mMediaPlayUtil: MediaPlayUtil,
        click: ItemClickListener
    ) {
        // A new voice player for each question; every listener created below captures this same
        // instance.
        val mKQuestionUtil = QuestionVoicePlayer()
        removeAllViews()
        optionViews.clear()
        contentIcons.clear()
        selectNum = 0

        // Inflated without a parent and attached only at the end, after all widgets, listeners and
        // option items are set up.
        val view = FrameLayout.inflate(context, R.layout.view_k_player_200, null)
        val mLinearLayout200 = view.findViewById<LinearLayout>(R.id.mLinearLayout200)
        val mIvBack = view.findViewById<ImageView>(R.id.mIvBack)
        val mIvTrumpet = view.findViewById<ImageView>(R.id.mIvTrumpet)

        val mButton = view.findViewById<Button>(R.id.mButton)
        // Stays disabled until the first play of the question audio completes in TrumpetCallback,
        // or until a toggle leaves at least one option selected.
        mButton.isEnabled = false

        //正在反馈作答时的View
        val mViewAnswering = view.findViewById<View>(R.id.mViewAnswering)
        val mIvAnsweringGif = view.findViewById<ImageView>(R.id.mIvAnsweringGif)
        //父级View空的点击事件，解决会触发子级事件问题
        mViewAnswering.setOnClickListener {
            //ignore
        }
        //反馈错误View
        val mViewFeedbackError = view.findViewById<View>(R.id.mViewFeedbackError)
        val mIvFeedbackError = view.findViewById<ImageView>(R.id.mIvFeedbackError)
        val mIvFeedbackErrorTrumpet = view.findViewById<ImageView>(R.id.mIvFeedbackErrorTrumpet)
        val mBtnFeedbackError = view.findViewById<Button>(R.id.mBtnFeedbackError)
        //父级View空的点击事件，解决会触发子级事件问题
        mViewFeedbackError.setOnClickListener {
            //ignore
        }



        //播放声音
        mMediaPlayUtil.mediaPlay(mResTypesBean.questionNameAudio,
            TrumpetCallback(mKQuestionUtil, this, mIvTrumpet, mButton))

        //返回
        mIvBack.setOnClickListener { click.onClickItem("exit_k_player") }

        //语音播放图标
        mKQuestionUtil.showTrumpetIcon(context, R.drawable.gif_trumpet, mIvTrumpet, true)
        //播放声音
        mIvTrumpet.setOnClickListener {
            // Replays the question audio from the start and switches the icon back to the animated
            // one.
            playQuestionAudio(mKQuestionUtil, this, mIvTrumpet, mMediaPlayUtil, mResTypesBean, it)
        }



        //数据显示相关
        setBackgroundColor(resources.getColor(R.color.white))
        // Screen width, not the width of this view; it is used to size each square option item.
        val width: Int = resources.displayMetrics.widthPixels //获取屏幕宽度

        // Ids of the selected options in the order they were picked; the toggle listeners and the
        // submit handler share this list, and it is sent as the answer array.
        val mSelectOptions = ArrayList<String>()
        for (i in 0 until mResTypesBean.optionList.size) {
            val bean = mResTypesBean.optionList[i]
            val mItemView = FrameLayout.inflate(context, R.layout.item_view_k_player_200, null)
            val mIvContentIcon = mItemView.findViewById<ImageView>(R.id.mIvContentIcon)
            val mIvBorder = mItemView.findViewById<ImageView>(R.id.mIvBorder)
            // Integer division runs first, then scaling: a 1080 px screen with 4 options gives
            // 1080/4 = 270, times 0.8 = 216 px; with 2 options 540 times 0.5 = 270 px; with 1
            // option 540 px. An empty option list skips the loop, so no division by zero happens.
            val itemSize = if (mResTypesBean.optionList.size > 2)
                ((width / mResTypesBean.optionList.size).toDouble() * 0.8).toInt() else (((width / mResTypesBean.optionList.size).toDouble() * 0.5).toInt())
            mItemView.layoutParams = LinearLayout.LayoutParams(itemSize, itemSize)
            mIvContentIcon.loadRoundedImage(bean.optionPicUrl, 40)
            // Only the picture reacts to taps; the border view just shows the selection state.
            mIvContentIcon.setOnClickListener {
                toggleOption(mKQuestionUtil, this, mIvTrumpet, bean, mIvBorder, mSelectOptions,
                    mButton)
            }
            mLinearLayout200.addView(mItemView)
            optionViews.add(mItemView)
            contentIcons.add(mIvContentIcon)
        }
        //提交答案
        mButton.setOnClickListener {
            // All the views found above are passed along, because the companion helper cannot
            // reach the local variables of this method.
            showAnswerResult(this, mResTypesBean, mViewAnswering, mIvAnsweringGif, common, mMediaPlayUtil,
                mViewFeedbackError, mIvFeedbackError, mKQuestionUtil, mIvFeedbackErrorTrumpet, mBtnFeedbackError, click, mSelectOptions)
        }

        // Called after every option picture exists, so the voice player gets the full list.
        mKQuestionUtil.updateItemViews(contentIcons)

        // Attaching last means the user sees the question only once it is fully built.
        addView(view)
    }

    /**
     * Listener for the automatic first play of the question audio; unlike the replay listener in
     * playQuestionAudio, its completion also unlocks submit.
     */
    private class TrumpetCallback(private val mKQuestionUtil: QuestionVoicePlayer,
                                  private val questionView: KQuestionView200,
                                  private val mIvTrumpet: ImageView,
                                  private val button: Button) : PlayListenerAdapter() {
        override fun complete() {
            mKQuestionUtil.showTrumpetIcon(questionView.context,
                R.drawable.icon_question_102_trumpet,
                mIvTrumpet,
                false)
            // Enables submit even when nothing is selected; showAnswerResult then handles that
            // case with a toast.
            button.isEnabled = true
        }

        /**
         * A pause only restores the static icon and leaves the button state as it was.
         */
        override fun pause() {
            mKQuestionUtil.showTrumpetIcon(questionView.context,
                R.drawable.icon_question_102_trumpet,
                mIvTrumpet,
                false)
        }
    }

    companion object {
        //切换选项的选中状态，有选中项时才可提交
        private fun toggleOption(mKQuestionUtil: QuestionVoicePlayer,
                                 questionView: KQuestionView200,
                                 mIvTrumpet: ImageView,
                                 bean: ResOptionBean,
                                 borderView: ImageView,
                                 selectOptions: ArrayList<String>,
                                 button: Button) {
            // Any option tap first resets the trumpet icon to its static form.
            mKQuestionUtil.showTrumpetIcon(questionView.context,
                R.drawable.icon_question_102_trumpet,
                mIvTrumpet,
                false)
            // The flag, the counter, the border and the id list are updated together in both
            // branches, so they stay in step with each other.
            if (bean.isSelect) {
                bean.isSelect = false
                questionView.selectNum--
                borderView.background = null
                // Removes the first matching id, which undoes the add made when the option was
                // selected.
                selectOptions.remove(bean.id)
            } else {
                bean.isSelect = true
                questionView.selectNum++
                borderView.background = questionView.resources.getDrawable(R.drawable.shape_select_border)
                selectOptions.add(bean.id)
            }
            // For example, selecting two options and then deselecting one leaves 1, so submit
            // stays enabled; deselecting the last gives 0 and disables it.
            button.isEnabled = questionView.selectNum != 0
        }

        private fun playQuestionAudio(mKQuestionUtil: QuestionVoicePlayer,
                                      questionView: KQuestionView200,
                                      mIvTrumpet: ImageView,
                                      mMediaPlayUtil: MediaPlayUtil,
                                      mResTypesBean: ResTypeCommonBean,
                                      view: View?) {
            // The play index is set to 0 before the icon and audio restart.
            mKQuestionUtil.setPlayIndex(0)
            mKQuestionUtil.showTrumpetIcon(questionView.context,
                R.drawable.gif_trumpet,
                mIvTrumpet,
                true)
            // This listener only resets the icon; replaying never changes the submit button.
            mMediaPlayUtil.mediaPlay(mResTypesBean.questionNameAudio,
                object : PlayListenerAdapter() {
                    override fun complete() {
                        mKQuestionUtil.showTrumpetIcon(questionView.context,
                            R.drawable.icon_question_102_trumpet,
                            mIvTrumpet,
                            false)
                    }

                    override fun pause() {
                        mKQuestionUtil.showTrumpetIcon(questionView.context,
                            R.drawable.icon_question_102_trumpet,
                            mIvTrumpet,
                            false)
                    }
                })
        }

        private fun showAnswerResult(questionView: KQuestionView200,
                                     mResTypesBean: ResTypeCommonBean,
                                     mViewAnswering: View,
                                     mIvAnsweringGif: ImageView,
                                     common: KResCommonBean,
                                     mMediaPlayUtil: MediaPlayUtil,
                                     mViewFeedbackError: View,
                                     mIvFeedbackError: ImageView,
                                     mKQuestionUtil: QuestionVoicePlayer,
                                     mIvFeedbackErrorTrumpet: ImageView,
                                     mBtnFeedbackError: Button,
                                     click: ItemClickListener,
                                     mSelectOptions: ArrayList<String>) {
            //提交答案
            if (questionView.selectNum == 0) {
                // Reached when the audio callback enabled the button but no option is selected;
                // only a toast is shown and nothing else changes.
                ToastUtils2.show(questionView.context, "还没有作答！")
            } else {

                // isError becomes true if any selected option is wrong; mQuestionCount counts the
                // selected options.
                var isError = false
                var mQuestionCount = 0
                for (i in 0 until mResTypesBean.optionList.size) {
                    // Unselected options get no marker, so a right answer the learner missed shows
                    // nothing but still fails the count check below.
                    if (!mResTypesBean.optionList[i].isSelect) continue
                    mQuestionCount++
                    //反馈
                    if (mResTypesBean.rightAnswerId.contains(mResTypesBean.optionList[i].id)) {
                        // Indexing optionViews by i works only because items were added in
                        // optionList order.
                        questionView.optionViews[i].findViewById<View>(R.id.mIvBorder).background =
                            questionView.resources.getDrawable(R.drawable.shape_select_border_correct_101)
                        questionView.optionViews[i].findViewById<View>(R.id.mIvIcon).background =
                            questionView.resources.getDrawable(R.drawable.icon_choice_question_correct)
                    } else {
                        // 错误
                        isError = true
                        questionView.optionViews[i].findViewById<View>(R.id.mIvBorder).background =
                            questionView.resources.getDrawable(R.drawable.shape_select_border_error_101)
                        questionView.optionViews[i].findViewById<View>(R.id.mIvIcon).background =
                            questionView.resources.getDrawable(R.drawable.icon_choice_question_error)
                    }
                }

                // The answer is right only when every selected option is right and the number
                // selected equals the number of right answers. With right answers A and C:
                // selecting A and C passes; selecting only A gives 1 against 2 and fails;
                // selecting A, B and C fails because B is wrong.
                if (!isError && mQuestionCount == mResTypesBean.rightAnswerId.size) {
                    //正确 进入下一页
                    mViewAnswering.visibility = VISIBLE
                    // The answering overlay covers the options while the praise animation plays.
                    mIvAnsweringGif.loadGif(common.picDoWellDone)
                    mMediaPlayUtil.mediaPlay(common.audioDoWellDone, object : PlayListenerAdapter() {
                        override fun complete() {
                            // The answer is reported only after the praise audio finishes, with
                            // the question id and the ids in selection order.
                            click.onClickItem("",
                                "",
                                mResTypesBean.questionId,
                                mSelectOptions.toTypedArray())
                        }
                    })
                } else {
                    //加油 展示解析
                    mViewAnswering.visibility = VISIBLE
                    // The wrong path uses the same overlay with the encouragement animation and
                    // audio.
                    mIvAnsweringGif.loadGif(common.picDoComeOn)
                    mMediaPlayUtil.mediaPlay(common.audioDoComeOn,
                        object : PlayListenerAdapter() {
                            override fun complete() {

                                // Once the encouragement audio ends, the overlay is swapped for
                                // the error feedback panel.
                                mViewAnswering.visibility = GONE
                                mViewFeedbackError.visibility = VISIBLE

                                //反馈错误
                                mIvFeedbackError.loadRoundedCropped(mResTypesBean.feedBackBean.errorPicUrl, 20)
                                // The error trumpet gets the animated drawable while its audio
                                // plays.
                                mKQuestionUtil.showTrumpetIcon(questionView.context,
                                    R.drawable.gif_trumpet,
                                    mIvFeedbackErrorTrumpet,
                                    false)
                                //播放声音
                                mMediaPlayUtil.mediaPlay(mResTypesBean.feedBackBean.errorAudioUrl,
                                    SubmitCallback(mMediaPlayUtil,
                                        click,
                                        mResTypesBean,
                                        mSelectOptions))
                                //播放声音
                                mIvFeedbackErrorTrumpet.setOnClickListener { playErrorFeedbackAudio(mKQuestionUtil,
                                    questionView,
                                    mIvFeedbackErrorTrumpet,
                                    mMediaPlayUtil,
                                    mResTypesBean,
                                    it) }

                                //上报答题数据，进入下一题
                                mBtnFeedbackError.setOnClickListener {
                                    // The button stops any feedback audio and reports at once,
                                    // without waiting for the audio to end.
                                    submitAnswer(mMediaPlayUtil,
                                        click,
                                        mResTypesBean,
                                        mSelectOptions,
                                        it)
                                }

                            }
                        })
                }

            }
        }

        /**
         * Replays the error audio; unlike the first play through SubmitCallback, its listener only
         * resets the icon and never reports.
         */
        private fun playErrorFeedbackAudio(mKQuestionUtil: QuestionVoicePlayer,
                                           questionView: KQuestionView200,
                                           mIvFeedbackErrorTrumpet: ImageView,
                                           mMediaPlayUtil: MediaPlayUtil,
                                           mResTypesBean: ResTypeCommonBean,
                                           view: View?) {
            mKQuestionUtil.showTrumpetIcon(questionView.context,
                R.drawable.gif_trumpet,
                mIvFeedbackErrorTrumpet,
                false)
            mMediaPlayUtil.mediaPlay(mResTypesBean.feedBackBean.errorAudioUrl,
                object : PlayListenerAdapter() {
                    override fun complete() {
                        mKQuestionUtil.showTrumpetIcon(questionView.context,
                            R.drawable.icon_question_102_trumpet,
                            mIvFeedbackErrorTrumpet,
                            false)
                    }
                })
        }

        //上报数据，回调播放下一题
        private fun submitAnswer(mMediaPlayUtil: MediaPlayUtil,
                                 click: ItemClickListener,
                                 mResTypesBean: ResTypeCommonBean,
                                 mSelectOptions: ArrayList<String>,
                                 view: View?) {
            // Playback is stopped before reporting, so the feedback audio does not go on into the
            // next question.
            mMediaPlayUtil.stop()
            click.onClickItem("",
                "",
                mResTypesBean.questionId,
                mSelectOptions.toTypedArray())
        }
    }

    /**
     * Listener for the first play of the error audio; when that audio completes it stops playback
     * and reports the answer, so the learner moves on even without pressing the button.
     */
    private class SubmitCallback(private val mediaPlayUtil: MediaPlayUtil,
                                 private val click: ItemClickListener,
                                 private val mResTypesBean: ResTypeCommonBean,
                                 private val selectOptions: ArrayList<String>) : PlayListenerAdapter() {
        override fun complete() {
            mediaPlayUtil.stop()
            click.onClickItem("",
                "",
                mResTypesBean.questionId,
                selectOptions.toTypedArray())
        }
    }
}
