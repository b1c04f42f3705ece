/*
 * Base64 helpers over UTF-8 text; encoding uses DEFAULT flags, so the output wraps lines and ends
 * with a newline.
 */
package com.tellatec.router

import android.util.Base64
import java.nio.charset.Charset

/**
 * base64 解码
 */
fun String.decodeBase64(): String {
    return String(Base64.decode(this, Base64.DEFAULT), Charset.forName("UTF-8"))
}

/**
 * base64 编码
 */
fun String.encodeBase64(): String {
    return Base64.encodeToString(this.toByteArray(), Base64.DEFAULT)
}
