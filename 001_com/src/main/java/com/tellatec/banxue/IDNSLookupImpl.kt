/*
 * ARouter-registered IDNSLookup that resolves a hostname through Tencent's MSDKDnsResolver and
 * returns its result string unchanged; init does no setup.
 */
package com.tellatec.banxue

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.serviceinterface.interfacc.IDNSLookup
import com.tencent.msdk.dns.MSDKDnsResolver

@Route(path = "/httpdns/httpdnsLookup")
class IDNSLookupImpl : IDNSLookup {
    override fun lookup(hostname: String): String {
        return MSDKDnsResolver.getInstance().getAddrByName(hostname)
    }

    override fun init(context: Context?) {
    }
}
