/*
 * Subclasses supply a MediaStore query and the grouping of its rows into directories. createLoader
 * turns the query into a CursorLoader, and parseCursor passes the loaded cursor and listener on to
 * collectDirectories.
 */
package app.picker3

import android.content.Context
import android.database.Cursor
import android.net.Uri
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import app.picker.PickerDirectoryListener

/**
 * Base of the MediaStore scanners: each gives its query, and groups the rows into directories.
 */
abstract class MediaCursorLoader {

    abstract fun getContentUri(): Uri

    abstract fun getProjection(): Array<out String>

    abstract fun getSelection(): String?

    abstract fun getSelectionArgs(): Array<String>?

    abstract fun getSortOrder(): String?

    abstract fun collectDirectories(cursor: Cursor, callback: PickerDirectoryListener)

    /**
     * The projection is spread into a fresh Array<String>, because CursorLoader takes a String
     * array and getProjection may return an Array<out String>.
     */
    fun createLoader(context: Context): Loader<Cursor> = CursorLoader(
        context, getContentUri(), arrayOf(*getProjection()),
        getSelection(), getSelectionArgs(), getSortOrder()
    )

    fun parseCursor(cursor: Cursor, callback: PickerDirectoryListener) {
        collectDirectories(cursor, callback)
    }
}
