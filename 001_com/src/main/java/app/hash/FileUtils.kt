/*
 * Holds small file helpers: hex encoding of a byte range, a choice of storage directory and an MD5
 * of a file's contents. getFileMd5 hashes a mapped view of the file and passes the digest to
 * toHexString, which writes two lowercase characters per byte through appendHexPair.
 */
package app.hash

import android.content.Context
import android.os.Environment
import java.io.File
import java.io.FileInputStream
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.security.MessageDigest

private val hexDigits =
    charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

// 将 md5Byte 中从 m 开始的 n 个字节转为小写十六进制字符串
fun toHexString(md5Byte: ByteArray, m: Int = 0, n: Int = md5Byte.size): String {
    // Capacity 2 * n fits the output exactly; indices m until m + n must lie inside the array or
    // indexing throws.
    val stringBuffer = StringBuffer(2 * n)
    val k = m + n
    for (l in m until k) {
        appendHexPair(md5Byte[l], stringBuffer)
    }
    return stringBuffer.toString()
}

fun appendHexPair(bt: Byte, stringbuffer: StringBuffer) {
    // The high nibble is masked then shifted and the low nibble masked, so sign extension never
    // matters; byte -86 (0xAA) gives 160 shr 4 = 10 and 10, appending "aa".
    val c0 = hexDigits[bt.toInt() and 240 shr 4]
    val c1 = hexDigits[bt.toInt() and 15]
    stringbuffer.append(c0)
    stringbuffer.append(c1)
}

// 外部存储已挂载时使用外部文件目录，否则使用内部文件目录
fun Context.getStoragePath(): String {
    return if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
        // getExternalFilesDir can return null, and then the internal directory is used as well.
        getExternalFilesDir(null)?.path ?: filesDir.path
    } else {
        filesDir.path
    }
}

// 计算文件的 MD5，失败时返回空字符串
fun File.getFileMd5(): String {
    var mapBytes: MappedByteBuffer? = null
    var mdInst: MessageDigest? = null
    var fis: FileInputStream? = null
    try {
        fis = FileInputStream(this)
        val fcInst = fis.channel
        // Maps the whole file read-only, offsets 0 to length(); a 16-byte MD5 digest then becomes
        // 32 hex characters.
        mapBytes = fcInst.map(FileChannel.MapMode.READ_ONLY, 0L, length())
        mdInst = MessageDigest.getInstance("MD5")
        mdInst.update(mapBytes)
        fis.close()
        val result = mdInst.digest()
        return toHexString(result)
    } catch (e: Exception) {
        e.printStackTrace()
    } catch (th: Throwable) {
    } finally {
        try {
            // Closes the stream when an exception skipped the close inside try; an exception from
            // this close is ignored.
            fis?.close()
        } catch (e: Exception) {
        }
    }
    return ""
}
