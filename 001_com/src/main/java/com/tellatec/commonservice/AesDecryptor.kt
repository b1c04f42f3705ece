/*
 * Decrypts Base64 text made with AES in CBC mode with PKCS5 padding, where the decoded bytes hold
 * a 16-byte IV followed by the ciphertext. The two entry points differ only in where the Base64
 * key comes from. Both hand the decoded bytes to decryptAes, which returns the UTF-8 plaintext, or
 * an empty string when the input is null or any step fails.
 */
package com.tellatec.commonservice

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesDecryptor {

    private const val DEFAULT_AES_KEY = "fJO+8X9rmcmdfF8ssUKmPT0gsWs9wYcRvn1D59H5SSn="


    /**
     * 使用默认密钥
     */
    fun decryptWithDefaultKey(cipherText: String?): String {
        val keyBytes = Base64.decode(DEFAULT_AES_KEY, Base64.DEFAULT)
        val encryptedData = Base64.decode(cipherText ?: "", Base64.DEFAULT)
        return decryptAes(encryptedData, keyBytes)
    }

    /**
     * 使用指定密钥
     */
    fun decryptWithKey(cipherText: String?, key: String): String {
        val keyBytes = Base64.decode(key, Base64.DEFAULT)
        val encryptedData = Base64.decode(cipherText ?: "", Base64.DEFAULT)
        return decryptAes(encryptedData, keyBytes)
    }

    /**
     * 解密
     */
    fun decryptAes(encryptedData: ByteArray?, keyBytes: ByteArray?): String {
        if (keyBytes == null || encryptedData == null) return ""

        try {
            val secretKey = SecretKeySpec(keyBytes, "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")

            // The IV is bytes 0 to 15 and the rest is ciphertext, so a 48-byte input gives a
            // 16-byte IV and two 16-byte blocks. Input shorter than 16 bytes, including a null or
            // empty cipherText, makes copyOfRange throw, and the catch turns that into an empty
            // string.
            val iv = copyRange(encryptedData, 0, 16)
            val ciphertext = copyRange(encryptedData, 16, encryptedData.size)

            val ivSpec = IvParameterSpec(iv)
            cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec)
            val decryptedBytes = cipher.doFinal(ciphertext)
            return String(decryptedBytes, Charsets.UTF_8)
        } catch (e: Exception) {
            return ""
        }
    }


    fun copyRange(encryptedData: ByteArray, startSize: Int, entSize: Int): ByteArray {
        return encryptedData.copyOfRange(startSize, entSize)

    }

}
