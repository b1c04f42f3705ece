/*
 * Turns a string into pinyin one character at a time through pinyin4j, with a single shared object
 * reachable both directly and as instance.
 */
package com.tellatec.helper

import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination

object PinyinConverter {
    /** Callers reach it as PinyinConverter.instance. */
    val instance: PinyinConverter
        get() = this

    /**
     * 将汉字转换为拼音
     * @param china 汉字字符串
     * @return 拼音字符串
     */
    fun toPinyin(china: String): String {
        // Lowercase, no tone marks, and ü written as v, so 绿 gives lv.
        val format = HanyuPinyinOutputFormat().apply {
            caseType = HanyuPinyinCaseType.LOWERCASE
            toneType = HanyuPinyinToneType.WITHOUT_TONE
            vCharType = HanyuPinyinVCharType.WITH_V
        }

        var pinyin = ""
        try {
            // Trimming drops leading and trailing characters at or below space, control characters
            // included; inner spaces are kept.
            china.trim { it <= ' ' }.forEach { c ->
                if (c.toString().matches(Regex("[\u4e00-\u9fa5]"))) {
                    val pinyinArray = PinyinHelper.toHanyuPinyinStringArray(c, format)
                    if (pinyinArray != null && pinyinArray.isNotEmpty()) {
                        // Only the first reading of a polyphonic character is used, and other or
                        // unmapped characters pass through as they are, so 中a gives zhonga.
                        pinyin += pinyinArray[0]
                    } else {
                        pinyin += c
                    }
                } else {
                    pinyin += c
                }
            }
        } catch (e: BadHanyuPinyinOutputFormatCombination) {
            // On a bad format combination, the pinyin built up to that point is returned.
            e.printStackTrace()
        }
        return pinyin
    }
}
