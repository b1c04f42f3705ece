/*
 * Background service that wires playback events to the rest of the app for as long as it lives.
 * onCreate registers a broadcast receiver for the app's own service actions and two phone actions,
 * then adds a ServicePlayerListener to PlayCallBackManager; onDestroy unregisters both and
 * abandons audio focus. Each start command calls ClickHandler.show and asks to be restarted if
 * killed, and binding returns a LocalBinder with no members of its own.
 */
package com.component.audioplayer.service

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.Build
import android.os.IBinder
import app.player.click.ClickHandler
import app.player.service.ServicePlayerListener
import com.component.audioplayer.broadcast.AudioBroadcast
import com.component.audioplayer.manager.AudioFocusHelper
import com.component.audioplayer.manager.PlayCallBackManager
import player.listener.PlayStateListener

//音频后台service，注册广播和播放监听
class AudioService : Service() {
    private val binder = LocalBinder()
    private lateinit var playCallBackListener: PlayStateListener
    /**
     * Assigned in registerAudioBroadcast, so unregisterAudioBroadcast works only after onCreate
     * has run.
     */
    private lateinit var audioBroadcast: BroadcastReceiver

    inner class LocalBinder : Binder()

    fun registerAudioBroadcast() {
        audioBroadcast = AudioBroadcast()
        val intentFilter = IntentFilter()
        intentFilter.addAction("serviceClose")
        intentFilter.addAction("servicePre")
        intentFilter.addAction("servicePlay")
        intentFilter.addAction("servicePause")
        intentFilter.addAction("serviceNext")
        intentFilter.addAction("serviceImg")
        intentFilter.addAction("serviceContent")
        intentFilter.addAction("android.intent.action.NEW_OUTGOING_CALL")
        intentFilter.addAction("android.intent.action.PHONE_STATE")
        /**
         * Android 13 added the export flag for runtime registration; RECEIVER_NOT_EXPORTED keeps
         * other apps from sending these actions to the receiver.
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(audioBroadcast, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(audioBroadcast, intentFilter)
        }
    }

    override fun onCreate() {
        super.onCreate()
        registerAudioBroadcast()
        playCallBackListener = ServicePlayerListener(this)
        PlayCallBackManager.addListener(playCallBackListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterAudioBroadcast()
        // Removes the same listener instance that onCreate added.
        PlayCallBackManager.removeListener(playCallBackListener)
        AudioFocusHelper.abandonFocus()
    }

    fun unregisterAudioBroadcast() {
        unregisterReceiver(audioBroadcast)
    }

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        ClickHandler.show(this, this,false,"title","content",false)
        // START_STICKY makes the system recreate the service after killing it, calling
        // onStartCommand again with a null intent.
        return START_STICKY
    }


}
