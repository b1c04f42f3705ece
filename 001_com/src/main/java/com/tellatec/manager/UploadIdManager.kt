/*
 * Persists one upload id per file id in a private SharedPreferences file, under keys formed as
 * "upload_id_" plus the file id. Writes use apply(), so they reach disk asynchronously.
 */
package com.tellatec.manager

import android.content.Context
import android.content.SharedPreferences

class UploadIdManager(private val context: Context) {
    private val prefs: SharedPreferences by lazy { context.getSharedPreferences("upload_ids", Context.MODE_PRIVATE) }

    fun saveUploadId(fileId: String, uploadId: String) {
        prefs.edit().putString("upload_id_$fileId", uploadId).apply()
    }

    fun getUploadId(fileId: String): String? {
        // Returns null when no id was saved for this file id.
        return prefs.getString("upload_id_$fileId", null)
    }

    fun removeUploadId(fileId: String) {
        prefs.edit().remove("upload_id_$fileId").apply()
    }
}
