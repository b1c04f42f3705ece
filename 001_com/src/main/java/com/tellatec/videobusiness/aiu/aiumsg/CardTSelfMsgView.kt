/*
 * Builds a message card from the JSON payload inside an ActionListBean. The card shows a teacher's
 * question, the signed-in user's answer, an optional reply row and a like counter. Each
 * constructor inflates the same layout into a vertical LinearLayout child and caches its inner
 * views in nullable fields. setData parses the payload, fills those views and installs a click
 * handler on the like area. That handler dispatches an event carrying the ActionListBean, then
 * calls toggleLike, which flips the like state on the parsed OptionListBean and redraws the count
 * and icon.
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
import com.tellatec.manager.AppServiceManager
import com.tellatec.videobusiness.R
import com.tellatec.videobusiness.aiu.data.model.aiu.ActionListBean
import com.tellatec.videobusiness.aiu.data.model.aiu.OptionListBean
import component.event.EventDispatcher
import app.event.EventMessage

class CardTSelfMsgView : FrameLayout {

    /**
     * Created in a property initializer, which runs after the FrameLayout superclass constructor
     * and before every constructor body, so `context` is already set and each constructor can
     * configure it.
     */
    private val container: LinearLayout = LinearLayout(context)
    private var teacherHeadView: ImageView? = null
    private var teacherNameView: TextView? = null
    private var teacherQuestionView: TextView? = null

    private var likeNumView: TextView? = null
    private var likeIconView: ImageView? = null
    private var likeResultView: TextView? = null
    private var likeLayout: View? = null
    private var selfMsgLayout: View? = null
    private var selfHeadView: ImageView? = null
    private var selfAnswerView: TextView? = null

    private var aiAnswerLayout: View? = null
    private var aiAnswerHeadView: ImageView? = null
    private var aiAnswerNameView: TextView? = null
    private var aiAnswerContentView: TextView? = null

    constructor(context: Context) : super(context) {
        container.orientation = LinearLayout.VERTICAL
        container.gravity = Gravity.CENTER
        // Passing container as the parent with attachToRoot false lets the inflated root's layout
        // attributes be read as LinearLayout params without attaching it; it is attached
        // explicitly after the view lookups.
        val view = LayoutInflater.from(context).inflate(R.layout.card_mode_t_self_msg, container, false)
        teacherHeadView = view.findViewById(R.id.mIvTeacherHeadView)
        teacherNameView = view.findViewById(R.id.mTvTeacherName)
        teacherQuestionView = view.findViewById(R.id.mTvTeacherQuestion)
        likeNumView = view.findViewById(R.id.mTvLikeNum)
        likeIconView = view.findViewById(R.id.mIvLikeIcon)
        likeResultView = view.findViewById(R.id.mTvLikeResult)
        likeLayout = view.findViewById(R.id.mLlLikeView)
        selfMsgLayout = view.findViewById(R.id.mRlSelfMsg)
        selfHeadView = view.findViewById(R.id.mIvSelfHeadView)
        selfAnswerView = view.findViewById(R.id.mTvSelfAnswer)
        aiAnswerLayout = view.findViewById(R.id.mRlAiAnswerMsg)
        aiAnswerHeadView = view.findViewById(R.id.mIvAiAnswerHeadView)
        aiAnswerNameView = view.findViewById(R.id.mTvAiAnswerName)
        aiAnswerContentView = view.findViewById(R.id.mTvAiAnswerContent)
        container.addView(view)

        // The container fills the card's width and wraps its content's height; the zero margins
        // match the LayoutParams defaults.
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.setMargins(0, 0, 0, 0)
        container.layoutParams = params
        addView(container)
    }

    /**
     * Repeats the one-argument constructor's setup step for step, so a change to the layout or to
     * a view ID must be made in all three constructors.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        container.orientation = LinearLayout.VERTICAL
        container.gravity = Gravity.CENTER
        val view = LayoutInflater.from(context).inflate(R.layout.card_mode_t_self_msg, container, false)
        teacherHeadView = view.findViewById(R.id.mIvTeacherHeadView)
        teacherNameView = view.findViewById(R.id.mTvTeacherName)
        teacherQuestionView = view.findViewById(R.id.mTvTeacherQuestion)
        likeNumView = view.findViewById(R.id.mTvLikeNum)
        likeIconView = view.findViewById(R.id.mIvLikeIcon)
        likeResultView = view.findViewById(R.id.mTvLikeResult)
        likeLayout = view.findViewById(R.id.mLlLikeView)
        selfMsgLayout = view.findViewById(R.id.mRlSelfMsg)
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
     * Passes defStyleAttr through to FrameLayout; the body matches the other two constructors.
     */
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        container.orientation = LinearLayout.VERTICAL
        container.gravity = Gravity.CENTER
        val view = LayoutInflater.from(context).inflate(R.layout.card_mode_t_self_msg, container, false)
        teacherHeadView = view.findViewById(R.id.mIvTeacherHeadView)
        teacherNameView = view.findViewById(R.id.mTvTeacherName)
        teacherQuestionView = view.findViewById(R.id.mTvTeacherQuestion)
        likeNumView = view.findViewById(R.id.mTvLikeNum)
        likeIconView = view.findViewById(R.id.mIvLikeIcon)
        likeResultView = view.findViewById(R.id.mTvLikeResult)
        likeLayout = view.findViewById(R.id.mLlLikeView)
        selfMsgLayout = view.findViewById(R.id.mRlSelfMsg)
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
     * Parses mAiMsgListBean.content with fastjson into a fresh OptionListBean on every call;
     * malformed JSON throws before any view is updated. The parsed object is held only by the
     * click closure below.
     */
    fun setData(mAiMsgListBean: ActionListBean) {
        val bean = JSON.parseObject(mAiMsgListBean.content, OptionListBean::class.java)
        teacherHeadView?.loadRounded(bean.teacher_icon, 10)
        teacherNameView?.text = bean.teacher_name
        teacherQuestionView?.text = bean.question

        //用户回答部分
        selfHeadView?.loadRounded(AppServiceManager.userInfoService.getUserAvatar(), 10)
        // The avatar above comes from the user service rather than the payload, while the answer
        // text comes from the payload's user_response.
        selfAnswerView?.text = bean.user_response
        // A selected option takes precedence. When selectOptionBean is present, ai_response is
        // never read, and the reply row shows the teacher's name and icon only if the option's
        // feedback is non-empty. TextUtils.isEmpty treats null and "" alike.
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
            // With no selected option, the reply row depends on ai_response alone. ai_name and
            // ai_icon each fall back on their own. For example, a payload with ai_response "Good"
            // and no ai_name or ai_icon shows the fixed label and the bundled head drawable.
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

        // The like state is drawn as the icon's background, not its image source. toggleLike uses
        // the same two drawables, so the pair must stay in step.
        if (bean.like_status) {
            likeIconView?.setBackgroundResource(R.drawable.icon_ai_msg_like_select)
        } else {
            likeIconView?.setBackgroundResource(R.drawable.icon_ai_msg_like_unselect)
        }
        likeNumView?.text = bean.like_num.toString()

        // setOnClickListener replaces any earlier listener, so rebinding this view to a new
        // message drops the closure over the previous parsed bean.
        likeLayout?.setOnClickListener {
            val bundle = Bundle()
            // A new localUnique is written before each dispatch, so repeated taps send distinct
            // values unless two land in the same millisecond.
            mAiMsgListBean.localUnique = System.currentTimeMillis().toString()
            bundle.putSerializable("bean", mAiMsgListBean)
            //点赞上报
            EventDispatcher.getInstance().dispatch(
                EventMessage(
                    1048646,
                    bundle
                )
            )
            // Dispatch happens before the toggle, and the bundle holds the ActionListBean, whose
            // content string this code never rewrites. The event therefore carries the originally
            // parsed like values, not the toggled ones.
            toggleLike(bean)
        }
    }

    /**
     * Flips like_status, then moves like_num one step the same way: liking at 3 shows 4 and plays
     * the fade, unliking at 4 shows 3. Only the parsed object and the views change, so calling
     * setData again with the same bean re-reads the original counts.
     */
    private fun toggleLike(mOptionListBean: OptionListBean) {
        mOptionListBean.like_status = !mOptionListBean.like_status
        if (mOptionListBean.like_status) {
            mOptionListBean.like_num++
            likeNumView?.text = (mOptionListBean.like_num).toString()
            likeIconView?.setBackgroundResource(R.drawable.icon_ai_msg_like_select)
            // The result label is shown at full alpha, faded to 0 over one second, then set gone
            // in onAnimationEnd. Without that, it would reappear fully opaque once the animation
            // stopped, because no fillAfter is set.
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
            // Unliking only reverses the count and icon; the result label is left as it is.
            mOptionListBean.like_num--
            likeNumView?.text = (mOptionListBean.like_num).toString()
            likeIconView?.setBackgroundResource(R.drawable.icon_ai_msg_like_unselect)
        }
    }
}
