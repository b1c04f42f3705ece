/*
 * Manages avatar and model folders under the app's files directory and unpacks resource zip
 * archives into them. unzip writes each entry only after checking that its canonical path stays
 * inside the destination, then calls flattenSingleRoot so that an archive wrapped in one top
 * folder ends up with its contents directly in the destination. isMacJunk decides which leftover
 * archive items are ignored and deleted during that step. The object holds no state.
 */
package com.sydetra.busi.digital.utils

import android.content.Context
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.security.MessageDigest
import java.util.zip.ZipInputStream

/**
 * 腾讯数字人资源工具类
 * 提供资源目录获取、资源包解压、目录校验、MD5 哈希等通用能力
 */
object TencentAvatarResourceUtil {

    /**
     * 获取数字人资源根目录：context.getFilesDir()/tencentDigital/digital_avatar/
     * 如果目录不存在则自动创建
     */
    fun getAvatarDir(context: Context): File {
        val dir = File(context.filesDir.path, "tencentDigital/digital_avatar")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    /**
     * 获取模型资源根目录：context.getFilesDir()/tencentDigital/digital_models/
     * 如果目录不存在则自动创建
     */
    fun getModelDir(context: Context): File {
        val dir = File(context.filesDir.path, "tencentDigital/digital_models")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    fun md5Short(text: String) = md5_16(text)

    /**
     * 对文本进行 MD5 哈希，取十六进制结果的前16个字符
     */
    fun md5_16(text: String): String {
        val digest = MessageDigest.getInstance("MD5")
        val hashBytes = digest.digest(text.toByteArray(Charsets.UTF_8))
        // Each of the 16 digest bytes becomes two lowercase hex digits (Byte values format as
        // unsigned), giving 32 characters; keeping the first 16 covers only the first 8 digest
        // bytes.
        val fullMd5 = hashBytes.joinToString("") { "%02x".format(it) }
        return fullMd5.take(16)
    }

    /**
     * 解压 zip 到 destDir，只使用 ZipInputStream 自定义实现，
     * 不做任何外部遍历，防止 Zip Slip 路径穿越攻击
     * @return true 解压成功，false 解压失败
     */
    fun unzip(zipFile: File, destDir: File): Boolean {
        return try {
            // A separator is appended so that a sibling folder sharing the prefix, such as dest2
            // next to dest, fails the startsWith check.
            val canonicalDestPath = destDir.canonicalPath + File.separator
            ZipInputStream(FileInputStream(zipFile)).use { zis ->
                var entry = zis.nextEntry
                while (entry != null) {
                    val entryFile = File(destDir, entry.name)
                    val outCanonical = entryFile.canonicalPath
                    // Returning here leaves the entries already written in place; the use block
                    // still closes the stream.
                    if (!outCanonical.startsWith(canonicalDestPath)) {
                        // 路径穿越检测，立即终止解压
                        return false
                    }
                    if (entry.isDirectory) {
                        entryFile.mkdirs()
                    } else {
                        // Parent folders are created for files because an archive may list a file
                        // without a separate entry for its folder.
                        entryFile.parentFile?.mkdirs()
                        FileOutputStream(entryFile).use { fos ->
                            zis.copyTo(fos)
                        }
                    }
                    zis.closeEntry()
                    entry = zis.nextEntry
                }
            }
            // 解压成功后检查：如果只有一个子目录且没有文件，自动拍平
            flattenSingleRoot(destDir)
            true
        } catch (_: Exception) {
            false
        }
    }

    /**
     * 解压拍平：解压完成后检查 destDir 的直接子项
     * - 如果有且只有一个文件夹（忽略 macOS 垃圾文件）且没有普通文件
     * - 则将该文件夹内的所有内容移出到 destDir 层级，并删除该文件夹及 macOS 垃圾文件
     * - 如果已经是扁平结构则跳过，不做任何处理
     */
    fun flattenSingleRoot(destDir: File) {
        // listFiles returns null when destDir is not a readable directory, and then nothing is
        // changed.
        val allChildren = destDir.listFiles() ?: return

        // 过滤掉 macOS 垃圾文件后的有效子项
        val validChildren = allChildren.filter { !isMacJunk(it.name) }

        // 判断是否只有一个文件夹、没有普通文件
        val subDirs = validChildren.filter { it.isDirectory }
        val files = validChildren.filter { it.isFile }

        // Example: __MACOSX plus model/ leaves one valid folder and no files, so model/ is
        // flattened. model/ plus readme.txt is left unchanged.
        if (subDirs.size != 1 || files.isNotEmpty()) {
            // 不是单一根文件夹结构，直接返回，不做操作
            return
        }

        // 删除 macOS 垃圾文件
        allChildren.filter { isMacJunk(it.name) }.forEach { it.deleteRecursively() }

        // 获取唯一的子文件夹
        val rootDir = subDirs[0]

        // 将该文件夹内所有内容平铺到 destDir
        rootDir.listFiles()?.forEach { child ->
            val target = File(destDir, child.name)
            // renameTo signals failure by returning false rather than throwing, so the fallback
            // copies with overwrite and then removes the source.
            if (!child.renameTo(target)) {
                // renameTo 失败时手动复制后删除
                if (child.isDirectory) {
                    child.copyRecursively(target, overwrite = true)
                    child.deleteRecursively()
                } else { child.copyTo(target, overwrite = true)
                    child.delete()
                }
            }
        }

        // 删除已清空的根文件夹
        rootDir.deleteRecursively()
    }

    /** macOS 垃圾文件判断：.DS_Store、._ 开头的资源叉文件、__MACOSX 文件夹 */
    fun isMacJunk(name: String): Boolean =
        name == ".DS_Store" || name.startsWith("._") || name == "__MACOSX"

    /**
     * 检查目录是否为非空目录（存在且包含至少一个文件或子目录）
     */
    fun isNonEmptyDir(dir: File): Boolean {
        // A directory whose listing fails and returns null counts as empty.
        return dir.exists() && dir.isDirectory && (dir.listFiles()?.isNotEmpty() == true)
    }
}
