/*
 * Builds a SpannableStringBuilder where the first occurrence of changeText in s gets an absolute
 * size in pixels. Returns null for a null or empty s.
 */
package app.text.span

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan

object TextSpanUtils {
    @JvmStatic
    fun applySizeSpan(textSize: Int, s: String?, changeText: String): SpannableStringBuilder? {
        if (s != null && "" != s) {
            val startTag = s.indexOf(changeText, 0)
            val length = changeText.length
            val builder = SpannableStringBuilder(s)
            try {
                // For "Price 99" with changeText "99", the span covers 6 to 8. If changeText is
                // absent, indexOf gives -1, setSpan throws, and the text is returned unstyled.
                builder.setSpan(AbsoluteSizeSpan(textSize), startTag, startTag + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return builder
        } else {
            return null
        }
    }
}
