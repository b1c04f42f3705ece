package com.tellatec.helper

import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination

object PinyinConverter {
    /**
     * 将汉字转换为拼音
     * @param china 汉字字符串
     * @return 拼音字符串
     */
    fun toPinyin(china: String): String {
        val format = ce.b_2().apply {
            e(ce.a_2.c)
            f(ce.c_2.c)
            g(ce.d_2.c)
        }

        var pinyin = ""
        try {
            // Characters up to and including the space are trimmed from both ends first.
            china.trim { it <= ' ' }.forEach { c ->
                if (c.toString().matches(Regex("[\u4e00-\u9fa5]"))) {
                    val pinyinArray = be.c_2.c(c, format)
                    // Only the first entry of the returned array is used.
                    pinyin += pinyinArray[0]
                } else {
                    pinyin += c
                }
            }
        } catch (e: BadHanyuPinyinOutputFormatCombination) {
            // On a format error, the pinyin built so far is returned.
            e.printStackTrace()
        }
        return pinyin
    }
}
