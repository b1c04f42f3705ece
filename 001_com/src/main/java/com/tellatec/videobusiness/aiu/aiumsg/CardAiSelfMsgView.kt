/*
 * Renders one AI-reply card for the current user's own message: the user's avatar and question,
 * the AI teacher's name, icon and answer, and a like counter. setData parses the message's JSON
 * content into an OptionListBean, fills the views from it, and wires the like area. A tap
 * dispatches a like event that carries the ActionListBean, then toggleLike flips the parsed bean's
 * like state, adjusts the count and fades in a result text. The click listener keeps the parsed
 * bean, so every later tap toggles that same object. setData can be called again to rebind the
 * card.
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
import com.tellatec.manager.AppServiceManager
import com.tellatec.videobusiness.R
import com.tellatec.videobusiness.aiu.data.model.aiu.ActionListBean
import com.tellatec.videobusiness.aiu.data.model.aiu.OptionListBean
import component.event.EventDispatcher
import app.event.EventMessage

class CardAiSelfMsgView : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    /**
     * Shown as the teacher name when the parsed content has no ai_name, whether it is null or
     * empty.
     */
    private val defaultAiName = "AI老师回复"

    /**
     * Holds the inflated layout and is the only child added to this FrameLayout.
     */
    private val container: LinearLayout = LinearLayout(getContext())
    private var headImage: ImageView?=null//用户头像
    private var aiAnswerText: TextView?=null//AI老师发言
    private var contentText: TextView?=null//用户发言
    private var teacherNameText: TextView?=null//AI老师姓名
    private var teacherHeadImage: ImageView?=null//AI老师头像
    private var answerLayout: View?=null
    private var likeNumText: TextView?=null//点赞数
    private var likeIcon:ImageView?=null//点赞按钮
    private var likeResultText: TextView?=null//点赞结果文字
    private var likeLayout:View?=null//点赞view

    init {
        container.orientation = LinearLayout.VERTICAL
        container.gravity = Gravity.CENTER
        // Inflated with attachToRoot false, so the view is added to the container explicitly
        // below. Every view reference is looked up once, here.
        val contentView = LayoutInflater.from(context).inflate(R.layout.card_mode_ai_self_msg, container, false)
        headImage = contentView.findViewById(R.id.mIvHeadView)
        aiAnswerText = contentView.findViewById(R.id.mTvMsgAiAnswer)
        teacherNameText = contentView.findViewById(R.id.mTvTeacherName)
        teacherHeadImage = contentView.findViewById(R.id.mTvTeacherHead)
        contentText = contentView.findViewById(R.id.mTvContent)
        answerLayout = contentView.findViewById(R.id.mRelativeLayout)
        likeNumText = contentView.findViewById(R.id.mTvLikeNum)
        likeIcon = contentView.findViewById(R.id.mIvLikeIcon)
        likeResultText = contentView.findViewById(R.id.mTvLikeResult)
        likeLayout = contentView.findViewById(R.id.mLlLikeView)
        container.addView(contentView)
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the container takes the full width and
        // wraps its content's height.
        val layoutParams = LinearLayout.LayoutParams(-1, -2)
        layoutParams.setMargins(0, 0, 0, 0)
        container.layoutParams = layoutParams
        addView(container)
    }

    /**
     * 切换点赞状态
     */
    private fun toggleLike(mOptionListBean: OptionListBean) {
        // The state is flipped first, so the branch below handles the new state. For example,
        // false with a like_num of 5 becomes true with 6 and the selected icon; a second tap
        // returns it to false with 5.
        mOptionListBean.like_status = !mOptionListBean.like_status
        if (mOptionListBean.like_status) {
            // The pre-increment writes the new count back into the bean before it is shown, so the
            // bean and the text stay in step.
            likeNumText?.text = (++mOptionListBean.like_num).toString()
            likeIcon?.setBackgroundResource(R.drawable.icon_ai_msg_like_select)
            // Fades the result text from opaque to transparent over 1000 ms. The text is shown
            // when the fade starts and hidden when it ends, so it is visible only during the fade.
            val alphaAnimation = AlphaAnimation(1f, 0f)
            alphaAnimation.duration = 1000L
            alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    likeResultText?.setVisible()
                }

                override fun onAnimationEnd(animation: Animation?) {
                    likeResultText?.setGone()
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
            likeResultText?.startAnimation(alphaAnimation)
        } else {
            // Unliking plays no fade; only the count and the icon change.
            likeNumText?.text = (--mOptionListBean.like_num).toString()
            likeIcon?.setBackgroundResource(R.drawable.icon_ai_msg_like_unselect)
        }
    }

    fun setData(mAiMsgListBean: ActionListBean) {
        // A new bean is parsed on each call. Like taps change this parsed object, while
        // mAiMsgListBean.content keeps the original JSON text.
        val mOptionListBean = JSON.parseObject(mAiMsgListBean.content, OptionListBean::class.java)
        // The avatar comes from the user info service rather than from the message content.
        headImage?.loadRounded(AppServiceManager.instance.userInfoService.userAvatar(),10)
        likeNumText?.text = mOptionListBean.like_num.toString()
        // isEmpty treats null and "" the same, so both fall back to defaultAiName.
        if (TextUtils.isEmpty(mOptionListBean.ai_name)) {
            teacherNameText?.text = defaultAiName
        } else {
            teacherNameText?.text = mOptionListBean.ai_name
        }

        contentText?.text = mOptionListBean.question
        val aiResponse = mOptionListBean.ai_response
        // Only null gets the fixed encouragement text. An empty string is shown as it is, which
        // leaves the answer blank.
        if (null != aiResponse) {
            aiAnswerText?.text = aiResponse
        } else {
            aiAnswerText?.text =
                "AI老师鼓励你在课堂上进行高质量的互动和问答，你的本次发言我已记录在你的学情档案中..."
        }
        // When ai_icon is null or empty, the bundled GIF resource is used as the teacher's head
        // image.
        if (TextUtils.isEmpty(mOptionListBean.ai_icon)){
           teacherHeadImage?.loadGifResource(R.drawable.icon_ai_msg_ai_head)
        }else{
            teacherHeadImage?.loadGif(mOptionListBean.ai_icon)
        }
        // Sets only the icon to match the stored state; the count was already set above, and no
        // fade plays.
        if (mOptionListBean.like_status) {//点赞
            likeIcon?.setBackgroundResource(R.drawable.icon_ai_msg_like_select)
        } else {
            likeIcon?.setBackgroundResource(R.drawable.icon_ai_msg_like_unselect)
        }
        // Setting the listener again on a rebind replaces the old one, so taps toggle only the
        // most recently parsed bean.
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
            cardAiSelfMsgView: CardAiSelfMsgView,
            mOptionListBean: OptionListBean,
            it: View
        ) {
            // Each tap stamps the message with the current time in milliseconds as localUnique, so
            // two taps one second apart send values that differ by about 1000. The event is
            // dispatched before the local toggle.
            val bundle = Bundle()
            mAiMsgListBean.localUnique = System.currentTimeMillis().toString()
            bundle.putSerializable("bean", mAiMsgListBean)
            // 点赞事件
            EventDispatcher.getInstance()
                .dispatch(EventMessage(1048646, bundle))
            // The on-screen toggle runs right after dispatch and does not wait on anything that
            // handles the event.
            cardAiSelfMsgView.toggleLike(mOptionListBean)
        }
    }
}
