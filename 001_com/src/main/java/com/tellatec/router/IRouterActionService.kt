package com.tellatec.router

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 路由 action
 */
interface IRouterActionService: IProvider {
    /**
     * 执行 action
     * @param uri 当前执行对应的方法名称
     */
    fun performAction(uri: String)
}
