/*
 * Renders a voice message row. bindMessage sizes and labels the duration and picks the icon and
 * text colour by message direction and the math skin. It copies quote text from the message ext
 * and, for received messages, may start an attachment download through the Hyphenate client. If
 * AudioVoicePlayer reports this message's id as playing during a rebind, startVoiceAnimation
 * restores the animation. View fields are filled in findViews and stay null until then, so the ?.
 * calls do nothing.
 */
package com.sydetra.aiclassroom.live.im.widget.chatrow

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.sydetra.aiclassroom.R
import app.im.voice.AudioVoicePlayer
import com.sydetra.aiclassroom.skin.SkinManager
import com.sydetra.component.im.ImManager
import com.sydetra.component.im.bean.ImMessage
import com.sydetra.component.im.bean.ImVoiceMessageBody
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMFileMessageBody
import com.hyphenate.chat.EMVoiceMessageBody
import com.hyphenate.util.EMLog
import java.io.File

/**
 * 语音消息行
 */
class ChatUIKitRowVoice @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    isSender: Boolean
) : ChatUIKitRow(context, attrs, defStyle, isSender) {

    var voiceImageView: ImageView? = null
    var voiceLengthView: TextView? = null
    /**
     * Holds the animation started most recently by startVoiceAnimation and is replaced on every
     * start.
     */
    var voiceAnimation: AnimationDrawable? = null
    var tvVoiceTxtQuote: TextView? = null
    private var tvVoiceTxtQuoteSpace: View? = null
    private val voiceContext: Context = context

    override fun inflateLayout() {
        inflater.inflate(
            if (!isSender) R.layout.ds_uikit_row_received_voice else R.layout.ds_uikit_row_sent_voice,
            this
        )
    }

    override fun applyStyle() {
    }

    override fun bindMessage() {
        message?.let {
            val voiceBody = it.body as ImVoiceMessageBody
            // First holds a dimen resource id chosen by duration bucket, then is overwritten with
            // that dimension's pixel size and used as the label's left padding. For example, 4
            // seconds maps to ease_size_11 and then to its pixel value.
            var anim = 0
            val seconds = voiceBody.lengthSeconds
            if (seconds > 0) {
                when (seconds) {
                    in 1..2 -> anim = R.dimen.ease_size_3
                    in 3..4 -> anim = R.dimen.ease_size_11
                    in 5..6 -> anim = R.dimen.ease_size_31
                    in 7..8 -> anim = R.dimen.ease_size_55
                    in 9..10 -> anim = R.dimen.ease_size_80
                    in 11..Int.MAX_VALUE -> anim = R.dimen.ease_size_100
                    else -> anim = R.dimen.ease_size_0
                }
                anim = voiceContext.resources.getDimensionPixelSize(anim)
                voiceLengthView?.text = "${voiceBody.lengthSeconds}\""
                voiceLengthView?.visibility = VISIBLE
            } else {
                // INVISIBLE, not GONE, keeps the label's space in the row while a zero or negative
                // length shows no text.
                voiceLengthView?.visibility = INVISIBLE
                anim = 0
            }

            // Direction here comes from the message's isSend flag, whereas startVoiceAnimation
            // uses the row's isSender.
            if (!it.isSend) {
                voiceImageView?.setImageResource(R.drawable.ds_uikit_chatfrom_voice_playing)
                voiceLengthView?.setPadding(anim, 0, 0, 0)
            } else {
                // Under the math skin, sent messages reuse the received icon and use dark text
                // instead of white.
                voiceImageView?.setImageResource(
                    if (SkinManager.isMathSkin()) {
                        R.drawable.ds_uikit_chatfrom_voice_playing
                    } else {
                        R.drawable.ds_uikit_chatto_voice_playing
                    }
                )
                voiceLengthView?.setPadding(anim, 0, 0, 0)
                voiceLengthView?.setTextColor(
                    ContextCompat.getColor(
                        voiceContext,
                        if (SkinManager.isMathSkin()) {
                            R.color.ds_color_333333
                        } else {
                            R.color.ds_white
                        }
                    )
                )
            }

            // 设置语音文本引用
            setVoiceTxtQuote(it)

            if (!it.isSend) {
                // 检查是否自动下载语音文件
                val emMessage = ImManager.instance.getChatMessage(it.id)
                if (emMessage != null && emMessage.body is EMVoiceMessageBody) {
                    val voiceMessageBody = emMessage.body as EMVoiceMessageBody

                    // A download starts only if the attachment is pending, the client's
                    // auto-download option is on, and no file exists yet at localUrl.
                    if (voiceMessageBody.downloadStatus() == EMFileMessageBody.EMDownloadStatus.PENDING) {
                        if (EMClient.getInstance().options.autodownloadThumbnail) {
                            val localUrl = voiceMessageBody.localUrl
                            val localUrlFile = File(localUrl)
                            if (!localUrlFile.exists()) {
                                EMClient.getInstance().chatManager().downloadAttachment(emMessage)
                            }
                        }
                    }
                }
                EMLog.d("a", "it is receive msg")
            }

            // Its isPlaying flag and currentMessageId decide whether this row resumes the
            // animation.
            val audioVoicePlayer = AudioVoicePlayer.getInstance(voiceContext)
            // 正在播放本条消息时恢复播放动画
            if (audioVoicePlayer.isPlaying && it.id == audioVoicePlayer.currentMessageId) {
                startVoiceAnimation()
            }
        }
    }

    /**
     * 开始语音播放动画
     */
    fun startVoiceAnimation() {
        // Does nothing when no message is bound. The icon is swapped for an animation drawable
        // chosen by the row's isSender side, and the math skin uses the received icon for both
        // sides.
        message?.let {
            if (!isSender) {
                voiceImageView?.setImageResource(R.drawable.ds_voice_from_icon)
            } else {
                voiceImageView?.setImageResource(
                    if (SkinManager.isMathSkin()) {
                        R.drawable.ds_voice_from_icon
                    } else {
                        R.drawable.ds_voice_to_icon
                    }
                )
            }
            // The animation object comes from the drawable just set, so the icon must be set
            // first.
            voiceAnimation = voiceImageView?.drawable as AnimationDrawable
            voiceAnimation?.start()

            it.isSend
        }
    }

    /**
     * 设置语音文本引用
     */
    private fun setVoiceTxtQuote(message: ImMessage) {
        // A missing text key yields an empty string, which clears any quote left from an earlier
        // bind.
        val ext = message.ext
        val s = ext["text"]?.toString() ?: ""
        tvVoiceTxtQuote?.text = s
    }

    override fun findViews() {
        // Safe casts turn a missing or mistyped view into null rather than throwing.
        voiceImageView = findViewById<View>(R.id.iv_voice) as? ImageView
        voiceLengthView = findViewById<View>(R.id.tv_length) as? TextView
        tvVoiceTxtQuote = findViewById<View>(R.id.tv_voice_txt_quote) as? TextView
        tvVoiceTxtQuoteSpace = findViewById(R.id.tv_voice_txt_quote_space)
    }

    override fun setTvVoiceTxtQuoteSpace(isShow: Boolean) {
        // GONE removes the spacer from the layout entirely, unlike the INVISIBLE used for the
        // length label.
        tvVoiceTxtQuoteSpace?.visibility = if (isShow) VISIBLE else GONE
    }
}
