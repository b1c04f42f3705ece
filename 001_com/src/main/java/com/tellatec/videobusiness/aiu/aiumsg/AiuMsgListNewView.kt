/*
 * Builds the bottom interaction overlay of a lesson video: a danmu message list, a free-speech
 * input area, online user heads, a draggable bottom area with a slide guide, and a teacher card
 * that slides up from the bottom. Every size is scaled from the width and height passed to the
 * constructor, with a height of 360 as the reference unit. One main-thread Handler drives two
 * repeating chains: a 500 ms dot animation on the "AI thinking" text and a 1000 ms cursor blink. A
 * CountDownTimer slides the teacher card away after 15 s unless the user picks an option. Callers
 * feed the view through setAiuPersonBean, showTeacherCard, setAiSpeakUi followed by updateAnswer,
 * and the push methods, and they call releaseTimers to stop the pending messages and the timer.
 */
package com.tellatec.videobusiness.aiu.aiumsg

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import analytics.AnalyticsEvents
import app.core.Logger
import app.core.SpHelper
import com.alibaba.fastjson.JSON
import com.tellatec.helper.ViewOutlineUtil
import com.tellatec.helper.loadGifResource
import com.tellatec.videobusiness.R
import com.tellatec.videobusiness.aiu.data.model.AiAnswerBean
import com.tellatec.videobusiness.aiu.data.model.LessonVideoActionConfigBean
import com.tellatec.videobusiness.aiu.data.model.OnLineUserBean
import com.tellatec.videobusiness.aiu.data.model.aiu.ActionListBean
import com.tellatec.videobusiness.aiu.data.model.aiu.OptionListBean
import com.tellatec.videobusiness.aiu.view.AiuDanmuView
import com.tellatec.videobusiness.aiu.view.FloatingMagnetView1
import com.tellatec.videobusiness.view.AiuPersonHeadView
import com.tellatec.videobusiness.xdanmu.AiuDanmuAdapter
import component.event.EventDispatcher
import app.event.EventMessage

/**
 * A FrameLayout that holds one vertical LinearLayout, which wraps the inflated overlay layout; the
 * teacher card is added into teacherSpeakLayout later, one card at a time.
 */
class AiuMsgListNewView :FrameLayout{

    /**
     * This is assigned by startCountDown during initViews, so showTeacherCard, setAiSpeakUi and
     * releaseTimers need initViews to have run first.
     */
    private lateinit var countDownTimer: CountDownTimer
    var danmuView:AiuDanmuView? = null
    var personHeadView: AiuPersonHeadView? = null
    var inputView: View? = null
    var aiSpeakingView: TextView? = null
    var editTextView: TextView? = null
    var cursorView: View? = null
    var teacherSpeakLayout: FrameLayout? = null
    /**
     * Counts the steps of the thinking-dots cycle; it is carried in each tick message's arg1 and
     * is set back to 0 after step 3, so the text cycles through one, two and three dots.
     */
    var aiTickCount =0;
    /**
     * This count rises with every guide message, but the handler does not read arg1 for guide
     * messages.
     */
    var guideTickCount =0;
    var bottomFrame: View? = null
    var magnetView: FloatingMagnetView1? = null
    var slideGuideView1: ImageView? = null
    var slideGuideView2: ImageView? = null
    lateinit var lessonVideoActionBean: LessonVideoActionConfigBean
    var currentActionBean: ActionListBean? = null
    private var animationEnabled = false
    /**
     * Only forwarded in the input event map built in showTeacherCard.
     */
    var blackEdgeWidth =0;
    /**
     * mWidth and mHeight are the sizes that every layout ratio in this class is multiplied by;
     * they stay 0 unless the five-argument constructor sets them.
     */
    var mWidth =0;
    var mHeight =0;
    private lateinit var lifecycle: Lifecycle;
    lateinit var danmuAdapter: AiuDanmuAdapter
    /**
     * The three switches start at 0, so the input looks disabled and danmu is off until
     * setAiuPersonBean delivers values that differ from these.
     */
    private var speechAreaSwitch = 0
    private var customAnswerSwitch = 0
    private var barrageSwitch = 0
    var inputClickListener: View.OnClickListener? = null
    var uid = ""
    var courseId = ""
    var lessonId = ""
    /**
     * The tick and guide messages share tickHandler and are told apart by what; removing one what
     * leaves the other chain running.
     */
    val tickMessageWhat = 100;
    val guideMessageWhat = 101;
    val tickDelayMs =500L;
    val guideDelayMs =1000L;

