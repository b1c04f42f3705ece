package com.tellatec.helper

import android.content.Context
import android.net.Uri
import com.tellatec.commonservice.HostConfig
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface

/**
 * The addresses that error reports carry: this device's own address, the address that the API host
 * resolves to, and whether requests go out without a proxy. Each is read when asked for.
 */
object IpHelper {

    /** The first IPv4 address of an interface that is up and not loopback, or "". */
    fun getLocalIp(context: Context): String = try {
        NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
            .filter { it.isUp && !it.isLoopback }
            .flatMap { it.inetAddresses.toList() }
            .firstOrNull { it is Inet4Address }?.hostAddress ?: ""
    } catch (e: Exception) {
        ""
    }

    /** The address the API host resolves to, or "" when it can't be resolved. */
    val remoteIp: String
        get() {
            val host = Uri.parse(HostConfig.apiHost).host ?: return ""
            return try {
                InetAddress.getByName(host).hostAddress ?: ""
            } catch (e: Exception) {
                ""
            }
        }

    val isDirectConnect: Boolean
        get() = !NetIPUtil.isProxyEnabled()
}
