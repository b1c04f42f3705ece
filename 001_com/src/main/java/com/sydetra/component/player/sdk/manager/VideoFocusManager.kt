/*
 * Requests and releases audio focus on the music stream through the system AudioManager, with this
 * singleton registered as the focus listener, and maps focus changes onto PlayControlManager pause
 * and play. init must run first, because requestAudioFocus and abandonAudioFocus read the lateinit
 * AudioManager and throw if it is unset. handleAudioFocusChanged pauses on either kind of loss and
 * records whether the loss was transient, so that a later gain resumes playback only after a
 * transient pause.
 */
package com.sydetra.component.player.sdk.manager

import android.content.Context
import android.media.AudioManager

/**
 * 音频焦点管理类
 *
 */
internal object VideoFocusManager : AudioManager.OnAudioFocusChangeListener {

    private lateinit var mAudioManager: AudioManager

    /**
     * 因焦点丢失导致的 pause
     */
    private var isPausedByFocusLossTransient = false

    override fun onAudioFocusChange(focusChange: Int) {
    }

    /** 请求端请求焦点的返回结果 最常用的焦点是AUDIOFOCUS_GAIN
     * (1) 焦点控制场景 可以同时存在多个,可根据需求请求不同的采用不同的焦点
     *
     *     AUDIOFOCUS_GAIN：长时间获取焦点
     *     a、支付宝、音乐、微信语音一起播放时，微信语音播放结束之后 结束时调用AUDIOFOCUS_LOSS
     *     b、获取焦点的调用端只用一个时一般也使用AUDIOFOCUS_GAIN
     *
     *     AUDIOFOCUS_GAIN_TRANSIENT：短时间获取焦点(小于等于30秒)
     *     a、获取焦点的调用端只用一个时一般也使用AUDIOFOCUS_GAIN
     *     b、支付宝转账、音乐、微信语音一起播放时，微信语音播放结束之后 结束时调用AUDIOFOCUS_LOSS
     *
     *     AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK：短时间获取焦点+降低其他正在播放应用分贝
     * 1、支付宝、音乐、微信语音一起播放时，微信语音播放前降低支付宝和音乐的声音
     * 2、支付宝、音乐、微信语音一起播放时，微信语音播放结束之后 结束时调用AUDIOFOCUS_LOSS
     *
     *     AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE：短时间获取焦点+降低其他正在播放应用分贝为0
     * 1、支付宝、音乐、微信语音一起播放时，微信语音播放前其它降低支付宝和音乐的声音为0
     * 2、支付宝、音乐、微信语音一起播放时，微信语音播放前其它静音
     *
     *
     *  (2) 焦点释放场景,也可根据需求释放不同的焦点
     *     AUDIOFOCUS_LOSS：长时间丢失焦点
     *     a、支付宝、音乐、微信语音一起播放时，微信语音播放结束之后 结束时调用AUDIOFOCUS_LOSS
     *     b、一般高优先级的焦点请求者长期获取焦点之后，会自动使用长期释放LOSS焦点，低优先级的请求者被迫暂停、停止播放
     *
     *     AUDIOFOCUS_LOSS_TRANSIENT：短时间丢失焦点，同样适合闹钟的瞬间快来快去
     * a、音乐播放时有闹钟响
     * b、音乐播放时有微信电话拨入拨出，打完电话就自动播放
     * c、可暂停可恢复
     *
     *     AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK：短时间减少歌音量，不需要暂停和停止
     * a、音乐播放时 微信语音响，降低音乐的声音
     * b、手机微信语音广播，音乐降低声音，播放完成恢复声音
     */
    fun requestAudioFocus(): Boolean {
        // 本app向系统请求本类的音频焦点.
        // 值。通过请求焦点的不同，释放音频焦点对应的值也不同
        val result =
            mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        // Only AUDIOFOCUS_REQUEST_GRANTED counts as success; any other result returns false.
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    /**
     * 释放AudioFocus
     */
    fun abandonAudioFocus() {
        mAudioManager.abandonAudioFocus(this)
    }

    /**
     * 初始化AudioManager
     */
    fun init(context: Context) {
        mAudioManager =
            context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    /**
     * 处理焦点改变的回调 根据当前获得焦点的类型 对播放器进行相应的调整
     */
    private fun handleAudioFocusChanged(audioFocusChanged: Int) {
        when (audioFocusChanged) {
            // 丢失焦点
            AudioManager.AUDIOFOCUS_LOSS -> {
                // A permanent loss clears the flag, so a later gain will not restart playback.
                isPausedByFocusLossTransient = false
                PlayControlManager.pause()
            }
            // 短暂丢失
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                isPausedByFocusLossTransient = true
                PlayControlManager.pause()
            }
            // 获取焦点
            AudioManager.AUDIOFOCUS_GAIN -> {
                // Playback resumes only when the pause came from a transient loss. The flag is
                // then cleared, so one transient loss leads to at most one resume. Focus values
                // not listed in this when, such as a duck request, change nothing.
                if (isPausedByFocusLossTransient) {
                    //系统焦点恢复 播放
                    PlayControlManager.play()
                }
                isPausedByFocusLossTransient = false
            }
        }
    }
}
