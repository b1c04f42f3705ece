package norrevan.dialog

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo

/**
 * What the cast service hears from the casting SDK through LelinkConnectManager: binding done,
 * the receivers found by a browse, and a receiver connected or gone.
 */
interface NorreVanConnectListener {
    fun onBindSuccess()

    fun onUpdateDevices(list: MutableList<LelinkServiceInfo>?)

    fun onConnect(info: LelinkServiceInfo?)

    fun onDisconnect(info: LelinkServiceInfo?)
}
