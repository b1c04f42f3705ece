/*
 * Draws a Go board and steps through stone placements loaded once from a bundled JSON asset. Each
 * click moves onBoardClick's state (step, isAddStep), and refreshBoard then resets the board, adds
 * one stone or removes stones, with applyPoints sending each point to addPiece or removePiece.
 * placedPoints and pieceViews are parallel lists that share indexes. Every piece change builds a
 * new AnimatorSet in set, which playAnimation then starts.
 */
package com.tellatec.videobusiness.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import analytics.RandomUtils
import app.core.AppHolder
import app.core.Logger
import com.alibaba.fastjson.JSON
import com.tellatec.videobusiness.R
import com.tellatec.videobusiness.data.model.WeiqiDataBean
import com.tellatec.videobusiness.data.model.WeiqiPointBean
import java.io.BufferedReader
import java.io.InputStreamReader

class WeiqiOneView : FrameLayout {

    companion object {

        @JvmStatic
        private fun postRefresh(view: WeiqiOneView) {
            view.refreshBoard()
        }

        @JvmStatic
        private fun onBoardClick(view: WeiqiOneView, v: View) {
            // Clicks alternate add and remove within each step. With two add steps the clicks go:
            // add 0, remove 0, add 1, remove 1, then step -1 resets to the original board.
            if (!view.isAddStep) {
                if (view.step < view.jsonObject.addDataList.size - 1) {
                    view.step++
                    view.isAddStep = true
                } else {
                    // With an empty addDataList every click lands here and only redraws the
                    // original board.
                    view.step = -1
                    view.isAddStep = false
                }
            } else {
                // This is the second click of a step: refreshBoard removes removeDataList[step],
                // so that list needs at least as many entries as addDataList.
                view.isAddStep = false
            }
            view.refreshBoard()
        }
    }

    private val linePaint = Paint()
    /**
     * Lines per direction; stays 9 unless the JSON gives a positive rowNum.
     */
    private var gridSize = 9
    private var viewWidth = 0
    private var pieceSize = 0
    /**
     * Half the line spacing: line or intersection i sits at cellSize + 2 * cellSize * i.
     */
    private var cellSize = 0f

    private lateinit var jsonObject: WeiqiDataBean
    private var placedPoints = mutableListOf<WeiqiPointBean>()
    private var pieceViews = mutableListOf<View>()

    private lateinit var set: AnimatorSet

    private var step = -1
    private var isAddStep = false

    constructor(context: Context) : super(context) {
        loadData()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        loadData()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        loadData()
    }

    private fun loadData() {
        setBackgroundResource(R.drawable.bg_go_board)

        // The whole asset is read and parsed synchronously while the view is being constructed.
        val json = AppHolder.getInstance().app.assets?.open("resource_ks_001.json")
        val json2Str = BufferedReader(InputStreamReader(json)).use { it.readText() }
        jsonObject = JSON.parseObject(json2Str, WeiqiDataBean::class.java)
        if (jsonObject.rowNum > 0) {
            gridSize = jsonObject.rowNum
        }

        // Posted rather than called directly, because pieces are sized from cellSize, which stays
        // 0 until onMeasure runs.
        this.post {
            postRefresh(this)
        }
        setOnClickListener{
            onBoardClick(this,it)
        }
    }

    private fun refreshBoard() {
        if (step == -1) { //原始棋盘
            // Clearing both parallel lists and all child views resets the board before the
            // original stones are placed again.
            pieceViews.clear()
            removeAllViews()
            placedPoints.clear()
            applyPoints(jsonObject.originalDataList)
        } else if (isAddStep) { //添加落子
            // Skips the add when an equal point is already placed, so this path never duplicates
            // an entry in placedPoints.
            if (!placedPoints.contains(jsonObject.addDataList[step])) {
                applyPoints(mutableListOf(jsonObject.addDataList[step]))
            }
        } else { //删除落子
            applyPoints(jsonObject.removeDataList[step], false)
        }
    }

    private fun applyPoints(list: MutableList<WeiqiPointBean>, isAddPiece: Boolean = true) {
        val size = list.size
        for (i in 0 until size) {
            val point = list[i]
            val color = point.color
            // Color 0 marks an empty point and is skipped. Color 1 is drawn black and any other
            // value white.
            if (color == 0) {
                continue
            }
            if (isAddPiece) {
                addPiece(point)
            } else {
                removePiece(point)
            }
        }
    }

