/*
 * Supplies a map of parameters, whose values may be null, on request.
 */
package com.sydetra.component.net.interceptor.interfaces

/**
 * @描述: 用于动态注入参数（如加签、设备信息）
 */
interface IParamsProvider {
    fun getParams(): Map<String, Any?>
}
