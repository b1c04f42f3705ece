package com.tellatec.serviceinterface.interfacc

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 红点对外接口
 */
interface IRedDotService : IProvider {

    /**
     * 加载红点数据
     */
    fun requestRedDot()

    fun resetRedDot()

    /**
     * 上报已读红点
     *
     * @param fromH5 the id comes from an H5 page
     */
    fun reportReadRedDot(id: String, fromH5: Boolean = false)

    fun setRedDotClicked(id: String, fromH5: Boolean) = reportReadRedDot(id, fromH5)

    fun clearRedDot()
}
