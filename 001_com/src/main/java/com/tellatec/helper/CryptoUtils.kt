/*
 * Computes hex digests of strings: an HMAC-SHA256 keyed by a secret string, and an MD5 hash. Both
 * encode text as UTF-8 and print each byte as two lowercase hex digits. On any failure they log it
 * and return an empty string.
 */
package com.tellatec.helper

import app.core.Logger
import java.security.MessageDigest
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * 加密工具类
 */
object CryptoUtils {
    
    /**
     * HMAC-SHA256 签名
     * @param message 要签名的消息
     * @param secret 密钥
     * @return 签名结果的十六进制字符串
     */
    fun hmacSha256(message: String, secret: String): String {
        return try {
            val mac = Mac.getInstance("HmacSHA256")
            val secretKey = SecretKeySpec(secret.toByteArray(), "HmacSHA256")
            mac.init(secretKey)
            val signature = mac.doFinal(message.toByteArray())
            // Bytes are signed, but each one prints as two unsigned digits, so -1 becomes "ff".
            // The 32-byte MAC gives 64 characters.
            signature.joinToString("") { "%02x".format(it) }
        } catch (e: Exception) {
            // A caller can only tell this failure by the empty result.
            Logger.error("CryptoUtils", "HMAC-SHA256 签名失败: ${e.message}")
            ""
        }
    }
    
    /**
     * MD5 哈希
     * @param message 要哈希的消息
     * @return MD5 哈希结果
     */
    fun md5(message: String): String {
        return try {
            val digest = MessageDigest.getInstance("MD5")
            val hash = digest.digest(message.toByteArray())
            // The 16-byte MD5 digest gives 32 hex characters.
            hash.joinToString("") { "%02x".format(it) }
        } catch (e: Exception) {
            Logger.error("CryptoUtils", "MD5 哈希失败: ${e.message}")
            ""
        }
    }
}
