package com.tellatec.videobusiness.ydanmu

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import app.core.Logger
import com.tellatec.videobusiness.R
import com.tellatec.videobusiness.xdanmu.DanmuAdapter
import danmu.DanmuItemInterface
import entity.RecycledEntity

class YDanmuViewLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) :
    ViewGroup(context, attrs) {

    var xAdapter: DanmuAdapter? = null
    var thread: Thread? = null
    var switch = false
    private var measuredWidth = 0;
    private val maxEntries = 100
    //限制弹幕行数-暂不使用
    var maxRow = 5
    var aList: HashMap<Int, ArrayList<View>> = HashMap()

    //弹幕密度
    var dmDensity = 100

    var speed = 4

    /**
     * Each message shifts every child left by speed pixels, so scrolling advances one step per
     * message received.
     */
    private val handler: Handler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (childCount <= 0) {
                return
            }
            for (i in childCount - 1 downTo 0) {
                val child = getChildAt(i)
                if (child != null) {
                    val entity: YDanmuViewLayout.InnerEntity
                    // A child keeps moving while its right edge is at or right of 0. With x = -96
                    // and width = 100 the edge is at 4, so it moves once more.
                    if (child.x + child.width >= 0.0f) {
                        child.offsetLeftAndRight(-speed)
                        continue
                    }
                    entity = child.getTag(R.id.tag_inner_entity) as InnerEntity
                    Logger.e("demo - remove child at i : $i, row = ${entity.row}")
                    // Dropped from its row list and from this layout; the loop runs from the last
                    // child, so the removal shifts no child that is still to be stepped.
                    aList[entity.row]?.remove(child)
                    removeView(child)
                    entity.recycle()!!
                }
            }
        }
    }


    class InnerEntity {
        var row = 1

        fun recycle(): RecycledEntity? {
            return RecycledEntity()
        }


    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Stores the spec size, which is what the parent offers, not the final measured width.
        this.measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

    }


    fun setAdapter(xAdapter: DanmuAdapter) {
        this.xAdapter = xAdapter
    }

    /** Danmaku not shown yet, by start time; rows are taken in turn. */
    private val waiting = ArrayList<DanmuItemInterface>()
    private var nextRow = 0

    /** What the screen's uncalled initDanmu hands in; it has no member, and no tap is wired. */
    interface OnItemClickListener

    @JvmName("changeSpeed")
    fun setSpeed(speed: Int) {
        this.speed = speed
    }

    fun setGravity(gravity: Int) {}

    fun setOnItemClickListener(listener: OnItemClickListener) {}

    fun addDanmuList(list: List<DanmuItemInterface>) {
        waiting.addAll(list)
        waiting.sortBy { it.startTime }
    }

    /** Starts the thread that steps the shown danmaku: one message every 16 ms while switched on. */
    fun prepare() {
        if (thread != null) return
        thread = Thread {
            while (true) {
                if (switch) handler.sendEmptyMessage(0)
                try {
                    Thread.sleep(16)
                } catch (e: InterruptedException) {
                    break
                }
            }
        }.apply { isDaemon = true; start() }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        thread?.interrupt()
        thread = null
    }

    fun resume() {
        switch = true
    }

    fun pause() {
        switch = false
    }

    /** Shows each waiting danmaku whose start time has come, entering at the right edge of its row. */
    fun seekTo(time: Long) {
        val adapter = xAdapter ?: return
        while (maxRow > 0 && waiting.isNotEmpty() && waiting[0].startTime <= time) {
            val item = waiting.removeAt(0)
            val row = nextRow++ % maxRow
            val child = adapter.getView(item)
            child.setTag(R.id.tag_inner_entity, InnerEntity().also { it.row = row })
            addView(child)
            val unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            child.measure(unspecified, unspecified)
            val top = row * child.measuredHeight
            child.layout(measuredWidth, top, measuredWidth + child.measuredWidth, top + child.measuredHeight)
            aList.getOrPut(row) { ArrayList() }.add(child)
        }
    }

    /** Drops the shown danmaku; the waiting ones still enter at their time. */
    fun clear() {
        removeAllViews()
        aList.clear()
    }
}
