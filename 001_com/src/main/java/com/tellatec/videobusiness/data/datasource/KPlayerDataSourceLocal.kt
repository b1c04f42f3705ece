/*
 * Holds a lazily resolved login service binding for a local video data source that defines no
 * other members.
 */
package com.tellatec.videobusiness.data.datasource

import com.tellatec.serviceinterface.interfacc.ILoginService
import com.alvobex.bindinterfaceapi.InterfaceBinder

object KPlayerDataSourceLocal {

    private val loginService by lazy { InterfaceBinder.getInstance().getImpl(ILoginService::class.java) }
}
