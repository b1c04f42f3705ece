/*
 * Builds a request signature from required common and private parameters. calculateSign copies
 * nine known fields into one map, picks one of three versions at random, adds that version's key
 * and salt, sorts entries by name, joins them as key=value pairs with "&", and hashes the result
 * with MD5, SHA-1 or SHA-256. The returned version names the key, salt and hash that produced the
 * signature.
 */
package com.tellatec.commonservice.http

import component.toolkit.utils.encrypt.MD5Utils
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * 计算签名的工具类
 */
object HttpSignUtils {
    /**
     * 计算签名
     * @param commParams 公共参数
     * @param privateParam 私有参数
     *
     * @return Pair<String, String> 第一个参数是签名版本号，第二个参数是签名
     */
    @Throws(NoSuchAlgorithmException::class)
    fun calculateSign(commParams: Map<String, String>, privateParam: Map<String, String>): Pair<String, String> {
        // Only presence is checked, so a key mapped to an empty string passes.
        if (!commParams.containsKey("app_v") || !commParams.containsKey("from")|| !commParams.containsKey("platform")|| !commParams.containsKey("product")) {
            throw IllegalArgumentException("参数缺失，commParams需要包含：app_v、from、platform、product")
        }
        if (!privateParam.containsKey("timestamp") || !privateParam.containsKey("sign_v")) {
            throw IllegalArgumentException("参数缺失，privateParam需要包含：timestamp、sign_v")
        }
        //实际使用的map
        val params = linkedMapOf<String,String>()
        params["app_v"] = commParams["app_v"] ?: ""
        params["from"] = commParams["from"] ?: ""
        params["platform"] = commParams["platform"] ?: ""
        params["product"] = commParams["product"] ?: ""
        params["timestamp"] = privateParam["timestamp"] ?: ""
        params["sign_v"] = privateParam["sign_v"] ?: ""
        // Optional fields default to an empty string, so they are still signed, e.g. as "mobile=".
        params["country_code"] = privateParam["country_code"] ?: ""
        params["mobile"] = privateParam["mobile"] ?: ""
        params["send_from"] = privateParam["send_from"] ?: ""
        // 随机选择签名版本号
        val version = "v1.${(1..3).random()}"// v1.1 v1.2 v1.3
        // 根据签名版本号选择key和salt
        if (version == "v1.1") {
            params["key"] = "SIGN_KEY_V1_1_PLACEHOLDER"
            params["salt"] = "SIGN_SALT_V1_1_PLACEHOLDER"
        } else if (version == "v1.2") {
            params["key"] = "SIGN_KEY_V1_2_PLACEHOLDER"
            params["salt"] = "SIGN_SALT_V1_2_PLACEHOLDER"
        } else {
            params["key"] = "SIGN_KEY_V1_3_PLACEHOLDER"
            params["salt"] = "SIGN_SALT_V1_3_PLACEHOLDER"
        }
        // Sorting fixes the order regardless of insertion: app_v, country_code, from, key, mobile,
        // platform, product, salt, send_from, sign_v, timestamp. Values are not escaped.
        val sign = params.entries.sortedBy { it.key }.joinToString(separator = "&") {
            "${it.key}=${it.value}"
        }
        // The hash must match the version chosen above, so the three branches mirror the key and
        // salt branches.
        val signData: String = if (version == "v1.1") {
            MD5Utils.md5String(sign)
        } else if (version == "v1.2") {
            hashSha1(sign)
        } else {
            hashSha256(sign)
        }
        return Pair(version, signData)
    }

    @Throws(NoSuchAlgorithmException::class)
    fun hashSha1(input: String): String {
        val messageDigest = MessageDigest.getInstance("SHA-1")
        val hashBytes = messageDigest.digest(input.toByteArray())
        // Signum 1 reads the bytes as unsigned, and toString(16) drops leading zeros, so a digest
        // starting 0x0a prints "a…" until padded.
        val hexString = BigInteger(1, hashBytes).toString(16)
        return hexString.padStart(40, '0')
    }

    @Throws(NoSuchAlgorithmException::class)
    fun hashSha256(input: String): String {
        val messageDigest = MessageDigest.getInstance("SHA-256")
        // Kotlin's toByteArray defaults to UTF-8.
        val hashBytes = messageDigest.digest(input.toByteArray())
        val hexString = BigInteger(1, hashBytes).toString(16)
        // 64 hex digits cover the 32-byte SHA-256 digest, as 40 cover SHA-1's 20 bytes.
        return hexString.padStart(64, '0')
    }
}
