/*
 * Builds a single-choice question screen from a ResTypeCommonBean and reports the child's choice
 * through an ItemClickListener. bindData must run before anything is shown: it clears old state,
 * inflates the layout, and adds one option row per optionList entry. Audio goes through the shared
 * MediaPlayUtil, and a QuestionVoicePlayer switches the trumpet icon between its animated and
 * still states. After the first option tap, the view shows right or wrong feedback and plays
 * encouragement audio, then reports the question id and chosen option id to the listener.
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
import com.tellatec.helper.ViewOutlineUtil
import com.tellatec.helper.loadDrawableId
import com.tellatec.helper.toPixels
import com.tellatec.videobusiness.R
import com.tellatec.videobusiness.data.model.KResCommonBean
import com.tellatec.videobusiness.data.model.ResOptionBean
import com.tellatec.videobusiness.data.model.ResTypeCommonBean
import com.tellatec.videobusiness.utils.MediaPlayUtil
import com.tellatec.videobusiness.utils.PlayListenerAdapter
import com.tellatec.videobusiness.utils.QuestionVoicePlayer
import com.tellatec.videobusiness.view.ItemClickListener

class KQuestionView1300: FrameLayout {

    @JvmField
    var optionViews = ArrayList<View>()
    @JvmField
    var optionTextViews = ArrayList<View>()
    @JvmField
    var answered: Boolean = false

    /**
     * Because of the !! operator, a null context throws NullPointerException before the view is
     * created.
     */
    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    )

    fun bindData(
        resTypesBean: ResTypeCommonBean,
        resCommonBean: KResCommonBean,
        mediaPlayUtil: MediaPlayUtil,
        listener: ItemClickListener
    ) {
        val player = QuestionVoicePlayer()
        answered = false
        // Clearing both lists keeps their indexes aligned with the new optionList when the view is
        // bound again; otherwise rows from the earlier question would stay at the front.
        removeAllViews()
        optionViews.clear()
        optionTextViews.clear()
        val view = inflate(context, R.layout.view_k_player_1300, null)
        val questionView1 = view.findViewById<LinearLayout>(R.id.mLinearLayout102_1)
        val questionView2 = view.findViewById<LinearLayout>(R.id.mLinearLayout102_2)
        val titleView = view.findViewById<TextView>(R.id.mTvTitle)
        val backImage = view.findViewById<ImageView>(R.id.mIvBack102)
        val trumpetView = view.findViewById<ImageView>(R.id.mIvTrumpet)
        val questionAnsweringView = view.findViewById<View>(R.id.mViewAnswering)
        val questionAnsweringImage = view.findViewById<ImageView>(R.id.mIvAnsweringGif)
        val goOnAnsweringButton = view.findViewById<Button>(R.id.mBtnAnswering)

        val errorFeedbackView = view.findViewById<View>(R.id.mViewFeedbackError)
        val errorFeedbackImage = view.findViewById<ImageView>(R.id.mIvFeedbackError)
        // The error-feedback image gets 20 corners converted from dp to pixels by toPixels.
        ViewOutlineUtil.setRoundCorners(errorFeedbackImage, 20f.toPixels())

        if(!TextUtils.isEmpty(resTypesBean.questionName)) {
            ViewOutlineUtil.setVisible(titleView)
            titleView.text = resTypesBean.questionName
        }
        // These overlay listeners take the tap so that touches on the shown feedback do not reach
        // the option rows underneath.
        questionAnsweringView.setOnClickListener {
            //屏蔽事件传递
            Logger.e("mViewAnswering1")
        }
        errorFeedbackView.setOnClickListener {
            //屏蔽事件传递
            Logger.e("mViewAnswering2")
        }
        backImage.setOnClickListener {
            listener.onClickItem("exit_k_player")
        }
        // Passes null as the selection, so the listener gets the question id with no chosen
        // option.
        goOnAnsweringButton.setOnClickListener {
            mediaPlayUtil.stop()
            listener.onClickItem("", "", resTypesBean.questionId, null)
        }
        // The icon starts animated even though no audio has started yet.
        player.showTrumpetIcon(context, R.drawable.gif_trumpet, trumpetView, true)
        trumpetView.setOnClickListener {
            mediaPlayUtil.stop()
            // Stops any running clip and resets the player's index to 0 before the question-name
            // audio. Pausing shows the still icon, and completion hands control to playOptions.
            player.setPlayIndex(0)
            player.showTrumpetIcon(context, R.drawable.gif_trumpet, trumpetView, true)
            val callBack = object : PlayListenerAdapter() {
                override fun pause() {
                    player.showTrumpetIcon(context, R.drawable.icon_question_102_trumpet, trumpetView, false)
                }
                override fun complete() {
                    player.playOptions(context, resTypesBean, mediaPlayUtil, trumpetView)
                }
            }
            mediaPlayUtil.mediaPlay(resTypesBean.questionNameAudio, callBack)
        }

        setBackgroundColor(resources.getColor(R.color.white))

        resTypesBean.optionList.let {
            for (i in 0 until it.size) {
                val option = resTypesBean.optionList[i]
                val item = inflate(context, R.layout.item_view_k_player_102, null)
                val content = item.findViewById<TextView>(R.id.mTvContentTxt)
                val border = item.findViewById<View>(R.id.mViewBorder)
                val icon = item.findViewById<ImageView>(R.id.mIvIcon)
                val text = option?.optionText ?: ""
                content.text = text
                item.setOnClickListener {
                    // Marking the view as answered before any audio starts means a fast second tap
                    // returns here.
                    if (answered) return@setOnClickListener
                    answered = true
                    player.showTrumpetIcon(context, R.drawable.icon_question_102_trumpet, trumpetView, false)
                    // An option with a videoId gets no right or wrong feedback; it reports
                    // "play_u_video" with that video id and returns.
                    if (!TextUtils.isEmpty(option.videoId)) {
                        mediaPlayUtil.stop()
                        listener.onClickItem("play_u_video", option.videoId, resTypesBean.questionId, arrayOf(option.id))
                        return@setOnClickListener
                    }
                    // Only the first entry of rightAnswerId is used, so that list must have at
                    // least one element.
                    val rightAnswerId = resTypesBean.rightAnswerId[0]
                    if (option.id == rightAnswerId) {
                        border.background = resources.getDrawable(R.drawable.shape_select_border_correct_101)
                        icon.background = resources.getDrawable(R.drawable.icon_choice_question_correct)
                        questionAnsweringView.visibility = View.VISIBLE
                        questionAnsweringImage.loadDrawableId(R.drawable.img_go_correct)
                            // The listener is only called from complete(), so the result is
                            // reported after the praise clip ends.
                            mediaPlayUtil.mediaPlay(
                                resCommonBean.audioDoWellDone,
                                object : PlayListenerAdapter() {
                                    override fun complete() {
                                        listener.onClickItem("", "", resTypesBean.questionId, arrayOf(option.id))
                                    }
                                })
                    } else {
                        // On a wrong tap, the correct option's icon is marked as well as the
                        // tapped one, so both are visible together.
                        setCorrectBorder(resTypesBean)
                        border.background = resources.getDrawable(R.drawable.shape_select_border_error_101)
                        icon.background = resources.getDrawable(R.drawable.icon_choice_question_error)
                        questionAnsweringView.visibility = View.VISIBLE
                        questionAnsweringImage.loadDrawableId(R.drawable.img_go_wrong)
                            mediaPlayUtil.mediaPlay(
                                resCommonBean.audioDoComeOn,
                                object : PlayListenerAdapter() {
                                    override fun complete() {
                                        listener.onClickItem("", "", resTypesBean.questionId, arrayOf(option.id))
                                    }
                                })
                    }
                }
                // With more than three options, rows are split in two. For 5 options, half =
                // (5-1)/2 = 2, so indexes 0–2 go to the first row and 3–4 to the second. For 4
                // options, half = 1, giving a 2 and 2 split.
                if(resTypesBean.optionList.size > 3) {
                    questionView2.visibility = View.VISIBLE
                    val half = (resTypesBean.optionList.size - 1) / 2
                    if (i <= half) {
                        questionView1.addView(item)
                    } else {
                        questionView2.addView(item)
                    }
                } else {
                    questionView1.addView(item)
                }
                this.optionViews.add(item)
                this.optionTextViews.add(content)
            }
        }
        // Called once all option rows exist, so the player gets the full list of text views.
        player.updateItemViews(optionTextViews)
        this.addView(view)

    }

    /**
     * Sets the correct icon on the first option whose id equals rightAnswerId[0], then stops. Its
     * border is left unchanged, and nothing changes if no id matches.
     */
    private fun setCorrectBorder(resTypesBean: ResTypeCommonBean) {
        val rightAnswerId = resTypesBean.rightAnswerId[0]
        val optionSize = resTypesBean.optionList.size
        for (i in 0 until optionSize) {
            if (resTypesBean.optionList[i].id == rightAnswerId) {
                val icon = optionViews[i].findViewById<ImageView>(R.id.mIvIcon)
                icon.background = resources.getDrawable(R.drawable.icon_choice_question_correct)
                return
            }
        }
    }
}
