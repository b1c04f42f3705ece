/*
 * Builds a message card from the JSON payload inside an ActionListBean. The card shows a teacher's
 * question, a student's answer with the student's own name and avatar from the payload, an
 * optional reply row and a like counter. Each constructor inflates the
 * card_mode_t_self_quality_msg layout into a vertical LinearLayout child and caches the inner
 * views in nullable fields. setData parses the payload, fills the views and installs the like
 * click handler. That handler dispatches an event with the ActionListBean, then calls toggleLike,
 * which updates the like state held only in the parsed OptionListBean captured by the handler.
 */
package com.tellatec.videobusiness.aiu.aiumsg

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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

class CardTSelfQualityMsgView : FrameLayout {

    /**
     * Initialised after the FrameLayout superclass constructor has run, so `context` is valid
     * here, and before each constructor body that configures it.
     */
    private val container : LinearLayout = LinearLayout(context)
    private var teacherHeadView : ImageView? = null
    private var teacherNameView : TextView? = null
    private var questionView : TextView? = null

    private var likeNumView : TextView? = null
    private var likeIconView : ImageView? = null
    private var likeResultView : TextView? = null
    private var likeLayout : View? = null
    private var selfMsgLayout : View? = null
    private var selfNameView : TextView? = null
    private var selfHeadView : ImageView? = null
    private var selfAnswerView : TextView? = null

    private var aiAnswerLayout : View? = null
    private var aiAnswerHeadView : ImageView? = null
    private var aiAnswerNameView : TextView? = null
    private var aiAnswerContentView : TextView? = null

    constructor(context: Context) : super(context) {
        container.orientation = LinearLayout.VERTICAL
        container.gravity = Gravity.CENTER
        // Inflating against container without attaching lets the layout root's attributes resolve
        // as LinearLayout params; addView below performs the attach.
        val view =  LayoutInflater.from(context).inflate(R.layout.card_mode_t_self_quality_msg, container, false)
        teacherHeadView = view.findViewById(R.id.mIvTeacherHeadView)
        teacherNameView = view.findViewById(R.id.mTvTeacherName)
        // This layout uses the mTvQuestion ID for the question text and has an extra mSelfTvName
        // view for the student's name.
        questionView = view.findViewById(R.id.mTvQuestion)
        likeNumView = view.findViewById(R.id.mTvLikeNum)
        likeIconView = view.findViewById(R.id.mIvLikeIcon)
        likeResultView = view.findViewById(R.id.mTvLikeResult)
        likeLayout = view.findViewById(R.id.mLlLikeView)
        selfMsgLayout = view.findViewById(R.id.mRlSelfMsg)
        selfNameView = view.findViewById(R.id.mSelfTvName)
        selfHeadView = view.findViewById(R.id.mIvSelfHeadView)
        selfAnswerView = view.findViewById(R.id.mTvSelfAnswer)
        aiAnswerLayout = view.findViewById(R.id.mRlAiAnswerMsg)
        aiAnswerHeadView = view.findViewById(R.id.mIvAiAnswerHeadView)
        aiAnswerNameView = view.findViewById(R.id.mTvAiAnswerName)
        aiAnswerContentView = view.findViewById(R.id.mTvAiAnswerContent)
        container.addView(view)

        // Width matches the card, height wraps the inflated content, and margins stay at zero.
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.setMargins(0, 0, 0, 0)
        container.layoutParams = params
        addView(container)
    }

