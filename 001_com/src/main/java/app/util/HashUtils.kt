/*
 * Hashes bytes with MD5 and writes the digest as hex; the String overloads hash the text's UTF-8
 * bytes first.
 */
package app.util

import app.hash.toHexString
import java.security.MessageDigest

/** MD5 digests as 32 lowercase hex characters. */
object HashUtils {
    @JvmStatic
    fun hash(bytes: ByteArray): String = toHexString(MessageDigest.getInstance("MD5").digest(bytes))

    @JvmStatic fun hash(text: String): String = hash(text.toByteArray())

    @JvmStatic fun getHash(text: String): String = hash(text)
}
