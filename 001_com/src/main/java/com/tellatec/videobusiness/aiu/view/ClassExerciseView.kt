/*
 * Shows a timed in-class exercise: a question with its answer options in a grid, under a countdown
 * bar, at a fixed pixel size. setData fills the list and starts a one-shot Timer. The Timer hands
 * off to the main thread to start the countdown animation. When the animation ends, the option the
 * user tapped is reported. If nothing was tapped, a default option is chosen, highlighted and
 * reported after a short delay. Lifecycle events pause, resume or tear down the countdown, and
 * refreshClassExData re-syncs it with the video position. The manualClick, autoClick and r fields
 * carry the click state between the adapter, the countdown callback and onDestroy.
 */
package com.tellatec.videobusiness.aiu.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cardhelper.CardInflater
import com.alibaba.fastjson.JSON
import com.tellatec.videobusiness.R
import com.tellatec.videobusiness.aiu.data.model.aiu.ActionListBean
import com.tellatec.videobusiness.aiu.data.model.aiu.OptionListBean
import com.tellatec.videobusiness.utils.MediaPlayUtil
import app.core.DensityUtils2
import app.core.Logger
import app.core.SpHelper
import java.util.Timer
import java.util.TimerTask

/**
 * Only the (Context, pw, ph) constructor runs init; the two attribute constructors leave
 * contentLayout and sv null, and setData dereferences contentLayout with !!.
 */
class ClassExerciseView : FrameLayout, LifecycleObserver {
    private var contentLayout: ViewGroup? = null
    private var sv: NestedScrollView? = null
    private var countdownBar: ClassExCountdown2Bar? = null
    private var iv: ImageView? = null
    /**
     * Pixel size handed to init; w sets the layout scale and h caps the content height in
     * calculateHeight.
     */
    private var w = 0
    private var h = 0
    private var tag = "ClassExerciseView --- "
    internal var rv: RecyclerView? = null
    /**
     * manualClick is set when the user taps an option; autoClick is set when the countdown picks
     * the default option, and from then on taps are ignored.
     */
    internal var manualClick = false
    internal var autoClick = false
    /**
     * Pending click report, posted with clickDelay once the countdown ends and removed again by
     * onDestroy.
     */
    internal var r: Runnable? = null
    /**
     * Milliseconds, because it is passed to postDelayed.
     */
    internal val clickDelay: Long = 500
    private var mActionsBean: ActionListBean? = null

    private var timer: Timer? = null
    private var timerSecond = 0
    /**
     * Both use the same units as the bean's start_time, end_time and videoProgress; 10 is the
     * fallback when initData finds no positive span.
     */
    private var duration: Long = 10
    private var countdownProgress: Long = 10

    /**
     * Set by the lifecycle callbacks; while true, Timer ticks return without doing anything.
     */
    private var paused = false

    // 题目文本大小，单位sp
    private var textSize = 15f

    var classExContent = ""
        private set

    /**
     * Cached click-sound URL; getClickAudioUrl reads config again on each call while it is still
     * empty.
     */
    private var audioUrl = ""

    private var lastSelect = -1

    private val mediaPlayUtil = MediaPlayUtil()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    constructor(context: Context, pw: Int, ph: Int) : super(context) {
        init(pw, ph)
    }

    /**
     * Reads the "clickAudioUrl" field from a JSON string stored in the "config" preferences; any
     * exception during the read or parse leaves the cache empty.
     */
    private fun getClickAudioUrl(): String {
        if (audioUrl.isEmpty()) {
            try {
                val configStr = SpHelper.getInstance("config").getString("dbj_android_app_config")
                if (TextUtils.isEmpty(configStr)) {
                    audioUrl = ""
                }
                // The parse still runs when the config string is empty, so the result comes from
                // this parse and its null-safe access.
                val configParse = JSON.parseObject(configStr)
                audioUrl = configParse?.getString("clickAudioUrl") ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                audioUrl = ""
            }
            return audioUrl
        }
        return audioUrl
    }

