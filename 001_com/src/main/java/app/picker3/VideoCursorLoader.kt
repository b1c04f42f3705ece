/*
 * Describes a MediaStore Video query for non-empty videos, newest first, including each video's
 * duration, and groups the cursor rows into picker directories. collectDirectories reads every row
 * once, skips rows without a name or path, files each kept item under its bucket in first-seen
 * order and under a leading "ALL" group, and passes the list to the listener in one call. Items
 * carry type 1 and the value of the duration column.
 */
package app.picker3

import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import app.picker.PickerDirectoryListener
import component.imagepicker.model.PickerDirectoryBean
import component.imagepicker.model.PickerFileItem

/**
 * 视频扫描器
 */
class VideoCursorLoader : MediaCursorLoader() {

    /** PROJECTION 、 SELECTION、SELECTION_ARGS、SORT_ORDER、分别为查询列、查询条件、条件参数、排序方式 */
    override fun getProjection(): Array<out String> = arrayOf(
        MediaStore.Video.VideoColumns._ID,                // 视频id
        MediaStore.Video.VideoColumns.DISPLAY_NAME,       // 视频名
        MediaStore.Video.VideoColumns.DATA,               // 视频路径
        MediaStore.Video.VideoColumns.SIZE,               // 视频大小
        MediaStore.Video.VideoColumns.DATE_ADDED,         // 创建时间
        MediaStore.Video.VideoColumns.BUCKET_ID,          // 目录id
        MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME,// 目录名
        MediaStore.Video.VideoColumns.DURATION            // 视频时长
    )

    /**
     * Paired with the single "0" argument this reads _size > 0, so zero-byte videos are left out.
     */
    override fun getSelection() = MediaStore.Video.VideoColumns.SIZE + " > ?"

    /**
     * 最小文件大小
     */
    override fun getSelectionArgs() = arrayOf(0.toLong().toString())

    /**
     * DATE_ADDED counts seconds, so DESC lists the newest videos first, which decides the covers
     * chosen in collectDirectories.
     */
    override fun getSortOrder() = MediaStore.Video.VideoColumns.DATE_ADDED + " DESC"

    /**
     * Every projected column must be in the cursor, since getColumnIndexOrThrow throws for a
     * missing one; an empty cursor reports a list with only ALL and no cover.
     */
    override fun collectDirectories(cursor: Cursor, callback: PickerDirectoryListener) {
        // 用 LinkedHashMap 来存储视频文件夹分组
        val dirMap = LinkedHashMap<String, PickerDirectoryBean>()
        // 全部
        val allVideoDir = PickerDirectoryBean()
        allVideoDir.directoryId = "ALL"
        allVideoDir.directoryName = "全部"

        while (cursor.moveToNext()) {
            // 获取视频信息
            val videoId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns._ID))
            val videoName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DISPLAY_NAME))
            val videoPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA))
            val videoSize = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.SIZE))
            val videoAddDate = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATE_ADDED))
            // A null bucket id or name becomes "unknown", so all such rows share one group.
            val dirId = (cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.BUCKET_ID))?: "unknown")
            val dirName = (cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME))?: "unknown")
            // Duration is read for every row, before the validity check, in the milliseconds
            // MediaStore stores.
            val duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION))

            // 检查视频路径和名称是否有效
            if (videoName.isNullOrEmpty() || videoPath.isNullOrEmpty()) {
                // Dropped rows create no bucket and are not added to ALL, so every cover path is
                // non-empty.
                continue
            }

            // 获取文件夹，按照文件夹分组
            var videoDirectory = dirMap[dirId]
            if (videoDirectory == null) {
                videoDirectory = PickerDirectoryBean()
                videoDirectory.directoryId = dirId
                videoDirectory.directoryName = dirName
                // The first kept row of a bucket is its cover, which under the DESC order is its
                // newest video.
                videoDirectory.directoryCover = videoPath
                dirMap[dirId] = videoDirectory
            }
            // 生成视频信息
            val videoItem = PickerFileItem()
            videoItem.fileId = videoId
            videoItem.fileName = videoName
            videoItem.filePath = videoPath
            videoItem.fileSize = videoSize
            videoItem.fileAddDate = videoAddDate
            videoItem.fileType = 1 // 视频
            videoItem.videoDuration = duration
            // The same item object is added to its bucket and to ALL, not copied.
            videoDirectory.data.add(videoItem)

            // 全部
            allVideoDir.data.add(videoItem)
        }
        if (allVideoDir.data.isNotEmpty()) {
            // ALL's cover is its first item; e.g. video V1 in bucket A then V2 in bucket B give
            // covers V1 for ALL and A, and V2 for B.
            allVideoDir.directoryCover = allVideoDir.data[0].filePath
        }
        val directories = mutableListOf(allVideoDir).apply {
            // ALL always leads, followed by buckets in the order their first row appeared.
            addAll(dirMap.values)
        }
        callback.onDirectoriesLoaded(directories)
    }

    override fun getContentUri(): Uri {
        // Uses the external Video table, so only video rows are scanned without any type filter.
        return MediaStore.Video.Media.EXTERNAL_CONTENT_URI
    }
}
