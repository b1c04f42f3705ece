// Stand-in for Tencent's HTTPDNS client (it resolves through its vendor's DNS servers): names are
// resolved through the system resolver instead.
package com.tencent.msdk.dns;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class MSDKDnsResolver {
    private static final MSDKDnsResolver INSTANCE = new MSDKDnsResolver();

    public static MSDKDnsResolver getInstance() {
        return INSTANCE;
    }

    /**
     * "ipv4;ipv6", the host's first address of each family, "0" for a family it has none of
     * (the form its callers split), e.g. "127.0.0.1;0"; "0;0" when the name does not resolve.
     */
    public String getAddrByName(String domain) {
        String v4 = "0";
        String v6 = "0";
        try {
            for (InetAddress a : InetAddress.getAllByName(domain)) {
                if (a instanceof Inet4Address && v4.equals("0")) v4 = a.getHostAddress();
                if (a instanceof Inet6Address && v6.equals("0")) v6 = a.getHostAddress();
            }
        } catch (UnknownHostException e) {
            // unresolved: both stay "0"
        }
        return v4 + ";" + v6;
    }
}
