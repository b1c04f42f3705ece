/*
 * Renders a subtitle line with per-word colours: words whose end time has passed turn yellow and
 * the rest stay white. Once the sentence's end time passes, every word turns yellow.
 * updateSubtitle stores the item and rebuilds the spanned text. getWordBounds later uses that
 * stored item and the current text layout to return a word's pixel box. Both find a word by
 * summing the lengths of the preceding words' character strings, so the subtitle text is expected
 * to be exactly those strings joined in order.
 */
package com.tellatec.talnonor.mimemex.view

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.tellatec.talnonor.mimemex.data.model.SubtitleItem

/**
 * 支持单词级颜色渲染的字幕 TextView
 *
 * - 已播放到的单词变为亮黄
 * - 未播放的单词保持白色
 */
class ReadableSubtitleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val readColor = Color.parseColor("#F5DE5C")   // 已播放亮黄色
    private val unreadColor = Color.parseColor("#FFFFFF") // 未播放保持白色

    private var currentSubtitle: SubtitleItem? = null
    private var currentTime: Double = 0.0

    /**
     * 构建带单词级颜色的文本
     */
    private fun buildColoredText(subtitle: SubtitleItem, currentTime: Double): SpannableString {
        val text = subtitle.text
        val spannable = SpannableString(text)
        // 如果没有单词信息，使用整句变色逻辑
        if (subtitle.words.isEmpty()) {
            // Without word timing, the whole line switches colour at once, and only after the
            // sentence's endTime.
            val color = if (currentTime >= subtitle.endTime) readColor else unreadColor
            spannable.setSpan(
                ForegroundColorSpan(color),
                0,
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return spannable
        }

        var charIndex = 0
        // Past the sentence end, every word counts as read, even one whose own endTime lies later.
        // E.g. words "Hi" (end 1.0) and "yo" (end 2.0) in text "Hiyo" at time 1.2 give span 0..2
        // yellow and span 2..4 white.
        val sentenceEnded = currentTime >= subtitle.endTime
        subtitle.words.forEachIndexed { _, word ->
            val wordStart = charIndex
            val wordEnd = wordStart + word.character.length
            charIndex = wordEnd

            // 如果越过 text 长度，跳过（极端情况）
            if (wordEnd > text.length) return@forEachIndexed

            val color = if (currentTime >= word.endTime || sentenceEnded) {
                readColor   // 已播放字
            } else {
                unreadColor // 未播放字
            }

            spannable.setSpan(
                ForegroundColorSpan(color),
                wordStart,
                wordEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return spannable
    }

    /**
     * 获取某个单词在 TextView 中的像素坐标 [left, top, right, bottom]
     */
    fun getWordBounds(wordIndex: Int): IntArray? {
        val subtitle = currentSubtitle ?: return null
        if (wordIndex !in subtitle.words.indices) return null

        val text = text
        // Layout is null before the text has been measured, in which case no bounds can be given.
        val textLayout = layout ?: return null

        // 计算 word 在文本中的 startIndex & endIndex
        val startIndex = subtitle.words.take(wordIndex).sumOf { it.character.length }
        // For word lengths 3, 5 and 2 with wordIndex 2, startIndex is 8 and endIndex is 10.
        val endIndex = startIndex + subtitle.words[wordIndex].character.length

        if (endIndex > text.length) return null

        val startLine = textLayout.getLineForOffset(startIndex)

        // 计算左右边界
        val left = textLayout.getPrimaryHorizontal(startIndex).toInt() + paddingLeft
        // getPrimaryHorizontal gives x positions inside the text layout; adding paddingLeft moves
        // them into this view's coordinates.
        val right = textLayout.getPrimaryHorizontal(endIndex).toInt() + paddingLeft

        // 只取第一行的 top 和 bottom
        val top = textLayout.getLineTop(startLine) + paddingTop
        val bottom = textLayout.getLineBottom(startLine) + paddingTop

        return intArrayOf(left, top, right, bottom)
    }

    /**
     * 更新字幕显示
     */
    fun updateSubtitle(subtitle: SubtitleItem?, currentTime: Double) {
        this.currentSubtitle = subtitle
        this.currentTime = currentTime

        // currentSubtitle is already cleared above, so after a null update getWordBounds returns
        // null until a new subtitle arrives.
        if (subtitle == null) {
            text = ""
            return
        }

        text = buildColoredText(subtitle, currentTime)
    }
}
