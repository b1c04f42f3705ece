/*
 * Computes a file's MD5 as lowercase hex and logs strings under a tag. md5 maps the whole file
 * read-only, digests it, then turns each digest byte into two hex characters.
 */
package com.sydetra.aiclassroom.download

import java.io.File
import java.io.FileInputStream
import java.nio.channels.FileChannel
import java.security.MessageDigest

private fun appendHexPair(bt: Byte, stringbuffer: StringBuffer) {
    // Infix calls run left to right, so this is (byte and 0xf0) shr 4; the mask drops
    // sign-extension bits, e.g. byte 0xA5 gives index 10, 'a'.
    val c0 = HEX_DIGITS[bt.toInt() and 0xf0 shr 4]
    val c1 = HEX_DIGITS[bt.toInt() and 0xf]
    stringbuffer.append(c0)
    stringbuffer.append(c1)
}

private val HEX_DIGITS = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

private fun bufferToHex(bytes: ByteArray, m: Int = 0, n: Int = bytes.size): String {
    val stringbuffer = StringBuffer(2 * n)
    // n is a count, so the loop ends at m + n.
    val k = m + n

    for (l in m until k) {
        appendHexPair(bytes[l], stringbuffer)
    }

    return stringbuffer.toString()
}

/**
 * 扩展函数-获取文件的md5
 */
fun File.md5(): String {
    return try {
        FileInputStream(this).use { stream ->
            val buffer = stream.channel.map(
                FileChannel.MapMode.READ_ONLY, 0,
                this.length()
            )
            val md: MessageDigest = MessageDigest.getInstance("MD5")
            md.update(buffer)
            val digesta: ByteArray = md.digest()
            bufferToHex(digesta)
        }
    } catch (exception: Exception) {
        // Any failure, such as a missing file, is printed and returns an empty string.
        exception.printStackTrace()
        ""
    }
}

/**
 * 扩展函数-以 [tag] 打印这段日志（Downloader 的进度与结果）
 */
fun String.println(tag: String) {
    android.util.Log.d(tag, this)
}
