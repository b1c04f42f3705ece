/*
 * Builds a single-choice question page in which tapping an option plays audio feedback and shows a
 * right-or-wrong mark in the centre. setData inflates the page and sets the title. It then places
 * one item view per option in one or two rows and stacks a centred result ImageView on top. Each
 * option tap goes to the companion's onOptionClick. That handler either passes a video option to
 * the ItemClickListener, or compares the option id with the first right answer, swaps the mark's
 * drawable and plays feedback audio through the shared MediaPlayUtil. The fields are rebuilt on
 * every setData call and read by that click handler.
 */
package com.tellatec.videobusiness.view.question

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.tellatec.helper.ViewOutlineUtil
import com.tellatec.videobusiness.R
import com.tellatec.videobusiness.data.model.KResCommonBean
import com.tellatec.videobusiness.data.model.ResOptionBean
import com.tellatec.videobusiness.data.model.ResTypeCommonBean
import com.tellatec.videobusiness.utils.MediaPlayUtil
import com.tellatec.videobusiness.utils.PlayListenerAdapter
import com.tellatec.videobusiness.utils.QuestionVoicePlayer
import com.tellatec.videobusiness.view.ItemClickListener

/**
 * 单击选项有音频反馈，并在中间展示答对或答错的图形
 */
class KQuestionView105 : FrameLayout {
    /**
     * Mark added last in setData on top of the inflated page; it starts with no drawable, so it
     * shows nothing until an option is judged, and it is null before the first setData call.
     */
    private var resultImage: ImageView? = null
    /**
     * Text views of the current options in option order, handed to QuestionVoicePlayer after the
     * loop and emptied at the start of each setData call.
     */
    private val optionTextViews = ArrayList<View>()
    private val optionViews = ArrayList<View>()


    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


    /**
     * Rebuilds the whole view from the question; removing children and clearing both lists first
     * lets it be called again for a new question without leftover options. Item views are inflated
     * with a null parent and attached later with addView.
     */
    @SuppressLint("SetTextI18n")
    fun setData(
        mResTypesBean: ResTypeCommonBean,
        common: KResCommonBean,
        mMediaPlayUtil: MediaPlayUtil,
        click: ItemClickListener
    ) {
        // A fresh player is made per call and receives the option text views only once all of them
        // are built.
        val player = QuestionVoicePlayer()
        removeAllViews()
        optionViews.clear()
        optionTextViews.clear()
        val inflate = FrameLayout.inflate(
            context,
            R.layout.view_k_player_105,
            null
        )

        val mLinearLayout105_1: LinearLayout = inflate.findViewById(R.id.mLinearLayout105_1)
        val mLinearLayout105_2: LinearLayout = inflate.findViewById(R.id.mLinearLayout105_2)

        val mTvTitle: TextView = inflate.findViewById(R.id.mTvTitle)
        val mIvBack105: ImageView = inflate.findViewById(R.id.mIvBack105)

        if (!TextUtils.isEmpty(mResTypesBean.questionName)) {
            ViewOutlineUtil.setVisible(mTvTitle)
            mTvTitle.text = mResTypesBean.questionName
        }
        // The back arrow reports the exit action through the same listener that receives answers.
        mIvBack105.setOnClickListener {
            click.onClickItem("exit_k_player")
        }

        setBackgroundColor(resources.getColor(R.color.white))

        for (i in 0 until mResTypesBean.optionList.size) {
            val mResOptionBean = mResTypesBean.optionList[i]

            ///item_view_k_player_105.xml
            val optionXmlViews = FrameLayout.inflate(
                context,
                R.layout.item_view_k_player_105,
                null
            )

            val mTvContentTxt: TextView = optionXmlViews.findViewById(R.id.mTvContentTxt)

            mTvContentTxt.text = (mResOptionBean?.optionText ?: "")

            val optionGroup = optionXmlViews as ViewGroup
            if (optionGroup.childCount == 0) {
                return
            }
            // The listener sits on the item's first child, so only taps on that child reach
            // onOptionClick.
            optionGroup.getChildAt(0).setOnClickListener {
                onOptionClick(
                    mResOptionBean,
                    mMediaPlayUtil,
                    click,
                    mResTypesBean,
                    this,
                    it
                )
            }

            // 当选项数量大于3个的时候 需要切换布局
            if (mResTypesBean.optionList.size > 3) {
                mLinearLayout105_2.visibility = View.VISIBLE
                // The threshold (size-1)/2 puts the first half, rounded up, in row one: with 5
                // options it is 2, so indices 0–2 go to row one and 3–4 to row two; with 4 options
                // it is 1, splitting 0–1 and 2–3.
                if (i <= (mResTypesBean.optionList.size - 1) / 2) {
                    mLinearLayout105_1.addView(optionXmlViews)
                } else {
                    mLinearLayout105_2.addView(optionXmlViews)
                }
            } else {
                // With three or fewer options everything shares row one, and row two's visibility
                // is left as the layout defines it.
                mLinearLayout105_1.addView(optionXmlViews)
            }
            optionViews.add(optionXmlViews)
            optionTextViews.add(mTvContentTxt)
        }
        player.updateItemViews(optionTextViews)

        addView(inflate)

        // Added after the page, so as the later FrameLayout child it is drawn above the page,
        // centred by its gravity.
        resultImage = ImageView(context)
        val layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.CENTER
        resultImage?.layoutParams = layoutParams
        addView(resultImage)
    }


    companion object {
        /**
         * As a companion function it reaches the view's private resultImage through the
         * questionView argument.
         */
        private fun onOptionClick(
            mResOptionBean: ResOptionBean,
            mMediaPlayUtil: MediaPlayUtil,
            click: ItemClickListener,
            mResTypesBean: ResTypeCommonBean,
            questionView: KQuestionView105,
            it: View
        ) {
            // A video option stops the current audio and sends the video id, question id and
            // chosen option id to the listener; no mark is shown.
            if (!TextUtils.isEmpty(mResOptionBean.videoId)) {
                mMediaPlayUtil.stop()
                click.onClickItem("play_u_video", mResOptionBean.videoId, mResTypesBean.questionId, arrayOf(mResOptionBean.id))
            } else {
                // Only the first entry of rightAnswerId counts as correct; a null or empty list
                // falls back to an empty string.
                val rightId =
                    if (!mResTypesBean.rightAnswerId.isNullOrEmpty()) mResTypesBean.rightAnswerId?.get(
                        0
                    ) else ""

                // 答题正确
                if (mResOptionBean.id == rightId) {
                    questionView.resultImage?.visibility = View.VISIBLE
                    questionView.resultImage?.setImageResource(R.drawable.img_go_correct)
                    mMediaPlayUtil.mediaPlay(
                        mResTypesBean.weiQi.audio.right,
                        object :
                            PlayListenerAdapter() {

                            override fun complete() {
                                // After the praise audio ends, the answer is reported with empty
                                // action strings; the correct mark stays visible.
                                click.onClickItem("", "", mResTypesBean.questionId, arrayOf(mResOptionBean.id))

                            }

                        })

                } else {
                    // 答题错误
                    questionView.resultImage?.visibility = View.VISIBLE
                    questionView.resultImage?.setImageResource(R.drawable.img_go_wrong)
                    mMediaPlayUtil.mediaPlay(
                        mResTypesBean.weiQi.audio.tryAgain,
                        object :
                            PlayListenerAdapter() {
                            override fun complete() {
                                // Hiding the mark once the try-again audio ends clears the screen
                                // for another choice.
                                questionView.resultImage?.visibility = View.GONE
                            }
                        })

                }
            }

        }
    }
}
