package com.sydetra.component.net

/**
 * 基础响应实体类，描述服务了返回的基础数据。
 */
data class BaseResponse<out T>(
    // 状态码
    val code: Int,
    // 响应消息
    val msg: String,
    // 响应数据
    val data: T
)
