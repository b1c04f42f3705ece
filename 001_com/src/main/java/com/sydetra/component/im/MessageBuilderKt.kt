/*
 * Adds setSafeAttribute to EMMessage, so callers can pass map values of any type.
 */
@file:JvmName("MessageBuilderKt")

package com.sydetra.component.im

import com.hyphenate.chat.EMMessage
import org.json.JSONArray
import org.json.JSONObject

/**
 * 为EMMessage类添加setSafeAttribute扩展方法
 * 用于安全地设置消息属性（处理null值）
 *
 * @param key 属性键
 * @param value 属性值（可为null）
 */
fun EMMessage.setSafeAttribute(key: String, value: Any?) {
    // A null value sets no attribute at all, and any existing key is left unchanged.
    if (value != null) {
        when (value) {
            is String -> setAttribute(key, value)
            is Int -> setAttribute(key, value)
            is Boolean -> setAttribute(key, value)
            is JSONObject -> setAttribute(key, value)
            is JSONArray -> setAttribute(key, value)
            else -> setAttribute(key, value.toString())
        }
    }
}
