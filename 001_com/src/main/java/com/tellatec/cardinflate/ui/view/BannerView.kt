/*
 * Shows a horizontally paging banner with a row of radio-button indicators and optional automatic
 * advancing. bindData reads the layout type and interval and sizes the container in
 * adjustLayoutParams. setBanners then pads a list of n items with a copy of the last item in front
 * and a copy of the first item at the end, so pages 1..n are real and pages 0 and n+1 are
 * wrap-around copies. The page-change callback maps a landing on either copy to the matching real
 * page and, 300 ms later, jumps there without animation, so currentPosition names a real page and
 * indicator currentPosition - 1 matches it. AutoPlayTask reposts itself every interval until
 * stopAutoPlay, also run on detaching, removes it.
 */
package com.tellatec.cardinflate.ui.view

import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout

import androidx.core.view.get
import androidx.viewpager2.widget.ViewPager2

import com.tellatec.cardinflate.R
import com.tellatec.cardinflate.data.model.BannerEntity
import com.tellatec.cardinflate.data.model.HomeBannerEntity
import com.tellatec.cardinflate.data.model.TrainingBannerBean
import com.tellatec.cardinflate.ui.adapter.BannerAdapter

import cardhelper.CardInflater as CardStyleHelper
import density.dp
import density.dpc

class BannerView(context: Context) : FrameLayout(context) {
    private lateinit var rootView: View
    private lateinit var pager: ViewPager2
    private lateinit var indicatorGroup: RadioGroup

    private val TAG: String = "BannerView"

    private val bannerList: MutableList<BannerEntity> by lazy { mutableListOf() }
    private val trainingList: MutableList<TrainingBannerBean.SlideShowBean> by lazy { mutableListOf() }

    /**
     * 当前
     */
    private var currentPosition = 1
    private val autoPlayTask = AutoPlayTask()
    /**
     * This is the page whose indicator was last enlarged; -1 means none yet, so onPageChanged
     * skips shrinking.
     */
    private var lastPosition: Int = -1
    private val bigAnimator: Animator
    private val smallAnimator: Animator

    //页面间隔
    private var interval = 3000L
    /**
     * A value of 0 selects the animated indicator style, 4 dp indicator margins on every side and
     * a 0.45 height ratio; any other value uses 0.43, and 1 also drops the side margins and
     * outline clipping.
     */
    private var layoutType: Int = 0

    init {
        bigAnimator = AnimatorInflater.loadAnimator(context, R.animator.animator_big)
        smallAnimator = AnimatorInflater.loadAnimator(context, R.animator.animator_small)
        initViews()
    }

    /**
     * 恢复第一张图
     */
    private fun restoreCurrentItem() {
        try {
            val size = if (bannerList.size != 0) bannerList.size else trainingList.size
            // Returns when currentPosition is not below the page count, e.g. 5 or more with 5
            // pages.
            if (currentPosition >= size) {
                return
            }
            // The jump is not animated, so the move from a wrap-around copy to its real page is
            // not seen.
            pager.setCurrentItem(currentPosition, false)
        } catch (_: Exception) {
        }
    }

    /**
     * 更新指示器状态
     */
    private fun updateIndicators(bannerListSize: Int) {
        try {
            indicatorGroup.orientation = LinearLayout.HORIZONTAL
            indicatorGroup.removeAllViews()
            for (index in 0 until bannerListSize) {
                val indicator = RadioButton(context)
                indicator.setButtonDrawable(0)
                indicator.setBackgroundResource(R.drawable.banner_ind_selector)
                indicatorGroup.addView(indicator)
                // The indicator index is the page minus one because page 0 is the padding copy.
                indicator.isChecked = index == currentPosition - 1

                indicator.isClickable = false
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                params.width = 8f.dp
                params.height = 8f.dp
                if (layoutType == 0) {
                    val margin = 4f.dp
                    params.setMargins(margin, margin, margin, margin)
                } else {
                    params.setMargins(4f.dp, 2f.dp, 4f.dp, 2f.dp)
                }
                indicator.layoutParams = params
            }
            val selectButton = indicatorGroup[currentPosition - 1] as RadioButton
            if (layoutType == 0) {
                bigAnimator.setTarget(selectButton)
                bigAnimator.start()
            }
            // Recording the enlarged indicator lets the next page change shrink it.
            lastPosition = currentPosition
        } catch (_: Exception) {
        }
    }

    /**
     * 页面滑动
     */
    private fun onPageChanged(position: Int) {
        try {
            // Falls back to trainingList's size when bannerList is empty.
            val size = if (bannerList.size != 0) bannerList.size else trainingList.size
            // For example, 3 items give 5 pages [C, A, B, C, A]; landing on page 4 selects real
            // page 1 and landing on page 0 selects real page 3, and each is followed by a delayed
            // jump through restoreCurrentItem.
            if (position == size - 1) {
                currentPosition = 1
                pager.postDelayed(initPageRunnable, 300)
            } else if (position == 0) {
                currentPosition = size - 2
                pager.postDelayed(initPageRunnable, 300)
            } else {
                currentPosition = position
            }
            val selectButton = indicatorGroup[currentPosition - 1] as RadioButton
            selectButton.isChecked = true
            // Re-selecting the same page only re-checks its button, without re-running the
            // animations.
            if (lastPosition == currentPosition) return
            if (lastPosition != -1) {
                val lastButton = indicatorGroup[lastPosition - 1] as RadioButton
                if (layoutType == 0) {
                    smallAnimator.setTarget(lastButton)
                    smallAnimator.start()
                }
            }
            if (layoutType == 0) {
                bigAnimator.setTarget(selectButton)
                bigAnimator.start()
            }
            lastPosition = currentPosition
        } catch (_: Exception) {
        }

    }

