package com.tellatec.serviceinterface.interfacc

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.fastjson.JSONObject

/**
 * 直播数据对外通讯接口
 */
interface ILiveService: IProvider {

    /**
     *打开直播链接
     * @param context 上下文
     * @param params 进入直播间参数
     * @param listener 监听器
     */
    fun openLiveRoom(context: Context?, params: JSONObject, listener: (type: Int, className: String) -> Unit)
}
