/*
 * Top bar of the live screen, with a back area, a title and up to four option icons. initViews
 * inflates and binds the views, adds a spacer between the options and routes each icon's click to
 * optionsListener as a fixed name string. setOptionsViewVisible uses the same strings to decide
 * which icons show. As a LiveOverlayControl, show and hide slide the bar with translationY, but
 * only once fixed is false. fixed starts true, so the bar stays in place until setFixed(false) is
 * called. locked is only stored and reported here.
 */
package com.sydetra.aiclassroom.live.ui.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.sydetra.aiclassroom.R
import app.databinding.LiveTopNavBinding
import skin.support.widget.SkinCompatRelativeLayout
import app.classroom.util.Logger

class LiveTopNavLayout: SkinCompatRelativeLayout, LiveOverlayControl {

    /**
     * Assigned only after every required view is found; otherwise the constructor throws, so later
     * uses never see it unset.
     */
    lateinit var mBinding: LiveTopNavBinding

    @JvmField
    var locked = false

    /**
     * Defaults to true, which makes show and hide do nothing.
     */
    @JvmField
    var fixed = true

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews(context)
    }

    fun initViews(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.ds_layout_live_top_nav, this)

        // The back icon and back text are only checked for presence; they are not passed into the
        // binding.
        var id = R.id.iv_liveTopNav_backBtn
        if (ViewBindings.findChildViewById<ImageView>(this, id) != null) {
            id = R.id.iv_liveTopNav_backText
            if (ViewBindings.findChildViewById<TextView>(this, id) != null) {
                id = R.id.iv_liveTopNav_coinRankBtn
                val coinRankBtn = ViewBindings.findChildViewById<ImageView>(this, id)
                if (coinRankBtn != null) {
                    id = R.id.iv_liveTopNav_myCoinBtn
                    val myCoinBtn = ViewBindings.findChildViewById<ImageView>(this, id)
                    if (myCoinBtn != null) {
                        id = R.id.iv_liveTopNav_seatBtn
                        val seatBtn = ViewBindings.findChildViewById<ImageView>(this, id)
                        if (seatBtn != null) {
                            id = R.id.iv_liveTopNav_norreVanBtn
                            val norreVanBtn = ViewBindings.findChildViewById<ImageView>(this, id)
                            if (norreVanBtn != null) {
                                id = R.id.ll_liveTopNav_leftContainer
                                val leftContainer = ViewBindings.findChildViewById<LinearLayout>(this, id)
                                if (leftContainer != null) {
                                    id = R.id.ll_liveTopNav_options
                                    val options = ViewBindings.findChildViewById<LinearLayout>(this, id)
                                    if (options != null) {
                                        id = R.id.tv_liveTopNav_title
                                        val title = ViewBindings.findChildViewById<TextView>(this, id)
                                        if (title != null) {
                                            mBinding = LiveTopNavBinding(this, coinRankBtn, myCoinBtn, seatBtn,
                                                norreVanBtn, leftContainer, options, title)
                                            //选项之间的间隔宽度
                                            val draw = GradientDrawable()
                                            // The divider is as wide as the spacing dimension and
                                            // 1 px high. With SHOW_DIVIDER_MIDDLE, LinearLayout
                                            // places it only between children that are not GONE,
                                            // so hidden options leave no gap.
                                            draw.setSize(mBinding.llLiveTopNavOptions.resources.getDimensionPixelSize(R.dimen.live_top_nav_option_space), 1)
                                            mBinding.llLiveTopNavOptions.dividerDrawable = draw
                                            mBinding.llLiveTopNavOptions.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                                            //点击事件
                                            mBinding.ivLiveTopNavNorreVanBtn.setOnClickListener(this::onNorreVanClick)
                                            // Each option forwards its own name to optionsListener
                                            // through the handlers below.
                                            mBinding.ivLiveTopNavSeatBtn.setOnClickListener(this::onSeatClick)
                                            mBinding.ivLiveTopNavCoinRankBtn.setOnClickListener(this::onCoinRankClick)
                                            mBinding.ivLiveTopNavMyCoinBtn.setOnClickListener(this::onMyCoinClick)
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id then holds that view's id.
        val resourceName = resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops a running slide so it does not keep animating a detached view.
        animate().cancel()
    }

    override fun show() {
        if (fixed)
            return
        // A translation of zero returns the bar to its laid-out position.
        animate().translationY(0f).start()
    }

    override fun hide() {
        if (fixed)
            return
        // Leaves a 3 px strip on screen; a 120 px tall bar moves to -117.
        val translation = -(this.measuredHeight -3).toFloat()
        animate().translationY(translation).start()
    }

    override fun isLocked(): Boolean {
        return locked
    }

    /**
     * Setting this back to true does not reset the translation, so a hidden bar stays hidden.
     */
    fun setFixed(fixed: Boolean) {
        this.fixed = fixed
    }

    override fun setLocked(locked: Boolean) {
        this.locked = locked
    }

    fun setOnBackClickListener(listener: OnClickListener?) {
        // The click target is the whole left container, not just the back icon.
        mBinding.llLiveTopNavLeftContainer.setOnClickListener(listener)
    }

    /**
     * 选项点击事件
     */
    fun setOptionsItemClickListener(listener: (name: String) -> Unit) {
        // Replaces any earlier listener; only one is kept.
        optionsListener = listener
    }

    fun setTitle(title: String?) {
        // Null clears the title to an empty string.
        mBinding.tvLiveTopNavTitle.text = title ?: ""
    }

    /**
     * 设置选项展示类型
     * @param List<String>?  data       数据
     */
    fun setOptionsViewVisible(data: List<String>?) {
        //所有类型全部不显示
        mBinding.ivLiveTopNavNorreVanBtn.visibility = View.GONE
        mBinding.ivLiveTopNavSeatBtn.visibility = View.GONE
        mBinding.ivLiveTopNavCoinRankBtn.visibility = View.GONE
        mBinding.ivLiveTopNavMyCoinBtn.visibility = View.GONE

        // A null or empty list leaves all four options hidden.
        if (data.isNullOrEmpty())
            return

        var key: String
        // Only visibility changes, so repeated names are harmless and the icon order comes from
        // the layout, not the list.
        for (name in data) {
            key = name
            when {
                key == "seat" -> {
                    mBinding.ivLiveTopNavSeatBtn.visibility = View.VISIBLE

                }
                key == "norreVan" -> {
                    mBinding.ivLiveTopNavNorreVanBtn.visibility = View.VISIBLE

                }
                key == "coinRank" -> {
                    mBinding.ivLiveTopNavCoinRankBtn.visibility = View.VISIBLE

                }
                key == "myCoin" -> {
                    mBinding.ivLiveTopNavMyCoinBtn.visibility = View.VISIBLE

                }
                else -> {
                    // Unknown names are logged and otherwise ignored.
                    Logger.logInfo("LiveTopNavLayout", "未知类型，name=".plus(key))
                }
            }
        }

    }

    /**
     * 选项点击回调
     */
    @JvmField
    var optionsListener: ((name: String) -> Unit)? = null

    /**
     * 投屏按钮点击
     */
    private fun onNorreVanClick(view: View) {
        // These names match the keys that setOptionsViewVisible accepts.
        optionsListener?.invoke("norreVan")
    }

    /**
     * 座席按钮点击
     */
    private fun onSeatClick(view: View) {
        optionsListener?.invoke("seat")
    }

    /**
     * 金币排行点击
     */
    private fun onCoinRankClick(view: View) {
        optionsListener?.invoke("coinRank")
    }

    /**
     * 我的金币点击
     */
    private fun onMyCoinClick(view: View) {
        optionsListener?.invoke("myCoin")
    }
}