    /**
     * Same setup as the one-argument constructor; any change to the layout or IDs has to be
     * repeated in all three.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        container.orientation = LinearLayout.VERTICAL
        container.gravity = Gravity.CENTER
        val view =  LayoutInflater.from(context).inflate(R.layout.card_mode_t_self_quality_msg, container, false)
        teacherHeadView = view.findViewById(R.id.mIvTeacherHeadView)
        teacherNameView = view.findViewById(R.id.mTvTeacherName)
        questionView = view.findViewById(R.id.mTvQuestion)
        likeNumView = view.findViewById(R.id.mTvLikeNum)
        likeIconView = view.findViewById(R.id.mIvLikeIcon)
        likeResultView = view.findViewById(R.id.mTvLikeResult)
        likeLayout = view.findViewById(R.id.mLlLikeView)
        selfMsgLayout = view.findViewById(R.id.mRlSelfMsg)
        selfNameView = view.findViewById(R.id.mSelfTvName)
        selfHeadView = view.findViewById(R.id.mIvSelfHeadView)
        selfAnswerView = view.findViewById(R.id.mTvSelfAnswer)
        aiAnswerLayout = view.findViewById(R.id.mRlAiAnswerMsg)
        aiAnswerHeadView = view.findViewById(R.id.mIvAiAnswerHeadView)
        aiAnswerNameView = view.findViewById(R.id.mTvAiAnswerName)
        aiAnswerContentView = view.findViewById(R.id.mTvAiAnswerContent)
        container.addView(view)
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.setMargins(0, 0, 0, 0)
        container.layoutParams = params
        addView(container)
    }

    /**
     * Forwards defStyleAttr to FrameLayout and otherwise performs the identical inflation and view
     * lookup.
     */
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        container.orientation = LinearLayout.VERTICAL
        container.gravity = Gravity.CENTER
        val view =  LayoutInflater.from(context).inflate(R.layout.card_mode_t_self_quality_msg, container, false)
        teacherHeadView = view.findViewById(R.id.mIvTeacherHeadView)
        teacherNameView = view.findViewById(R.id.mTvTeacherName)
        questionView = view.findViewById(R.id.mTvQuestion)
        likeNumView = view.findViewById(R.id.mTvLikeNum)
        likeIconView = view.findViewById(R.id.mIvLikeIcon)
        likeResultView = view.findViewById(R.id.mTvLikeResult)
        likeLayout = view.findViewById(R.id.mLlLikeView)
        selfMsgLayout = view.findViewById(R.id.mRlSelfMsg)
        selfNameView = view.findViewById(R.id.mSelfTvName)
        selfHeadView = view.findViewById(R.id.mIvSelfHeadView)
        selfAnswerView = view.findViewById(R.id.mTvSelfAnswer)
        aiAnswerLayout = view.findViewById(R.id.mRlAiAnswerMsg)
        aiAnswerHeadView = view.findViewById(R.id.mIvAiAnswerHeadView)
        aiAnswerNameView = view.findViewById(R.id.mTvAiAnswerName)
        aiAnswerContentView = view.findViewById(R.id.mTvAiAnswerContent)
        container.addView(view)
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.setMargins(0, 0, 0, 0)
        container.layoutParams = params
        addView(container)
    }

    /**
     * Each call parses mAiMsgListBean.content again into a new OptionListBean, so like changes
     * made through earlier clicks are not carried over. A JSON parse failure throws before any
     * view changes.
     */
    fun setData(mAiMsgListBean: ActionListBean) {
        val bean = JSON.parseObject(mAiMsgListBean.content, OptionListBean::class.java)
        teacherHeadView?.loadRounded(bean.teacher_icon, 10)
        teacherNameView?.text = bean.teacher_name
        questionView?.text = bean.question
        // The student's name is always written, even when null. The student icon is loaded only
        // when non-empty, so an empty student_icon leaves the head view showing whatever image it
        // already had.
        selfNameView?.text = bean.student_name
        if (!TextUtils.isEmpty(bean.student_icon)){
            selfHeadView?.loadRounded(bean.student_icon, 10)
        }
        selfAnswerView?.text = bean.user_response
        // Option feedback wins over the AI reply. With selectOptionBean set, the row appears under
        // the teacher's name and icon only when feedback is non-empty, and ai_response is ignored
        // even if present.
        if (bean.selectOptionBean != null) {
            if (TextUtils.isEmpty(bean.selectOptionBean?.feedback)) {
                aiAnswerLayout?.setGone()
            } else {
                aiAnswerLayout?.setVisible()
                aiAnswerNameView?.text = bean.teacher_name
                aiAnswerHeadView?.loadRounded(bean.teacher_icon, 10)
                aiAnswerContentView?.text = bean.selectOptionBean?.feedback
            }
        } else {
            // Without a selected option, an empty or null ai_response hides the row. Otherwise
            // ai_name falls back to the fixed label and ai_icon to the bundled head drawable, each
            // independently of the other.
            if (TextUtils.isEmpty(bean.ai_response)) {
                aiAnswerLayout?.setGone()
            } else {
                aiAnswerLayout?.setVisible()
                if (TextUtils.isEmpty(bean.ai_name)) {
                    aiAnswerNameView?.text = "AI老师回复"
                } else {
                    aiAnswerNameView?.text = bean.ai_name
                }

                aiAnswerContentView?.text = bean.ai_response

                if (TextUtils.isEmpty(bean.ai_icon)){
                    aiAnswerHeadView?.loadGifResource(R.drawable.icon_ai_msg_ai_head)
                }else{
                    aiAnswerHeadView?.loadGif(bean.ai_icon)
                }
            }
        }

        // Both branches set the icon's background resource, which toggleLike later replaces with
        // the same two drawables.
        if (bean.like_status) {
            likeIconView?.setBackgroundResource(R.drawable.icon_ai_msg_like_select)
        } else {
            likeIconView?.setBackgroundResource(R.drawable.icon_ai_msg_like_unselect)
        }
        likeNumView?.text = bean.like_num.toString()

        // The closure captures both the ActionListBean and the parsed bean; a later setData
        // replaces this listener and with it the captured state.
        likeLayout?.setOnClickListener {
            val bundle = Bundle()
            // localUnique is overwritten with the current time in milliseconds on every tap, just
            // before the bean is serialized into the bundle.
            mAiMsgListBean.localUnique = System.currentTimeMillis().toString()
            bundle.putSerializable("bean", mAiMsgListBean)
            //点赞上报
            EventDispatcher.getInstance().dispatch(
                EventMessage(
                    1048646,
                    bundle
                )
            )
            // Runs after dispatch. The dispatched bean's content still holds the JSON as parsed,
            // so the like_status and like_num inside it do not reflect this toggle.
            toggleLike(bean)
        }
    }

    /**
     * Inverts like_status, then steps like_num in the same direction and redraws. For example,
     * starting from false and 7, the first tap gives true and 8 with the fade, and a second tap
     * gives false and 7. Only the parsed object changes; the ActionListBean's content keeps the
     * payload values.
     */
    private fun toggleLike(mOptionListBean: OptionListBean) {
        mOptionListBean.like_status = !mOptionListBean.like_status
        if (mOptionListBean.like_status) {
            mOptionListBean.like_num++
            likeNumView?.text = (mOptionListBean.like_num).toString()
            likeIconView?.setBackgroundResource(R.drawable.icon_ai_msg_like_select)
            // The result label becomes visible, fades from alpha 1 to 0 over 1000 ms, and is set
            // gone when the animation ends. Without that step, it would snap back to full opacity
            // after the fade.
            likeResultView?.setVisible()
            //点赞成功动画，渐变
            val anim = AlphaAnimation(1f, 0f)
            anim.duration = 1000
            anim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    likeResultView?.setGone()
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
            likeResultView?.startAnimation(anim)
        } else {
            // The unlike path reverses only the count and the icon, with no animation, and leaves
            // the result label untouched.
            mOptionListBean.like_num--
            likeNumView?.text = (mOptionListBean.like_num).toString()
            likeIconView?.setBackgroundResource(R.drawable.icon_ai_msg_like_unselect)
        }
    }
}
