package com.sydetra.aiclassroom.manager

/**
 * webCore 配置
 */
object ClassroomWebCoreOption {
    /**
     * u4 云组件AuthKey
     */
    var authKey = ""
}
