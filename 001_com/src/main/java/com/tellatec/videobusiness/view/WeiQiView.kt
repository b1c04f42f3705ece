/*
 * Renders a square Go board and runs a step-by-step placement quiz on it. The grid and star points
 * are drawn in onDraw, while pieces, markers, the ring and the finger are ImageViews placed by
 * margins inside boardLayout. setData stores the question data and posts checkPlacement, which
 * lays out the original pieces and calls nextStep; after that, each ACTION_UP calls checkPlacement
 * to compare the touch with the expected point for the current step. Boards of up to 9 lines place
 * a correct piece at once, while larger boards show a translucent piece that confirmDrop commits.
 * A committed piece plays a sound, removes that step's captured pieces and advances step until
 * addDataList is used up, and then the finish listener fires.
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
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import analytics.RandomUtils
import app.core.DensityUtils2
import app.core.Logger
import com.tellatec.helper.ImageLoader
import com.tellatec.videobusiness.R
import com.tellatec.videobusiness.data.model.BufferPosition
import com.tellatec.videobusiness.data.model.ResTypeCommonBean
import com.tellatec.videobusiness.data.model.WeiqiPointBean
import com.tellatec.videobusiness.utils.MediaPlayUtil
import com.tellatec.videobusiness.utils.PlayListenerAdapter

/**
 * 通用围棋题型
 */
class WeiQiView : FrameLayout {
    /**
     * Notified from finishQuiz, 500 ms after scheduleFinish has marked the quiz finished.
     */
    interface FinishListener {
        fun onFinish()
    }

    /**
     * Told when a drop can be confirmed. In this class it is only passed true, when a translucent
     * piece is shown on a board with more than 9 lines and confirmDrop is expected next.
     */
    interface ConfirmDropEnableListener {
        fun onConfirmDropEnable(isEnable: Boolean)
    }

    /**
     * Question data from setData; the step logic indexes weiQi's lists with step.
     */
    private lateinit var jsonObject: ResTypeCommonBean
    private var confirmDropListener: ConfirmDropEnableListener? = null


    private var finishListener: FinishListener? = null
    private var questionView: QuestionWeiQiView? = null

    /**
     * Replaced by each animatePoint call and started by playAnimatorSet. Because it is lateinit,
     * it exists only once a piece has been animated.
     */
    private lateinit var set: AnimatorSet

    private var resultView: ImageView? = null
    private var boardLayout: FrameLayout? = null

    /**
     * Measured width in pixels, used for both axes of the square board.
     */
    private var viewSize = 0
    /**
     * Half the spacing between adjacent lines, so line i sits at cellSize * (2i + 1). For example,
     * width 900 with 9 lines gives cellSize 50 and lines at 50, 150, …, 850.
     */
    private var cellSize = 0f
    /**
     * Piece edge in pixels, 99% of the line spacing: 99 for a 100-pixel spacing.
     */
    private var pieceSize = 0
    /**
     * Coordinates from the last ACTION_DOWN. ACTION_UP judges the drop with these values and does
     * not read its own position.
     */
    private var touchX = 0f
    private var touchY = 0f

    /**
     * Set on ACTION_UP inside the board and cleared by checkPlacement, so each release is judged
     * once.
     */
    private var dropPending = false //抬起手指后待判定的落子
    /**
     * Set in checkPlacement or handleTouchPoint. confirmDrop reads it to commit or reject the
     * translucent piece.
     */
    private var isCorrect = false //当前落子是否正确
    /**
     * True while addDataList still has a step to answer. When it is false, checkPlacement ends the
     * quiz instead of judging touches.
     */
    private var addingStep = false //是否正在添加序列
    /**
     * Set by scheduleFinish; once it is true, onTouchEvent ignores all taps.
     */
    private var finished = false
    /**
     * Gates touch handling. nextStep sets it, and placePoint clears it until the piece sound
     * completes and nextStep runs again.
     */
    private var ready = false
    private var linePaint = Paint()
    /**
     * Index into addDataList and removeDataList. -1 means the original pieces have not been laid
     * out yet.
     */
    private var step = -1
    /**
     * Every piece or marker view on the board, each tagged with its WeiqiPointBean. Captures, temp
     * clearing and hasPointAt all search this list by tag.
     */
    private val pointViews = mutableListOf<ImageView>()
    private val strokeThick: Float = DensityUtils2.dp2px(3f).toFloat()
    private val strokeThin: Float = DensityUtils2.dp2px(2f).toFloat()
    /**
     * Fraction of the line spacing a piece occupies, leaving a small gap between neighbouring
     * pieces.
     */
    private val cellFillRatio = 0.99f
    private val hintSizeRatio = 0.95f // 提示光圈按格子等比缩放
    private val scaleRatio = 1.3

