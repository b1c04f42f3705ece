/*
 * Computes a file's MD5 digest as a lowercase hex string. It memory-maps the whole file read-only,
 * feeds it to MessageDigest and writes each digest byte as two hex characters. Any exception or
 * other throwable returns an empty string.
 */
package com.tellatec.uicomponent.utils.file

import java.io.File
import java.io.FileInputStream
import java.nio.channels.FileChannel
import java.security.MessageDigest

private val hexDigits = charArrayOf('0', '1', '2',
    '3', '4', '5', '6', '7', '8', '9', 'a', 'b',
    'c', 'd', 'e', 'f'
)
/**
 * Masks before indexing so negative bytes still work: 0xAB arrives as -85, (-85 and 0xF0) shr 4 is
 * 10, giving 'a', and -85 and 0xF is 11, giving 'b'.
 */
private fun appendHexPair(bt: Byte, buffer: StringBuffer) {
    val nibble1 = hexDigits[((bt.toInt() and 0xF0) shr 4)]
    val nibble0 = hexDigits[(bt.toInt() and 0xF)]
    buffer.append(nibble1)
    buffer.append(nibble0)
}
private fun toHexString(
    bytes: ByteArray, offset: Int = 0,
    length: Int = bytes.size
): String {
    val buffer = StringBuffer(length * 2)
    val end = offset + length
    var index = offset
    while (index <end ) {
        appendHexPair(bytes[index], buffer)
        index++
    }
    return buffer.toString()
}
fun File.getFileMd5(): String{
    return try {
        val file = this
        val md5 = MessageDigest.getInstance("MD5")
        FileInputStream(this).use { fis ->
            val byteBuffer = fis.channel.map(
                FileChannel.MapMode.READ_ONLY, 0, file.length())
            md5.update(byteBuffer)
        }
        toHexString(
            md5.digest()
        )
    }catch (e :Exception){
        e.printStackTrace()
        ""
    }catch (error: Throwable){
        ""
    }
}
