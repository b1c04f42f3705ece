/*
 * Plays the local audio file of voice chat messages one at a time through a single shared
 * MediaPlayer. play ends any clip in progress, routes output to the speaker, prepares the file
 * synchronously and starts it. Completion, failure and stop each reset the player and clear the
 * current message ID and listener, so currentMessageId names only the message being played.
 */
package app.im.voice

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import com.sydetra.component.im.bean.ImMessage
import com.sydetra.component.im.bridge.ImBridge
import com.hyphenate.chat.EMVoiceMessageBody

class AudioVoicePlayer(cxt: Context) {
    private val context: Context
    private val audioManager: AudioManager
    val mediaPlayer: MediaPlayer

    //保存当前点击的语音消息ID
    var currentMessageId: String? = null
        private set

    private var completionListener: MediaPlayer.OnCompletionListener? = null

    init {
        // Only the application context is kept, so the static instance does not hold on to an
        // Activity.
        this.context = cxt.getApplicationContext()
        this.audioManager = this.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // 创建 MediaPlayer 实例
        mediaPlayer = MediaPlayer()
    }

    /**
     * @param msg 点击的语音消息
     * @param listener 当前播放结束之后的回调
     */
    fun play(msg: ImMessage, listener: MediaPlayer.OnCompletionListener?) {
        val message = ImBridge.toSdkMessage(msg)
        if (message.body !is EMVoiceMessageBody) return

        // When switching clips, the previous listener hears onCompletion before the new message
        // takes over. For example, tapping B while A plays ends A's callback first.
        if (this.mediaPlayer.isPlaying) {
            this.mediaPlayer.stop()
            this.mediaPlayer.reset()
            this.completionListener?.onCompletion(this.mediaPlayer)
        }
        this.currentMessageId = msg.id
        this.completionListener = listener

        try {
            this.audioManager.setMode(AudioManager.MODE_NORMAL)
            this.audioManager.setSpeakerphoneOn(true)

            this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
            // 播放本地语音消息;
            val body = message.body as EMVoiceMessageBody
            mediaPlayer.setDataSource(context, body.getLocalUri())
            mediaPlayer.prepare()

            // Completion resets the player so that the next play can set a new data source.
            mediaPlayer.setOnCompletionListener {
                this.mediaPlayer.stop()
                this.mediaPlayer.reset()
                if (this.completionListener != null) {
                    this.completionListener!!.onCompletion(mediaPlayer)
                }
                this.currentMessageId = null
                this.completionListener = null
            }

            mediaPlayer.start()
        } catch (e: Exception) {
            e.printStackTrace()
            this.mediaPlayer.reset()
            // On failure, the listener that was just set is told at once, as it would be after a
            // normal finish.
            this.completionListener?.onCompletion(this.mediaPlayer)
            this.currentMessageId = null
            this.completionListener = null
        }
    }

    /** Stops the clip that plays, if any; its completion listener is not told. */
    fun stop() {
        if (mediaPlayer.isPlaying) mediaPlayer.stop()
        mediaPlayer.reset()
        currentMessageId = null
        completionListener = null
    }

    val isPlaying: Boolean
        get() = this.mediaPlayer.isPlaying


    companion object {
        var instance: AudioVoicePlayer? = null

        /**
         * The context from the first call is the one kept; later calls return the same player,
         * whatever context they pass.
         */
        fun getInstance(context: Context): AudioVoicePlayer {
            if (instance == null) {
                synchronized(AudioVoicePlayer::class.java) {
                    if (instance == null) {
                        instance = AudioVoicePlayer(context.applicationContext)
                    }
                }
            }
            return instance!!
        }
    }
}
