/*
 * Describes one download: url and save directory are required, other fields default to null, and
 * the data class gives value equality.
 */
package com.sydetra.aiclassroom.download.bean

data class DownloadTask(
    /**
     * 下载地址
     */
    val url: String,
    /**
     * 存储目录
     */
    val savePath: String,
    /**
     * 文件的md5值
     */
    val expectedMd5: String? = null,
    /**
     * 文件名
     */
    val fileName: String? = null,
    /**
     * 可以自定义参数，业务使用
     */
    val extra: Any? = null,
    /**
     * 下载地址里的文件名
     */
    val uri: String? = null
)
