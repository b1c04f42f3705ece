package cache

import java.util.concurrent.ConcurrentHashMap

/**
 * Values handed to the next screen outside its route extras (a classroom too large for a Binder
 * transaction): the sender puts them, the screen reads and removes them.
 */
class SaveInstanceStateManager private constructor() {

    private val values = ConcurrentHashMap<String, String>()

    fun put(key: String, value: String) {
        values[key] = value
    }

    fun get(key: String): String? = values[key]

    fun remove(key: String) {
        values.remove(key)
    }

    companion object {
        private val instance = SaveInstanceStateManager()

        @JvmStatic
        fun getInstance(): SaveInstanceStateManager = instance
    }
}
