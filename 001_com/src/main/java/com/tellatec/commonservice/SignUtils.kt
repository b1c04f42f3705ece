/*
 * Builds MD5 request signatures. The parameters are sorted by key and joined as k=v pairs with
 * '&', then MD5 is taken over token, that string, timestamp and a fixed salt, in that order, and
 * returned as lowercase hex.
 */
package com.tellatec.commonservice

import android.text.TextUtils
import java.math.BigInteger
import java.security.MessageDigest
import java.util.Collections

/**
 * 签名工具类
 */
object SignUtils {
    private const val signSalt = "YOUR_SIGN_SALT"

    // MD5加密
    fun md5(value: String): String {
        return try {
            val md = MessageDigest.getInstance("MD5")
            val bytes = md.digest(value.toByteArray(Charsets.UTF_8))
            // A digest beginning with a zero byte would print fewer than 32 hex digits, so
            // padStart adds the lost leading zeros back.
            val number = BigInteger(1, bytes)
            number.toString(16).padStart(32, '0')
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    /**
     * 生成请求签名
     * @param token 用户token
     * @param map 请求参数
     * @param timestamp 时间戳
     * @return 签名字符串
     */
    fun signRequest(
        token: String,
        map: Map<String, String>,
        timestamp: String
    ): String? {
        return try {
            // 参数按key排序，拼接成"k=v&"格式
            val sorted = map.entries.toList()
            // Keys are ordered by String.compareTo, which compares UTF-16 code units and so puts
            // "B" before "a".
            Collections.sort(sorted) { o1, o2 ->
                val k1 = o1.key
                val k2 = o2.key
                k1.compareTo(k2)
            }
            val sb = StringBuilder()
            for (e in sorted) {
                // Entries with an empty key or value are skipped: {b=2, a=1, c=""} yields
                // "a=1&b=2&".
                if (TextUtils.isEmpty(e.key)) {
                    continue
                }
                val v = e.value
                if (TextUtils.isEmpty(v)) {
                    continue
                }
                sb.append(e.key).append("=").append(v).append("&")
            }

            // 去掉末尾的&
            var temp = ""
            // The trailing '&' is dropped, giving "a=1&b=2". When no entry survives the loop, the
            // parameter part stays empty.
            if (sb.length > 2) {
                temp = sb.substring(0, sb.length - 1)
            }
            // Any exception from sorting, building the string or hashing becomes a null return
            // instead of a signature.
            md5(token + temp + timestamp + signSalt)
        } catch (e: Exception) {
            null
        }
    }
}
