/*
 * Resolves hostnames for both Retrofit clients. When HTTP DNS is on,
 * ClassroomDnsOption.changeHostBlock may supply an address; otherwise Dns.SYSTEM is used.
 */
package app.classroom.net

import com.sydetra.aiclassroom.manager.ClassroomDnsOption
import java.net.InetAddress
import java.net.UnknownHostException
import okhttp3.Dns

class HttpDnsResolver : Dns {
    override fun lookup(hostname: String): List<InetAddress> {
        if (ClassroomDnsOption.isOpenHttpDns) {
            // The block's result must hold exactly two entries, and the first one not equal to "0"
            // is used. For example, ["0", "x"] gives "x", while two "0" entries give null and fall
            // through to system DNS.
            val ips = ClassroomDnsOption.changeHostBlock?.invoke(hostname)?.let { ips ->
                if (ips.isEmpty() || ips.size != 2) null else ips.find { it != "0" }
            }

            if (ips != null) {
                return try {
                    // A value containing a colon is bracketed as IPv6 unless it already starts
                    // with "[". A parse failure falls back to system DNS.
                    val inetAddr = if (ips.contains(":") && !ips.startsWith("[")) "[$ips]" else ips
                    InetAddress.getByName(inetAddr).let { listOf(it) }
                } catch (e: UnknownHostException) {
                    Dns.SYSTEM.lookup(hostname)
                }
            }
        }

        return Dns.SYSTEM.lookup(hostname)
    }
}
