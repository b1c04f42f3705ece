/*
 * Compound view showing a seek bar with elapsed and total time for the current AudioPlayer track.
 * Position is kept as a percentage of duration. Player updates arrive through onProgress, and
 * dragging sets isUserSeeking so those updates stop moving the thumb until onStopTrackingTouch
 * seeks the player. The view registers with PlayCallBackManager when built and again on each
 * window attach, and unregisters on detach.
 */
package com.component.audioplayer.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import app.playrecord.PlayRecord
import app.timeformat.TimeFormatter
import com.component.audioplayer.R
import com.component.audioplayer.manager.AudioPlayer
import com.component.audioplayer.manager.PlayCallBackManager
import player.listener.PlayStateListener

class AudioSeekBar : FrameLayout, SeekBar.OnSeekBarChangeListener, PlayStateListener {
    private lateinit var seekBar: SeekBar
    private lateinit var currentTimeView: TextView
    private lateinit var totalTimeView: TextView

    /**
     * While true, updateTimeDisplay and onProgress still set the total time but leave the elapsed
     * text and thumb alone.
     */
    private var isUserSeeking: Boolean = false

    constructor(context: Context) : super(context) {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(context)
    }

    /**
     * Shared by all three constructors; inflating with attachToRoot true adds the layout under
     * this view, so the lookups below find its children.
     */
    private fun addView(context: Context) {
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_audio_seek_bar, this, true)
        currentTimeView = view.findViewById(R.id.current_time)
        seekBar = view.findViewById(R.id.item_full_seek_bar)
        seekBar.setOnSeekBarChangeListener(this)
        totalTimeView = view.findViewById(R.id.total_time)
        updateTimeDisplay()
        // Registered during construction. Once onDetachedFromWindow removes it,
        // onAttachedToWindow registers it again.
        PlayCallBackManager.addListener(this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(context)
    }

    /**
     * 更新时间显示
     */
    fun updateTimeDisplay() {
        val duration = AudioPlayer.getDuration() ?: 0L
        val progress = AudioPlayer.getProgress() ?: 0L

        // A null value became 0 above, so unknown duration or progress returns before any view
        // changes and the division below never sees zero.
        if (progress < 0 || duration <= 0) {
            return
        }
        // 更新总时长
        totalTimeView.text = TimeFormatter.formatDuration(duration)

        if (!isUserSeeking) {
            // 未拖动时根据进度更新当前位置和SeekBar
            currentTimeView.text = TimeFormatter.formatDuration(progress)

            // 更新SeekBar的进度
            seekBar.progress = (progress * 100 / duration).toInt()
        }
    }

    override fun onProgressChanged(
        seekBar: SeekBar,
        progress: Int,
        fromUser: Boolean
    ) {
        // Elapsed text is derived back from the bar's percentage, e.g. 25 of duration 180000 gives
        // 45000; this also runs when onProgress sets the progress.
        currentTimeView.text =
            TimeFormatter.formatDuration(seekBar.progress * AudioPlayer.getDuration()!! / 100)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        isUserSeeking = true
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // SeekBar 停止拖动

        // 用户停止拖动SeekBar时，跳转到对应位置
        isUserSeeking = true
        // Seek target in the player's duration units, e.g. progress 60 with duration 200000 gives
        // 120000; the flag is cleared afterwards so onProgress moves the thumb again.
        AudioPlayer.seek(seekBar.progress * AudioPlayer.getDuration()!! / 100)
        currentTimeView.text =
            TimeFormatter.formatDuration(seekBar.progress * AudioPlayer.getDuration()!! / 100)
        isUserSeeking = false
    }

    /**
     * Only onProgress changes the view; this and the other state callbacks do nothing.
     */
    override fun onStart(playEntity: PlayRecord?) {

    }

    override fun onPause(playEntity: PlayRecord?) {

    }

    override fun onResume(playEntity: PlayRecord?) {

    }

    override fun onStop(playEntity: PlayRecord?) {

    }

    override fun onComplete(playEntity: PlayRecord?) {

    }

    override fun onError(playEntity: PlayRecord?, errorMsg: String?) {

    }

    override fun onPrepared(playEntity: PlayRecord?) {

    }

    override fun onProgress(
        playEntity: PlayRecord?,
        currentPosition: Long,
        wholeTime: Long,
        bufferTime: Long
    ) {
        // Same guard as updateTimeDisplay, but it uses the values delivered with the callback
        // instead of querying AudioPlayer.
        if (currentPosition < 0 || wholeTime <= 0) {
            return
        }

        // 更新总时长
        totalTimeView.text = TimeFormatter.formatDuration(wholeTime)

        if (!isUserSeeking) {
            currentTimeView.text = TimeFormatter.formatDuration(currentPosition)
            seekBar.progress = (currentPosition * 100 / wholeTime).toInt()
        }
    }

    override fun onRelease(playEntity: PlayRecord?) {

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing first means a view already registered in addView is not added a second time.
        PlayCallBackManager.removeListener(this)
        PlayCallBackManager.addListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // While detached, the view receives no playback callbacks.
        PlayCallBackManager.removeListener(this)
    }
}
