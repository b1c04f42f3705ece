/*
 * Shows message cards as a danmu stream that rises from the bottom-right corner of this
 * FrameLayout. setData builds a card for each ActionListBean and queues it, and launchCoroutine
 * drains the queue in a background coroutine. For each card it asks hasSpace on the main thread
 * whether the last card has risen far enough, then display adds the card and starts its
 * AnimatorSet. The animators list, lastObjectAnimator, job and mPause are shared state. Touch and
 * lifecycle events use them to pause and resume every running card together, and clear drops the
 * queue, the job and all cards.
 */
package com.tellatec.videobusiness.aiu.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import app.core.Logger

import com.component.videoplayer.manager.VideoPlayerManager
import com.tellatec.videobusiness.R
import com.tellatec.videobusiness.aiu.aiumsg.CardAiSelfMsgView
import com.tellatec.videobusiness.aiu.aiumsg.CardAiSelfQualityMsgView
import com.tellatec.videobusiness.aiu.aiumsg.CardTSelfMsgView
import com.tellatec.videobusiness.aiu.aiumsg.CardTSelfQualityMsgView
import com.tellatec.videobusiness.aiu.data.model.aiu.ActionListBean
import com.tellatec.videobusiness.xdanmu.AiuDanmuAdapter

import java.util.ArrayList
import java.util.concurrent.ConcurrentLinkedQueue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AiuDanmuView : FrameLayout, LifecycleObserver {
    private val tag = "AiuDanmuView - "
    /**
     * Horizontal travel of each card, set from the width in onSizeChanged; this and the other size
     * fields stay zero until the first size change.
     */
    private var distance = 0F
    private var viewHeight = 0
    private var viewWidth = 0
    private var verticalSpace = 0
    private var rightPadding = 0

    private var job: Job? = null
    /**
     * The alpha and X animations last this long, and the Y animation lasts four times as long.
     */
    private var duration = 6000L//执行动画时长 ms

    private var spareCount = 0

    private val datas = ArrayList<String>()

    // 播放中的View动画，用于动画效果的暂停与恢复播放
    private val animators: MutableList<AnimatorSet> = mutableListOf()

    /**
     * Cards waiting to be shown: setData adds on the main thread while the job polls from an IO
     * thread, which is why a concurrent queue is used.
     */
    private val queue: ConcurrentLinkedQueue<View> = ConcurrentLinkedQueue()

    // 手动控制暂停动画
    private var mPause = false

    // 最后一个播放运行动画
    private var lastObjectAnimator: ObjectAnimator? = null

    private var aiuDanmuAdapter: AiuDanmuAdapter? = null

    // 触摸抬起后延时恢复动画
    private var runnable: Runnable? = null
    private var danmuSwitch = true


    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    /**
     * The card must already carry its ActionListBean as tag. Its measured height is stored back
     * into the bean, and its negative margins start it just below the bottom edge, shifted right
     * by distance, so the X animation to -distance brings it back into place.
     */
    private fun addDanmuView(view: View): View {
        view.setPadding(0, 0, rightPadding, 0)//右对齐滚动
        view.setBackgroundResource(R.drawable.bg_common_white_9_lucency)

        val layoutParam = LayoutParams(viewWidth, LayoutParams.WRAP_CONTENT)
        layoutParam.gravity = Gravity.BOTTOM or Gravity.END
        addView(view, layoutParam)

        val childMeasure: Pair<Int, Int> = measuredByParent(view)
        val data = (view.tag as ActionListBean)
        data.measuredHeight = childMeasure.second

        //右对齐
        (view.layoutParams as LayoutParams).rightMargin = -distance.toInt()
        (view.layoutParams as LayoutParams).bottomMargin = -childMeasure.second
        return view
    }

    /**
     * A failure while adding or animating is logged and that card is dropped.
     */
    internal fun display(element: View) {
        try {
            val view: View = addDanmuView(element)
            setAnim(view)
        } catch (e: java.lang.Exception) {
            Logger.e(tag + " display() exception ____ " + e.printStackTrace())
        }
    }

    /**
     * 根据actionBean 生成view
     */
    private suspend fun generateView(data: ActionListBean): View {
        // Types 1005 to 1008 each pick a card class, and any other type falls back to
        // CardAiSelfQualityMsgView.
        val view = withContext(Dispatchers.IO) {
            when (data.type) {
                1005 -> {
                    CardTSelfMsgView(context)
                }
                1006 -> {
                    CardTSelfQualityMsgView(context)
                }
                1007 -> {
                    CardAiSelfMsgView(context)
                }
                1008 -> {
                    CardAiSelfQualityMsgView(context)
                }
                else -> {
                    CardAiSelfQualityMsgView(context)
                }
            }
        }
        // The cases here must match the cases above, or the cast fails.
        when (data.type) {
            1005 -> {
                (view as CardTSelfMsgView).setData(data)
            }
            1006 -> {
                (view as CardTSelfQualityMsgView).setData(data)
            }
            1007 -> {
                (view as CardAiSelfMsgView).setData(data)
            }
            1008 -> {
                (view as CardAiSelfQualityMsgView).setData(data)
            }
            else -> {
                (view as CardAiSelfQualityMsgView).setData(data)
            }
        }
        // addDanmuView, hasSpace and the Y update listener all read this tag.
        view.tag = data
        return view
    }

    /**
     * 弹幕排重，防止同时间外显
     */
    private fun hasSpace(): Boolean {
        // Measures how far the most recently started card has risen. With a card height of 120 and
        // a verticalSpace of 14, the next card may start once the last one is more than 134 px up.
        // A free slot is also reported when no card has started yet, when the last animator is not
        // running, or when no children remain.
        lastObjectAnimator ?: return true
        lastObjectAnimator?.apply {
            if (!isRunning) return true
            if (childCount <= 0) return true
            val lastAnimView: View = target as View
            val lastItem = lastAnimView.tag as ActionListBean
            val height = lastItem.measuredHeight //当前item高度
            // translationY moves toward negative values, so it is negated to give the upward
            // distance.
            val currentTranslationY = -(animatedValue as Float)

            //移动距离要大于item高度+间距
            if (currentTranslationY > height + verticalSpace) {
                return true
            }
        }
        return false
    }

    private fun resumeAllAnim() {
        // Nothing resumes while the player reports that it is not playing; otherwise the paused
        // sets resume and the queue is drained again.
        if (VideoPlayerManager.isPlaying() == false) return
        animators.forEach {
            it.resume()
        }
        mPause = false
        launchCoroutine()
    }

    private fun pauseAllAnim() {
        animators.forEach {
            it.pause()
        }
        mPause = true

        // Cancelling the job keeps queued cards waiting until resumeAllAnim relaunches it.
        job?.cancel()
    }

    private fun launchCoroutine() {
        //弹幕job 如果没有cancel 不需要启动新的job
        val cancel: Boolean = job?.isActive == true
        if (cancel) return

        //是否手动暂停
        if (mPause) return

        //尝试缩小View缓存个数
        shrinkCache()

        // The loop ends as soon as the queue is empty, and the next setData launches a new job.
        // hasSpace and display touch views, so each step switches to Main, while a full slot is
        // polled again every 100 ms.
        job =
            CoroutineScope(Dispatchers.IO).launch {
                //消息队列不为空
                while (!queue.isEmpty()) {
                    if (withContext(Dispatchers.Main) { hasSpace() }) {
                        val poll = queue.poll()
                        poll?.let {
                            withContext(Dispatchers.Main) {
                                //展示
                                display(poll)
                            }
                        }
                    } else {
                        //没有空间时稍后重试
                        delay(100)
                    }
                }
            }
    }


    /**
     * 根据父布局宽度，计算Child布局的大小，其中宽度使用父布局宽度，高度不受限制
     * @param child View
     * @return Pair<Int,Int> first:child.measuredWidth second:child.measuredHeight
     */
    private fun measuredByParent(child: View): Pair<Int, Int> {
        // 此view宽度没有作用，只为保证方法执行
        measureChildWithMargins(
            child,
            MeasureSpec.makeMeasureSpec(resources.displayMetrics.widthPixels, MeasureSpec.EXACTLY),
            0,
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            0
        )
        // The card's height is measured with no limit, against an exact width equal to the screen
        // width.
        return Pair(child.measuredWidth, child.measuredHeight)
    }

    /**
     * 图片属性动画 平移、渐变
     */
    private fun setAnim(view: View) {
        // Alpha has only an end value, so it animates from the view's current alpha to 1.
        val animatorSet = AnimatorSet()

        val propInAlpha =
            ObjectAnimator.ofFloat(view, "alpha", 1f).apply {
                setDuration(duration)
            }

        val propTranslateX =
            ObjectAnimator.ofFloat(view, "translationX", 0f, -distance).apply {
                setDuration(duration)
            }

        val propTranslateY =
        //判断view到达屏幕顶部，view高度大于边界高度
            ObjectAnimator.ofFloat(view, "translationY", 0f, -viewHeight.toFloat() * 5).apply {
                addUpdateListener {
                    if (-view.translationY > viewHeight + ((view.tag) as ActionListBean).measuredHeight) {
                        animatorSet.cancel()
                        animators.remove(animatorSet)
                        removeView(view)
                    }
                }
                setDuration(duration * 4)
            }

        animatorSet.playTogether(propInAlpha, propTranslateX, propTranslateY)
        animatorSet.interpolator = LinearInterpolator()
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                removeView(view)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }

        })
        animatorSet.start()

        // hasSpace reads this Y animator to space out the next card.
        lastObjectAnimator = propTranslateY

        animators.add(animatorSet)
    }

    /**
     * 显示中的View少于adapter数量一半时，缩小adapter cache
     */
    private fun shrinkCache() {
        // Example: with 3 cards showing and an adapter count of 8, 3 < 4, so the adapter is
        // shrunk.
        aiuDanmuAdapter?.let {
            val count = childCount
            if (count < it.count() / 2) {
                it.shrink()
            }
        }
    }

    fun clear() {
        queue.clear()
        job?.cancel()
        removeAllViews()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h

        // All spacing scales with the width in 264ths. Example: w = 528 gives a distance of 130, a
        // rightPadding of 80 and a verticalSpace of 14.
        distance = w * 65 / 264f
        rightPadding = w * 40 / 264
        verticalSpace = w * 7 / 264

        Logger.e(tag + "onSizeChanged $w _ $h")
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // While cards are showing, every touch is consumed here.
        if (childCount <= 0) return super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                //animators[0]防危险异常 有时执行CancellationAnimator
                val first = animators.firstOrNull()
                // If the cards are already paused by an earlier touch, the pending resume is
                // cancelled so they stay paused; firstOrNull covers an empty animators list.
                if (first?.isPaused == true) {//暂停状态下，移除handle 延时处理
                    removeCallbacks(runnable)
                } else {
                    pauseAllAnim()
                }

            }
            // Animations resume 2 s after the finger lifts, unless another touch cancels the
            // resume first.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                //延时恢复动画
                postDelayed(runnable, 2000)
            }
        }
        return true
    }

    fun setData(mAiMsgListBean: ActionListBean) {
        // Data is dropped while the switch is off; the card is built on Main and then queued.
        if (!danmuSwitch) return
        CoroutineScope(Dispatchers.Main).launch {
            val view = generateView(mAiMsgListBean)
            queue.add(view)
            launchCoroutine()
        }
    }

    fun setAdapter(adapter: AiuDanmuAdapter) {
        this.aiuDanmuAdapter = adapter
    }

    fun switchDanmu(danmuSwitch: Boolean) {
        Logger.e("switchDanmu=$danmuSwitch")
        // Switching off clears everything on screen and in the queue, while switching on only lets
        // new data through.
        if (this.danmuSwitch == danmuSwitch) return
        this.danmuSwitch = danmuSwitch
        if (!danmuSwitch) {
            clear()
        }
    }

    private fun init() {
        // A single Runnable instance is created so that removeCallbacks can cancel the same object
        // that postDelayed scheduled.
        runnable = Runnable {
            resumeAllAnim()
        }
    }

    /**
     * These lifecycle callbacks run only after this view is registered as an observer of a
     * Lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        clear()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        pauseAllAnim()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        resumeAllAnim()
    }

    fun onStop() {
    }
}
