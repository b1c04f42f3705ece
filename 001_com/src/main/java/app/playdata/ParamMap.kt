/*
 * Collects string parameters in insertion order; the map is created on first put, so getParams
 * returns null before then.
 */
package app.playdata

class ParamMap {
    private var params: MutableMap<String, String>? = null

    fun put(key: String, value: String) {
        if (this.params == null) {
            this.params = LinkedHashMap()
        }


        this.params?.put(key, value)
    }

    operator fun set(key: String, value: String) = put(key, value)

    fun getParams(): MutableMap<String, String>? {
        return this.params
    }
}
