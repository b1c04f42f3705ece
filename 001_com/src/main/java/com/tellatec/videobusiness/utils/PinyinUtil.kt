/*
 * Converts text to lowercase pinyin without tones, writing ü as v. Characters with code 32 or
 * below are first trimmed from both ends. Each Chinese character is replaced by its first reading,
 * and the results are concatenated with no separator. For example, "  你好 " becomes "nihao".
 */
package com.tellatec.videobusiness.utils

import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination

object PinyinUtil {
    fun toPinyin(china: String): String {
        val format = HanyuPinyinOutputFormat().apply {
            this.setCaseType(HanyuPinyinCaseType.LOWERCASE)
            this.setToneType(HanyuPinyinToneType.WITHOUT_TONE)
            this.setVCharType(HanyuPinyinVCharType.WITH_V)
        }

        // This is a two-phase scan. First start moves forward past leading characters with code 32
        // or below, then end moves back past trailing ones. For "  你好 ", start ends at 2 and end
        // at 3. If the input is empty or only such characters, start passes end and the result is
        // "".
        var start = 0
        var end = china.length - 1
        var findStart = false
        while (start <= end) {
            val s = if (findStart) {
                china[end]
            } else {
                china[start]
            }.code <= 32
            if (!findStart) {
                if (s) {
                    start++
                } else findStart = true
            } else {
                if (s) {
                    end--
                } else {
                    break
                }
            }
        }

        // The range is inclusive of end, hence the +1.
        val char = china.subSequence(start, end + 1).toString().toCharArray()

        var pinyin = ""
        try {
            char.forEach {
                val text = it.toString()
                // Only characters in U+4E00..U+9FA5 are converted; all others are copied
                // unchanged, as is one without a reading. p[0] takes the first reading when a
                // character has several.
                if (text.matches("[\\u4e00-\\u9fa5]".toRegex()))
                    PinyinHelper.toHanyuPinyinStringArray(it, format).let { p ->
                        pinyin += if (p.isNullOrEmpty()) text else p[0]
                    }
                else pinyin += it
            }
        } catch (e: BadHanyuPinyinOutputFormatCombination) {
            e.printStackTrace()
        }
        return pinyin
    }
}
