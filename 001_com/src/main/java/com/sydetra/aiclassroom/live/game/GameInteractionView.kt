/*
 * Hosts a web game fragment over the live class as a full overlay view, and its context must be a
 * FragmentActivity because of the casts below. Attaching the view sets the control flag and
 * screenCastFlag on the activity-scoped LiveBootViewModel, and detaching clears both. show()
 * creates the fragment once and starts a countdown that reveals the close button. hide() can be
 * reached from the close button, from the fragment's callback or from the activity's onDestroy. It
 * hides the overlay, cancels the countdown, removes the fragment and takes this view out of its
 * tip container.
 */
package com.sydetra.aiclassroom.live.game

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.classroom.log.ClassroomLogger
import databinding.GameInteractionBinding
import com.sydetra.aiclassroom.R
import com.sydetra.aiclassroom.live.bean.parse.GameInteractionStartParseBean
import com.sydetra.aiclassroom.live.ui.view.FrameLayoutTipContainerView
import com.sydetra.aiclassroom.live.vm.LiveBootViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 *   @desc : 游戏互动页面
 */
class GameInteractionView : FrameLayout, DefaultLifecycleObserver {
    /**
     * Delegates with no attributes and a zero default style.
     */
    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Passing true attaches the inflated layout as a child of this view during construction.
     */
    private val binding =
        GameInteractionBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Resolved on first use and scoped to the activity, so every view in that activity shares this
     * one instance.
     */
    private val viewModelLazy: Lazy<LiveBootViewModel> =
        lazy { ViewModelProvider(context as FragmentActivity)[LiveBootViewModel::class.java] }
    private val liveBootViewModel get() = viewModelLazy.value

    /**
     * A non-null value means a fragment is already committed, which stops show() from creating a
     * second one; hide() clears it.
     */
    var webFragment: LiveGameInteractionBaseWebFragment? = null

    /**
     * Saved by show() so that hide() can remove this view from the container.
     */
    private var tipContainer: FrameLayoutTipContainerView? = null

    //倒计时Job
    private var timerJob: Job? = null


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ClassroomLogger.logGameEvent("info", "互动游戏打开直播视频静音")
        liveBootViewModel.setControlEnabled(true)
        liveBootViewModel.screenCastFlag.value = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ClassroomLogger.logGameEvent("info", "互动游戏关闭直播视频音量恢复")
        liveBootViewModel.setControlEnabled(false)
        // Cancelling the countdown stops it from touching the close button after the view has left
        // the window.
        liveBootValueReset()

        timerJob?.cancel()

        (context as? LifecycleOwner)?.lifecycle?.removeObserver(this)
    }

    //重置直播间一些常量
    private fun liveBootValueReset() {
        liveBootViewModel.screenCastFlag.value = false
    }

    /**
     * Registers with the activity's lifecycle so that onDestroy calls hide(); the matching removal
     * happens in onDetachedFromWindow.
     */
    init {
        if (context is LifecycleOwner) {
            val lifecycleOwner: LifecycleOwner = context as LifecycleOwner
            lifecycleOwner.lifecycle.addObserver(this)
        }
    }

    fun show(containerView: FrameLayoutTipContainerView, bean: GameInteractionStartParseBean) {
        this.tipContainer = containerView
        binding.gameContainer.visibility = VISIBLE

        if (webFragment == null) {
            ClassroomLogger.logGameEvent("info", "创建互动的fragment")
            // end_second is in seconds, so 30 gives a delay of 30000 ms.
            val end_second = bean.end_second
            // The countdown starts only when a new fragment is created, so later show() calls
            // while it is open do not restart it.
            timerJob = (context as FragmentActivity).lifecycleScope.launch {
                delay(end_second * 1000L)
                ClassroomLogger.logGameEvent("info", "倒计时结束显示关闭互动页面按钮x")
                binding.closeButton.visibility = VISIBLE
            }


            webFragment = LiveGameInteractionBaseWebFragment().apply {
                arguments = Bundle().apply {
                    putString("game_url", bean.game_url)
                    putString("game_package_md5", bean.package_md5)
                    putString("game_name", bean.game_name)
                    putString("game_code", bean.game_code)
                    // The id is stored as a String, and the other values are passed to the
                    // fragment unchanged.
                    putString("live_room_game_id", bean.live_room_game_id.toString())
                }
            }

            webFragment?.closeCallback = object : GameLiveListener {
                override fun onGameUpdate() {
                    ClassroomLogger.logGameEvent("info", "bridge过来关闭互动页面")
                    hide()
                }
            }

            (context as FragmentActivity)
                .supportFragmentManager.beginTransaction()
                .replace(R.id.flGameContainer, webFragment!!)
                .commitAllowingStateLoss()
        }

        // Set on every show() call, and each call replaces the previous listener.
        binding.closeButton.setOnClickListener {
            ClassroomLogger.logGameEvent("info", "通过页面关闭按钮结束关闭互动页面")
            hide()
        }
    }

    /**
     * Repeated calls remove the fragment only once, because webFragment is nulled after the
     * removal.
     */
    fun hide() {
        binding.gameContainer.visibility = GONE
        timerJob?.cancel()
        binding.closeButton.visibility = GONE

        if (webFragment != null) {
            (context as FragmentActivity)
                .supportFragmentManager.beginTransaction()
                .remove(webFragment!!)
                .commitAllowingStateLoss()

            // Clearing it lets the next show() build and start a new fragment and countdown.
            webFragment = null
        }

        tipContainer?.removeChildView(this)
    }

    /**
     * These lifecycle callbacks only forward to the default behaviour, and onDestroy is the only
     * one that acts.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    /**
     * Closes the game when the activity is destroyed, even if the view is still attached.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        hide()
    }


    companion object {
        const val INITIAL_VALUE = 0
    }

}