    /**
     * Inflates the exercise layout and sizes every part from a 264-pixel-wide design, so that each
     * margin grows with w.
     */
    private fun init(w: Int, h: Int) {
        layoutParams = LayoutParams(-1, -1)
        this.w = w
        this.h = h
        // Example: w = 528 gives scale 2, so contentLayout gets 50 px top and bottom margins and
        // the scroll view gets 80 px top and 48 px bottom margins.
        val scale = w / 264f

        contentLayout =
            LayoutInflater.from(context).inflate(R.layout.view_class_exercise, null) as ViewGroup
        val cvLp = LayoutParams(this.w, -2)
        cvLp.topMargin = (25 * scale).toInt()
        cvLp.bottomMargin = cvLp.topMargin
        cvLp.gravity = Gravity.END
        contentLayout?.layoutParams = cvLp
        addView(contentLayout)

        // These lookups only find the children because contentLayout was added to this view just
        // before.
        sv = findViewById(R.id.class_ex_sv)
        sv?.layoutParams = LayoutParams(-1, -2).apply {
            topMargin = (40 * scale).toInt()
            bottomMargin = (24 * scale).toInt()
            rightMargin = (16 * scale).toInt()
            leftMargin = rightMargin
        }

        countdownBar = findViewById(R.id.class_ex_countdown)
        val countdownHw = (15 * scale).toInt()
        countdownBar?.layoutParams = LayoutParams(countdownHw, countdownHw).apply {
            gravity = Gravity.END
            topMargin = (12 * scale).toInt()
            rightMargin = (18 * scale).toInt()
        }

        iv = findViewById(R.id.class_ex_title_iv)
        (iv?.layoutParams as LayoutParams).apply {
            height = countdownHw
            topMargin = (12 * scale).toInt()
        }
    }

    /**
     * Example: start_time 100, end_time 115 and videoProgress 105 give duration 15 and
     * countdownProgress 10, so 10/15 of the countdown remains; a videoProgress past end_time
     * clamps the remainder to 0.
     */
    private fun initData(mActionsBean: ActionListBean) {
        classExContent = mActionsBean.content
        mActionsBean.run {
            duration = end_time - start_time
            if (duration <= 0)
                duration = 10
            countdownProgress = mActionsBean.end_time - mActionsBean.videoProgress
            if (countdownProgress < 0)
                countdownProgress = 0
        }
        Logger.e("----aiu播放器---- initData() - duration = $duration, mActionsBean.videoProgress = ${mActionsBean.videoProgress}, mActionsBean.end_time = ${mActionsBean.end_time}")
    }

    /**
     * Marks only clickedOption as selected, re-binds every row so backgrounds and colours follow,
     * pops tv from half size to full in 200 ms, and plays the click sound.
     */
    internal fun setEffect(
        tv: TextView, clickedOption: OptionListBean.OptionBean?,
        list: List<OptionListBean.OptionBean>
    ) {
        list.forEach {
            it.select = false
        }
        clickedOption?.select = true
        rv?.adapter?.notifyDataSetChanged();
        val scaleX = ObjectAnimator.ofFloat(tv, "scaleX", 0.5f, 1f)
            .setDuration(200)
        val scaleY = ObjectAnimator.ofFloat(tv, "scaleY", 0.5f, 1f)
            .setDuration(200)
        AnimatorSet().apply {
            playTogether(scaleX, scaleY)
        }.start()

        mediaPlayUtil.mediaPlay(getClickAudioUrl(), null)
    }

    /**
     * Also called from the manual-click runnable just before the click is reported, so the timer,
     * pending runnable and countdown are stopped in both paths.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        autoClick = false
        manualClick = false
        classExContent = ""
        timer?.cancel()
        timerSecond = 0
        removeCallbacks(r)
        countdownBar?.cancelAnim()
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        paused = true
        countdownBar?.pauseAnim()
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
    fun onResume() {
        paused = false
        countdownBar?.resumeAnim()
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    private fun onStop() {
    }

    /**
     * 仅刷新课堂练习实时数据，不重新初始化view
     */
    fun refreshClassExData(mActionsBean: ActionListBean) {
        initData(mActionsBean)
        // Moves the bar to the remaining fraction without restarting the view, e.g. 10 / 15 ≈
        // 0.67.
        countdownBar?.setProgress(countdownProgress.toFloat() / duration)
    }

