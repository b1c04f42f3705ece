package app.classroom.util

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * 解密工具类
 * 使用 AES/CBC/PKCS5Padding 算法进行解密
 */
/**
 * 解密方法
 * @param ciphertext Base64编码的密文
 * @return 解密后的明文字符串，解密失败返回空字符串
 */
fun decrypt(ciphertext: String?): String {
    var keyString = "WU9VUl9BRVNfS0VZXzEyOA==";
    // The decoded key must be 16, 24 or 32 bytes for AES; any other length fails at init inside
    // the try and yields "".
    val secretKey = Base64.decode(keyString, Base64.DEFAULT)
    // Decoding runs before the try, so Base64 that android.util.Base64 rejects escapes to the
    // caller instead of giving "". A null ciphertext becomes an empty array.
    val encryptedText = Base64.decode(ciphertext ?: "", Base64.DEFAULT)
    try {
        if (secretKey != null && encryptedText != null) {
            // 1. 构造密钥规范
            val keySpec: SecretKey = SecretKeySpec(secretKey, "AES")

            // 2. 初始化 Cipher
            val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")

            // 3. 提取 IV（前 16 字节）
            val ivBytes: ByteArray = encryptedText.copyOfRange(0, 16)

            // 4. 提取密文部分（剩余字节）
            val actualCipherText: ByteArray = encryptedText.copyOfRange(16, encryptedText.size)
            // The input layout is a 16-byte IV followed by the ciphertext. Anything shorter than
            // 16 bytes fails the copy above and ends as "".
            val ivSpec: IvParameterSpec = IvParameterSpec(ivBytes)
            // 5. 初始化 Cipher 为解密模式（必须同时提供 IV 和 Key）
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)

            // 6. 执行解密
            val decryptedBytes: ByteArray = cipher.doFinal(actualCipherText)

            // 7. 转换为 UTF-8 字符串
            return String(decryptedBytes, Charsets.UTF_8)
        }
    } catch (e: Exception) {
    }
    // Every failure returns "", so callers cannot tell a failure apart from an empty plaintext.
    return ""
}

/**
 * 使用指定密钥解密
 * @param ciphertext Base64编码的密文
 * @param key Base64编码的密钥
 * @return 解密后的明文字符串，解密失败返回空字符串
 */
fun decryptWithKey(ciphertext: String?, key: String): String {
    // The key is decoded before the try, so a key that is not valid Base64 throws to the caller.
    val secretKey = Base64.decode(key, Base64.DEFAULT)
    val encryptedText = Base64.decode(ciphertext ?: "", Base64.DEFAULT)
    try {
        if (secretKey != null && encryptedText != null) {
            // 1. 构造密钥规范
            val keySpec: SecretKey = SecretKeySpec(secretKey, "AES")

            // 2. 初始化 Cipher
            val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")

            // 3. 提取 IV（前 16 字节）
            val ivBytes: ByteArray = encryptedText.copyOfRange(0, 16)

            // 4. 提取密文部分（剩余字节）
            val actualCipherText: ByteArray = encryptedText.copyOfRange(16, encryptedText.size)
            val ivSpec: IvParameterSpec = IvParameterSpec(ivBytes)
            // 5. 初始化 Cipher 为解密模式（必须同时提供 IV 和 Key）
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)

            // 6. 执行解密
            val decryptedBytes: ByteArray = cipher.doFinal(actualCipherText)

            // 7. 转换为 UTF-8 字符串
            return String(decryptedBytes, Charsets.UTF_8)
        }
    } catch (e: Exception) {
    }
    // This is reached on any caught failure. It is the same "" as an empty decrypted message.
    return ""
}
