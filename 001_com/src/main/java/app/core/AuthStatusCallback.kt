package app.core

import com.alibaba.fastjson.JSON

/**
 * Reads a JSON object's text into a map of its fields' texts, as the progress reports are re-signed
 * from it before they are sent again.
 */
object AuthStatusCallback {
    @JvmStatic
    fun jsonToMap(json: String): MutableMap<String, String> {
        val map = LinkedHashMap<String, String>()
        JSON.parseObject(json)?.forEach { (key, value) -> map[key] = value?.toString() ?: "" }
        return map
    }
}
