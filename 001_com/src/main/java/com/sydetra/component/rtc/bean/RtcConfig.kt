/*
 * Mutable SDK setup values in which appId and logFilePath start as null.
 */
package com.sydetra.component.rtc.bean

import com.sydetra.component.rtc.enums.DecoderType
import com.sydetra.component.rtc.enums.ProtocolType

/**
 * protocolType and decoderType are plain Ints that source-retained annotations constrain. Their
 * default of 0 matches each annotation's DEFAULT constant.
 */
class RtcConfig {
    /**
     * 分配的应用id
     */
    var appId: String? = null

    /**
     * 日志文件路径
     */
    var logFilePath: String? = null

    /**
     * 服务器传输协议
     * [com.sydetra.component.rtc.enums.ProtocolType]
     */
    @ProtocolType
    var protocolType: Int = 0

    /**
     * 解码方式
     * [com.sydetra.component.rtc.enums.DecoderType]
     */
    @DecoderType
    var decoderType: Int = 0
}
