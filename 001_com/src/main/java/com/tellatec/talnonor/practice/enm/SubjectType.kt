package com.tellatec.talnonor.practice.enm

/**
 * Ordinals follow declaration order, so inserting a value shifts the ordinal of every later value.
 */
enum class SubjectType {
    CHINESE, //语文
    MATH, //数学
    ENGLISH, //英语
}