    /**
     * Expects the view to be built by the sizing constructor; each call appends another question
     * TextView and RecyclerView to class_ex_ll.
     */
    fun setData(
        mActionsBean: ActionListBean,
        dataBean: OptionListBean,
        onClassClick: (OptionListBean.OptionBean?) -> Unit
    ) {
        this.mActionsBean = mActionsBean
        initData(mActionsBean)
        var defaultOption: OptionListBean.OptionBean? = null

        val ll = findViewById<LinearLayout>(R.id.class_ex_ll).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            TextView(context).also {
                it.setTextColor(context.getColor(R.color.color_582501))
                it.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
                it.text = dataBean.question
                addView(it)
            }
            rv = RecyclerView(context).also {
                it.overScrollMode = View.OVER_SCROLL_NEVER
                addView(it, LayoutParams(-1, -2))
            }
        }
        rv?.layoutManager = GridLayoutManager(context, 2)
        // A tap only stores r; the report waits until the countdown ends, where manualClick makes
        // the callback post r.
        rv?.adapter = ClassExAdapter(dataBean.option_list, {
            r = Runnable {
                onDestroy()
                it?.auto_click = false
                onClassClick(it)
            }
        }, {
            (rv?.layoutManager as GridLayoutManager).spanCount = 1
            rv!!.children.forEach {
                (it.layoutParams as RecyclerView.LayoutParams).apply {
                    leftMargin = 0
                    rightMargin = 0
                }
            }
            requestLayout()
            calculateHeight(ll)
        })

        // With a default video, a synthetic option carries that video; otherwise the loop does not
        // break, so the last option with is_right wins, and defaultOption stays null if none
        // exists.
        if (dataBean.isExistDefaultVideoUrl()) {
            defaultOption = OptionListBean.OptionBean().apply {
                video_url = dataBean.default_video_url
                video_srt_url = dataBean.default_video_srt
            }
        } else {
            for (it in dataBean.option_list) {
                if (it.is_right)
                    defaultOption = it
            }
        }

