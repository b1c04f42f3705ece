/*
 * Builds styled copies of a text in which the first occurrence of a given substring gets a colour,
 * and optionally a dp size and bold. All three methods share one flow: return null for null or
 * empty text, find the substring with indexOf, wrap the text in a SpannableStringBuilder and
 * attach spans over that range. Failures while attaching spans are printed and the builder is
 * still returned.
 */
package com.tellatec.helper

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

/**
 * 文本内容Span工具类
 */

object SpanStyler {
    /**
     * 设置文字颜色
     * @param text 完整的要显示的文本
     * @param colorText 要设置颜色的文本
     * @param color 显示的颜色
     */
    fun highlightText(text: String?, colorText: String, color: Int): SpannableStringBuilder? {
        if (null == text || "" == text) {
            return null
        }
        // Only the first match is styled; if colorText is absent, indexOf gives -1, setSpan
        // throws, and the plain text comes back.
        val code = text.indexOf(colorText)
        val subLen = colorText.length
        val span = SpannableStringBuilder(text)

        try {
            span.setSpan(
                ForegroundColorSpan(color),
                code, code + subLen,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return span
    }

    /**
     * 设置字体大小、加粗和颜色
     */
    fun highlightTextWithSize(text: String?, changeText: String, color: Int, size: Int): SpannableStringBuilder? {
        if (null == text || "" == text) {
            return null
        }
        val code = text.indexOf(changeText)
        val subLen = changeText.length
        val span = SpannableStringBuilder(text)

        try {
            // The true flag makes size a dp value, so 16 means 16dp, not 16 pixels.
            span.setSpan(
                AbsoluteSizeSpan(size,true),
                code, code + subLen,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Spans attach in order, so if a later one fails, those set before it stay on the
            // returned text.
            span.setSpan(
                StyleSpan(Typeface.BOLD),
                code, code + subLen,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            span.setSpan(
                ForegroundColorSpan(color),
                code, code + subLen,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return span
    }

    /**
     * 设置字体大小和颜色
     */

    fun sizeAndColorText(text: String?, changeText: String, color: Int, size: Int): SpannableStringBuilder? {
        if (null == text || "" == text) {
            return null
        }
        val code = text.indexOf(changeText)
        val subLen = changeText.length
        val span = SpannableStringBuilder(text)

        // Same steps as highlightTextWithSize, without the bold span.
        try {
            span.setSpan(
                AbsoluteSizeSpan(size,true),
                code, code + subLen,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            span.setSpan(
                ForegroundColorSpan(color),
                code, code + subLen,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return span
    }
}
