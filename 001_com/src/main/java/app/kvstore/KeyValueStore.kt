/*
 * A facade over MmkvManager's default store. Every getter returns the given default for a blank
 * key and every setter ignores one; otherwise each call goes straight to MmkvManager. init must
 * run before any other call, since it is what initialises MMKV.
 */
package app.kvstore

import android.content.Context

object KeyValueStore {
    /** The store itself, in the form its callers reach it. */
    @JvmField
    val instance: KeyValueStore = this

    fun getBoolean(key: String, defaultVal: Boolean): Boolean {
        // Example: getInt("  ", 5) returns 5 without touching storage.
        if (key.isBlank()) return defaultVal

        return MmkvManager.getBoolean(key, defaultVal)
    }

    fun getInt(key: String, defaultVal: Int): Int {
        if (key.isBlank()) return defaultVal

        return MmkvManager.getInt(key, defaultVal)
    }

    fun getLong(key: String, defaultVal: Long): Long {
        if (key.isBlank()) return defaultVal

        return MmkvManager.getLong(key, defaultVal)
    }

    fun getString(key: String, defaultVal: String): String {
        if (key.isBlank()) return defaultVal

        return MmkvManager.getString(key, defaultVal)
    }

    fun getStringSet(key: String, defaultVal: Set<String>): Set<String> {
        if (key.isBlank()) return defaultVal

        return MmkvManager.getStringSet(key, defaultVal)
    }

    fun putBoolean(key: String, value: Boolean) {
        if (key.isBlank()) return
        // encodeDefault picks the typed MMKV overload from the value's runtime type.
        MmkvManager.encodeDefault(key, value)
    }

    fun putInt(key: String, value: Int) {
        if (key.isBlank()) return
        MmkvManager.encodeDefault(key, value)
    }

    fun putLong(key: String, value: Long) {
        if (key.isBlank()) return
        MmkvManager.encodeDefault(key, value)
    }

    fun putString(key: String, value: String) {
        if (key.isBlank()) return
        MmkvManager.encodeDefault(key, value)
    }

    fun putStringSet(key: String, value: Set<String>) {
        if (key.isBlank()) return
        // Goes through MmkvManager.putStringSet because encode has no branch for sets.
        MmkvManager.putStringSet(key, value)
    }

    //<editor-fold desc="初始化">
    fun init(context: Context) {
        MmkvManager.init(context)
    }
    //</editor-fold>
}
