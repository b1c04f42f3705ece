/*
 * Wraps a message in a SpannableStringBuilder and styles only the first occurrence of a target
 * substring. A null or empty message returns null. Errors from setSpan are caught and printed, so
 * the builder comes back unstyled in those cases.
 */
package com.tellatec.videobusiness.utils

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

object SpannableStringBuilderUtils {
    /**
     * 改变给定文本中，指定词汇的颜色
     * @param msg 原本的字符串
     * @param colorText 需要改变的词汇
     * @param color 需要改变的词汇颜色
     * @return 修改了颜色之后的字符串
     */
    fun buildColorSpan(msg: String?, colorText: String, color: Int): SpannableStringBuilder? {
        if (msg == null || "" == msg) {
            return null
        }
        // indexOf finds the first match only. For "abcabc" with "bc", the span is 1 to 3. A
        // missing target gives -1, and setSpan then throws before any span is added.
        val start = msg.indexOf(colorText)
        val length = colorText.length
        val builder = SpannableStringBuilder(msg)
        try {
            val foregroundColorSpan = ForegroundColorSpan(color)
            // With the exclusive-exclusive flag, text inserted later at either edge of the span
            // stays unstyled. An empty target gives a zero-length span, which this flag does not
            // allow.
            builder.setSpan(
                foregroundColorSpan,
                start,
                start + length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return builder
    }

    /**
     * 修改字符串中特定的字的大小及颜色
     * @param msg 原始字符串
     * @param changeText 需要变化的字
     * @param color 字的颜色
     * @param size 字的大小
     * @return 修改后的字符串
     */
    fun buildSizeAndColorSpan(
        msg: String?,
        changeText: String,
        color: Int,
        size: Int
    ): SpannableStringBuilder? {
        if (msg == null || "" == msg) {
            return null
        }
        // This uses the same first-match rule and failure cases as buildColorSpan.
        val start = msg.indexOf(changeText)
        val length = changeText.length
        val builder = SpannableStringBuilder(msg)
        try {
            //设置字的大小
            val sizeSpan = AbsoluteSizeSpan(size, true)
            // Size, bold and colour spans cover the same range. If one setSpan throws, only the
            // spans already set remain.
            builder.setSpan(sizeSpan, start, start + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            //设置粗体
            val styleSpan = StyleSpan(Typeface.BOLD)
            builder.setSpan(styleSpan, start, start + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            //设置字的颜色
            val foregroundColorSpan = ForegroundColorSpan(color)
            builder.setSpan(
                foregroundColorSpan,
                start,
                start + length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return builder
    }
}
