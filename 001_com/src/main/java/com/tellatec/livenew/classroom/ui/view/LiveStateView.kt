/*
 * Shows a live-class status overlay: an optional loading indicator, or a wrapper holding an image,
 * a message and a retry button. Callers pick a mode with setState using the companion constants.
 * setState resets the loading indicator first, then either handles the view itself (loading,
 * hiding) or hands off to showState, which fills the wrapper. Each constructor inflates the
 * binding and starts in STATE_NOT_LIVE.
 */
package com.tellatec.livenew.classroom.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.tellatec.livenew.databinding.LayoutLiveStateBinding
import com.alvobex.videoliveui.R

class LiveStateView : FrameLayout {

    /**
     * Nullable, and every access goes through safe calls, so calls made before inflation do
     * nothing.
     */
    var binding: LayoutLiveStateBinding? = null

    constructor(context: Context) : super(context) {
        initView(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context, attrs,
        defStyle
    ) {
        initView(context, attrs, defStyle)
    }

    fun initView(context: Context, attrs: AttributeSet?, defStyle: Int) {
        binding = LayoutLiveStateBinding.inflate(LayoutInflater.from(context), this, true)
        setState(STATE_NOT_LIVE)
    }

    /**
     * The loading indicator is hidden and the view made visible on every call, so a new state
     * never keeps an old spinner. A null or empty text falls back to a built-in message for that
     * state. A value not among the constants leaves the view visible with the wrapper unchanged.
     */
    fun setState(state: Int,text:String? =null) {
        visibility = VISIBLE
        binding?.pvLiveStateLoading?.visibility = GONE
        when (state) {
            STATE_LOADING -> {
                binding?.pvLiveStateLoading?.visibility = VISIBLE
                // Loading replaces the message area instead of sitting on top of it.
                binding?.llLiveStateWrapper?.visibility = GONE
            }
            STATE_NOT_LIVE -> {
                binding?.llLiveStateWrapper?.visibility = VISIBLE
                showState(R.drawable.live_not_start, if (text.isNullOrEmpty()) "老师正在来的路上，请稍安勿躁" else text)
            }
            STATE_LOADING_FROG -> {
                showState(R.drawable.live_error, if (text.isNullOrEmpty()) "主讲老师踩到网线了，稍等几分钟\r\n等待主讲老师把脚挪开" else text)
            }
            STATE_LIVE_END -> {
                showState(R.drawable.live_end, if (text.isNullOrEmpty()) "本节课已结束，期待下一次见面" else text)
            }
            STATE_NET_ERROR ->{
                showState(R.drawable.live_net_error, if (text.isNullOrEmpty())"糟糕～网络不给力..." else text,true)
            }
            STATE_ERROR ->{
                showState(R.drawable.live_net_error, if (text.isNullOrEmpty())"视频加载失败，请稍后再试" else text,true)
            }
            STATE_HIDING -> {
                // This runs after the visibility reset above, so hiding wins.
                visibility = GONE
                binding?.llLiveStateWrapper?.visibility = GONE
            }
        }

    }

    /**
     * Makes the wrapper visible every time, which is how states that follow STATE_LOADING or
     * STATE_HIDING bring it back. The retry button shows only when showBtn is true, which setState
     * passes only for STATE_NET_ERROR and STATE_ERROR.
     */
    fun showState(@DrawableRes resId: Int, desc: String? = "", showBtn: Boolean = false) {
        binding?.llLiveStateWrapper?.visibility = VISIBLE
        binding?.lvLiveStateImage?.setImageResource(resId)
        binding?.lvLiveStateDesc?.text = desc
        binding?.lvLiveStateRetryBtn?.visibility = if (showBtn) VISIBLE else GONE
    }

    /**
     * Passing null clears the click handler from the retry button.
     */
    fun setRetryBtnClickListener(l: View.OnClickListener?){
        binding?.lvLiveStateRetryBtn?.setOnClickListener(l)
    }

    companion object {
        //直播未开始
        const val STATE_NOT_LIVE = 1

        //加载中
        const val STATE_LOADING = 2

        //隐藏整个视图
        const val STATE_HIDING = 3

        //老师踩到网线了
        const val STATE_LOADING_FROG = 4

        //直播结束
        const val STATE_LIVE_END = 5

        //网络断开
        const val STATE_NET_ERROR = 6

        //视频播放错误
        const val STATE_ERROR = 7
    }
}