        // Fixed-rate task every 1000 ms starting at once; it runs on the Timer's own thread, hence
        // the post to reach the UI.
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                if (paused) {
                    return
                }
                // timerSecond starts at 0, so this is true on the first unpaused tick; the
                // countdown therefore starts once, delayed only while the view is paused.
                if (++timerSecond >= 0) {
                    timer?.cancel()
                    post {
                        countdownBar?.visibility = View.VISIBLE

                        countdownBar?.startAnim2(
                            duration,
                            countdownProgress.toFloat() / duration,
                            {
                                // A tap happened during the countdown, so the runnable stored by
                                // the adapter callback is reported 500 ms later.
                                if (manualClick) {
                                    //手动点击的，运行 点击回调
                                    postDelayed(r, clickDelay)
                                    return@startAnim2
                                }
                                //自动点击的，运行 点击回调，并设置自动点击标志位
                                autoClick = true

                                //视频回答题目，跳过自动点击练习题效果
                                if (!dataBean.isExistDefaultVideoUrl()) {
                                    // The child index is taken as the option's list position; a
                                    // null defaultOption gives index -1, getChildAt returns null,
                                    // and nothing is reported.
                                    rv?.getChildAt(dataBean.option_list.indexOf(defaultOption))
                                        ?.let { tv ->
                                            setEffect(
                                                tv as TextView,
                                                defaultOption,
                                                dataBean.option_list
                                            )
                                        } ?: return@startAnim2
                                }
                                r = Runnable {
                                    defaultOption?.auto_click = true
                                    onClassClick(defaultOption)
                                }
                                //延时回调
                                postDelayed(r, clickDelay)
                            })
                    }
                }
            }
        }, 0, 1000)

        // Rounded clipping is applied before the first height pass.
        CardInflater.applyRoundClip(contentLayout!!, R.dimen.radius_double)
        calculateHeight(ll)
    }

    /**
     * Posts to the RecyclerView so ll has been measured, then fits contentLayout to the content or
     * to the available height, whichever is smaller, and only then shows it.
     */
    private fun calculateHeight(ll: LinearLayout) {
        rv?.run {
            post {
                val csVMargin =
                    (contentLayout!!.layoutParams as? MarginLayoutParams)?.topMargin ?: 0
                val ceVMargin =
                    (contentLayout!!.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0
                val rvMVMargin = csVMargin + ceVMargin

                val svVMargin = (sv!!.layoutParams as? MarginLayoutParams)?.topMargin ?: 0
                val svVMargin2 = (sv!!.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0
                val svMVMargin = svVMargin + svVMargin2

                // Example with scale 1 and h = 400: margins are 50 and 64, so the threshold is
                // 286; ll 300 caps content at 350 and lets the scroll view scroll, while ll 200
                // gives 264.
                if (ll.height >= h - rvMVMargin - svMVMargin) {
                    contentLayout?.layoutParams?.height = h - rvMVMargin
                } else {
                    contentLayout?.layoutParams?.height = ll.height + svMVMargin
                }

                this@ClassExerciseView.requestLayout()
                contentLayout?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Binds each option as a plain TextView; the click and measure lambdas link it back to
     * setData.
     */
    inner class ClassExAdapter(
        val list: List<OptionListBean.OptionBean>,
        private val onClassClick: (OptionListBean.OptionBean?) -> Unit,
        private val onMeasureCallback: (Boolean) -> Unit
    ) : RecyclerView.Adapter<ClassExAdapter.ClassExHolder>() {

        /**
         * Shared by all rows; once true, every later bind uses single-column margins and no more
         * widths are measured.
         */
        private var hasMeasureCallback = false

        override fun onBindViewHolder(holder: ClassExHolder, position: Int) {
            val item = list.get(position)
            with(holder.itemView as TextView) {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, this@ClassExerciseView.textSize)
                text = item.option_text
                val left = DensityUtils2.dpToPx(6f)
                val top = DensityUtils2.dpToPx(8f)
                setPadding(left, top, left, top)
                val lp = RecyclerView.LayoutParams(-1, -2)

                // In two columns, even positions get a right margin and odd positions a left one,
                // so one 12 dp gap sits between the columns.
                if (hasMeasureCallback) {
                    lp.rightMargin = 0
                    lp.leftMargin = 0
                } else if (position % 2 == 0) {
                    lp.rightMargin = DensityUtils2.dpToPx(12f)
                } else {
                    lp.leftMargin = DensityUtils2.dpToPx(12f)
                }
                lp.topMargin = DensityUtils2.dpToPx(9f)
                layoutParams = lp
                if (item.select) {
                    setBackgroundResource(R.drawable.bg_class_ex_option)
                    setTextColor(context.getColor(R.color.white))
                } else {
                    setTextColor(context.getColor(R.color.color_582501))
                    setBackgroundResource(R.drawable.bg_class_ex_option_un)
                }
                // Ignored after an automatic pick; otherwise it records the manual choice,
                // highlights it and hands it to setData's lambda.
                setOnClickListener {
                    if (autoClick)
                        return@setOnClickListener
                    manualClick = true
                    setEffect(this, item, list)
                    onClassClick(item)
                }

                // Runs after layout, when getWidth is known; the text width is measured in pixels
                // at the same sp size, with left padding counted for both sides.
                post {
                    if (hasMeasureCallback) return@post

                    val paint = Paint()
                    paint.textSize = DensityUtils2.toPx(this@ClassExerciseView.textSize, TypedValue.COMPLEX_UNIT_SP)
                    val width = paint.measureText(item.option_text)
                    if (width + paddingLeft * 2 > getWidth()
                    ) {
                        hasMeasureCallback = true
                        onMeasureCallback(true)
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClassExHolder {
            return ClassExHolder(TextView(parent.context))
        }

        override fun getItemCount(): Int = list.size

        inner class ClassExHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    }

    /**
     * Inclusive bounds; with no bean set, both bounds are 0, so only a progress of 0 counts as in
     * range.
     */
    fun inRange(videoProgress: Long) =
        videoProgress >= (mActionsBean?.start_time ?: 0) && videoProgress <= (mActionsBean?.end_time
            ?: 0)
}
