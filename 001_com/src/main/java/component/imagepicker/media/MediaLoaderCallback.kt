/*
 * LoaderManager callbacks that query device media. mediaType picks a cursor loader: 0 for images,
 * 1 for videos, and any other value for all media. onCreateLoader lets that loader build the
 * Loader, and the first finished cursor is parsed into directories for the
 * PickerDirectoryListener.
 */
package component.imagepicker.media

import android.content.Context
import android.database.Cursor
import android.os.Bundle
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import app.picker3.AllMediaCursorLoader
import app.picker3.ImageCursorLoader
import app.picker3.MediaCursorLoader
import app.picker.PickerDirectoryListener
import app.picker3.VideoCursorLoader

/**
 * <p>
 * Description : 媒体资源查询Loader
 */
open class MediaLoaderCallback(
    private val context: Context,
    private val mediaType: Int,
    private val resultCallback: PickerDirectoryListener
) : LoaderManager.LoaderCallbacks<Cursor> {

    private var cursorLoader: MediaCursorLoader = when (mediaType) {
        0 -> ImageCursorLoader()
        1 -> VideoCursorLoader()
        else -> AllMediaCursorLoader()
    }

    /**
     * Only the first finished cursor is handled; any later delivery to this callback object is
     * ignored.
     */
    private var isFirstLoad = true

    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {
        if (isFirstLoad) {
            isFirstLoad = false
            // A null or already closed cursor reports an empty directory list instead of being
            // parsed.
            if (data == null || data.isClosed) {
                resultCallback.onDirectoriesLoaded(mutableListOf())
            } else {
                cursorLoader.parseCursor(data, resultCallback)
            }
        }
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        return cursorLoader.createLoader(context)
    }

    override fun onLoaderReset(loader: Loader<Cursor>) {
        //空实现
    }
}
