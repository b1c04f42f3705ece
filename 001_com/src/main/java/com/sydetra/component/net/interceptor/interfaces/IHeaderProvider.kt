package com.sydetra.component.net.interceptor.interfaces

/**
 * @描述: 用于动态提供 Header（如登录后带 token）
 */
interface IHeaderProvider {
    /**
     * Returns the headers to add; values may be null.
     */
    fun getHeaders(): Map<String, String?>
}
