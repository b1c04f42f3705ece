package com.tellatec.helper;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Pinyin of the recognised text, which the speech questions compare (SHELL-038, pinyin4j). */
public class PinyinConverterTest {

    @Test
    public void hanziBecomeLowercasePinyinWithoutTonesAndTheRestStays() {
        assertEquals("nihao, lv 2", PinyinConverter.INSTANCE.getInstance().toPinyin(" 你好, 绿 2 "));
    }
}
