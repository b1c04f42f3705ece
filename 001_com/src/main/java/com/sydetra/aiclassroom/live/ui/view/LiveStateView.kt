/*
 * Shows the state of a live class over the video: a waiting image, a loading spinner, nothing at
 * all, or an image with a message and an optional retry button. initViews inflates the layout,
 * binds five child views and starts in state 1. setState is the entry point. It resets the view's
 * visibility and the spinner, then either handles a state itself or hands it to showMessage, which
 * redraws the image and text panel. imageUrl and imageClickListener are only read by state 1, so
 * they must be set before calling setState(1).
 */
package com.sydetra.aiclassroom.live.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.sydetra.aiclassroom.R
import app.databinding.LiveStateBinding

class LiveStateView: FrameLayout {

    /**
     * Null until initViews finds all five child views; every later access goes through safe calls.
     */
    @JvmField
    var binding: LiveStateBinding? = null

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
        // Passing this as root attaches the inflated children directly to this FrameLayout, so the
        // lookups below search them.
        LayoutInflater.from(context).inflate(R.layout.ds_layout_live_state, this)

        // id always holds the most recent lookup, so the exception at the end names the first view
        // that was missing.
        var id = R.id.ll_liveState_wrapper
        val wrapper = ViewBindings.findChildViewById<LinearLayout>(this, id)
        if (wrapper != null) {
            id = R.id.lv_liveState_desc
            val desc = ViewBindings.findChildViewById<TextView>(this, id)
            if (desc != null) {
                id = R.id.lv_liveState_image
                val image = ViewBindings.findChildViewById<ImageView>(this, id)
                if (image != null) {
                    id = R.id.lv_liveState_retryBtn
                    val retryBtn = ViewBindings.findChildViewById<Button>(this, id)
                    if (retryBtn != null) {
                        id = R.id.pv_liveState_loading
                        val loading = ViewBindings.findChildViewById<ProgressBar>(this, id)
                        if (loading != null) {
                            binding = LiveStateBinding(this, wrapper, desc, image, retryBtn, loading)
                            // Runs while imageUrl is still null, so the first render always uses
                            // the built-in waiting drawable.
                            setState(1)
                            return
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        val resourceName = resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    /**
     * 设置直播状态
     * @param state 1 未开始，2 加载中，3 隐藏，4 主讲老师网络异常，5 已结束，6 网络异常，7 视频加载失败
     */
    fun setState(state: Int) {
        // Every state starts visible; only state 3 turns it off again.
        this.visibility = View.VISIBLE
        binding?.pvLiveStateLoading?.visibility = View.GONE
        // Cancels an in-flight imageUrl load from state 1 so it cannot overwrite the new image
        // later; state 1 and unknown values skip this.
        if (state in 2..7) binding?.lvLiveStateImage?.let { Glide.with(it).clear(it) }

        when(state) {
            1 -> {
                binding?.llLiveState?.visibility = View.VISIBLE

                // A null or empty URL falls back to the bundled drawable with the same text as a
                // failed load.
                if (imageUrl.isNullOrEmpty()) {
                    showMessage(R.drawable.ds_live_not_start, "老师正在来的路上，请稍安勿躁", false)
                } else {
                    // Swaps in dimension-based size and FIT_CENTER; showMessage later resets both
                    // to a fixed 120x100 dp with FIT_XY.
                    binding?.lvLiveStateImage?.layoutParams = LinearLayout.LayoutParams(
                        resources.getDimensionPixelSize(R.dimen.live_ops_image_width),
                        resources.getDimensionPixelSize(R.dimen.live_ops_image_height)
                    )

                    binding?.lvLiveStateImage?.scaleType = ImageView.ScaleType.FIT_CENTER

                    binding?.lvLiveStateImage?.let { image ->
                        Glide.with(image).load(imageUrl)
                            .dontAnimate()
                            .listener(object : RequestListener<Drawable> {
                                // Returning true stops Glide from drawing an error drawable;
                                // showMessage replaces it with the default image and text instead.
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: com.bumptech.glide.request.target.Target<Drawable>,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    showMessage(R.drawable.ds_live_not_start, "老师正在来的路上，请稍安勿躁", false)
                                    return true
                                }

                                override fun onResourceReady(
                                    resource: Drawable,
                                    model: Any,
                                    target: com.bumptech.glide.request.target.Target<Drawable>?,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // Returning false lets Glide put the loaded drawable into the
                                    // view as usual.
                                    return false
                                }
                            })
                            .placeholder(R.drawable.ds_live_not_start)
                            .into(image)

                        // The image is clickable only in this branch; showMessage removes the
                        // listener again.
                        image.setOnClickListener(imageClickListener)
                    }

                    binding?.lvLiveStateDesc?.text = "老师正在来的路上，请稍安勿躁"
                    // The URL branch never shows retry, even though the same text appears in the
                    // fallback.
                    binding?.lvLiveStateRetryBtn?.visibility = View.GONE
                }
            }
            2 -> {
                // Shows only the spinner; the message panel is hidden.
                binding?.pvLiveStateLoading?.visibility = View.VISIBLE
                binding?.llLiveState?.visibility = View.GONE
            }
            3 -> {
                //隐藏
                this.visibility = View.GONE
                binding?.llLiveState?.visibility = View.GONE
            }
            4 -> {
                // The two message lines are joined with a CRLF so they display on separate lines.
                showMessage(R.drawable.ds_live_error, "主讲老师踩到网线了，稍等几分钟".plus("\r\n").plus("等待主讲老师把脚挪开"), false)
            }
            5 -> {
                showMessage(R.drawable.ds_live_end, "本节课已结束，期待下一次见面", false)
            }
            6 -> {
                // Only states 6 and 7 show the retry button.
                showMessage(R.drawable.ds_live_net_error, "糟糕～网络不给力...", true)
            }
            7 -> {
                showMessage(R.drawable.ds_live_net_error, "视频加载失败，请稍后再试", true)
            }
            else -> {
            }
        }
    }

    //图片地址
    @JvmField
    var imageUrl: String? = null

    //图片点击监听
    @JvmField
    var imageClickListener: OnClickListener? = null

    /**
     * 设置重试按钮点击
     */
    fun setRetryBtnClickListener(clickListener: OnClickListener?) {
        // The listener is attached whether or not the button is currently visible; only states 6
        // and 7 reveal it.
        binding?.lvLiveStateRetryBtn?.setOnClickListener(clickListener)
    }

    /**
     * Shows the image resource, text and optional retry button, fixing the image at 120x100 dp,
     * for example 240x200 px at density 2.0.
     */
    fun showMessage(@DrawableRes imageResId: Int, text: String?, showButton: Boolean) {

        binding?.llLiveState?.visibility = View.VISIBLE

        binding?.lvLiveStateImage?.let { image ->
            image.scaleType = ImageView.ScaleType.FIT_XY
            image.setImageResource(imageResId)
            // Drops any click listener left over from the URL image in state 1.
            image.setOnClickListener(null)

            image.layoutParams = LinearLayout.LayoutParams(
                Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120f, resources.displayMetrics)),
                Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100f, resources.displayMetrics))
            )
        }

        //设置文本
        binding?.lvLiveStateDesc?.text = text
        //是否显示刷新按钮
        binding?.lvLiveStateRetryBtn?.visibility = if (showButton) View.VISIBLE else View.GONE
    }
}
