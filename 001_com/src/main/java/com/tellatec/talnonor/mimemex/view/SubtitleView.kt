/*
 * Drives a two-line subtitle display from a playback time: the current line with word colours and
 * the following line as plain text. A marker ball sits over the latest started word, and a box
 * animation plays once when the last word begins. Time comes either from callers through
 * updateForTime or from an internal main-thread stopwatch whose ticks feed the same method.
 * updateForTime picks the subtitle index, resets the box flag when the index changes, and calls
 * refreshViews, which updates both text views and then places the ball. setSubtitleData only
 * stores data, so nothing is redrawn until the next time update, beginPlayback or resetPlayback.
 */
package com.tellatec.talnonor.mimemex.view

import android.animation.Animator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.tellatec.helper.toPixels
import com.tellatec.talnonor.databinding.ViewSubtitleBinding
import com.tellatec.talnonor.mimemex.data.model.SubtitleData
import com.tellatec.talnonor.mimemex.data.model.SubtitleItem

/**
 * 字幕视图
 *
 * 特性：
 * - 显示当前字幕
 * - 显示下一句字幕
 * - 单词级时间戳
 * - 单词级高亮与悬浮小球
 * - 读到最后一个单词时播放宝箱动画
 */
class SubtitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewSubtitleBinding =
        ViewSubtitleBinding.inflate(LayoutInflater.from(context), this, true)

    private var subtitleData: SubtitleData? = null
    /**
     * -1 means no line is selected; refreshViews then hides the whole view.
     */
    private var currentIndex = -1

    private var currentTime: Double = 0.0       // 真实时间（秒）


    // ================= 公开方法 =================

    fun setSubtitleData(data: SubtitleData?) {
        this.subtitleData = data
    }

    /** 根据当前时间更新高亮（对外调用） */
    fun updateForTime(timeInSeconds: Double) {
        currentTime = timeInSeconds
        val idx = findSubtitleIndex(timeInSeconds)
        // The box flag is reset only when the line changes, so the animation plays once per entry
        // into a line while time moves within it.
        if (idx != currentIndex) {
            currentIndex = idx
            treasureOpened = false
        }
        refreshViews()
    }

    /** 开始演示：定位到第一句字幕 */
    fun beginPlayback() {
        // Does not start the stopwatch. It puts time at the first word's end, so that word already
        // shows as read, and seeds accumulatedTime so a later startTimer counts on from there.
        if (subtitleData?.subtitles.isNullOrEmpty()) return

        stopTimer()
        currentIndex = 0
        currentTime = subtitleData?.subtitles?.get(0)?.words?.getOrNull(0)?.endTime ?: 0.0
        accumulatedTime = currentTime

        treasureOpened = false
        refreshViews()
    }

    /** 重置演示 */
    fun resetPlayback() {
        stopTimer()
        currentTime = 0.0
        accumulatedTime = 0.0
        // With index -1, refreshViews hides the view, provided data is set.
        currentIndex = -1
        treasureOpened = false
        refreshViews()
    }

    // ================= 秒表驱动相关 =================

    private val handler = Handler(Looper.getMainLooper())
    private var timerRunning = false
    private var startSystemTime = 0L
    private var accumulatedTime = 0.0
    private var intervalMs = 100L

    private val tickRunnable = object : Runnable {
        override fun run() {
            if (!timerRunning) return
            // Time is recomputed from the wall clock instead of adding intervalMs per tick, so
            // late ticks do not drift: it is accumulatedTime plus the seconds since startTimer.
            val delta = (System.currentTimeMillis() - startSystemTime) / 1000.0
            currentTime = accumulatedTime + delta
            updateForTime(currentTime)
            handler.postDelayed(this, intervalMs)
        }
    }

    /** 开始秒表 */
    internal fun startTimer(intervalMs: Long = 100L) {
        // A second call while the stopwatch is running is ignored, including its new interval.
        if (timerRunning) return
        this.intervalMs = intervalMs
        startSystemTime = System.currentTimeMillis()
        timerRunning = true
        handler.post(tickRunnable)
    }

    /** 停止秒表 */
    internal fun stopTimer() {
        if (!timerRunning) return
        timerRunning = false
        handler.removeCallbacks(tickRunnable)
        // Saving the elapsed time lets a later startTimer resume from it. E.g. stopped at 3.2 s
        // and restarted, a tick 500 ms later yields 3.7 s.
        accumulatedTime = currentTime
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes pending ticks so the handler stops calling into a detached view.
        stopTimer()
    }

    // ================= 内部逻辑 =================

    private val currentSubtitle: SubtitleItem?
        get() = subtitleData?.let {
            if (currentIndex in it.subtitles.indices) it.subtitles[currentIndex] else null
        }

    private val nextSubtitle: SubtitleItem?
        get() = subtitleData?.let {
            val next = currentIndex + 1
            // No next line is shown while nothing is selected.
            if (currentIndex >= 0 && next in it.subtitles.indices) it.subtitles[next] else null
        }

    private var treasureOpened = false

    private var treasureListener: (() -> Unit)? = null

    /** 设置宝箱触发时的回调 */
    fun setOnTreasureTriggeredListener(listener: () -> Unit) {
        this.treasureListener = listener
    }


    /** 核心：根据时间查找当前应显示的字幕位置 */
    private fun findSubtitleIndex(time: Double): Int {
        val data = subtitleData ?: return -1
        if (data.subtitles.isEmpty()) return -1

        // 1. 优先按 startTime <= time < endTime 精确匹配（可能匹配不到）
        val exact = data.subtitles.indexOfFirst { s ->
            time>= s.startTime && time < s.endTime
        }
        if (exact >= 0) return exact

        val first = data.subtitles.first()
        val last = data.subtitles.last()

        // 2. 时间比第一句开始还小，就显示第一句
        if (time < first.startTime) return 0

        // 3. 时间大于等于最后一句结束时间，显示最后一句（保持“最后一句在结束之后保持显示”）
        if (time >= last.endTime) return data.subtitles.size - 1

        // 4. 从后往前查找最后一个已结束的句子
        for (i in data.subtitles.indices.reversed() ) {
            // E.g. lines [0, 2) and [3, 5) at time 2.5: there is no exact match, i=1 fails (2.5 <
            // 5) and i=0 matches, so the finished first line stays shown during the gap.
            if (time >= data.subtitles[i].endTime) {
                // 该句已结束，继续显示它
                return i
            }
        }
        return 0
    }


    /** 刷新所有UI */
    private fun refreshViews() {
        // Without data, the view's visibility and contents are left as they were.
        val data = subtitleData ?: return
        val current = currentSubtitle
        val next = nextSubtitle

        if (current == null) {
            visibility = View.GONE
            return
        }

        visibility = View.VISIBLE
        binding.ivBox.visibility = VISIBLE
        // 当前字幕
        binding.tvCurrentSubtitle.updateSubtitle(current, currentTime)
        binding.tvCurrentSubtitle.visibility = View.VISIBLE

        // 下一条字幕
        if (next != null) {
            binding.tvNextSubtitle.text = next.text
            binding.tvNextSubtitle.visibility = View.VISIBLE
        } else {
            binding.tvNextSubtitle.text = ""
            binding.tvNextSubtitle.visibility = View.GONE
        }

        // 高亮 & 惊喜盒
        updateWordHighlight(current)
    }

    /** 高亮当前单词 */
    private fun updateWordHighlight(subtitle: SubtitleItem?) {
        if (subtitle == null || subtitle.words.isEmpty()) {
            hideBall()
            return
        }

        // 找到最后一个 startTime <= currentTime 的单词
        var activeIndex = -1
        // Every word is scanned instead of stopping early, so the result is the last word that has
        // started: starts 1.0, 1.4 and 1.9 at time 1.5 give index 1.
        subtitle.words.forEachIndexed { index, word ->
            if (currentTime >= word.startTime) {
                activeIndex = index
            }
        }

        if (activeIndex >= 0) {
            highlightWord(activeIndex)

            // 最后一个单词 -> 惊喜盒
            val last = subtitle.words.size - 1
            // treasureOpened stops repeated ticks on the last word from restarting the animation.
            if (activeIndex == last && !treasureOpened) {
                playBoxAnimation()
            }
        } else {
            hideBall()
        }
    }

    /** 高亮指定单词 */
    fun highlightWord(wordIndex: Int) {
        // Deferred to a later main-thread message so the text just set in refreshViews can be laid
        // out before getWordBounds reads it; if no layout exists yet, the ball is hidden.
        binding.tvCurrentSubtitle.post {
            showWordTooltip(wordIndex)
        }
    }

    /** 显示单词悬浮提示小球 */
    fun showWordTooltip(wordIndex: Int) {
        val bounds = binding.tvCurrentSubtitle.getWordBounds(wordIndex) ?: run {
            hideBall()
            return
        }

        val left = bounds[0]
        val top = bounds[1]
        val right = bounds[2]
        // The ball is centred over the word's horizontal middle at the top of its first line.
        val tooltipX = (left + right) / 2f
        val tooltipY = top.toFloat()
        val (x, y) = computeTooltipPosition(
            binding.tvCurrentSubtitle,
            tooltipX,
            tooltipY
        )

        moveBall(x, y)
    }


    private fun computeTooltipPosition(
        anchor: View,
        x: Float,
        y: Float
    ): Pair<Float, Float> {
        // 1. 获取 anchor（TextView）在当前 window 中的位置
        val outLocationAnchor = IntArray(2)
        anchor.getLocationInWindow(outLocationAnchor)

        // 2. 获取本 View(SubtitleView) 在 window 中的位置
        val outLocationView = IntArray(2)
        getLocationInWindow(outLocationView)

        // 3. 坐标系修正：把 anchor 的 window 坐标转换为本 View 的局部坐标
        val fixX = (outLocationAnchor[0] - outLocationView[0]) + x
        val fixY = (outLocationAnchor[1] - outLocationView[1]) + y
        return Pair(
            fixX - binding.ivBall.width / 2f,
            fixY - binding.ivBall.height - 4f.toPixels()
        )
    }


    fun moveBall(x: Float, y: Float) {
        binding.ivBall.x = x
        binding.ivBall.y = y
        binding.ivBall.visibility = VISIBLE
    }

    fun hideBall() {
        // INVISIBLE keeps the ball's layout space, unlike GONE.
        binding.ivBall.visibility = INVISIBLE
    }

    fun getBallView(): View = binding.ivBall

    fun getCurrentSubtitleView(): View = binding.tvCurrentSubtitle
    fun getBoxView(): View = binding.ivBox


    /** 播放惊喜盒动画 */
    private fun playBoxAnimation() {
        // Set first so that further ticks on the last word do not re-enter. Old listeners are
        // removed so only the listener added below resets the box.
        treasureOpened = true
        binding.ivBox.removeAllAnimatorListeners()
        treasureListener?.invoke()
        if (binding.ivBox.isAnimating) {
            binding.ivBox.cancelAnimation()
        }
        binding.ivBox.progress = 0f
        binding.ivBox.playAnimation()
        binding.ivBox.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            // Clearing listeners here makes the reset run once, and progress 0 returns the box to
            // its first frame.
            override fun onAnimationEnd(animation: Animator) {
                binding.ivBox.removeAllAnimatorListeners()
                binding.ivBox.progress = 0f
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
    }
}