    private fun addPiece(point: WeiqiPointBean) {
        val left = 2f * cellSize * point.x
        val top = 2f * cellSize * point.y

        val pieceView = ImageView(context)
        pieceView.setImageResource(
            if (point.color == 1) R.drawable.icon_go_black else R.drawable.icon_go_white
        )

        // Example: a cellSize of 50 and a stone at x = 2 give left 200 and pieceSize 75, so
        // leftMargin = 200 + 50 - 37 = 213, which centres the stone near the line at 250.
        pieceSize = (2 * cellSize /4*3).toInt()
        var lp = LayoutParams(pieceSize, pieceSize)
        lp.leftMargin = (left + cellSize - pieceSize / 2).toInt()
        lp.topMargin = (top + cellSize - pieceSize / 2).toInt()
        pieceView.layoutParams = lp
        addView(pieceView)

        // Both lists grow together, so an index in placedPoints also finds the matching view.
        pieceViews.add(pieceView)
        placedPoints.add(point)

        Logger.e("onDraw() add--- step = $step" +
                ", pViews.size = ${pieceViews.size}" +
                ", curData.size = ${placedPoints.size}" +
                ", lp.left = ${lp.leftMargin}" +
                ", lp.left = ${lp.leftMargin}")
        animatePiece(pieceView, true)
        playAnimation()
    }

    private fun removePiece(piece: WeiqiPointBean) {
        // The index is found by equality in placedPoints and reused for pieceViews. A result of -1
        // means the point is not on the board, and nothing happens.
        var removeIndex = placedPoints.indexOf(piece)
        Logger.e("onDraw() remove--- step = $step" +
                ", pViews.size = ${pieceViews.size}" +
                ", curData.size = ${placedPoints.size}" +
                ", removeIndex = $removeIndex")
        if (removeIndex >= 0) {
            val pieceView = pieceViews[removeIndex]
            animatePiece(pieceView, false, object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // The view leaves the layout only when its animation ends. Both lists drop it
                    // at once, so later removals cannot find it.
                    removeView(pieceView)
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            playAnimation()
            pieceViews.removeAt(removeIndex)
            placedPoints.removeAt(removeIndex)
        }
    }

    private fun animatePiece(
        pieceView: View, isShowMode: Boolean = true,
        listener: Animator.AnimatorListener? = null
    ) {
        val alphaAnimation = if (isShowMode)
            ObjectAnimator.ofFloat(pieceView, "alpha", 0.0f, 1.0f)
        else
            ObjectAnimator.ofFloat(pieceView, "alpha", 1.0f, 0.0f)
        alphaAnimation.duration = 500

        var transXAnimation: ObjectAnimator? = null
        var transYAnimation: ObjectAnimator? = null
        if (!isShowMode) {
            // a removed piece moves toward the board centre before fading out
            val transX = viewWidth / 2f - (pieceView.left + pieceView.right) / 2f
            // viewWidth serves for both axes, so the board is treated as square. A piece centred
            // at 250 on a 900 px board moves 200 px.
            val transY = viewWidth / 2f - (pieceView.top + pieceView.bottom) / 2f
            transXAnimation = ObjectAnimator.ofFloat(pieceView, "translationX", transX)
            transYAnimation = ObjectAnimator.ofFloat(pieceView, "translationY", transY)
            // Both axes share one duration, taken from RandomUtils.randomInt(500, 1000).
            transXAnimation.duration = RandomUtils.randomInt(500, 1000).toLong()
            transYAnimation.duration = transXAnimation.duration
        }

        // Each call replaces set, so playAnimation starts the set for the latest piece. Calling
        // playAnimation before any animatePiece call finds set uninitialised.
        set = AnimatorSet()
        if (listener != null) {
            set!!.addListener(listener)
        }
        if (isShowMode) {
            set!!.play(alphaAnimation)
        } else {
            set!!.playTogether(transXAnimation, transYAnimation)
            set!!.playSequentially(transXAnimation, alphaAnimation)
        }
        set!!.interpolator = AccelerateInterpolator()
    }

    fun playAnimation() {
        // A set just built by animatePiece has not started yet, so this starts it.
        if (!set.isRunning) {
            set!!.start()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        linePaint.color = Color.BLACK
        // Vertical lines at x = cellSize + 2 * cellSize * i, each running from cellSize to
        // viewWidth - cellSize.
        for (i in 0 until gridSize) {
            val startX = cellSize + cellSize * 2 * i
            val startY = cellSize
            val endX = cellSize + cellSize * 2 * i
            val endY = viewWidth - cellSize
            canvas?.drawLine(startX, startY, endX, endY, linePaint)
        }
        // Horizontal lines use the same offsets along the y axis.
        for (i in 0 until gridSize) {
            val startX = cellSize
            val startY = cellSize + cellSize * 2 * i
            val endX = viewWidth - cellSize
            val endY = cellSize + cellSize * 2 * i
            canvas?.drawLine(startX, startY, endX, endY, linePaint)
        }

        Logger.e("onDraw() remove--- step = $step" + ", pViews.size = ${pieceViews.size}")
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Only the width is read; the grid is drawn as a viewWidth square whatever the height.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec)
        // Each of the gridSize lines gets a slot of 2 * cellSize, so a 900 px width with 9 lines
        // gives a cellSize of 50.
        cellSize = viewWidth / 2f / gridSize
    }
}
