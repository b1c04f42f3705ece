package com.tellatec.serviceinterface.interfacc

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * HTTPDNS 解析对外接口
 */
interface IDNSLookup : IProvider {

    /**
     * 解析域名, returns the address(es) found
     */
    fun lookup(hostname: String): String
}
