/*
 * Describes a MediaStore Files query for images and videos larger than zero bytes, newest first,
 * and groups the cursor rows into picker directories. The projection, selection, arguments, sort
 * order and content URI come from overrides of MediaCursorLoader, while collectDirectories walks a
 * cursor with those columns once, building one PickerDirectoryBean per bucket plus a leading "ALL"
 * group. Every kept row yields one PickerFileItem shared by its bucket and by ALL, and the
 * finished list goes to the listener in a single call.
 */
package app.picker3

import android.annotation.SuppressLint
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import app.picker.PickerDirectoryListener
import component.imagepicker.model.PickerDirectoryBean
import component.imagepicker.model.PickerFileItem

/**
 * 媒体扫描器
 */
class AllMediaCursorLoader : MediaCursorLoader() {

    /** PROJECTION 、 SELECTION、SELECTION_ARGS、SORT_ORDER、分别为查询列、查询条件、条件参数、排序方式 */
    @SuppressLint("InlinedApi")
    override fun getProjection(): Array<out String> = arrayOf(
        MediaStore.Files.FileColumns._ID,              // 文件id
        MediaStore.Files.FileColumns.DISPLAY_NAME,     // 文件名
        MediaStore.Files.FileColumns.DATA,             // 文件路径
        MediaStore.Files.FileColumns.SIZE,             // 文件大小
        MediaStore.Files.FileColumns.DATE_ADDED,       // 创建时间
        MediaStore.Files.FileColumns.MEDIA_TYPE,       // 媒体类型(图片、视频)
        MediaStore.Files.FileColumns.BUCKET_ID,        // 目录id
        MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME,  // 目录名
        MediaStore.Video.VideoColumns.DURATION,        // 视频时长
    )

    /**
     * The two placeholders are filled in order by getSelectionArgs; with the platform values 1 for
     * images and 3 for videos the condition reads (media_type=1 OR media_type=3) AND _size > 0.
     */
    override fun getSelection() = "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=? OR " +
            MediaStore.Files.FileColumns.MEDIA_TYPE + "=?) AND " +              //图片或视频
            MediaStore.Files.FileColumns.SIZE + " > ?"                          //大于指定文件大小

    /**
     * 分别为图片类型、视频类型、最小文件大小
     */
    override fun getSelectionArgs() = arrayOf(
        MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString(),
        MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString(),
        0.toLong().toString()
    )

    /**
     * DATE_ADDED holds seconds since the epoch, so DESC puts the newest files first, which decides
     * the covers chosen in collectDirectories.
     */
    @SuppressLint("InlinedApi")
    override fun getSortOrder() = MediaStore.Files.FileColumns.DATE_ADDED + " DESC"

    /**
     * Reads columns with getColumnIndexOrThrow, so a cursor lacking any projected column throws
     * IllegalArgumentException on its first row; an empty cursor yields a list holding only the
     * ALL group, with no cover set.
     */
    override fun collectDirectories(cursor: Cursor, callback: PickerDirectoryListener) {
        // 用 LinkedHashMap 来存储媒体文件夹分组
        val dirMap = LinkedHashMap<String, PickerDirectoryBean>()
        // 全部
        val allVideoDir = PickerDirectoryBean()
        allVideoDir.directoryId = "ALL"
        allVideoDir.directoryName = "全部"

        while (cursor.moveToNext()) {
            // 获取媒体信息
            val mediaId =
                cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID))
            val mediaName =
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME))
            val mediaPath =
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
            val mediaSize =
                cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE))
            val mediaAddDate =
                cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_ADDED))
            val mediaType =
                cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE))
            // Rows with a null bucket id all fall into one group keyed "unknown".
            val dirId =
                (cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.BUCKET_ID))
                    ?: "unknown")
            val dirName =
                (cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME))
                    ?: "unknown")
            // Duration is read only for video rows; image rows keep 0.
            val duration: Long =
                if (mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {
                    cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION))
                } else {
                    0L
                }

            // 检查文件路径和名称是否有效
            if (mediaName.isNullOrEmpty() || mediaPath.isNullOrEmpty()) {
                // Skipped rows touch neither the map nor the ALL list, so a bucket is created only
                // by a valid row and its cover path is never empty.
                continue
            }

            // 获取文件夹，按照文件夹分组
            var photoDirectory = dirMap[dirId]
            if (photoDirectory == null) {
                photoDirectory = PickerDirectoryBean()
                photoDirectory.directoryId = dirId
                photoDirectory.directoryName = dirName
                // The first valid row of a bucket sets its cover; with the DESC sort order that is
                // the bucket's newest file.
                photoDirectory.directoryCover = mediaPath
                // LinkedHashMap keeps buckets in first-seen order, which under DESC means ordered
                // by each bucket's newest file.
                dirMap[dirId] = photoDirectory
            }
            // 生成媒体信息
            val mediaItem = PickerFileItem()
            // The item stores fileType 0 for images and 1 for every other type; the selection only
            // lets image and video rows through.
            mediaItem.fileId = mediaId
            mediaItem.fileName = mediaName
            mediaItem.filePath = mediaPath
            mediaItem.fileSize = mediaSize
            mediaItem.fileAddDate = mediaAddDate
            // 0-图片，1-视频
            mediaItem.fileType =
                if (isImageType(mediaType)) 0 else 1
            mediaItem.videoDuration = duration
            // The same item object goes into the bucket and into ALL, so a change to it shows in
            // both lists.
            photoDirectory.data.add(mediaItem)

            // 全部
            allVideoDir.data.add(mediaItem)
        }
        if (allVideoDir.data.isNotEmpty()) {
            // ALL takes its first item as cover; e.g. rows A in bucket X then B in bucket Y give
            // ALL cover A, X cover A and Y cover B.
            allVideoDir.directoryCover = allVideoDir.data[0].filePath
        }
        // ALL always comes first, followed by the buckets in insertion order.
        val directories = mutableListOf(allVideoDir).apply {
            addAll(dirMap.values)
        }
        callback.onDirectoriesLoaded(directories)
    }

    /**
     * 是否是图片类型
     * @return false-视频
     */
    @SuppressLint("InlinedApi")
    private fun isImageType(mimeType: Int): Boolean {
        return mimeType == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
    }

    override fun getContentUri(): Uri {
        // The "external" Files table spans every media type, which is why the selection filters on
        // MEDIA_TYPE.
        return MediaStore.Files.getContentUri("external")
    }
}
