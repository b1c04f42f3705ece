/*
 * Stores one selected backend environment name and host per subclass, and saves that choice to
 * shared preferences. Subclasses supply the preference key and a mutable table of hosts per
 * environment. setEnv writes the pair as "env|host" under that key. Both getters call loadCurrent
 * on first use, which picks online in release builds, otherwise the stored pair, otherwise test.
 */
package api.env

import app.core.Logger
import app.core.SpHelper
import com.tellatec.commonservice.FeatureFlags

abstract class ApiEnvironment{
    protected abstract val spKey: String
    protected abstract val envHosts: MutableMap<String, String>

    private var current: Pair<String, String>? = null

    fun setEnv(env: String, host: String? = null) {
        current = when {
            // For custom, a non-empty host is also put into envHosts, so getHostByEnv("custom")
            // returns it later; an empty host reuses any earlier custom entry, or an empty string.
            env == "custom" -> {
                if (host.isNullOrEmpty()) {
                    env to envHosts[env].orEmpty()
                } else {
                    envHosts[env] = host
                    env to host
                }
            }
            env in listOf("online", "test", "preview") -> env to envHosts[env].orEmpty()
            else -> env to host.orEmpty()
        }
        current?.let {
            SpHelper.getInstance("sp_main").put(spKey, "${it.first}|${it.second}")
        }
    }

    fun getCurrentHost(): String {
        if (current == null) loadCurrent()
        return current?.second.orEmpty()
    }

    fun getCurrentEnv(): String {
        if (current == null) loadCurrent()
        return current?.first.orEmpty()
    }

    @Synchronized
    private fun loadCurrent() {
        if (current != null) return
        if (envHosts.isEmpty()) {
            Logger.w("ApiEnvironment", "环境配置表为空，无法初始化！")
            return
        }
        if (FeatureFlags.isRelease()) {
            current = "online" to envHosts["online"].orEmpty()
            return
        }
        val local = SpHelper.getInstance("sp_main").getString(spKey, "")
        if (local.isNullOrEmpty()) {
            current = "test" to envHosts["test"].orEmpty()
            return
        }
        Logger.d("ApiEnvironment", "local env value : $local")
        val splitVal = local.split("|")
        // A stored value with no separator leaves current null, so the getters return empty
        // strings and try the read again on every call.
        if (splitVal.size > 1) {
            current = splitVal[0] to splitVal[1]
        } else {
            Logger.w("ApiEnvironment", "本地存储的环境host 格式不正确！")
        }
    }

    fun getHostByEnv(env: String): String? {
        return envHosts[env]
    }
}
