/*
 * Holds HTTP DNS settings; ClassroomReporter sends isOpenHttpDns as "1" or "0".
 */
package com.sydetra.aiclassroom.manager

/**
 * 用于配置和主项目 httpDns 相关的配置
 */
object ClassroomDnsOption {
    var changeHostBlock: ((host: String) -> List<String>)? = null
    var isOpenHttpDns: Boolean = false
}
