/*
 * Renders an AI-reply card for a student's message: the student's name, avatar and question, the
 * AI teacher's name, icon and answer, and a like counter. setData parses the message's JSON
 * content into an OptionListBean, fills the views, and hides the whole answer section when there
 * is no reply. A tap on the like area dispatches a like event carrying the ActionListBean, then
 * toggleLike flips the parsed bean's like state, adjusts the count and fades out a result text.
 * The click listener keeps the parsed bean, so repeated taps toggle that same object.
 */
package com.tellatec.videobusiness.aiu.aiumsg

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.tellatec.helper.loadGif
import com.tellatec.helper.loadGifResource
import com.tellatec.helper.loadRounded
import com.tellatec.helper.setGone
import com.tellatec.helper.setVisible
import com.tellatec.videobusiness.R
import com.tellatec.videobusiness.aiu.data.model.aiu.ActionListBean
import com.tellatec.videobusiness.aiu.data.model.aiu.OptionListBean
import component.event.EventDispatcher
import app.event.EventMessage

class CardAiSelfQualityMsgView : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    /**
     * Teacher name used when ai_name is null or empty.
     */
    private val defaultAiName = "AI老师回复"

    /**
     * Holds the inflated layout and is the only child of this FrameLayout.
     */
    private val container: LinearLayout = LinearLayout(getContext())
    private var headImage: ImageView?=null//用户头像
    private var studentNameText: TextView?=null//学生姓名
    private var aiAnswerText: TextView?=null//AI回复
    private var teacherNameText: TextView?=null//老师名称
    private var teacherHeadImage: ImageView?=null//老师头像
    private var answerLayout: View?=null
    private var contentText: TextView?=null//学生发言
    private var likeNumText: TextView?=null//点赞数
    private var likeIcon:ImageView?=null//点赞
    private var likeResultText: TextView?=null//点赞结果
    private var likeLayout:View?=null//点赞view

    init {
        container.orientation = LinearLayout.VERTICAL
        container.gravity = Gravity.CENTER
        // Inflated without attaching, then added to the container explicitly. Every view reference
        // is looked up once, here.
        val contentView = LayoutInflater.from(context).inflate(R.layout.card_mode_ai_self_quality_msg, container, false)
        headImage = contentView.findViewById(R.id.mIvHeadView)
        studentNameText = contentView.findViewById(R.id.mTvName)
        aiAnswerText = contentView.findViewById(R.id.mTvMsgAiAnswer)
        teacherNameText = contentView.findViewById(R.id.mTvTeacherName)
        teacherHeadImage = contentView.findViewById(R.id.mTvTeacherHead)
        answerLayout = contentView.findViewById(R.id.mRelativeLayout)
        contentText = contentView.findViewById(R.id.mTvContent)
        likeNumText = contentView.findViewById(R.id.mTvLikeNum)
        likeIcon = contentView.findViewById(R.id.mIvLikeIcon)
        likeResultText = contentView.findViewById(R.id.mTvLikeResult)
        likeLayout = contentView.findViewById(R.id.mLlLikeView)
        container.addView(contentView)
        // MATCH_PARENT width and WRAP_CONTENT height.
        val layoutParams = LinearLayout.LayoutParams(-1, -2)
        layoutParams.setMargins(0, 0, 0, 0)
        container.layoutParams = layoutParams
        addView(container)
    }

    /**
     * 切换点赞状态
     */
    private fun toggleLike(mOptionListBean: OptionListBean) {
        // The state is flipped first, so the branch below acts on the new state. For example,
        // false with 3 likes becomes true with 4; a second tap gives false with 3.
        mOptionListBean.like_status = !mOptionListBean.like_status
        if (mOptionListBean.like_status) {
            // The pre-increment stores the new count in the bean before it is displayed.
            likeNumText?.text = (++mOptionListBean.like_num).toString()
            likeIcon?.setBackgroundResource(R.drawable.icon_ai_msg_like_select)
            // Made visible before the fade starts, since onAnimationStart does nothing here.
            likeResultText?.setVisible()
            // Fades from opaque to transparent over 1000 ms, and the text is hidden when the fade
            // ends.
            val alphaAnimation = AlphaAnimation(1f, 0f)
            alphaAnimation.duration = 1000L
            alphaAnimation.setAnimationListener(object : Animation.AnimationListener{
                override fun onAnimationStart(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    likeResultText?.setGone()
                }

                override fun onAnimationRepeat(animation: Animation?) {

                }
            })
            likeResultText?.startAnimation(alphaAnimation)
        } else {
            // Unliking changes only the count and the icon, with no fade.
            likeNumText?.text = (--mOptionListBean.like_num).toString()
            likeIcon?.setBackgroundResource(R.drawable.icon_ai_msg_like_unselect)
        }
    }

    fun setData(mAiMsgListBean: ActionListBean) {
        // A fresh bean is parsed on each call, and like taps change this parsed object rather than
        // the content string.
        val mOptionListBean = JSON.parseObject(mAiMsgListBean.content, OptionListBean::class.java)
        likeNumText?.text = mOptionListBean.like_num.toString()

        // Set directly from the content, with no fallback name.
        studentNameText?.text = mOptionListBean.student_name
        // When student_icon is null or empty, nothing is loaded, so the avatar keeps whatever the
        // image view already shows.
        if (!TextUtils.isEmpty(mOptionListBean.student_icon)) {
            headImage?.loadRounded(mOptionListBean.student_icon,10)
        }
        contentText?.text = mOptionListBean.question

        if (TextUtils.isEmpty(mOptionListBean.ai_name)) {
            teacherNameText?.text = defaultAiName
        } else {
            teacherNameText?.text = mOptionListBean.ai_name
        }

        // Unlike CardAiSelfMsgView, a null or empty reply hides the whole answer section instead
        // of showing fixed text.
        if (!TextUtils.isEmpty(mOptionListBean.ai_response)) {
            answerLayout?.setVisible()
            aiAnswerText?.text = mOptionListBean.ai_response
        } else {
            answerLayout?.setGone()
        }
        // Uses the bundled GIF resource when ai_icon is null or empty.
        if (TextUtils.isEmpty(mOptionListBean.ai_icon)){
            teacherHeadImage?.loadGifResource(R.drawable.icon_ai_msg_ai_head)
        }else{
            teacherHeadImage?.loadGif(mOptionListBean.ai_icon)
        }
        // Sets only the icon to match the stored state; no fade plays.
        if (mOptionListBean.like_status) {//点赞
            likeIcon?.setBackgroundResource(R.drawable.icon_ai_msg_like_select)
        } else {
            likeIcon?.setBackgroundResource(R.drawable.icon_ai_msg_like_unselect)
        }
        // A rebind replaces the old listener, so taps toggle only the latest parsed bean.
        likeLayout?.setOnClickListener {
            handleLikeClick(mAiMsgListBean, this, mOptionListBean, it)
        }
    }

    companion object {
        /**
         * 处理点赞逻辑
         */
        private fun handleLikeClick(
            mAiMsgListBean: ActionListBean,
            cardAiSelfQualityMsgView: CardAiSelfQualityMsgView,
            mOptionListBean: OptionListBean,
            it: View
        ) {
            val bundle = Bundle()
            // Stamps the message with the current time in milliseconds before dispatch, so each
            // tap's event carries a new localUnique value.
            mAiMsgListBean.localUnique = System.currentTimeMillis().toString()
            bundle.putSerializable("bean", mAiMsgListBean)
            // 点赞事件
            EventDispatcher.getInstance()
                .dispatch(EventMessage(1048646, bundle))
            // The local toggle runs right after the event is dispatched.
            cardAiSelfQualityMsgView.toggleLike(mOptionListBean)
        }
    }
}