    private var gridSize = 9
    /**
     * Reused for every wrong tentative piece on boards with more than 9 lines. Each tap rewrites
     * its fields and adds a fresh view for it.
     */
    var tempPointBean: WeiqiPointBean? = null
    /**
     * Reused in the same way for the error cross shown on boards of up to 9 lines.
     */
    var errorPointBean: WeiqiPointBean? = null
    /**
     * Alpha of a tentative piece. clearTempPoints compares against this exact value to restore
     * full opacity.
     */
    private val tempAlpha = 0.5f
    private var horizontalLine: View? = null
    private var verticalLine: View? = null
    private var lastMoveView: ImageView? = null
    private var hintAnimation: Animation? = null
    /**
     * Keyed by step. recordClick stores 0 when a step starts and adds 1 for each wrong drop.
     */
    private val clickCounts = mutableMapOf<Int, Int>() // 存点击次数，判断显示手指引导
    /**
     * Keyed by step, so the guide finger is shown at most once per step, whether the timer or the
     * error count triggers it first.
     */
    private val hintShown = mutableMapOf<Int, Boolean>() // 存是否显示提示
    private var guideFingerView: ImageView? = null

    /**
     * Star-point dot radius as a fraction of cellSize: small for 9 lines, mid for 13 lines, large
     * for 19 lines.
     */
    private val dotRadiusSmall = 0.2f
    private val dotRadiusMid = 0.3f
    private val dotRadiusLarge = 0.4f
    /**
     * Star-point coordinates per board size, stored as "x-y" line indices and parsed in onDraw.
     * Sizes without an entry draw no dots.
     */
    private val starPoints = mutableMapOf<Int, MutableList<String>>()

    //展示指引手指的时间
    private var showPointSeconds = 3

    //点击错误限制次数
    private var clickErrorLimit = 2


