/*
 * Center panel of the replay player: it swaps between a loading layout with a live network-speed
 * line and a lesson layout with a tip, an image and an optional retry button, chosen by a numeric
 * state code. showLesson is the entry point and adds at most one of the two roots each time. The
 * speed line refreshes every 500 ms while the loading root is visible, and the retry button goes
 * to the shared operate listener only when a connection is reported.
 */
package com.sydetra.component.player.ui.control.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.annotation.DrawableRes
import com.sydetra.component.player.R
import com.sydetra.component.player.databinding.LayoutViewLessonBinding
import com.sydetra.component.player.databinding.LayoutViewLoadingBinding
import com.sydetra.component.player.sdk.utils.isNetworkConnected
import com.sydetra.component.player.ui.control.base.BaseCenterView
import com.sydetra.component.player.ui.utils.NetSpeedUtils

/**
 * 回放-中间面板
 */
class ReplayCenterView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseCenterView(context, attrs, defStyleAttr) {
    private var loadingBinding: LayoutViewLoadingBinding? = null
    private var lessonBinding: LayoutViewLessonBinding? = null

    init {
        // Property initializers run after the super constructor's init(), so inflate again here.
        init()
    }

    override fun init() {
        // Inflated without attaching, so only showLesson decides which root becomes a child.
        loadingBinding = LayoutViewLoadingBinding.inflate(LayoutInflater.from(context), this, false)
        lessonBinding = LayoutViewLessonBinding.inflate(LayoutInflater.from(context), this, false)

        initListener()
    }

    override fun onDetachedFromWindow() {
        loadingBinding?.root?.visibility = GONE
        super.onDetachedFromWindow()
    }

    /**
     * 显示中间面板上课相关状态信息
     * @param type 播放器状态
     */
    fun showLesson(type: Int) {
        // Clearing first means the two roots are never children together.
        removeAllViews()
        // Hidden by default on every call; only type 10 shows the retry button again.
        lessonBinding?.lessonBtn?.visibility = GONE
        when (type) {
            // Type 6 leaves the panel empty.
            6 ->
                return
            5 -> { //加载中
                // The speed loop below runs only while this root is visible, so visibility must be
                // set before netSpeed is called.
                addView(loadingBinding?.root)
                loadingBinding?.root?.visibility = VISIBLE
                netSpeed() // 获取当前网速信息,并显示
                return
            }
            else -> loadingBinding?.root?.visibility = GONE
        }
        when (type) {
            7 ->
                setInfo("老师正在来的路上，请稍安勿躁", R.drawable.live_not_start)
            8 ->
                setInfo("主讲老师踩到网线了，稍等几分钟\r\n等待主讲老师把脚挪开", R.drawable.live_error)
            9 -> setInfo("本节课已结束，期待下一次见面", R.drawable.live_end)
            10 -> {
                setInfo("糟糕～网络不给力...", R.drawable.live_net_error)
                lessonBinding?.lessonBtn?.visibility = VISIBLE
            }
            12 -> setInfo("回放正在努力转码中 请稍后再进行观看", R.drawable.live_transcoding)
        }

        // Types not matched above still show the lesson layout, with the text and image it last
        // had.
        addView(lessonBinding?.root)
    }

    /**
     * 设置提示信息
     * @param tip 提示文字
     * @param res 提示图
     */
    private fun setInfo(tip: String, @DrawableRes res: Int) {
        lessonBinding?.run {
            lessonTv.text = tip
            lessonImg.setImageResource(res)
        }
    }

    /**
     * 显示当前网速实时情况
     */
    private fun netSpeed() {
        // This check ends the loop: once showLesson picks another type or the view is detached,
        // the pending call sees GONE and posts nothing.
        if (loadingBinding?.root?.visibility == View.VISIBLE) {
            val res = NetSpeedUtils.speedFormat(NetSpeedUtils.getNetSpeed()) + " 加载中，请稍等..."
            with(loadingBinding?.loadingNetSpeed) {

                this?.text = res
                // Each pass schedules the next one 500 ms later on the speed text view.
                this?.postDelayed({ netSpeed() }, 500)
            }
        }
    }

    private fun initListener() {
        lessonBinding?.lessonBtn?.setOnClickListener {
            // When offline, only a toast is shown and the listener is not called.
            if (!context.isNetworkConnected()) {
                Toast.makeText(context, "网络连接已断开~", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // 加载失败后,点击重试
            mOnOperateListener?.onErrorClick()
        }
    }
}
