/*
 * Plays voice messages when their bubble is tapped, using the player returned by
 * AudioVoicePlayer.getInstance. Sent messages play from their local file. Received messages are
 * checked against the Hyphenate SDK's message status and download status. Missing files are
 * downloaded on an IO coroutine, and the row's download state is refreshed afterwards.
 */
package com.sydetra.aiclassroom.live.im.adapter.viewholders

import android.media.MediaPlayer
import android.text.TextUtils
import android.widget.Toast
import com.sydetra.aiclassroom.R
import com.sydetra.aiclassroom.live.im.voice.VoiceLifecycleListener
import com.sydetra.aiclassroom.live.im.widget.chatrow.ChatUIKitRowVoice
import com.sydetra.aiclassroom.skin.SkinManager
import com.sydetra.component.im.ImManager
import com.sydetra.component.im.bean.ImMessage
import com.sydetra.component.im.bean.ImVoiceMessageBody
import com.sydetra.component.im.bridge.ImBridge
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMFileMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMVoiceMessageBody
import com.hyphenate.util.EMLog
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.im.voice.AudioVoicePlayer

class ChatUIKitVoiceViewHolder(itemView: ChatUIKitRowVoice) : ChatMessageViewHolder(itemView) {

    private val voicePlayer: AudioVoicePlayer = AudioVoicePlayer.getInstance(context)
    var playbackListener: VoiceLifecycleListener? = null
    /**
     * MainScope dispatches on the main thread, so the row update after a download runs on the UI
     * thread.
     */
    private val coroutineScope = MainScope()

    override fun onBubbleClick(message: ImMessage?) {
        message ?: return
        val id = message.id
        // Example: while A is playing, tapping A stops it and returns, but tapping B stops A and
        // then starts B.
        if (voicePlayer.mediaPlayer.isPlaying) {
            voicePlayer.stop()
            stopVoiceAnimation()
            if (id == voicePlayer.currentMessageId) {
                return
            }
        }
        if (message.isSend) {
            // The body must be an ImVoiceMessageBody. An empty path ends the tap, and a path that
            // is missing or not a regular file starts a download instead of playback.
            val localUri = (message.body as ImVoiceMessageBody).localUri ?: ""
            if (TextUtils.isEmpty(localUri)) {
                return
            }
            val file = File(localUri)
            if ((!file.exists() || !file.isFile)) {
                downloadVoice(message)
                return
            }
            playVoice(message)
            (itemRow as ChatUIKitRowVoice?)?.startVoiceAnimation()
        } else {
            val content = context.resources.getString(R.string.uikit_is_download_voice_click_later)
            // A received message is looked up in the SDK by id, and an unknown id ends the tap.
            val chatMessage: EMMessage = ImManager.instance.getChatMessage(message.id) ?: return
            val voiceBody = chatMessage.body as EMVoiceMessageBody
            val status = voiceBody.downloadStatus()
            if (chatMessage.status() == EMMessage.Status.SUCCESS) {
                // When the SDK's autodownloadThumbnail option is on and the download status is
                // SUCCESSED, playback starts at once. Otherwise the tap is handled by download
                // status.
                if (EMClient.getInstance()
                                .getOptions().autodownloadThumbnail && status == EMFileMessageBody.EMDownloadStatus.SUCCESSED
                ) {
                    playIfDownloaded(message)
                    return
                }
                when (status) {
                    // A pending or failed download refreshes the row and downloads again, while
                    // one in progress only shows the wait toast.
                    EMFileMessageBody.EMDownloadStatus.PENDING, EMFileMessageBody.EMDownloadStatus.FAILED -> {
                        itemRow?.updateDownloadState()
                        downloadVoice(message)
                    }
                    EMFileMessageBody.EMDownloadStatus.DOWNLOADING -> {
                        Toast.makeText(context, content, Toast.LENGTH_SHORT).show()
                    }
                    EMFileMessageBody.EMDownloadStatus.SUCCESSED -> playIfDownloaded(message)
                    else -> {
                    }
                }
            } else if (chatMessage.status() == EMMessage.Status.FAIL) {
                // A message with FAIL status shows the toast and retries the download. Any other
                // status ignores the tap.
                Toast.makeText(context, content, Toast.LENGTH_SHORT).show()
                downloadVoice(message)
            }
        }
    }

    private fun playIfDownloaded(message: ImMessage) {
        val emMessage = ImBridge.toSdkMessage(message)
        val currentVoiceBody = emMessage.body as EMVoiceMessageBody
        // Playback starts only when the SDK body's localUrl is an existing regular file; otherwise
        // only an error is logged.
        val playFile = File(currentVoiceBody.localUrl)
        if (playFile.exists() && playFile.isFile) {
            playVoice(message)
            (itemRow as ChatUIKitRowVoice?)?.startVoiceAnimation()
        } else {
            EMLog.e("TAG", "file not exist")
        }
    }

    private fun playVoice(message: ImMessage) {
        // playbackListener hears onVoicePlayStart before playback and onVoicePlayStop after completion.
        playbackListener?.onVoicePlayStart()
        voicePlayer.play(message) { onVoicePlaybackCompleted(it) }
    }

    private fun onVoicePlaybackCompleted(mp: MediaPlayer) {
        stopVoiceAnimation()
        playbackListener?.onVoicePlayStop()
    }

    // 停止播放动画并恢复语音图标
    private fun stopVoiceAnimation() {
        val row = itemRow as ChatUIKitRowVoice? ?: return
        row.voiceAnimation?.stop()
        row.message?.let {
            // Received rows get the chatfrom icon. Sent rows get chatto unless the math skin is
            // active, which also uses chatfrom. A null message leaves the icon unchanged.
            if (!row.isSender) {
                row.voiceImageView?.setImageResource(
                        R.drawable.ds_uikit_chatfrom_voice_playing
                )
            } else {
                row.voiceImageView?.setImageResource(
                        if (!SkinManager.isMathSkin()) R.drawable.ds_uikit_chatto_voice_playing else R.drawable.ds_uikit_chatfrom_voice_playing
                )
            }
        }
    }

    private fun downloadVoice(message: ImMessage) {
        val emMessage = ImBridge.toSdkMessage(message)
        // downloadAttachment runs on the IO dispatcher, and the row refresh follows once that call
        // returns.
        coroutineScope.launch {
            withContext(Dispatchers.IO) {
                EMClient.getInstance().chatManager().downloadAttachment(emMessage)
            }
            itemRow?.updateDownloadState()
        }
    }
}