    /**
     * Stores the sizes before calling initViews, because initViews reads mWidth and mHeight for
     * every dimension.
     */
    constructor(
        context: Context,
        mWidth: Int,
        mHeight: Int,
        blackEdgeWidth: Int,
        lifecycle: Lifecycle) : super(context){
        this.blackEdgeWidth = blackEdgeWidth
        this.mWidth = mWidth
        this.mHeight = mHeight
        this.lifecycle = lifecycle
        initViews()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context,attributeSet)

    /**
     * Kotlin runs property initializers before either constructor body, so rootContainer and
     * tickHandler already exist when initViews uses them.
     */
    private val rootContainer = LinearLayout(context)

    /**
     * Each handled message schedules the next message of the same kind, so each chain keeps
     * running until its messages are removed.
     */
    private val tickHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == tickMessageWhat) {
                // Any arg1 above 3 leaves the text as it is; only the reset at step 3 keeps the
                // count inside 1 to 3.
                when (msg.arg1) {
                    1 -> aiSpeakingView?.text = "AI老师正在思考你的问题·"
                    2 -> aiSpeakingView?.text = "AI老师正在思考你的问题··"
                    3 -> {
                        aiSpeakingView?.text = "AI老师正在思考你的问题···"
                        aiTickCount = 0
                    }
                }
                scheduleTickMessage()
            } else if (msg.what == guideMessageWhat) {
                // 光标闪烁
                if (cursorView?.visibility == View.GONE) {
                    cursorView?.let { ViewOutlineUtil.setVisible(it) }
                } else {
                    cursorView?.let { ViewOutlineUtil.setGone(it) }
                }
                // The blink also reaches the cursor inside the current teacher card, and the
                // card's alpha is set again on every blink, so a change of customAnswerSwitch
                // shows within one second.
                val contentItemView = teacherSpeakLayout?.getChildAt(0)
                if (contentItemView != null && teacherSpeakLayout?.visibility == View.VISIBLE) {
                    val mCardAiTeacherInput = contentItemView.findViewById<View>(R.id.mCardAiTeacherInput)
                    val mViewCursor = contentItemView.findViewById<View>(R.id.mViewCursor)
                    if (customAnswerSwitch == 1) {
                        mCardAiTeacherInput?.alpha = 1.0f
                        mViewCursor?.alpha = 1.0f
                    } else {
                        mCardAiTeacherInput?.alpha = (2/10f)
                        mViewCursor?.alpha = 0f
                    }
                    if (mViewCursor?.visibility == View.GONE) {
                        mViewCursor?.let { ViewOutlineUtil.setVisible(it) }
                    } else {
                        mViewCursor?.let { ViewOutlineUtil.setGone(it) }
                    }
                }
                scheduleGuideMessage()
            }
        }
    }

    private fun initViews() {
        rootContainer.orientation = LinearLayout.VERTICAL
        rootContainer.gravity = Gravity.RIGHT
        // The layout is inflated with rootContainer as the parent for layout params but is not
        // attached yet; it is added once the sizes are set.
        val itemView: View = LayoutInflater.from(context).inflate(R.layout.activity_aiu_msg_list_new,rootContainer,false)
        danmuView = itemView.findViewById(R.id.mAiuDanmuView)
        danmuAdapter = AiuDanmuAdapter(context)
        danmuView?.setAdapter(danmuAdapter)
        inputView = itemView.findViewById(R.id.mAiuInput)
        slideGuideView1 = itemView.findViewById(R.id.mTvSlideGuide1)
        slideGuideView2 = itemView.findViewById(R.id.mTvSlideGuide2)
        slideGuideView2?.let { it.loadGifResource(R.drawable.icon_m_iv_slide_guide1) }
        // With mHeight 720, the guide gif is 30 px high with a 8 px top margin, and the second
        // guide icon is 18 px high with a 148 px left margin.
        val gifHeight = mHeight * (15 / 360.0f)
        val gifMargin1 = mHeight * (4 / 360.0f)
        // These casts require both guide views to sit directly in a ConstraintLayout.
        var gifMargin2 = slideGuideView1?.layoutParams as ConstraintLayout.LayoutParams
        gifMargin2.height = gifHeight.toInt()
        gifMargin2.setMargins(0,gifMargin1.toInt(),0,0)
        slideGuideView1?.layoutParams = gifMargin2
        val iconHeight= mHeight * (9.1 / 360.0)
        val iconMargin1= mHeight * (74f / 360.0f)
        gifMargin2 = slideGuideView2?.layoutParams as ConstraintLayout.LayoutParams
        gifMargin2.height = iconHeight.toInt()
        gifMargin2.setMargins(iconMargin1.toInt(),0,0,0)
        slideGuideView2?.layoutParams = gifMargin2
        personHeadView = itemView.findViewById(R.id.mAiuPersonHeadView)
        aiSpeakingView = itemView.findViewById(R.id.mTvAiSpeaking)
        editTextView = itemView.findViewById(R.id.mTvEdittext)
        cursorView = itemView.findViewById(R.id.mViewCursor)
        // The top and bottom padding are each 11/360 of the height, for example 22 px when mHeight
        // is 720.
        editTextView?.let { it.setPadding(it.paddingLeft,(mHeight*11/360f).toInt(),it.paddingRight,(mHeight*11/360f).toInt()) }
        teacherSpeakLayout = itemView.findViewById(R.id.mFrameLayoutTeacherSpeak)
        layoutQrCodeOcclusion(itemView.findViewById<ImageView>(R.id.mIvQRCodeOcclusion))
        bottomFrame = itemView.findViewById(R.id.mFrameLayoutBottom)
        magnetView = itemView.findViewById(R.id.mFrameLayoutBottom1)
        // The slide guide state is applied before the magnet listener is attached, so a dismissal
        // recorded earlier hides the guide from the start.
        applySlideGuide()
        setupMagnetView(magnetView)
        val rootLayoutParams: ConstraintLayout.LayoutParams = bottomFrame?.layoutParams as ConstraintLayout.LayoutParams
        // The bottom frame takes 18/22 of the width and 97/360 of the height; with mWidth 1100 and
        // mHeight 720 that is 900 by 194 px, and the left padding of 200 px below pushes it to the
        // right edge.
        val  rootWidth = mWidth * (18/22f)
        val   rootHeight = mHeight * (97/ 360f)
        Logger.e(" root.width = $rootWidth === $mWidth   ====  $rootHeight -- $mHeight")
        rootLayoutParams.width = rootWidth.toInt()
        rootLayoutParams.height = rootHeight.toInt()
        // 应用布局参数
        bottomFrame?.layoutParams = rootLayoutParams


        val clBottom: ConstraintLayout? = itemView.findViewById(R.id.mCLBottom)
        clBottom?.setPadding((mWidth-rootWidth).toInt(), 0, 0, 0)

        rootContainer.addView(itemView)
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(0,0,0,0)
        rootContainer.layoutParams = layoutParams
        addView(rootContainer)

        bindInputClick()
        // This only builds the countdown timer; showTeacherCard is the caller that starts it.
        startCountDown()
        danmuView?.switchDanmu(barrageSwitch?.let { it == 1 } ?: false)
        if (speechAreaSwitch ==1){
            inputView?.alpha = 1.0f
            cursorView?.alpha = 1.0f
        }else{
            inputView?.alpha = (2/10f)
            cursorView?.alpha = 0f
        }
        // This starts the cursor blink chain, which runs for the whole life of the view until
        // releaseTimers clears it.
        scheduleGuideMessage()
    }

    /**
     * Both branches send the same event code: an interaction sends a false flag, and no
     * interaction sends a true flag with the current time in milliseconds.
     */
    private fun postInteractionEvent(interaction: Boolean? =false) {
        if (interaction == true){
            Logger.e("互动，清零 ")
            var mBundle = Bundle()
            mBundle.putBoolean("interactionEvenNum", false)
            EventDispatcher.getInstance().dispatch(EventMessage(1048648,mBundle))
        }else{
            var mBundle = Bundle()
            mBundle.putBoolean("interactionEven", true)
            mBundle.putLong("videoReminTime", System.currentTimeMillis())
            EventDispatcher.getInstance().dispatch(EventMessage(1048648,mBundle))
        }
    }

    /**
     * Hides the thinking text, stops the dot chain and forgets the current action, so answers that
     * arrive later find no match in updateAnswer.
     */
    fun resetAiSpeak() {
        aiTickCount=0
        aiSpeakingView?.let { ViewOutlineUtil.setInvisible(it) }
        tickHandler.removeMessages(tickMessageWhat)
        currentActionBean = null
    }

    /**
     * The counter is raised before the message is sent, so after a reset to 0 the next tick shows
     * one dot.
     */
    fun scheduleTickMessage(){
        val message = Message.obtain()
        message.what= tickMessageWhat
        aiTickCount++
        message.arg1 = aiTickCount
        tickHandler.sendMessageDelayed(message, tickDelayMs)
    }

    fun scheduleGuideMessage(){
        val message = Message.obtain()
        message.what= guideMessageWhat
        guideTickCount++
        message.arg1 = guideTickCount
        tickHandler.sendMessageDelayed(message, guideDelayMs)
    }



    /**
     * Only one card is kept: the old one is removed first, and if the layout was visible it is
     * hidden and a no-interaction event is posted before the new card is built.
     */
    fun showTeacherCard(mAiMsgListBean: ActionListBean){
        magnetView?.cardShowing = true
        teacherSpeakLayout?.removeAllViews()
        val isShow= teacherSpeakLayout?.visibility==View.VISIBLE
        if (isShow){
            postInteractionEvent()
            teacherSpeakLayout?.let { ViewOutlineUtil.setGone(it) }
        }
        val itemView =LayoutInflater.from(context).inflate(R.layout.view_right_aui_teacher_speak_bottom,null)
        val layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT
        )
        // A fixed fraction of the width; with mWidth 1000 the card is 825 px wide with a 175 px
        // start margin, and at least 97/360 of the height tall.
        var  rootWidth = mWidth * 0.82575756f
        var   rootHeight = mHeight * (97/ 360f)
        layoutParams.width = rootWidth.toInt()
        Logger.e(" root.width = $rootWidth === $mWidth  ------------- ")

        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        layoutParams.marginStart = (mWidth - rootWidth).toInt()
        itemView.minimumHeight = rootHeight.toInt()
        itemView.layoutParams = layoutParams
        val mCardAiTeacherMsgView = itemView.findViewById<CardAiTeacherMsgView>(R.id.mCardAiTeacherMsgView)

        val mCardAiTeacherInput = itemView.findViewById<View>(R.id.mCardAiTeacherInput)
        val mViewCursor =  itemView.findViewById<View>(R.id.mViewCursor)
        // The card's input shows the customAnswerSwitch state at creation; the guide blink keeps
        // it in step afterwards.
        if (customAnswerSwitch ==1){
            mCardAiTeacherInput.alpha = 1.0f
            mViewCursor.alpha = 1.0f
        }else{
            mCardAiTeacherInput.alpha = (2/10f)
            mViewCursor.alpha = 0f
        }
        mCardAiTeacherMsgView?.setData(mAiMsgListBean)
        // The slide-in is delayed by 500 ms, which gives the card time to be added and laid out so
        // that animateSlide can read a real height.
        mCardAiTeacherMsgView?.postDelayed({
            animateSlide(teacherSpeakLayout,true)
        },500)

        // A new card restarts the 15 s timer; when it ends, the card slides out unless an option
        // or setAiSpeakUi cancelled it first.
        countDownTimer.start()
        mCardAiTeacherMsgView?.setEvenListener(object :CardAiTeacherMsgView.EvenListener{
            // Picking an option counts as an interaction, stops the timer, and slides the card out
            // after one second.
            override fun onOptionSelected() {
                Logger.e("互动了，清零 --- 点击选项")
                postInteractionEvent(true)
                countDownTimer.cancel()
                teacherSpeakLayout?.postDelayed({
                    animateSlide(teacherSpeakLayout,false)
                },1000)
            }

        });

        mCardAiTeacherInput?.setOnClickListener {
            Logger.e("互动了，清零 --- 点击学案发言")
            // When custom answers are off, the tap does nothing: no event is sent and the JSON is
            // not parsed.
            if (customAnswerSwitch ==0) return@setOnClickListener
            val optionListBean =
                JSON.parseObject(mAiMsgListBean.content, OptionListBean::class.java)
            postInteractionEvent(true)
            optionListBean.start_time = mAiMsgListBean.start_time
            // A LinkedHashMap keeps these keys in the order they were inserted for whoever handles
            // the event.
            var mHashMap = LinkedHashMap<String,Any>()
            mHashMap.set("inputType","2");
            mHashMap.set("inputBean",optionListBean);
            mHashMap.set("inputBlackEdgeWidth",blackEdgeWidth);
            mHashMap.set("inputWidth",(mWidth*(18/22f)).toInt());
            EventDispatcher.getInstance().dispatch(EventMessage(1048644,mHashMap))
        }

        teacherSpeakLayout?.addView(itemView)

    }

    /**
     * An answer is used only while an action is pending; a null answer pushes the pending action
     * unchanged, and a matching answer first copies the AI text and id into it.
     */
    fun updateAnswer(mAiAnswerBean: AiAnswerBean?) {
        if (currentActionBean==null){
            resetAiSpeak()
            return
        }
        // Types 1005 and 1007 go through different push methods, but both end in
        // danmuView.setData; other types push nothing and only reach the reset check below.
        if (currentActionBean!!.type == 1005){
            if (mAiAnswerBean==null){
                pushDanmuItem(currentActionBean!!)
            }else if(currentActionBean!!.localUnique ==mAiAnswerBean.clientUnique){
                currentActionBean!!.optionListBean?.ai_response =  mAiAnswerBean.aiContent
                currentActionBean!!.optionListBean?.id =  mAiAnswerBean.id
                currentActionBean!!.optionListBeanToContent()
                pushDanmuItem(currentActionBean!!)
            }
        }
        if (currentActionBean?.type == 1007){
            if (mAiAnswerBean==null){
                pushDanmuMessage(currentActionBean!!)
            }else if(currentActionBean!!.localUnique ==mAiAnswerBean.clientUnique){
                currentActionBean!!.optionListBean?.ai_response =  mAiAnswerBean.aiContent
                currentActionBean!!.optionListBean?.id =  mAiAnswerBean.id
                currentActionBean!!.optionListBeanToContent()
                pushDanmuMessage(currentActionBean!!)
            }
        }
        // Status "4" keeps the indicator and currentActionBean alive, so later answers for the
        // same action still match and are pushed again. Any other status for this action, or a
        // null answer, ends it.
        if (!TextUtils.equals(mAiAnswerBean?.status,"4") && (mAiAnswerBean==null || currentActionBean?.localUnique ==mAiAnswerBean.clientUnique)){
            resetAiSpeak()
        }
    }

    /**
     * boo true slides the view up from its own height to its place, and false slides it down by
     * its height; the x offset is the same at both ends, so only vertical movement shows.
     */
    fun animateSlide(view: View?, boo: Boolean, duration: Long? = 300L) {
        // Clearing first cancels a slide that is still running, so an in and an out never overlap.
        view?.clearAnimation()
        if (boo) {
            var height = view?.height
            if (view != null) {
                // A view that has not been laid out reports height 0, so the slide-in starts 200
                // px below its place instead of not moving.
                if (view.height==0){
                    height = 200
                }
            }
            val translateAnimation = TranslateAnimation(
                Animation.ABSOLUTE, 1.0f,
                Animation.ABSOLUTE, 1.0f,
                Animation.ABSOLUTE, height?.toFloat() ?: 0f,
                Animation.ABSOLUTE, 0f)
            // A null duration gives 0 ms, so the slide jumps straight to its end.
            translateAnimation.duration = duration ?: 0L
            translateAnimation.setAnimationListener(SlideInAnimationListener(view))
            view?.startAnimation(translateAnimation)
        } else {
            val translateAnimation = TranslateAnimation(
                Animation.ABSOLUTE, 1.0f,
                Animation.ABSOLUTE, 1.0f,
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, view?.height?.toFloat() ?: 0f)
            translateAnimation.duration = duration ?: 0L
            translateAnimation.setAnimationListener(SlideOutAnimationListener(view))
            view?.startAnimation(translateAnimation)
        }
    }

    fun releaseTimers() {
        // Passing null removes both the tick and the guide messages, which stops the dots and the
        // cursor blink.
        tickHandler.removeCallbacksAndMessages(null)
        countDownTimer.cancel()
    }

    fun setAiSpeakUi(mActionListBean: ActionListBean) {
        // Type 1005 closes the teacher card at once and stops its timer before the thinking
        // indicator starts.
        if (mActionListBean?.type == 1005) {
            countDownTimer.cancel()
            animateSlide(teacherSpeakLayout, false)
        }
        currentActionBean = mActionListBean
        aiSpeakingView?.let { ViewOutlineUtil.setVisible(it) }
        // Pending ticks are removed before a new one is scheduled, so only one 500 ms chain runs;
        // aiTickCount is not reset, so the dots carry on from their current step.
        tickHandler.removeMessages(tickMessageWhat)
        scheduleTickMessage()
    }

    /**
     * Each switch is applied only when its value changes; the head size is 20/360 of the height,
     * for example 40 px at mHeight 720.
     */
    fun setAiuPersonBean(personBean: OnLineUserBean) {
        Logger.e("setAiuPersonBean  ---")
        if (speechAreaSwitch != personBean.speechAreaSwitch){
            speechAreaSwitch = personBean.speechAreaSwitch
            if (speechAreaSwitch ==1){
                inputView?.alpha = 1.0f
                cursorView?.alpha = 1.0f
            }else{
                inputView?.alpha = (2/10f)
                cursorView?.alpha = 0f
            }
        }
        if (customAnswerSwitch !=  personBean.customAnswerSwitch){
            customAnswerSwitch = personBean.customAnswerSwitch
            // Only the card that is showing is updated; a hidden card gets the new alpha on the
            // next blink tick instead.
            if (teacherSpeakLayout?.visibility == View.VISIBLE && teacherSpeakLayout?.childCount?:0 > 0){
                val contentItemView =  teacherSpeakLayout?.getChildAt(0)
                if (contentItemView!=null){
                    val  mCardAiTeacherInput = contentItemView?.findViewById<View>(R.id.mCardAiTeacherInput)
                    val mViewCursor =  contentItemView?.findViewById<View>(R.id.mViewCursor)

                    if (customAnswerSwitch ==1){
                        mCardAiTeacherInput?.alpha = 1.0f
                        mViewCursor?.alpha = 1.0f
                    }else{
                        mCardAiTeacherInput?.alpha = (2/10f)
                        mViewCursor?.alpha = 0f
                    }
                }

            }
        }
        if (barrageSwitch != personBean.barrageSwitch){
            barrageSwitch = personBean.barrageSwitch
            danmuView?.switchDanmu(barrageSwitch?.let { it == 1 } ?: false)
        }
        val  mAiuPersonHeadView = mHeight * (20 / 360f)
        personHeadView?.bindUsers(
            personBean,
            mAiuPersonHeadView)
    }

    fun setMAiuDanmuView(danmuView: AiuDanmuView?) {
        this.danmuView = danmuView
    }

    /**
     * getMAiuDanmuView and getAiuDanmuView both return the same danmuView field.
     */
    fun getMAiuDanmuView(): AiuDanmuView? {
        return danmuView
    }

    fun getAiuDanmuView(): AiuDanmuView? {
        return danmuView
    }

    fun setAnimation(animation: Boolean) {
        animationEnabled = animation
    }

    /**
     * The stored listener is called from the input tap with a null view, and only while
     * speechAreaSwitch is not 0.
     */
    fun setInputListener(l: View.OnClickListener) {
        inputClickListener = l
    }

    /**
     * The view must sit in a RelativeLayout; both sides scale with the height, so at mHeight 360
     * it is 160 px wide and 73 px high.
     */
    private fun layoutQrCodeOcclusion(ivQrCodeBg: View?) {
        ivQrCodeBg?.let {
            val  params = ivQrCodeBg.layoutParams as RelativeLayout.LayoutParams
            val  mAiuPersonHeadView = mHeight * (73 / 360f)
            val  rootWidth = mHeight * (160 / 360f)
            params.height =mAiuPersonHeadView.toInt()
            params.width = rootWidth.toInt()
            it.layoutParams = params
        }
    }

    private fun applySlideGuide() {
       // The flag defaults to true, so the guide shows until a dismissal writes false into the
       // same preference file.
       setSlideGuideStatus(SpHelper.getInstance("aiuline_scroll_new_view_guide_sp_config").getBoolean("slide_guide", true));
    }

    private fun setSlideGuideStatus(show: Boolean) {
        if (show) {
            slideGuideView1?.let { ViewOutlineUtil.setVisible(it) }
            slideGuideView2?.let { ViewOutlineUtil.setVisible(it) }
        } else {
            slideGuideView1?.let { ViewOutlineUtil.setInvisible(it) }
            slideGuideView2?.let { ViewOutlineUtil.setInvisible(it) }
        }
    }

    /**
     * Builds a new timer and replaces the field without starting it; by default it runs for 15 s
     * and ticks each second.
     */
    fun startCountDown(time: Long = 15000,countDownInterval: Long= 1000) {
       countDownTimer =  AiuCountDownTimer(
            time,
            countDownInterval,
            this)
    }

    fun onPauseDanmu() {
        danmuView?.onPause()
    }

    fun onResumeDanmu() {
        danmuView?.onResume()
    }

    /**
     * The four push methods all forward the bean to danmuView.setData; they differ only in name.
     */
    fun pushDanmuItem(mAiMsgListBean: ActionListBean) {
        danmuView?.setData(mAiMsgListBean)
    }

    fun pushDanmuReplay(mAiMsgListBean: ActionListBean) {
        danmuView?.setData(mAiMsgListBean)
    }

    fun pushDanmuMessage(mAiMsgListBean: ActionListBean) {
        danmuView?.setData(mAiMsgListBean)
    }

    fun pushDanmuNotice(mAiMsgListBean: ActionListBean) {
        danmuView?.setData(mAiMsgListBean)
    }

    private fun setupMagnetView(magnetView: FloatingMagnetView1?) {
        magnetView?.let {
            it.setMagnetViewListener(object : FloatingMagnetView1.MagnetViewListener{
                // Hides the guide now and saves false, so applySlideGuide keeps it hidden in views
                // created later.
                override fun onSlideGuideDismissed(magnetView: View) {
                    setSlideGuideStatus(false)
                    SpHelper.getInstance("aiuline_scroll_new_view_guide_sp_config").put("slide_guide", false)
                }

                override fun onClick(magnetView: View?) {

                }

                // Reports a drag of the bottom speak area together with the uid, course and lesson
                // ids stored in this view.
                override fun onReportParams(magnetView: View) {
                    val params = mapOf(
                        "uid" to uid.toString(),
                        "courseId" to courseId.toString(),
                        "lessonId" to lessonId.toString())
                    AnalyticsEvents.logEventWithParams(AnalyticsEvents.aiuBottomSpeakAreaDrag,params)
                    Logger.e("上报参数$params")
                }


            })

        }
    }

    private fun bindInputClick() {
        inputView?.setOnClickListener (object :View.OnClickListener{

            override fun onClick(v: View?) {
                // When speech is switched off, the tap is ignored: no interaction event is posted
                // and the outer listener is not called.
                if (speechAreaSwitch==0) return
                Logger.e("互动了，清零 --- 自由发言")
                postInteractionEvent(true)
                inputClickListener?.onClick(null)
            }

        })
    }

}


/**
 * A CountDownTimer whose ticks do nothing; when it finishes without being cancelled, it slides the
 * given view's teacher card out.
 */
class AiuCountDownTimer(millisInFuture: Long, countDownInterval: Long,private val  weakView: AiuMsgListNewView) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        weakView?.apply {
        }
    }

    override fun onFinish() {
        weakView?.apply {
            animateSlide(teacherSpeakLayout, false)
        }

    }


}
