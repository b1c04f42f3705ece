package com.tellatec.passservice.login.utils

/**
 * 状态回调
 */
fun interface StatusCallback {

    /**
     * 告知状态
     */
    fun onStatus(status: Int)
}