    /**
     * 初始化布局
     */
    private fun initViews() {
        rootView = LayoutInflater.from(context).inflate(R.layout.card_banner_container, this)
        pager = rootView.findViewById(R.id.card_banner_vp)
        indicatorGroup = rootView.findViewById(R.id.card_banner_rg)
    }
    fun bindData(item: HomeBannerEntity?, autoPlay: Boolean = true){
        if (item == null) {
            return
        }
        if (item.list.isNullOrEmpty()) {
            return
        }
        layoutType = item.layout
        adjustLayoutParams()
        // This local list shadows the bannerList field; setBanners copies it into the field.
        val bannerList = item.list
        // A missing interval becomes "0", which setBanners parses to 0, so the current interval
        // stays in place.
        val interval = item.interval ?: "0"
        if (bannerList != null && !TextUtils.isEmpty(interval)) {
            setBanners(bannerList, autoPlay, interval)
        }
    }

    /**
     * 初始化banner数据，启动自动切换
     *
     * @param list     banner数据列表
     * @param interval 轮播的间隔
     */
    private fun setBanners(
        list: List<BannerEntity>, autoPlay: Boolean,
        interval: String
    ) {
        try {
            if (list.isEmpty()) return
            // Pending runnables from an earlier binding are removed first so that rebinding does
            // not run two auto-play loops.
            stopAutoPlay()
            var delayTime = 0L
            try {
                // An unparsable interval leaves delayTime at 0.
                delayTime = interval.toLong()
            } catch (_: Exception) {
            }
            bannerList.clear()
            bannerList.addAll(list)
            if (list.size > 1) {
                bannerList.add(0, list[list.size - 1])
                bannerList.add(list[0])
                pager.adapter = BannerAdapter(bannerList, layoutType)
                // A position kept from an earlier binding is reused unless it exceeds the new item
                // count.
                if (currentPosition > list.size) {
                    currentPosition = 1
                }
                pager.setCurrentItem(currentPosition, false)
                // Unregistering before registering keeps a single callback across repeated binds.
                pager.unregisterOnPageChangeCallback(pageChangeCallback)
                pager.registerOnPageChangeCallback(pageChangeCallback)
                if (autoPlay) {
                    // The interval only ever grows: "5000" raises 3000 to 5000, while "2000" keeps
                    // 3000.
                    if (delayTime > this.interval) {
                        this.interval = delayTime
                    }
                    pager.postDelayed(autoPlayTask, this.interval)
                }
                updateIndicators(list.size)
            } else {
                // A single item is shown without padding copies, auto-play or new indicators.
                pager.adapter = BannerAdapter(list, layoutType)
            }

        } catch (e: Exception) {

        }

    }

    private fun adjustLayoutParams() {
        // The cast requires the indicator group's parent to be a RelativeLayout.
        val lp = indicatorGroup.layoutParams as RelativeLayout.LayoutParams
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL)
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        lp.bottomMargin = 8f.dp

        var excludedWidth = 0

        if (layoutType != 1) {
            excludedWidth = CardStyleHelper.getMarginPx(context) * 2
        }
        val screenWidth = CardStyleHelper.getWidthExcluding(context, excludedWidth)
        val ratio = if (layoutType == 0) 0.45f else 0.43f
        // Height follows width, e.g. a width of 1000 px gives 450 px for layout 0 and 430 px
        // otherwise.
        val layoutParams = FrameLayout.LayoutParams(screenWidth, (screenWidth * ratio).toInt())
        val halfPaddingSize = CardStyleHelper.getHalfMarginPx(context)
        if (layoutType == 0) {
            layoutParams.setMargins(0, halfPaddingSize, 0, halfPaddingSize)
        } else {
            layoutParams.setMargins(0, 10f.dpc, 0, halfPaddingSize)
        }
        layoutParams.gravity = Gravity.CENTER
        rootView.layoutParams = layoutParams
        if (layoutType != 1) {
            rootView.outlineProvider = CardStyleHelper.getOutlineProvider()
            rootView.clipToOutline = true
        }
    }

    /**
     * 停止自动播放
     */
    private fun stopAutoPlay() {
        try {
            pager.removeCallbacks(initPageRunnable)
            pager.removeCallbacks(autoPlayTask)
        } catch (_: Exception) {
        }

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAutoPlay()
    }

    /**
     * 初始化第一张图
     */
    private val initPageRunnable = Runnable { restoreCurrentItem() }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            onPageChanged(position)
        }
    }


    /**
     * 自动切换
     */
    inner class AutoPlayTask : Runnable {
        override fun run() {
            try {
                // The default setCurrentItem animates the move; stepping past the last real page
                // lands on the padding copy, which onPageChanged turns into a wrap.
                pager.setCurrentItem(currentPosition + 1)
                // Removing before reposting keeps at most one pending copy of this task.
                pager.removeCallbacks(this)
                pager.postDelayed(this, interval)
            } catch (_: Exception) {
            }
        }

    }

}
