/*
 * Builds a picture-based single-choice question page: a title, an optional question image and one
 * row of text options, with a dimmed overlay for answer feedback. setDataType102 inflates the
 * page, wires the overlay and the back button, and makes one item per option. Each item's text
 * view forwards taps to the companion's onOptionClick. That handler either passes a video option
 * to the ItemClickListener, or checks the option id against the first right answer. It then shows
 * the overlay with a right or wrong image and plays feedback audio through MediaPlayUtil.
 * resultImage and answeringLayout are filled in by the same call that creates the options, so they
 * are set before any option can be tapped.
 */
package com.tellatec.videobusiness.view.question

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.tellatec.helper.ViewOutlineUtil
import com.tellatec.helper.loadAny
import com.tellatec.videobusiness.R
import com.tellatec.videobusiness.data.model.KResCommonBean
import com.tellatec.videobusiness.data.model.ResOptionBean
import com.tellatec.videobusiness.data.model.ResTypeCommonBean
import com.tellatec.videobusiness.utils.MediaPlayUtil
import com.tellatec.videobusiness.utils.PlayListenerAdapter
import com.tellatec.videobusiness.utils.QuestionVoicePlayer
import com.tellatec.videobusiness.view.ItemClickListener

/**
 * 看图回答单项选择
 */
class KQuestionView106 : FrameLayout {
    /**
     * Image inside the layout's answering overlay that shows the right or wrong drawable; it is
     * looked up in the inflated page, not created.
     */
    private var resultImage: ImageView? = null
    /**
     * Overlay whose visibility is the feedback switch: it is shown for every judged answer and
     * hidden again only after the try-again audio.
     */
    private var answeringLayout: FrameLayout? = null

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
     * Removes old children and clears the lists first, so a repeated call replaces the question
     * instead of appending options.
     */
    @SuppressLint("SetTextI18n")
    fun setDataType102(
        mResTypesBean: ResTypeCommonBean,
        common: KResCommonBean,
        mMediaPlayUtil: MediaPlayUtil,
        click: ItemClickListener
    ) {
        val player = QuestionVoicePlayer()

        removeAllViews()
        optionViews.clear()
        optionTextViews.clear()
        val inflate = FrameLayout.inflate(
            context,
            R.layout.view_k_player_106,
            null
        )

        val mLinearLayout102_1: LinearLayout = inflate.findViewById(R.id.mLinearLayout102_1)
        val mIvLeft: ImageView = inflate.findViewById(R.id.iv_left)
        val mTvTitle: TextView = inflate.findViewById(R.id.mTvTitle)
        val mIvBack102: ImageView = inflate.findViewById(R.id.mIvBack102)
        resultImage = inflate.findViewById(R.id.mIvAnsweringGif)


        // The cast requires the image's parent in view_k_player_106 to be a RelativeLayout,
        // otherwise it throws; wrap_content lets the image take its drawable's size.
        val lp = resultImage?.layoutParams as RelativeLayout.LayoutParams
        lp.height = LayoutParams.WRAP_CONTENT
        lp.width = LayoutParams.WRAP_CONTENT

        // The empty click listener set below makes the overlay clickable, so while it is shown it
        // consumes taps within its bounds.
        answeringLayout = inflate.findViewById(R.id.mViewAnswering)
        // An ARGB string with partial alpha, so the overlay dims the page behind it rather than
        // hiding it.
        answeringLayout?.setBackgroundColor(Color.parseColor("#a6000000"))
        // 拦截遮罩层的点击
        answeringLayout?.setOnClickListener {

        }

        if (!TextUtils.isEmpty(mResTypesBean.questionName)) {
            ViewOutlineUtil.setVisible(mTvTitle)
            mTvTitle.text = mResTypesBean.questionName
        }

        // The question picture loads only when a value is given; otherwise iv_left keeps whatever
        // the layout sets.
        if (!TextUtils.isEmpty(mResTypesBean.questionNamePic)) {
            mIvLeft.loadAny(mResTypesBean.questionNamePic)
        }

        mIvBack102.setOnClickListener {
            click.onClickItem("exit_k_player")
        }

        setBackgroundColor(resources.getColor(R.color.white))

        for (i in 0 until mResTypesBean.optionList.size) {
            val mResOptionBean = mResTypesBean.optionList[i]

            val optionXmlViews = FrameLayout.inflate(
                context,
                R.layout.item_view_k_player_102_wq,
                null
            )

            val mTvContentTxt: TextView = optionXmlViews.findViewById(R.id.mTvContentTxt)
            mTvContentTxt.text = (mResOptionBean?.optionText ?: "")

            // Only the option's text view carries the tap listener.
            mTvContentTxt.setOnClickListener {
                onOptionClick(
                    mResOptionBean,
                    mMediaPlayUtil,
                    click,
                    mResTypesBean,
                    this,
                    it
                )
            }
            // All options go into this single row, whatever their count.
            mLinearLayout102_1.addView(optionXmlViews)
            optionViews.add(optionXmlViews)
            optionTextViews.add(mTvContentTxt)

        }

        player.updateItemViews(optionTextViews)

        addView(inflate)
    }


    companion object {
        /**
         * As a companion function it reaches the private resultImage and answeringLayout through
         * the questionView argument.
         */
        private fun onOptionClick(
            mResOptionBean: ResOptionBean,
            mMediaPlayUtil: MediaPlayUtil,
            click: ItemClickListener,
            mResTypesBean: ResTypeCommonBean,
            questionView: KQuestionView106,
            it: View
        ) {
            // A video option stops the current audio and sends the video id, question id and
            // chosen option id to the listener, without showing the overlay.
            if (!TextUtils.isEmpty(mResOptionBean.videoId)) {
                mMediaPlayUtil.stop()
                click.onClickItem("play_u_video", mResOptionBean.videoId, mResTypesBean.questionId, arrayOf(mResOptionBean.id))
            } else {
                // Only the first entry of rightAnswerId is compared; a null or empty list falls
                // back to an empty string.
                val rightId =
                    if (!mResTypesBean.rightAnswerId.isNullOrEmpty()) mResTypesBean.rightAnswerId?.get(
                        0
                    ) else ""

                // 答题正确
                if (mResOptionBean.id == rightId) {
                    // The overlay comes up with the correct image and is not hidden again in this
                    // branch.
                    questionView.answeringLayout?.visibility = View.VISIBLE
                    questionView.resultImage?.setImageResource(R.drawable.img_go_correct)
                    mMediaPlayUtil.mediaPlay(
                        mResTypesBean.weiQi.audio.right,
                        object : PlayListenerAdapter() {
                            override fun complete() {
                                // The answer is reported with empty action strings only after the
                                // praise audio completes.
                                click.onClickItem("", "", mResTypesBean.questionId, arrayOf(mResOptionBean.id))
                            }
                        })

                } else {
                    // 答题错误
                    questionView.answeringLayout?.visibility = View.VISIBLE

                    questionView.resultImage?.setImageResource(R.drawable.img_go_wrong)
                    mMediaPlayUtil.mediaPlay(
                        mResTypesBean.weiQi.audio.tryAgain,
                        object : PlayListenerAdapter() {
                            override fun complete() {
                                // Hiding the overlay after the try-again audio makes the options
                                // reachable again for another attempt.
                                questionView.answeringLayout?.visibility = View.GONE
                            }
                        })
                }
            }
        }
    }


}
