/*
 * Describes a MediaStore Images query for non-empty images, newest first, and turns the cursor
 * rows into picker directories. collectDirectories walks the cursor once, grouping each kept row
 * by bucket in first-seen order and also adding it to a leading "ALL" group, then hands the whole
 * list to the listener. Every item is marked as an image with type 0.
 */
package app.picker3

import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import app.picker.PickerDirectoryListener
import component.imagepicker.model.PickerDirectoryBean
import component.imagepicker.model.PickerFileItem

/**
 * 图片扫描器
 */
class ImageCursorLoader : MediaCursorLoader() {

    /** PROJECTION 、 SELECTION、SELECTION_ARGS、SORT_ORDER、分别为查询列、查询条件、条件参数、排序方式 */
    override fun getProjection(): Array<out String> = arrayOf(
        MediaStore.Images.Media._ID,                // 图片id
        MediaStore.Images.Media.DISPLAY_NAME,       // 图片名
        MediaStore.Images.Media.DATA,               // 图片路径
        MediaStore.Images.Media.SIZE,               // 图片大小
        MediaStore.Images.Media.DATE_ADDED,         // 创建时间
        MediaStore.Images.Media.BUCKET_ID,          // 目录id
        MediaStore.Images.Media.BUCKET_DISPLAY_NAME // 目录名
    )

    /**
     * The single placeholder takes the "0" from getSelectionArgs, giving _size > 0, so zero-byte
     * entries are excluded.
     */
    override fun getSelection() = MediaStore.Images.Media.SIZE + " > ?"  //大于指定文件大小

    /**
     * 最小文件大小
     */
    override fun getSelectionArgs() = arrayOf(0.toLong().toString())

    override fun getSortOrder() = MediaStore.Images.Media.DATE_ADDED + " DESC"

    /**
     * Needs every projected column in the cursor, since getColumnIndexOrThrow throws for a missing
     * one; an empty cursor reports only ALL, without a cover.
     */
    override fun collectDirectories(cursor: Cursor, callback: PickerDirectoryListener) {
        val dirMap  = LinkedHashMap<String, PickerDirectoryBean>() // 用 LinkedHashMap 来存储图片文件夹分组
        val allImageDir = PickerDirectoryBean()   // 全部
        allImageDir.directoryId = "ALL"
        allImageDir.directoryName = "全部"

        while (cursor.moveToNext()) {
            // 获取图片信息
            val mediaId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
            val mediaName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME))
            val mediaPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
            val mediaSize = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE))
            val mediaAddDate = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED))
            // A null bucket id or name becomes "unknown", merging all such rows into one group.
            val dirId = (cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID)) ?: "unknown")
            val dirName = (cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)) ?: "unknown")

            // 检查文件路径和名称是否有效
            if (mediaName.isNullOrEmpty() || mediaPath.isNullOrEmpty()) {
                // Rows with a null or empty name or path are dropped before any grouping, so they
                // create no bucket and never become a cover.
                continue
            }
            // 获取文件夹，按照文件夹分组
            var photoDirectory = dirMap[dirId]
            if (photoDirectory == null) {
                photoDirectory = PickerDirectoryBean()
                photoDirectory.directoryId = dirId
                photoDirectory.directoryName = dirName
                // The first kept row of a bucket becomes its cover, the newest one when rows
                // arrive in the DESC order.
                photoDirectory.directoryCover = mediaPath
                dirMap[dirId] = photoDirectory
            }
            // 生成图片信息
            val mediaItem = PickerFileItem()
            mediaItem.fileId = mediaId
            mediaItem.fileName = mediaName
            mediaItem.filePath = mediaPath
            mediaItem.fileSize = mediaSize
            mediaItem.fileAddDate = mediaAddDate
            mediaItem.fileType = 0 // 图片
            // The item is shared between its bucket and ALL rather than copied.
            photoDirectory.data.add(mediaItem)
            // 全部
            allImageDir.data.add(mediaItem)
        }
        if (allImageDir.data.isNotEmpty()) {
            // ALL's cover is its first item; e.g. rows P in bucket 1 then Q in bucket 2 give cover
            // P for ALL and bucket 1, and Q for bucket 2.
            allImageDir.directoryCover = allImageDir.data[0].filePath
        }
        // 全部
        val directories = mutableListOf(allImageDir).apply {
            // Result order is ALL, then the buckets in the order their first row appeared.
            addAll(dirMap.values)
        }
        callback.onDirectoriesLoaded(directories)
    }

    override fun getContentUri(): Uri {
        // The Images table holds only images, so no MEDIA_TYPE filter is needed here.
        return MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    }

}
