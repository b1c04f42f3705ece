/*
 * Caches one multi-process MMKV instance per id and routes the typed reads and writes to the
 * instance under DEFAULT_ID. init initialises the library and seeds that instance, while
 * getInstance opens and caches any other id on first use. Writes go through encode, which chooses
 * the overload by runtime type. Reads fall back to the caller's default whenever no instance is
 * available.
 */
package app.kvstore

import android.content.Context
import android.text.TextUtils

import com.tencent.mmkv.MMKV

import java.util.concurrent.ConcurrentHashMap

object MmkvManager {
    //<editor-fold desc="single instance">
    private val instances = ConcurrentHashMap<String, MMKV>()

    /**
     * Returns null for a null or empty id, and also when MMKV cannot open the store, in which case
     * nothing is cached.
     */
    private fun getInstance(mmkvId: String?): MMKV? {
        return if (TextUtils.isEmpty(mmkvId)) {
            null
        } else if (instances.containsKey(mmkvId)) {
            instances[mmkvId]
        } else {
            // MULTI_PROCESS_MODE lets several processes of the app share the same store files.
            val mmkv = MMKV.mmkvWithID(mmkvId, MMKV.MULTI_PROCESS_MODE) ?:return null
            instances[mmkvId!!] = mmkv
            mmkv
        }
    }
    //</editor-fold>

    //<editor-fold desc="初始化">
    private const val DEFAULT_ID = "mmkv_id_default"
    fun init(context: Context) {
        MMKV.initialize(context)
        val mmkv = MMKV.mmkvWithID(DEFAULT_ID, MMKV.MULTI_PROCESS_MODE)
        instances[DEFAULT_ID] = mmkv
    }

    fun encode(mmkvId: String?, key: String, obj: Any?) {
        val kv = getInstance(mmkvId) ?: return
        // Types not listed here, such as a Set or a Char, fall through every branch and are not
        // written.
        if (obj is String) {
            kv.encode(key, obj)
        } else if (obj is Int) {
            kv.encode(key, obj)
        } else if (obj is Boolean) {
            kv.encode(key, obj)
        } else if (obj is Float) {
            kv.encode(key, obj)
        } else if (obj is Long) {
            kv.encode(key, obj)
        } else if (obj is Double) {
            kv.encode(key, obj)
        } else if (obj is ByteArray) {
            kv.encode(key, obj)
        }
    }

    fun encodeDefault(key: String, obj: Any) {
        encode(DEFAULT_ID, key, obj)
    }

    fun putStringSet(key: String, value: Set<String>) {
        val kv = getInstance(DEFAULT_ID) ?: return
        kv.putStringSet(key, value)
    }
    //</editor-fold>

    //<editor-fold desc="get">
    fun getBoolean(key: String, defaultVal: Boolean): Boolean {
        val kv = getInstance(DEFAULT_ID)
        // kv is null only when getInstance fails, and in that case the caller's default is
        // returned.
        return kv?.run {
            getBoolean(key, defaultVal)
        } ?: defaultVal
    }

    fun getInt(key: String, defaultVal: Int): Int {
        val kv = getInstance(DEFAULT_ID)
        return kv?.run {
            getInt(key, defaultVal)
        } ?: defaultVal
    }

    fun getLong(key: String, defaultVal: Long): Long {
        val kv = getInstance(DEFAULT_ID)
        return kv?.run {
            getLong(key, defaultVal)
        } ?: defaultVal
    }

    fun getString(key: String, defaultVal: String): String {
        val kv = getInstance(DEFAULT_ID)
        return kv?.run {
            getString(key, defaultVal)
        } ?: defaultVal
    }

    fun getStringSet(key: String, defaultVal: Set<String>): Set<String> {
        val kv = getInstance(DEFAULT_ID)
        return kv?.run {
            getStringSet(key, defaultVal)
        } ?: defaultVal
    }
    //</editor-fold>
}
