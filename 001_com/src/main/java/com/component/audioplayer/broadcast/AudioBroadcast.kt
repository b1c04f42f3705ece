/*
 * Routes received broadcasts to the shared AudioPlayer: custom actions such as "servicePlay",
 * "serviceNext" and "servicePre" drive playback, and an outgoing call pauses it. Any unmatched
 * action, or an intent with no action, falls back to a call-state check that pauses playback while
 * it is playing. "serviceContent" and "serviceImg" both invoke whatever click listener
 * ClickHandler currently holds, passing null as the view.
 */
package com.component.audioplayer.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import com.component.audioplayer.manager.AudioPlayer
import app.player.click.ClickHandler

class AudioBroadcast : BroadcastReceiver() {
    fun pauseOnPhoneCall(context: Context?) {
        // The context must be non-null, because casting null to the non-null TelephonyManager type
        // throws.
        val telephonyManager = context?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val callState = telephonyManager.callState
        // 监听电话状态
        if (callState == TelephonyManager.CALL_STATE_IDLE // 空闲时
            || callState == TelephonyManager.CALL_STATE_RINGING // 电话的铃声响起时
            || callState == TelephonyManager.CALL_STATE_OFFHOOK) { // 电话持续通话时
            // isPlaying returns Boolean? and is null when no player exists, so the comparison with
            // true skips the pause in that case.
            if (AudioPlayer.isPlaying() == true) {
                AudioPlayer.pause()
            }
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action != null) {
            when (intent.action) {
                Intent.ACTION_NEW_OUTGOING_CALL -> {// 这里应对用户的电话自发去电而进行的监听,只要是新拨号的情况，就暂停播放器
                    if (AudioPlayer.isPlaying() == true) {
                        AudioPlayer.pause()
                    }
                }
                "servicePlay" ->// 控制音频播放
                    AudioPlayer.play()
                "servicePause" ->// 控制音频暂停
                    AudioPlayer.pause()
                "serviceContent" ->// 触发点击回调
                    ClickHandler.getOnClickListener()?.onClick(null)
                "serviceClose" -> {// 不处理
                }
                "serviceImg" ->// 触发点击回调
                    ClickHandler.getOnClickListener()?.onClick(null)
                "serviceNext" ->// 播放下一首
                    AudioPlayer.playNext()
                "servicePre" ->// 播放上一首
                    AudioPlayer.playPrevious()
                else -> {
                    // 根据电话状态暂停播放
                    pauseOnPhoneCall(context)
                }
            }
        } else {
            // 根据电话状态暂停播放
            pauseOnPhoneCall(context)
        }
    }
}