    /**
     * Posted by nextStep to show the guide finger for the current step after a delay. It is
     * removed on a correct drop and on detach; any exception is swallowed, so a failed lookup
     * shows nothing.
     */
    private val hintRunnable = Runnable {
        try {
            val list = jsonObject.weiQi.addDataList
            if (list.isNullOrEmpty()) {
                return@Runnable
            }
            // 显示指引手指
            val point = jsonObject.weiQi.addDataList[step] as WeiqiPointBean
            showGuideFinger(point)
        } catch (e: Exception) {
        }
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    /**
     * Filled at construction so onDraw finds the star points on its first pass.
     */
    init {
        initStarPoints()
    }


    /**
     * Prepares the board before it can react. It adds boardLayout for pieces and resultView on
     * top, stores the data, reads the line count and then defers checkPlacement with post. If
     * rowNum fails to parse, gridSize stays at 9.
     */
    fun setData(
        resData: ResTypeCommonBean, lis: FinishListener, quesView: QuestionWeiQiView
    ) {
        this.finishListener = lis
        this.questionView = quesView
        // Being clickable makes FrameLayout's onTouchEvent consume ACTION_DOWN, so the ACTION_UP
        // that triggers a drop is still delivered here.
        isClickable = true
        boardLayout = FrameLayout(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
            )
        }
        // boardLayout is added first, so resultView, added next, is drawn above every piece.
        this.addView(boardLayout)

        //中心的对错提醒
        resultView = ImageView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            }
        }
        this.addView(resultView)

        this.jsonObject = resData
        try {
            // Setting gridSize here, before measurement, lets onMeasure derive cellSize from the
            // question's line count.
            gridSize = resData.weiQi.rowNum.toInt()
        } catch (_: Exception) {

        }

        // checkPlacement positions pieces from cellSize and pieceSize, which stay zero until
        // onMeasure has run. Posting runs it after this call returns instead of inline.
        post {
            checkPlacement()
        }

        // Both values share one try block, so if showPointTime fails to parse, clickErrorLimit
        // also keeps its default of 2.
        try {
            showPointSeconds = resData.weiQi.showPointTime.toInt()
            clickErrorLimit = resData.weiQi.clickErrorTime.toInt()
        } catch (_: Exception) {

        }
    }

    fun setOnConfirmDropEnableListener(listener: ConfirmDropEnableListener) {
        confirmDropListener = listener
    }

    fun setReady(hasReady: Boolean) {
        ready = hasReady
    }

    /**
     * Advances to the next expected move, or ends the quiz when addDataList has no further entry.
     * With an empty list, size - 1 is -1, so step -1 goes straight to scheduleFinish.
     */
    fun nextStep() {
        try {
            if (step < jsonObject.weiQi.addDataList.size - 1) {
                step++
                addingStep = true
                ready = true
                // On entering a step this stores a count of 0; later calls from wrong drops raise
                // it.
                recordClick()
                // The first step waits two extra seconds. With the default showPointSeconds of 3,
                // the finger appears after 5000 ms on the first step and after 3000 ms on later
                // steps.
                val extraDelay = if (step == 0)
                    2
                else 0
                postDelayed(hintRunnable, (((showPointSeconds + extraDelay) * 1000)).toLong())
            } else {
                addingStep = false
                scheduleFinish()
            }
            Logger.e("----棋盘点击----nextStep---addStep---" + addingStep + "---step---" + step + "---")
        } catch (e: Exception) {
        }
    }


    /**
     * Blocks further touches at once, then waits 500 ms before showing the result and calling the
     * listener, giving the last piece animation time to run.
     */
    private fun scheduleFinish() {
        finished = true
        postDelayed({ finishQuiz() }, 500)
    }

    private fun finishQuiz() {
        Logger.e("----棋盘点击----答题结束---" + isCorrect + "----" + addingStep)
        showResult(true)
        finishListener?.onFinish()
        MediaPlayUtil().stop()
    }

    /**
     * Only the correct case sets an image here. Hiding happens on every accepted touch in
     * onTouchEvent.
     */
    fun showResult(show: Boolean, correct: Boolean = true) {
        if (show) {
            resultView?.visibility = View.VISIBLE
            if (correct) {
                resultView?.setImageResource(R.drawable.img_go_correct)
            }
        } else {
            resultView?.visibility = View.GONE
        }
    }


    /**
     * Commits or rejects the translucent piece left by a drop on a board with more than 9 lines.
     * The first view flagged isTemp is made fully opaque. If the drop was correct, that view goes
     * to placePoint as an already-shown view; otherwise its image becomes the error cross, wrong
     * feedback plays and the attempt is counted.
     */
    fun confirmDrop() {
        var tempPointView: ImageView? = null
        var tempPoint: WeiqiPointBean? = null
        for (pointView in pointViews) {
            val point = pointView.tag as WeiqiPointBean
            if (point.isTemp) {//是临时点
                tempPoint = point
                tempPointView = pointView
                point.alpha = 1.0f
                pointView.alpha = 1.0f
                break
            }
        }
        hideLastMoveHint()

        if (isCorrect) {
            hideCrossLines()
            // Once isTemp is cleared, later clearTempPoints calls keep this piece on the board.
            tempPoint?.isTemp = false
            placePoint(tempPoint, tempPointView)
        } else {
            // 错误：把临时点换成错误图标
            tempPointView?.setImageResource(R.drawable.icon_drop_error)
            showResult(true, false)
            questionView?.playWrongFeedback(true, false)
            val list = jsonObject.weiQi.addDataList
            if (!list.isNullOrEmpty()) {
                recordClick()
            }
        }
    }

    /**
     * Accepting box for a correct drop: a pieceSize square centred on the point's intersection.
     * With cellSize 50 and pieceSize 99, point (1,2) gives centre (150,250) and a box from 101 to
     * 199 across and 201 to 299 down.
     */
    private fun getBufferPosition(point: WeiqiPointBean): BufferPosition {
        val offset = pieceSize / 2
        return BufferPosition(
            (cellSize * (point.x * 2 + 1)).toInt() - offset,
            (cellSize * (point.y * 2 + 1)).toInt() - offset,
            (cellSize * (point.x * 2 + 1)).toInt() + offset,
            (cellSize * (point.y * 2 + 1)).toInt() + offset,
        )
    }

    //点击记录 到达错误点击次数时 提醒底部guidFinger
    private fun recordClick() {
        // Counts attempts for the current step and shows the guide finger when the count reaches
        // clickErrorLimit. With the default of 2, the finger appears on the second wrong drop,
        // because the step's first call stores 0.
        val point = (jsonObject.weiQi.addDataList[step]) as WeiqiPointBean
        if (clickCounts[step] == null) {
            clickCounts[step] = 0
        } else {
            clickCounts[step] = clickCounts[step]!! + 1
        }
        val count = clickCounts[step]

        if (clickErrorLimit == count) {
            showGuideFinger(point)
        }
    }

    /**
     * Plays the piece sound. Captures are removed and the next step starts only when playback
     * reports completion, so ready stays false until then.
     */
    private fun playPieceSound() {
        val mediaPlayUtil = MediaPlayUtil()
        mediaPlayUtil.mediaPlay(
            jsonObject.weiQi.audio.pieceDown,
            false,
            object : PlayListenerAdapter() {
                override fun complete() {
                    removeCapturedPieces()
                    nextStep()
                }
            })
    }

    /**
     * Commits a correct piece and locks input. With halfView, the translucent view is reused: any
     * earlier piece with an _ADD colour is removed and re-added in its plain colour, and the new
     * piece gets the _ADD colour and image. Without halfView, the bean is drawn as a fresh view in
     * its own colour. The sound starts 100 ms later.
     */
    private fun placePoint(
        point: WeiqiPointBean?,
        halfView: ImageView? = null
    ) {
        if (point == null) {
            return
        }
        ready = false
        val points = mutableListOf<WeiqiPointBean>()
        if (halfView != null) {
            var originPoint: WeiqiPointBean? = null
            // Removal goes through the iterator because pointViews is modified while it is being
            // walked.
            val it = pointViews.iterator()
            while (it.hasNext()) {
                val pointView = it.next()
                val pv = pointView.tag as WeiqiPointBean
                // Pieces still marked isTemp, and the one being confirmed, are left
                // untouched.
                if (pv.color == pv.COLOR_BLACK_ADD && !pv.isTemp) {
                    pv.color = pv.COLOR_BLACK
                    it.remove()
                    boardLayout?.removeView(pointView)
                    originPoint = pv
                }
                if (pv.color == pv.COLOR_WHITE_ADD && !pv.isTemp) {
                    pv.color = pv.COLOR_WHITE
                    it.remove()
                    boardLayout?.removeView(pointView)
                    originPoint = pv
                }
            }
            // Only the last matched piece is re-added, in its plain colour.
            if (originPoint != null) {
                points.add(originPoint)
            }
            when (point.color) {
                point.COLOR_BLACK -> {
                    point.color = point.COLOR_BLACK_ADD
                    halfView.setImageResource(R.drawable.icon_go_black_add)
                }

                point.COLOR_WHITE -> {
                    point.color = point.COLOR_WHITE_ADD
                    halfView.setImageResource(R.drawable.icon_go_white_add)
                }
            }
        }
        if (halfView == null) {
            points.add(point)
        }
        addPoints(points)

        this@WeiQiView.postDelayed({
            playPieceSound()
        }, 100)
    }

    /**
     * Empty points are skipped; every other point gets its own view and fade-in.
     */
    private fun addPoints(list: List<WeiqiPointBean>) {
        for (i in 0 until list.size) {
            val point = list[i]
            if (point.color == point.COLOR_EMPTY) {
                continue
            }
            addPointView(point)
        }
    }

    /**
     * Removes the pieces listed for the current step in removeDataList. Each matching view leaves
     * pointViews at once but leaves the layout only when its fly-to-centre and fade animation
     * ends.
     */
    private fun removeCapturedPieces() {
        val list = jsonObject.weiQi.removeDataList
        if (list.isNullOrEmpty()) {
            return
        }
        if (pointViews.isEmpty()) {
            return
        }
        val removePoints: MutableList<WeiqiPointBean> =
            (jsonObject.weiQi.removeDataList[step] as MutableList<WeiqiPointBean>)
        // Views are matched by x and y only; colour is not compared.
        removePoints.forEach { rpb ->
            val iterator = pointViews.iterator()
            while (iterator.hasNext()) {
                val pv = iterator.next()
                val pb = pv.tag as WeiqiPointBean
                if (pb.x == rpb.x && pb.y == rpb.y) {
                    animatePoint(pv, false, object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}
                        override fun onAnimationEnd(animation: Animator) {
                            boardLayout?.removeView(pv)
                        }

                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                    // animatePoint has just replaced set, so this starts the animation built for
                    // this view.
                    playAnimatorSet()
                    iterator.remove()
                }
            }
        }
    }

    /**
     * Resets the board to committed pieces before a new drop. Pieces with an _ADD colour lose
     * isTemp, translucent pieces become opaque, and error crosses and remaining temporary pieces
     * are removed, together with the cross lines and the aiming ring.
     */
    private fun clearTempPoints() {
        val it: MutableIterator<ImageView> = pointViews.iterator()
        while (it.hasNext()) {
            val pointView = it.next()
            val pv = pointView.tag as WeiqiPointBean
            if (pv.color == pv.COLOR_BLACK_ADD) {
                pv.isTemp = false
            }
            if (pv.color == pv.COLOR_WHITE_ADD) {
                pv.isTemp = false
            }
            // Matches only pieces whose alpha was assigned from tempAlpha.
            if (pv.alpha == tempAlpha) {
                pv.alpha = 1.0f
                pointView.alpha = 1.0f
            }
            if (pv.color == pv.COLOR_ERROR || pv.isTemp) {
                it.remove()
                boardLayout?.removeView(pointView)
            }
        }
        hideCrossLines()
        hideLastMoveHint()
    }

    private fun initStarPoints() {
        // 星位坐标，格式为 x-y
        starPoints[9] = mutableListOf(
            "2-2",
            "6-2",
            "2-6",
            "6-6",
        )
        starPoints[13] = mutableListOf(
            "3-3",
            "9-3",
            "6-6",
            "3-9",
            "9-9",
        )
        starPoints[19] = mutableListOf(
            "3-3",
            "9-3",
            "15-3",
            "3-9",
            "9-9",
            "15-9",
            "3-15",
            "9-15",
            "15-15",
        )
    }

    /**
     * Converts the touch to line indices by integer division by the line spacing, then reports
     * whether any piece other than an error cross sits there, so error crosses do not block a new
     * drop. With cellSize 50, touch (160,240) maps to (1,2).
     */
    private fun hasPointAt(): Boolean {
        val tx = (touchX / (cellSize * 2)).toInt()
        val ty = (touchY / (cellSize * 2)).toInt()
        pointViews.forEach {
            val pv = it.tag as WeiqiPointBean
            if (pv.color != pv.COLOR_ERROR && tx == pv.x && ty == pv.y) {
                return true
            }
        }
        Logger.e("----棋盘点击----$tx---$ty")
        return false
    }

    /**
     * Shows the animated finger with its tip over the expected intersection. The view is created
     * once and only moved afterwards; hintShown limits it to once per step.
     */
    private fun showGuideFinger(point: WeiqiPointBean) {
        if (hintShown[step] == null) {
            hintShown[step] = false
        }
        if (hintShown[step] == true) return

        val width = DensityUtils2.dp2px(55f).toInt()

        val centerX = (cellSize * (point.x * 2 + 1)).toInt()
        val centerY = (cellSize * (point.y * 2 + 1)).toInt()

        //手指gif尖端相对点击位置
        val offsetX = (44f * width.toFloat() / 155f).toInt()
        val offsetY = (30f * width.toFloat() / 155f).toInt()

        val left = centerX - offsetX
        val top = centerY - offsetY

        if (guideFingerView == null) {
            guideFingerView = ImageView(context)
            val params = LayoutParams(width, width)

            params.leftMargin = left
            params.topMargin = top
            guideFingerView!!.layoutParams = params

            ImageLoader.loadGifResource(guideFingerView!!, R.drawable.icon_hot_grid_guide_finger)
            boardLayout?.addView(guideFingerView)
        } else {
            val params = guideFingerView!!.layoutParams as LayoutParams
            params.leftMargin = left
            params.topMargin = top
            guideFingerView!!.layoutParams = params
        }

        guideFingerView!!.visibility = VISIBLE
        hintShown[step] = true
    }

    /**
     * True when the touch lies within half a piece of some line in both directions. With cellSize
     * 50 and pieceSize 99, x = 100 falls in the gap between 50±49 and 150±49, so a tap exactly
     * midway between lines is ignored.
     */
    private fun isInsideBoard(): Boolean {
        val currentWidth = pieceSize / 2
        // 判断是否在线区域内
        var isInsideX = false
        for (i in 1..gridSize) {
            val left = (cellSize * (i * 2 - 1)) - currentWidth
            val right = (cellSize * (i * 2 - 1)) + currentWidth
            if (touchX in left..right) {
                isInsideX = true
                break
            }
        }
        var isInsideY = false
        for (i in 1..gridSize) {
            val top = (cellSize * (i * 2 - 1)) - currentWidth
            val bottom = (cellSize * (i * 2 - 1)) + currentWidth
            if (touchY in top..bottom) {
                isInsideY = true
                break
            }
        }
        return isInsideX && isInsideY
    }

    /**
     * Shows the animated ring over the given intersection, 95% of the line spacing wide. The
     * animation is loaded once with the view and restarted on every call.
     */
    private fun showLastMoveHint(
        pointPositionX: Int?,
        pointPositionY: Int?
    ) {
        if (pointPositionX == null || pointPositionY == null) return
        val width: Int = (2 * cellSize * hintSizeRatio).toInt()
        var left = (pointPositionX * 2 + 1) * cellSize
        var top = (pointPositionY * 2 + 1) * cellSize
        if (lastMoveView == null) {
            lastMoveView = ImageView(context).apply {
                layoutParams = LayoutParams(
                    width, width
                ).apply {
                    leftMargin = left.toInt() - width / 2 - 1
                    topMargin = top.toInt() - width / 2 - 1
                }
                setImageResource(R.drawable.icon_go_last)
                hintAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_scale_temp_boarder)
            }
            boardLayout?.addView(lastMoveView)
        } else {
            lastMoveView!!.layoutParams = (lastMoveView!!.layoutParams as LayoutParams).apply {
                leftMargin = left.toInt() - width / 2 - 1
                topMargin = top.toInt() - width / 2 - 1
            }
        }
        lastMoveView?.startAnimation(hintAnimation)
        lastMoveView?.visibility = View.VISIBLE

        Logger.e("----棋盘点击----添加瞄准指示...")
    }

    /**
     * Shows white lines through the chosen intersection, spanning from the first grid line to the
     * last. Their length is viewSize - 2 * cellSize + strokeThick, for example 900 - 100 + 9 = 809
     * px with a 9 px stroke.
     */
    private fun showCrossLines(
        pointPositionX: Int?,
        pointPositionY: Int?
    ) {
        if (pointPositionX == null || pointPositionY == null) return
        val width = (viewSize - cellSize * 2 + strokeThick).toInt()
        val height = strokeThick.toInt()
        var top = (cellSize * (pointPositionY * 2 + 1)).toInt() - height / 2 - 1
        var left = (cellSize * (pointPositionX * 2 + 1)).toInt() - height / 2 - 1
        if (horizontalLine == null && verticalLine == null) {
            horizontalLine = View(context).apply {
                setBackgroundColor(Color.WHITE)
            }
            verticalLine = View(context).apply {
                setBackgroundColor(Color.WHITE)
            }

            val hParams = LayoutParams(
                width, height
            ).apply {
                topMargin = top
                leftMargin = cellSize.toInt() - height / 2
            }
            val vParams = LayoutParams(
                height, width
            ).apply {
                topMargin = cellSize.toInt() - height / 2
                leftMargin = left
            }
            horizontalLine!!.layoutParams = hParams
            verticalLine!!.layoutParams = vParams

            // Inserted at index 0 of this view rather than in boardLayout, so they are drawn
            // beneath boardLayout and its pieces.
            addView(horizontalLine, 0)
            addView(verticalLine, 0)
        } else {
            horizontalLine?.layoutParams = (horizontalLine!!.layoutParams as LayoutParams).apply {
                topMargin = top
            }
            verticalLine?.layoutParams = (verticalLine!!.layoutParams as LayoutParams).apply {
                leftMargin = left
            }
        }

        horizontalLine?.visibility = View.VISIBLE
        verticalLine?.visibility = View.VISIBLE
    }

    private fun hideCrossLines() {
        horizontalLine?.visibility = View.GONE
        verticalLine?.visibility = View.GONE
    }

    private fun hideLastMoveHint() {
        // The listener is removed first, so clearing the animation calls nothing back.
        lastMoveView?.animation?.setAnimationListener(null)
        lastMoveView?.clearAnimation()
        lastMoveView?.visibility = View.GONE
    }

    private fun hideGuideFinger() {
        guideFingerView?.visibility = View.GONE
    }

    /**
     * Distance from the first intersection to point (xp, yp); cellSize 50 and (3,1) give (300,
     * 100).
     */
    private fun getPointOffset(xp: Int, yp: Int): Array<Float> {
        val x = (cellSize * 2 * xp)
        val y = (2 * cellSize * yp)
        return arrayOf(
            x, y
        )
    }

    /**
     * Creates a piece or marker view centred on the point's intersection, tags it with the bean
     * and fades it in. With cellSize 50, pieceSize 99 and point (3,1): left = 50 - 49 + 300 = 301
     * and top = 50 - 49 + 100 = 101.
     */
    private fun addPointView(point: WeiqiPointBean?) {
        if (point == null) {
            return
        }
        Logger.e("----棋盘点击----generatePv----真正落子")
        //画棋子
        val offset = getPointOffset(point.x, point.y)
        val left = (cellSize - pieceSize / 2 + offset[0]).toInt()
        val top = (cellSize - pieceSize / 2 + offset[1]).toInt()
        val pointView = ImageView(context).apply {
            when (point.color) {
                point.COLOR_BLACK -> {
                    setImageResource(R.drawable.icon_go_black)
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }

                point.COLOR_WHITE -> {
                    setImageResource(R.drawable.icon_go_white)
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }

                point.COLOR_BLACK_ADD -> {
                    setImageResource(R.drawable.icon_go_black_add)
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }

                point.COLOR_WHITE_ADD -> {
                    setImageResource(R.drawable.icon_go_white_add)
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }

                // The error cross is fitted inside the square without cropping, unlike the pieces.
                point.COLOR_ERROR -> {
                    setImageResource(R.drawable.icon_drop_error)
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                }
            }
            // Alpha is set before animating, so animatePoint fades in to this value: 0.5 for a
            // tentative piece.
            alpha = point.alpha
            layoutParams = LayoutParams(pieceSize, pieceSize).apply {
                this.leftMargin = left
                this.topMargin = top
            }
        }
        boardLayout?.addView(pointView)
        pointViews.add(pointView)

        // hasPointAt, captures and clearTempPoints all identify views through this tag.
        pointView.tag = point

        //播放动画
        animatePoint(pointView, true)
        playAnimatorSet()
    }


    private fun playAnimatorSet() {
        if (!set.isRunning) {
            set.start()
        }
    }

    fun cancelAnimatorSet() {
        set.cancel()
    }

    /**
     * Builds set for one view. Showing fades from 0 to the view's current alpha over 500 ms.
     * Hiding moves the view toward the board centre with a duration from
     * RandomUtils.randomInt(200, 600) and then fades it out. The caller starts it with
     * playAnimatorSet.
     */
    private fun animatePoint(
        pv: View,
        show: Boolean,
        lis: Animator.AnimatorListener? = null
    ) {
        var alpha: ObjectAnimator? = null
        if (show) {
            alpha = ObjectAnimator.ofFloat(pv, "alpha", 0f, if (pv.alpha == 1.0f) 1.0f else pv.alpha)
        } else {
            alpha = ObjectAnimator.ofFloat(pv, "alpha", 1f, 0f)
        }
        alpha.duration = 500
        var moveToX: ObjectAnimator? = null
        var moveToY: ObjectAnimator? = null
        if (!show) {
            // Translation that brings the view's centre to the board centre, using its laid-out
            // bounds. A view spanning 301 to 400 on a 900 px board moves by 450 - 350.5 = 99.5.
            val targetX = (viewSize / 2.0f) - ((pv.left + pv.right) / 2.0f)
            val targetY = (viewSize / 2.0f) - ((pv.top + pv.bottom) / 2.0f)
            moveToX = ObjectAnimator.ofFloat(pv, "translationX", targetX)
            moveToY = ObjectAnimator.ofFloat(pv, "translationY", targetY)
            moveToX.duration = RandomUtils.randomInt(200, 600).toLong()
            moveToY.duration = moveToX.duration
        }
        set = AnimatorSet().apply {
            lis?.let {
                addListener(lis)
            }
            if (show) {
                play(alpha)
            } else {
                playTogether(moveToX, moveToY)
                // By AnimatorSet ordering, the X and Y moves start together, and the fade starts
                // once the X move ends.
                playSequentially(moveToX, alpha)
            }
            interpolator = AccelerateInterpolator()
        }
    }

    /**
     * Stops the animations, the ring and the pending finger hint when the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        try {
            cancelAnimatorSet()
            hideLastMoveHint()
            removeCallbacks(hintRunnable)
        } catch (e: Exception) {
        }
        super.onDetachedFromWindow()
    }

    /**
     * Draws gridSize lines each way at cellSize * (2i + 1). The outer lines use the thick stroke
     * and are extended by half of it so the border corners close.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        linePaint.color = context.getColor(R.color.color_wq_line)
        for (i in 0 until gridSize) {
            val startX = cellSize - strokeThick / 2
            val y = cellSize + cellSize * 2 * i
            val endX = viewSize - cellSize + strokeThick / 2
            if (i == 0 || i == (gridSize - 1)) {
                linePaint.strokeWidth = strokeThick
            } else {
                linePaint.strokeWidth = strokeThin
            }
            canvas?.drawLine(startX, y, endX, y, linePaint)
        }
        for (i in 0 until gridSize) {
            val x = cellSize + cellSize * 2 * i
            val startY = cellSize - strokeThick / 2
            val endY = viewSize - cellSize + strokeThick / 2
            if (i == 0 || i == (gridSize - 1)) {
                linePaint.strokeWidth = strokeThick
            } else {
                linePaint.strokeWidth = strokeThin
            }
            canvas?.drawLine(x, startY, x, endY, linePaint)
        }
        // The dots use the paint's default fill style, so they are solid circles.
        val starPointsList = starPoints[gridSize]
        if (!starPointsList.isNullOrEmpty()) {
            linePaint.strokeWidth = 1f
            var dotSize = cellSize * dotRadiusSmall
            if (gridSize == 13) {
                dotSize = cellSize * dotRadiusMid
            } else if (gridSize == 19) {
                dotSize = cellSize * dotRadiusLarge
            }
            starPointsList.forEach {
                val pointIndex = it.split("-")
                val x = cellSize + (pointIndex[0].toInt() * 2f * cellSize)
                val y = cellSize + (pointIndex[1].toInt() * 2f * cellSize)
                canvas?.drawCircle(x, y, dotSize, linePaint)
            }
        }
    }

    /**
     * Only the width spec is read, so the board is square with a side equal to the width, and
     * gridSize must already be set for cellSize to match it.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewSize = MeasureSpec.getSize(widthMeasureSpec)
        // For width 900 and 13 lines, cellSize is about 34.6, and pieceSize is 0.99 * 69.2
        // truncated to 68.
        cellSize = viewSize / 2f / gridSize
        pieceSize = (cellFillRatio * 2 * cellSize).toInt()
    }

    /**
     * Drives the state through step. At step -1 it lays out the original pieces and opens the
     * first step. While a step is open, it judges a pending drop against the expected point;
     * otherwise it ends the quiz. Exceptions are swallowed.
     */
    private fun checkPlacement() {
        try {
            Logger.e("----棋盘点击----addPointView---step--=" + step + "----addStep---" + addingStep + "---isCorrect---" + isCorrect)
            if (step == -1) {
                pointViews.clear()
                boardLayout?.removeAllViews()
                //摆原始棋子
                addPoints(jsonObject.weiQi.originalDataList)
                nextStep()
            } else if (addingStep) {
                // 第一个正确点位
                val point = (jsonObject.weiQi.addDataList[step]) as WeiqiPointBean

                if (dropPending) {
                    dropPending = false

                    // 判断正确落子位置的缓冲区
                    val bp = getBufferPosition(point)
                    if (bp.left <= touchX.toInt()
                        && touchX.toInt() <= bp.right
                        && bp.top <= touchY.toInt()
                        && touchY.toInt() <= bp.bottom
                    ) {
                        Logger.e("----棋盘点击----落子正确----落子位置----" + touchX + "----" + touchY)
                        // 正确
                        clearTempPoints()
                        isCorrect = true
                        hideGuideFinger()
                        // The timed finger is cancelled once the step is answered correctly.
                        removeCallbacks(hintRunnable)
                        // Larger boards wait for confirmDrop with a translucent piece; boards of
                        // up to 9 lines commit at once.
                        if (gridSize > 9) {
                            point.alpha = tempAlpha
                            point.isTemp = true
                            confirmDropListener?.onConfirmDropEnable(true)

                            showCrossLines(point.x, point.y)
                            addPoints(mutableListOf(point))
                            showLastMoveHint(point.x, point.y)
                        } else {
                            point.alpha = 1.0f
                            point.isTemp = false
                            placePoint(point)
                        }
                    } else {
                        // Outside the accepting box, the tap becomes a wrong tentative piece or an
                        // error cross.
                        handleTouchPoint(point)
                    }
                }
            } else {
                scheduleFinish()
            }
        } catch (e: Exception) {
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Taps are ignored before the first step opens, while a piece is being committed and after
        // finishing.
        if (!ready || finished) {
            return super.onTouchEvent(event)
        }
        showResult(false)
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                touchX = event.x
                touchY = event.y
                Logger.e("----棋盘点击----ACTION_DOWN---${touchX}---${touchY}")
            }

            MotionEvent.ACTION_UP -> {
                // Only a release whose down position is near an intersection counts as a drop.
                if (isInsideBoard()) {
                    dropPending = true
                    checkPlacement()
                }
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Handles a tap outside the expected box. On an empty intersection, larger boards show a
     * translucent piece of the expected colour that confirmDrop will reject, while boards of up to
     * 9 lines show an error cross at once and count the wrong attempt. Taps on occupied points are
     * ignored.
     */
    private fun handleTouchPoint(point: WeiqiPointBean) {
// 处理点击落点：先判断是否在棋盘上
        if (isInsideBoard()) {
            Logger.e("----棋盘点击----十字周围")
            if (!hasPointAt()) {
                // 再判断该点位是否已有棋子
                Logger.e("----棋盘点击----没有棋子")
                clearTempPoints()

                if (gridSize > 9) {
                    if (tempPointBean == null) {
                        tempPointBean = WeiqiPointBean()
                    }
                    tempPointBean?.apply {
                        // The touch is converted to line indices the same way as in hasPointAt.
                        x = (touchX / (cellSize * 2)).toInt()
                        y = (touchY / (cellSize * 2)).toInt()
                        color = point.color
                        alpha = tempAlpha
                        isTemp = true
                    }
                    addPointView(tempPointBean)
                    showCrossLines(tempPointBean?.x, tempPointBean?.y)
                    isCorrect = false
                    confirmDropListener?.onConfirmDropEnable(true)
                    showLastMoveHint(tempPointBean?.x, tempPointBean?.y)
                    Logger.e("----棋盘点击----确认落子---true---")
                } else {
                    //点阵是9*9，直接显示错误
                    if (errorPointBean == null) {
                        errorPointBean = WeiqiPointBean()
                    }
                    errorPointBean?.apply {
                        x = (touchX / (cellSize * 2)).toInt()
                        y = (touchY / (cellSize * 2)).toInt()
                        color = COLOR_ERROR
                        isTemp = false
                    }
                    addPointView(errorPointBean)
                    showCrossLines(errorPointBean?.x, errorPointBean?.y)
                    isCorrect = false
                    showResult(true, false)
                    questionView?.playWrongFeedback(true, false)

                    // Larger boards count the attempt later, in confirmDrop.
                    recordClick()
                }
            } else {
                Logger.e("----棋盘点击--calculating--该位置有棋子")
            }
        } else {
            Logger.e("----棋盘点击----无效点击范围")
        }
    }
}
