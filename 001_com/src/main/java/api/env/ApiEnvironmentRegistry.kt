/*
 * Holds one lazily created shared instance that owns the three environment objects, finds them by
 * string key and builds https base URLs from their hosts. Each URL getter reads the host at call
 * time, so a later setEnv changes the URLs returned after it.
 */
package api.env

class ApiEnvironmentRegistry private constructor() {

    val dbjApi: ApiEnvironment = DbjApiEnvironment()
    val mApi: ApiEnvironment = MApiEnvironment()
    val h5Api: ApiEnvironment = H5ApiEnvironment()

    /**
     * Any key other than the three listed returns null.
     */
    fun getEnvironment(type: String): ApiEnvironment? {
        return when (type) {
            "dbj-api" -> dbjApi
            "m-api" -> mApi
            "h5-api" -> h5Api
            else -> null
        }
    }

    // The system property backend.url (the local backend stand-in, for runs and tests) takes the
    // place of every host.
    fun getDbjBaseUrl(): String = System.getProperty("backend.url") ?: "https://${dbjApi.getCurrentHost()}"

    fun isPreview(): Boolean = mApi.getCurrentEnv() == "preview"

    fun getMApiBaseUrl(): String = System.getProperty("backend.url") ?: "https://${mApi.getCurrentHost()}"

    fun getH5BaseUrl(): String = System.getProperty("backend.url") ?: "https://${h5Api.getCurrentHost()}"


    companion object {
        val shared: ApiEnvironmentRegistry = InstanceHolder.registry
    }

    private object InstanceHolder {
        // 在对象第一次被访问时初始化（按需加载）且线程安全
        val registry = ApiEnvironmentRegistry()
    }

}
