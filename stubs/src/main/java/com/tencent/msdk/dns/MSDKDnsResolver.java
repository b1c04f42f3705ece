// Stand-in for Tencent's HTTPDNS client (it resolves through its vendor's DNS servers): names are
// resolved through the system resolver instead.
package com.tencent.msdk.dns;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class MSDKDnsResolver {
    private static final MSDKDnsResolver INSTANCE = new MSDKDnsResolver();

    public static MSDKDnsResolver getInstance() {
        return INSTANCE;
    }

    /** The host's addresses joined by ";", or "0" when the name does not resolve. */
    public String getAddrByName(String domain) {
        try {
            StringBuilder out = new StringBuilder();
            for (InetAddress a : InetAddress.getAllByName(domain)) {
                if (out.length() > 0) out.append(';');
                out.append(a.getHostAddress());
            }
            return out.toString();
        } catch (UnknownHostException e) {
            return "0";
        }
    }
}
