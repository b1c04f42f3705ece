package parser

import com.tellatec.livenew.classroom.bean.parse.RtmMessageBean

/**
 * Handles one classroom RTM message that RtmMessageManager hands on, in the order they came.
 */
interface MessageParser {
    fun onMessage(bean: RtmMessageBean)
}
