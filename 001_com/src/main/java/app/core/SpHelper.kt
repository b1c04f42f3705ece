/*
 * Each getInstance call wraps the SharedPreferences that the application returns for that name;
 * the typed getters take a default, the writers commit in the background with apply, and putObject
 * and getObject pair up through fastjson's JSON text.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import com.alibaba.fastjson.JSON

/**
 * One SharedPreferences file of the app, opened by name through the application in [AppHolder].
 * Objects are kept as JSON strings.
 */
class SpHelper private constructor(private val sp: SharedPreferences) {

    /**
     * The platform getString is nullable in Kotlin, so ?: defValue keeps the result non-null; a
     * missing key gives defValue, which is "" unless another is passed.
     */
    fun getString(key: String, defValue: String = ""): String = sp.getString(key, defValue) ?: defValue

    fun getStringOrDefault(key: String, defValue: String): String = getString(key, defValue)

    fun getBoolean(key: String, defValue: Boolean): Boolean = sp.getBoolean(key, defValue)

    fun getInt(key: String, defValue: Int): Int = sp.getInt(key, defValue)

    fun getLong(key: String, defValue: Long = 0L): Long = sp.getLong(key, defValue)

    /**
     * apply updates memory at once and disk in the background; a null value removes the key, as
     * Editor.putString does for null.
     */
    fun putString(key: String, value: String?) = sp.edit().putString(key, value).apply()

    fun putBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

    fun putInt(key: String, value: Int) = sp.edit().putInt(key, value).apply()

    fun putLong(key: String, value: Long) = sp.edit().putLong(key, value).apply()

    /** Stores the value under its own type; null removes the key. */
    fun put(key: String, value: Any?) {
        val editor = sp.edit()
        // Types are checked in this order; any other value, such as the Double 1.5, is stored as
        // the string "1.5", so it has to be read back with getString.
        when (value) {
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    fun putValue(key: String, value: Any?) = put(key, value)

    fun putObject(key: String, value: Any?) = putString(key, JSON.toJSONString(value))

    fun <T> getObject(key: String, clazz: Class<T>): T? {
        // A missing key returns null without parsing; otherwise fastjson builds a clazz instance
        // from the stored text.
        val json = sp.getString(key, null) ?: return null
        return JSON.parseObject(json, clazz)
    }

    /**
     * Removes every key of this one named file.
     */
    fun clear() = sp.edit().clear().apply()

    companion object {
        /** Android keeps one SharedPreferences per file, so a helper is only a thin view of it. */
        @JvmStatic
        fun getInstance(name: String): SpHelper =
            SpHelper(AppHolder.getInstance().app.getSharedPreferences(name, Context.MODE_PRIVATE))

        // These aliases each open the same named file as getInstance.
        @JvmStatic fun get(name: String) = getInstance(name)
        @JvmStatic fun getSp(name: String) = getInstance(name)
        @JvmStatic fun of(name: String) = getInstance(name)
        @JvmStatic fun openSp(name: String) = getInstance(name)
        @JvmStatic fun sp(name: String) = getInstance(name)
    }
}
