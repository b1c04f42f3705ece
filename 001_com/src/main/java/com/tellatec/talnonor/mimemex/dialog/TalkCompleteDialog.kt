/*
 * Shows a full-screen completion celebration and passes the two button taps back to the caller.
 * Once the root view has a size, showWithAnimation builds random stars and two rows of four hearts
 * from the measured views. performAnimations then starts a timed sequence: the bow pops in, the
 * title slides in, hearts fly in from both edges, a ring fades in and spins forever, stars twinkle
 * and the check button pulses. After the hearts land, a 100 ms main-thread loop lights matching
 * left and right hearts from the edges inward. The isAnimating flag is the shared switch: it
 * blocks a second start from onStart, every delayed callback checks it together with isAdded, and
 * stopAnimations clears it when the view is destroyed.
 */
package com.tellatec.talnonor.mimemex.dialog

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import com.tellatec.helper.setVisible
import com.tellatec.talnonor.R
import com.tellatec.talnonor.databinding.DialogTalkCompleteBinding
import com.tellatec.uicomponent.widget.dialog.BaseDialog
import kotlin.random.Random

class TalkCompleteDialog
    : BaseDialog<DialogTalkCompleteBinding>(R.layout.dialog_talk_complete) {

    // This is the only construction path offered; callbacks are attached afterwards with the
    // chaining setters at the end of the class.
    companion object Factory {
        fun create(): TalkCompleteDialog = TalkCompleteDialog()
    }

    // 回调
    private var onBackTapped: (() -> Unit)? = null
    // Both callbacks are optional; a tap with none set still dismisses the dialog.
    private var onCheckResultTapped: (() -> Unit)? = null

    // 动画状态
    private var isAnimating = false

    // 星星相关
    private val starImageViews = mutableListOf<ImageView>()

    // 动画执行器
    private val handler = Handler(Looper.getMainLooper())

    // 左右爱心视图列表
    private val leftLoveImageViews = mutableListOf<ImageView>()
    // setupLoveViews fills both lists with index 0 at the screen edge and index 3 nearest the
    // centre; the highlight loop pairs left and right entries by index.
    private val rightLoveImageViews = mutableListOf<ImageView>()

    // 当前高亮动画索引
    private var currentHighlightIndex = 0

    // 爱心轮流高亮的循环任务
    private val highlightRunnable = object : Runnable {
        // Self-rescheduling loop on the main-thread handler: each pass lights one heart pair and
        // reposts itself 100 ms later, so a sweep of the four pairs takes 400 ms. It stops on its
        // own once isAnimating is cleared or the fragment is detached, and stopAnimations also
        // removes any pending post.
        override fun run() {
            if (isAnimating && isAdded) {
                performNextHighlight()
                handler.postDelayed(this, 100) // 高亮间隔
            }
        }
    }

    override fun setWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun setHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun setGravity(): Int = Gravity.CENTER

    override fun isCancelable(): Boolean = false

    override fun isCancelableAndTouchOutside(): Boolean = false

    override fun windowAnimations(): Int = 0

    override fun setDimAmount(): Float = 0.6f

    override fun isImmersive(): Boolean = true

    // Each button runs its callback first, then dismisses with state loss allowed, so a tap after
    // the host has saved its state still closes the dialog.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.setOnClickListener {
            onBackTapped?.invoke()
            dismissAllowingStateLoss()
        }
        binding.checkButton.setOnClickListener {
            onCheckResultTapped?.invoke()
            dismissAllowingStateLoss()
        }
        // Posted so the entrance runs after the first layout pass, when the containers have
        // non-zero sizes; onStart posts the same call and the isAnimating guard lets only the
        // first one through.
        binding.root.post {
            showWithAnimation()
        }
    }

    // Clearing isAnimating here stops pending star, highlight and twinkle callbacks from
    // rescheduling once the view is gone.
    override fun onDestroyView() {
        super.onDestroyView()
        stopAnimations()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Window features must be requested before the dialog's content is set, so this is
            // done when the dialog is created.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onStart() {
        super.onStart()
        // 使用 post 确保视图已经布局完成
        binding.root.post {
            // Skipped when the post from onViewCreated has already started the sequence.
            if (!isAnimating) {
                showWithAnimation()
            }
        }
    }


    // 生成随机星星
    private fun generateStars() {
        // Stars from an earlier run are removed first, so a repeat call replaces them rather than
        // adding more.
        starImageViews.forEach { binding.starContainer.removeView(it) }
        starImageViews.clear()

        // Uses the container's measured size, which is only known after layout; a zero size leaves
        // no stars at all, because the old ones were already removed above.
        val screenWidth = binding.starContainer.width.toFloat()
        val screenHeight = binding.starContainer.height.toFloat()

        // 安全检查：如果宽度或高度为0，无法生成星星
        if (screenWidth <= 0 || screenHeight <= 0) return

        // Calculate grid cell dimensions for 4 rows x 5 columns grid
        val gridWidth = screenWidth / 5f
        // The grid covers the full width and the top 75% of the height; for example, a 1080×2000
        // px container gives 216×375 px cells.
        val gridHeight = (screenHeight * 0.75f) / 4f // Use 75% of screen height for grid

        // Create all possible grid positions
        val allPositions = mutableListOf<Pair<Int, Int>>()
        for (row in 0 until 4) {
            for (col in 0 until 5) {
                allPositions.add(Pair(row, col))
            }
        }

        // Shuffle and select 20 random positions (one per cell)
        allPositions.shuffle()
        // The grid has exactly 20 cells, so take(20) keeps every cell: each cell gets one star,
        // and the shuffle only changes the order in which they are added.
        val selectedPositions = allPositions.take(20)

        selectedPositions.forEach { (row, col) ->
            val starView = ImageView(requireContext()).apply {
                setImageResource(R.drawable.icon_talk_show_finish_star)
                scaleType = ImageView.ScaleType.FIT_CENTER
                alpha = 0f
            }

            // Generate random size between 8 and 34 dp
            val size = dpToPx(8f + Random.nextFloat() * 26f)

            // Calculate position within the grid cell
            val cellX = col * gridWidth + Random.nextFloat() * (gridWidth - dpToPx(20f))
            // Together with cellX, this places the star's centre at a random point in its cell,
            // kept 20 dp short of the right and bottom edges; 216 px cells at density 3 give x
            // offsets from 0 to 156 px.
            val cellY = row * gridHeight + Random.nextFloat() * (gridHeight - dpToPx(20f))

            // Size comes from nextFloat in [0, 1), so stars run from 8 dp up to just under 34 dp,
            // which is 24 to about 102 px at density 3.
            val params = FrameLayout.LayoutParams(
                size.toInt(),
                size.toInt()
            )
            // Margins are the centre minus half the size, so stars in row 0 or column 0 can get
            // negative margins and sit partly outside the container.
            params.leftMargin = (cellX - size / 2).toInt()
            params.topMargin = (cellY - size / 2).toInt()

            binding.starContainer.addView(starView, params)
            starImageViews.add(starView)
        }
    }

    // 显示入场动画
    private fun showWithAnimation() {
        if (isAnimating) return
        isAnimating = true

        // 完成页view先透明显示，再淡入
        binding.mCompleteView.apply {
            alpha = 0f
            setVisible()
            animate().alpha(1f).setDuration(300).start()
        }
        // 准备动画(告诉页面当前状态)
        setupInitialState()


        // 确保父容器尺寸已确定
        binding.root.requestLayout()
        // Layout is requested again and the build step is posted so that stars and hearts read
        // their sizes from a finished layout pass.
        binding.root.post {
            // 第一阶段：准备素材
            generateStars() // 生成星星

            // Heart creation is deferred by its own bowImageView.post; that runnable is queued
            // before the one below, so the heart lists are already filled when performAnimations
            // reads them.
            setupLoveViews() // 准备爱心

            // 确保所有视图都有正确的尺寸和位置
            binding.bowImageView.post {
                // 第二阶段：启动动画
                performAnimations()
            }
        }
    }

    // 设置初始状态
    private fun setupInitialState() {
        // Puts every animated view at the first frame of its animation so that nothing shows its
        // final state before performAnimations starts.
        binding.apply {
            // 蝴蝶结弹性放大 - 初始为0
            bowImageView.scaleX = 0f
            bowImageView.scaleY = 0f
            bowImageView.alpha = 0f

            // 完成了! 文字从左滑入 - 初始在屏幕外左侧
            val screenWidth = resources.displayMetrics.widthPixels.toFloat()
            // Shifted left by the full display width so the title starts completely off screen;
            // the slide in performAnimations starts from this value.
            wordImageView.translationX = -screenWidth
            wordImageView.alpha = 1f

            // 光圈准备
            lightImageView.scaleX = 0.8f
            lightImageView.scaleY = 0.8f
            lightImageView.alpha = 0f
            lightImageView.rotation = 0f

            // 确定按钮 - 初始在下方且透明
            checkButton.translationY = 100f
            // The 100 px downward offset matches the start value of the button's rise in
            // performAnimations.
            checkButton.alpha = 0f

            // 返回按钮 - 始终可见
            backButton.alpha = 1f

            // Resetting the index makes a restarted sequence begin again with the outermost heart
            // pair.
            currentHighlightIndex = 0
        }
    }

    // 执行动画序列（第三阶段：执行动作）
    private fun performAnimations() {
        // 动画序列
        val animatorSet = AnimatorSet()

        // 蝴蝶结弹性放大
        val bowScaleX = ObjectAnimator.ofFloat(binding.bowImageView, "scaleX", 0f, 1.1f, 1f)
        val bowScaleY = ObjectAnimator.ofFloat(binding.bowImageView, "scaleY", 0f, 1.1f, 1f)
        val bowAlpha = ObjectAnimator.ofFloat(binding.bowImageView, "alpha", 0f, 1f)

        // Timeline in ms from this call: bow 0–500, title 200–700, hearts from 300, ring 450–750
        // and then spinning, stars appearing between 300 and 1000, button 500–900 and then
        // pulsing, highlight loop from 1250.
        animatorSet.playTogether(bowScaleX, bowScaleY, bowAlpha)
        animatorSet.duration = 500
        // The set's duration and interpolator apply to all three children, so the bow's scale and
        // fade share one 500 ms deceleration, overshooting to 1.1 before settling at 1.
        animatorSet.interpolator = DecelerateInterpolator()
        animatorSet.start()

        // 完成了!文字从左滑入（同时进行）
        val wordTranslationX = ObjectAnimator.ofFloat(
            binding.wordImageView,
            "translationX",
            binding.wordImageView.translationX,
            0f
        )
        // The slide starts from the translationX set by setupInitialState, minus the display
        // width, and ends at the title's layout position.
        wordTranslationX.duration = 500
        wordTranslationX.startDelay = 200
        wordTranslationX.interpolator = DecelerateInterpolator()
        wordTranslationX.start()

        // 爱心从对应方向飞入
        performLoveAnimation()

        // 光圈出现并开始旋转
        showLightAnimation()

        // 星星闪烁（延迟显示）
        startStarTwinkleAnimation()

        // 确定按钮升起 + 高亮
        val buttonTranslationY = ObjectAnimator.ofFloat(
            binding.checkButton,
            "translationY",
            100f,
            0f
        )
        buttonTranslationY.duration = 400
        // The button rises 100 px and fades in between 500 and 900 ms.
        buttonTranslationY.startDelay = 500
        buttonTranslationY.interpolator = DecelerateInterpolator()
        buttonTranslationY.start()

        val buttonAlpha = ObjectAnimator.ofFloat(binding.checkButton, "alpha", 0f, 1f)
        buttonAlpha.duration = 400
        buttonAlpha.startDelay = 500
        buttonAlpha.start()

        // The endless pulse is chained to the end of the fade-in, so it begins about 900 ms in.
        buttonAlpha.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                startButtonPulseAnimation()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    // 爱心飞入动画
    private fun performLoveAnimation() {
        // Both size guards return before the highlight loop is scheduled at the end, so without a
        // laid-out root and bow the hearts neither fly in nor light up.
        val screenWidth = binding.root.width.toFloat()
        if (screenWidth <= 0) return

        val bowTop = binding.bowImageView.top.toFloat()
        val bowBottom = binding.bowImageView.bottom.toFloat()
        val bowHeight = bowBottom - bowTop
        // Heart width repeats the formula in setupLoveViews (height is 330/1440 of the bow, width
        // is 0.8936364 of that) and is used only to place the start points two widths beyond each
        // edge.
        if (bowHeight <= 0) return

        // 爱心宽度，用于计算屏幕外的起飞位置
        val baseLoveWidth = bowHeight * (330f / 1440f) * 0.8936364f

        // 左侧爱心飞入 - 从左侧屏幕外飞入到目标位置
        leftLoveImageViews.forEachIndexed { index, loveView ->
            val delay = (index * 50 + 300).toLong() // 50ms间隔

            // 获取当前LayoutParams
            val layoutParams = loveView.layoutParams as android.widget.FrameLayout.LayoutParams
            // The margin set by setupLoveViews is the landing spot, so it is read before being
            // overwritten with the off-screen start.
            val originalLeftMargin = layoutParams.leftMargin // 保存原始的leftMargin（目标位置）

            // 设置初始位置（屏幕外左侧）
            val initialLeftMargin = (-baseLoveWidth * 2).toInt()
            // Heart i starts 300 + 50·i ms after this call, so the four left hearts launch at 300,
            // 350, 400 and 450 ms; the right side uses the same staggering.
            layoutParams.leftMargin = initialLeftMargin
            loveView.layoutParams = layoutParams

            // 透明度初始为0
            loveView.alpha = 0f

            // 使用ValueAnimator动画leftMargin实现飞入效果
            val moveAnimator = ValueAnimator.ofInt(initialLeftMargin, originalLeftMargin).apply {
                duration = 500
                startDelay = delay
                interpolator = DecelerateInterpolator()
                // Animating leftMargin instead of translationX means each frame reassigns
                // layoutParams, which triggers a new layout of the heart.
                addUpdateListener { animation ->
                    val animatedLeftMargin = animation.animatedValue as Int
                    val params = loveView.layoutParams as android.widget.FrameLayout.LayoutParams
                    params.leftMargin = animatedLeftMargin
                    loveView.layoutParams = params
                }
            }
            moveAnimator.start()

            // 透明度动画
            val alphaAnim = ObjectAnimator.ofFloat(loveView, "alpha", 0f, 1f).apply {
                duration = 500
                startDelay = delay
            }
            alphaAnim.start()

            // The flash is chained to the end of the fade-in, so each heart pulses once right
            // after it arrives.
            alphaAnim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // 爱心刷新：放大1.3倍再缩小（左侧）
                    performLoveFlashAnimation(loveView, false)
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }

        // 右侧爱心飞入 - 从右侧屏幕外飞入到目标位置，从右到左
        rightLoveImageViews.forEachIndexed { index, loveView ->
            val delay = (index * 50 + 300).toLong()

            // 获取当前LayoutParams
            val layoutParams = loveView.layoutParams as android.widget.FrameLayout.LayoutParams
            val originalLeftMargin = layoutParams.leftMargin // 保存原始的leftMargin（目标位置）

            // 设置初始位置（屏幕外右侧）
            val initialLeftMargin = (screenWidth + baseLoveWidth * 2).toInt()
            // Right hearts start two widths past the right edge and travel left; index 0 is the
            // outermost and launches first.
            layoutParams.leftMargin = initialLeftMargin
            loveView.layoutParams = layoutParams

            // 透明度初始为0
            loveView.alpha = 0f

            // 使用ValueAnimator动画leftMargin实现飞入效果
            val moveAnimator = ValueAnimator.ofInt(initialLeftMargin, originalLeftMargin).apply {
                duration = 500
                startDelay = delay
                interpolator = DecelerateInterpolator()
                addUpdateListener { animation ->
                    val animatedLeftMargin = animation.animatedValue as Int
                    val params = loveView.layoutParams as android.widget.FrameLayout.LayoutParams
                    params.leftMargin = animatedLeftMargin
                    loveView.layoutParams = params
                }
            }
            moveAnimator.start()

            // 透明度动画
            val alphaAnim = ObjectAnimator.ofFloat(loveView, "alpha", 0f, 1f).apply {
                duration = 500
                startDelay = delay
            }
            alphaAnim.start()

            alphaAnim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // 爱心刷新：放大1.3倍再缩小（右侧）
                    performLoveFlashAnimation(loveView, true)
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }

        // 飞入结束后开始老虎机高亮
        handler.postDelayed({
            // 1250 ms is when the last heart finishes: it launches at 450, flies for 500 ms, then
            // grows for 150 ms and shrinks for 150 ms. The guard skips the loop if the dialog was
            // stopped in the meantime.
            if (isAnimating && isAdded) {
                startSlotMachineHighlightAnimation()
            }
        }, 1250)
    }

    /**
     * 爱心刷新动画：放大1.3倍再缩小
     */
    private fun performLoveFlashAnimation(loveView: ImageView, isRight: Boolean) {
        // 放大1.3倍
        val scaleXUp = ObjectAnimator.ofFloat(loveView, "scaleX", 1f, 1.3f).apply {
            duration = 150
        }
        scaleXUp.start()

        val scaleYUp = ObjectAnimator.ofFloat(loveView, "scaleY", 1f, 1.3f).apply {
            duration = 150
        }
        // LoveFlashListener handles the shrink when scaleY ends, with base scale 1, so the heart
        // returns to its laid-out size after 300 ms in total.
        scaleYUp.start()

        // 再缩小到原大小
        scaleYUp.addListener(LoveFlashListener(loveView, 1f))
    }

    // 老虎机高亮效果
    private fun startSlotMachineHighlightAnimation() {
        // Restarting at 0 makes the first lit pair the outermost one; post runs the first pass on
        // the next turn of the main loop.
        currentHighlightIndex = 0
        handler.post(highlightRunnable)
    }

    // 执行下一个高亮（同时处理左右爱心）
    private fun performNextHighlight() {
        if (!isAnimating || !isAdded) return

        // Modulo 4 cycles through the four pairs: indices 0 to 3 move from the screen edges toward
        // the centre, then wrap. The size check skips the pass when the lists were never filled,
        // but the counter still advances.
        val index = currentHighlightIndex % 4

        // 同时高亮左右两侧对应位置的爱心（从外部向中心）
        if (index < leftLoveImageViews.size && index < rightLoveImageViews.size) {
            val leftLoveView = leftLoveImageViews[index]
            val rightLoveView = rightLoveImageViews[index]
            highlightLove(leftLoveView, false)
            highlightLove(rightLoveView, true)
        }

        currentHighlightIndex++
    }

    // 高亮单个爱心
    private fun highlightLove(loveView: ImageView, isRight: Boolean) {
        // Each pulse rises for 60 ms and returns for 80 ms through LoveBounceListener, 140 ms in
        // total; with 100 ms steps and four pairs, a heart then waits 260 ms before its next turn.
        val scaleX = ObjectAnimator.ofFloat(loveView, "scaleX", 1f, 1.15f).apply {
            duration = 60
        }
        scaleX.start()

        val scaleY = ObjectAnimator.ofFloat(loveView, "scaleY", 1f, 1.15f).apply {
            duration = 60
        }
        scaleY.start()

        // Alpha animates from 0.6 to 1 and LoveBounceListener returns it to 0.6, so after its
        // first turn each heart rests dimmed and brightens only while lit.
        val alpha = ObjectAnimator.ofFloat(loveView, "alpha", 0.6f, 1f).apply {
            duration = 60
        }
        alpha.start()

        // 恢复
        alpha.addListener(LoveBounceListener(loveView, 1f))
    }

    // 星星闪烁动画
    private fun startStarTwinkleAnimation() {
        // generateStars must already have filled the star list; each star gets its own random
        // start delay (300–1000 ms) and half-cycle length (1000–2000 ms), fixed for its whole
        // loop.
        starImageViews.forEach { starView ->
            val delay = (300 + (Random.nextFloat() * 700)).toLong()
            val duration = (1000 + Random.nextFloat() * 1000).toLong()

            // These delayed posts are not removed by stopAnimations; the flag and isAdded check
            // inside keep them from starting after teardown.
            handler.postDelayed({
                if (isAnimating && isAdded) {
                    // The star fades in to a random peak between 0.5 and 1 over 300 ms before the
                    // twinkle loop takes over.
                    val alpha = ObjectAnimator.ofFloat(starView, "alpha", 0f, Random.nextFloat() * 0.5f + 0.5f).apply {
                        this.duration = 300
                    }
                    alpha.start()

                    alpha.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}
                        override fun onAnimationEnd(animation: Animator) {
                            twinkleStar(starView, duration)
                        }

                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                }
            }, delay)
        }
    }

    // 单个星星闪烁
    internal fun twinkleStar(starView: ImageView, duration: Long) {
        // The loop exits when the dialog stops or detaches, or when generateStars has removed this
        // star and its parent is null. TwinkleRepeatListener, in the same package, calls this
        // method to continue the loop.
        if (!isAnimating || !isAdded || starView.parent == null) return

        val twinkleSet = AnimatorSet()

        // Dim phase: alpha goes from 1 to 0.3 and scale from 1.2 to 0.8, each over the star's
        // duration; for example, 1500 ms gives a 3 s full cycle.
        val alphaAnim = ObjectAnimator.ofFloat(starView, "alpha", 1f, 0.3f).apply {
            this.duration = duration
        }

        val scaleXAnim = ObjectAnimator.ofFloat(starView, "scaleX", 1.2f, 0.8f).apply {
            this.duration = duration
        }

        val scaleYAnim = ObjectAnimator.ofFloat(starView, "scaleY", 1.2f, 0.8f).apply {
            this.duration = duration
        }

        twinkleSet.playTogether(alphaAnim, scaleXAnim, scaleYAnim)

        twinkleSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // 重复动画
                if (isAnimating && isAdded && starView.parent != null) {
                    // The same exit check runs before the brighten phase; its
                    // TwinkleRepeatListener calls back into twinkleStar, which starts the next dim
                    // phase.
                    val recreateSet = AnimatorSet()

                    val recreateAlpha = ObjectAnimator.ofFloat(starView, "alpha", 0.3f, 1f).apply {
                        this.duration = duration
                    }

                    val recreateScaleX = ObjectAnimator.ofFloat(starView, "scaleX", 0.8f, 1.2f).apply {
                        this.duration = duration
                    }

                    val recreateScaleY = ObjectAnimator.ofFloat(starView, "scaleY", 0.8f, 1.2f).apply {
                        this.duration = duration
                    }

                    recreateSet.playTogether(recreateAlpha, recreateScaleX, recreateScaleY)
                    recreateSet.addListener(TwinkleRepeatListener(this@TalkCompleteDialog, starView, duration))
                    recreateSet.start()
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        twinkleSet.start()
    }

    // 光圈旋转
    private fun showLightAnimation() {
        // The ring fades in and grows from 0.8 to 1 between 450 and 750 ms; rotation starts when
        // the scaleY animator ends.
        val alpha = ObjectAnimator.ofFloat(binding.lightImageView, "alpha", 0f, 1f).apply {
            duration = 300
            startDelay = 450
        }
        alpha.start()

        val scaleX = ObjectAnimator.ofFloat(binding.lightImageView, "scaleX", 0.8f, 1f).apply {
            duration = 300
            startDelay = 450
        }
        scaleX.start()

        val scaleY = ObjectAnimator.ofFloat(binding.lightImageView, "scaleY", 0.8f, 1f).apply {
            duration = 300
            startDelay = 450
        }
        scaleY.start()

        scaleY.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                startLightRotation()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    private fun startLightRotation() {
        val rotation = ObjectAnimator.ofFloat(binding.lightImageView, "rotation", 0f, 360f).apply {
            // One turn every 8 s at constant speed, repeating forever; it starts at 0°, matching
            // setupInitialState.
            duration = 8000
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
        rotation.start()
    }

    // 确定按钮脉冲动画
    private fun startButtonPulseAnimation() {
        // REVERSE with INFINITE repeats swings the button from 1 to 1.05 and back, 1.6 s per full
        // cycle, with no end.
        val scaleX = ObjectAnimator.ofFloat(binding.checkButton, "scaleX", 1f, 1.05f).apply {
            duration = 800
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
        }

        val scaleY = ObjectAnimator.ofFloat(binding.checkButton, "scaleY", 1f, 1.05f).apply {
            duration = 800
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
        }

        val pulseSet = AnimatorSet()
        pulseSet.playTogether(scaleX, scaleY)
        pulseSet.start()
    }

    // 停止所有动画
    private fun stopAnimations() {
        // Clearing isAnimating is what halts the loops: the highlight runnable, the star posts and
        // the twinkle callbacks all check it before continuing. Only the highlight runnable is
        // removed from the handler.
        isAnimating = false
        currentHighlightIndex = 0

        handler.removeCallbacks(highlightRunnable)

        binding.bowImageView.clearAnimation()
        binding.lightImageView.clearAnimation()
        binding.wordImageView.clearAnimation()
        binding.checkButton.clearAnimation()

        starImageViews.forEach { it.clearAnimation() }
        leftLoveImageViews.forEach { it.clearAnimation() }
        rightLoveImageViews.forEach { it.clearAnimation() }
    }

    // 工具函数：dp转px
    private fun dpToPx(dp: Float): Float {
        // Multiplies by display density, so 20 dp at density 3 is 60 px; the result stays a Float
        // and callers round it.
        return dp * resources.displayMetrics.density
    }

    // 设置爱心位置
    private fun setupLoveViews() {
        // 先清除旧的爱心视图
        leftLoveImageViews.forEach { binding.loveContainer.removeView(it) }
        rightLoveImageViews.forEach { binding.loveContainer.removeView(it) }
        // Hearts from an earlier run are removed before the lists are refilled, so a repeat call
        // replaces the previous hearts.
        leftLoveImageViews.clear()
        rightLoveImageViews.clear()

        val screenWidth = binding.root.width.toFloat()
        val screenHeight = binding.root.height.toFloat()
        // This early return leaves both lists empty; performNextHighlight then finds nothing to
        // light.
        if (screenWidth <= 0 || screenHeight <= 0) return

        // 等待蝴蝶结布局完成后再设置爱心位置
        binding.bowImageView.post {
            // 获取内容区域的高度（用于垂直居中）
            val bowTop = binding.bowImageView.top.toFloat()
            // Hearts are sized from the bow's laid-out bounds, read inside a post on the bow so
            // they reflect its final layout.
            val bowBottom = binding.bowImageView.bottom.toFloat()
            // This is the bow's vertical centre; every heart's topMargin centres the heart on this
            // line.
            val contentCenterY = (bowTop + bowBottom) / 2

            // 计算基础爱心尺寸
            val bowHeight = bowBottom - bowTop
            if (bowHeight <= 0) return@post

            // 爱心尺寸按蝴蝶结高度等比计算
            val baseLoveHeight = bowHeight * (330f / 1440f)
            // For example, a 480 px bow gives hearts 110 px tall and about 98.3 px wide, with a
            // gap of about 9.8 px.
            val baseLoveWidth = 0.8936364f * baseLoveHeight

            // 爱心间距为宽度的10%
            val baseGap = 0.1f * baseLoveWidth

            // 距屏幕边缘的距离
            val edgeDistance = dpToPx(44f)

            // 左侧爱心：从左到右平均分布
            val leftStartX = edgeDistance + baseLoveWidth / 2
            // Left centres start half a width inside the 44 dp edge margin and step inward by
            // width plus gap; at density 3 with the 480 px bow, that gives about 181.2, 289.3,
            // 397.4 and 505.5 px.
            val leftTargetPositions = mutableListOf<Float>()
            for (i in 0 until 4) {
                val distributedX = leftStartX + (baseLoveWidth + baseGap) * i
                leftTargetPositions.add(distributedX)
            }

            // 右侧爱心：从右到左平均分布
            val rightStartX = screenWidth - edgeDistance - baseLoveWidth / 2
            // Mirror of the left side measured from the right edge, so index 0 is again the
            // outermost heart; on a 1440 px root the first centre is at about 1258.9 px.
            val rightTargetPositions = mutableListOf<Float>()
            for (i in 0 until 4) {
                val distributedX = rightStartX - (baseLoveWidth + baseGap) * i
                rightTargetPositions.add(distributedX)
            }

            // 左侧爱心：使用计算后的平均分布目标位置
            for (i in 0 until 4) {
                val loveView = ImageView(requireContext()).apply {
                    setImageResource(R.drawable.icon_talk_show_finish_love_left)
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    alpha = 0f
                }

                val params = android.widget.FrameLayout.LayoutParams(
                    baseLoveWidth.toInt(),
                    baseLoveHeight.toInt()
                )
                // The margin turns the computed centre into the top-left corner that the
                // FrameLayout expects.
                params.leftMargin = (leftTargetPositions[i] - baseLoveWidth / 2).toInt()
                params.topMargin = (contentCenterY - baseLoveHeight / 2).toInt()

                // The heart starts invisible; performLoveAnimation later reads this leftMargin as
                // its landing position.
                binding.loveContainer.addView(loveView, params)
                leftLoveImageViews.add(loveView)
            }

            // 右侧爱心：使用计算后的平均分布目标位置（从右到左）
            for (i in 0 until 4) {
                val loveView = ImageView(requireContext()).apply {
                    setImageResource(R.drawable.icon_talk_show_finish_love_right)
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    alpha = 0f
                }

                val params = android.widget.FrameLayout.LayoutParams(
                    baseLoveWidth.toInt(),
                    baseLoveHeight.toInt()
                )
                params.leftMargin = (rightTargetPositions[i] - baseLoveWidth / 2).toInt()
                params.topMargin = (contentCenterY - baseLoveHeight / 2).toInt()

                binding.loveContainer.addView(loveView, params)
                rightLoveImageViews.add(loveView)
            }
        }
    }

    // 设置点击监听
    fun setOnBackTapped(listener: () -> Unit): TalkCompleteDialog {
        // Returns the dialog so the setters can be chained after create().
        this.onBackTapped = listener
        return this
    }

    fun setOnCheckResultTapped(listener: () -> Unit): TalkCompleteDialog {
        this.onCheckResultTapped = listener
        return this
    }
}
