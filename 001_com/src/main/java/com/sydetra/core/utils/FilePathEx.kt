/*
 * Resolves cache and files directory paths, preferring app-specific external storage when it is
 * mounted or not removable, and otherwise falling back to internal storage.
 */
package com.sydetra.core.utils

import android.content.Context
import android.os.Environment
import java.io.File

fun Context.getExternalCachesDir(): String? {
    var cacheDir: File? = null
    val mounted = Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
    // Non-removable external storage is used even when it is not reported as mounted, and
    // externalCacheDir may still be null, which yields a null path.
    if (mounted || !Environment.isExternalStorageRemovable()) {
        cacheDir = this.externalCacheDir
    }
    return cacheDir?.let { it.path }
}

/**
 * 加载到sd卡data文件夹中
 */
fun Context.getExternalFileDir(): String? {
    var cacheDir: File? = null
    val mounted = Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
    if (mounted || !Environment.isExternalStorageRemovable()) {
        cacheDir = this.getExternalFilesDir(null)
    }
    return cacheDir?.let { it.path }
}

/**
 * 获取缓存目录
 */
fun Context.getGeneralCacheDirPath(): String {
    // For example, with removable storage unmounted the external lookup returns null, so the
    // internal cache path is returned instead.
    return this.getExternalCachesDir() ?: getInternalCacheDir()
}

/**
 * 获取文件目录
 */
fun Context.getGeneralFileDirPath(): String {
    return this.getExternalFileDir() ?: getInternalFileDir()
}

fun Context.getInternalCacheDir(): String {
    return cacheDir.path
}

fun Context.getInternalFileDir(): String {
    return filesDir.path
}
