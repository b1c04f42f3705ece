package lelink

import com.hpplay.sdk.source.api.LelinkSourceSDK
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import norrevan.dialog.NorreVanConnectListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands the casting SDK's bind, browse and connect callbacks on to every added listener; a failed
 * bind is only dropped, so listeners hear of binding once it succeeds.
 */
class LelinkConnectManager private constructor() {
    private val listeners = CopyOnWriteArrayList<NorreVanConnectListener>()

    fun addListener(listener: NorreVanConnectListener) {
        listeners.addIfAbsent(listener)
    }

    fun getBindSdkListener() = LelinkSourceSDK.BindListener { success ->
        if (success) listeners.forEach { it.onBindSuccess() }
    }

    fun getBrowseResultListener() = LelinkSourceSDK.BrowseListener { devices ->
        listeners.forEach { it.onUpdateDevices(devices.toMutableList()) }
    }

    fun getConnectListener() = object : LelinkSourceSDK.ConnectListener {
        override fun onConnect(info: LelinkServiceInfo?) = listeners.forEach { it.onConnect(info) }

        override fun onDisconnect(info: LelinkServiceInfo?) = listeners.forEach { it.onDisconnect(info) }
    }

    companion object {
        private val instance = LelinkConnectManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
