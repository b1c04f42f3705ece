/*
 * Builds a request signature: parameters with non-empty keys and values are sorted by key, joined
 * as key=value pairs with &, placed between the token and the timestamp plus SALT, then hashed to
 * lowercase hex MD5.
 */
package com.tellatec.commonservice

import android.text.TextUtils
import java.math.BigInteger
import java.security.MessageDigest

/**
 * 计算签名
 */
object CalculateSignature {

    const val SALT = "YOUR_SIGN_SALT"

    fun compareByKey(e: Map.Entry<String, String>, v: Map.Entry<String, String>): Int {
        return e.key.compareTo(v.key)
    }

    /**
     * A positive BigInteger drops leading zero digits from the hex, so the result is padded back
     * to 32 characters.
     */
    fun md5(value: String): String {
        return try {
            val messageDigest = MessageDigest.getInstance("MD5")
            val digest = messageDigest.digest(value.toByteArray())
            // Create Hex String
            BigInteger(1, digest).toString(16).padStart(32, '0')
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    fun buildSignature(token: String, map: Map<String, String>, timestamp: String): String? {
        return try {
            val list = map.entries.toMutableList()
            list.sortWith { a, b -> compareByKey(a, b) }
            val spd = StringBuilder()
            for ((key, value) in list) {
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    spd.append(key).append("=").append(value).append("&")
                }
            }
            var spdStr = ""
            // Drops the trailing &. Entries b=2, a=1 and an empty c become a=1&b=2.
            if (spd.length > 2) {
                spdStr = spd.substring(0, spd.length - 1)
            }
            md5("$token$spdStr$timestamp$SALT")
        } catch (e: Exception){
            // Any failure yields null instead of a signature, including the RuntimeException from
            // md5.
            null
        }
    }

}
