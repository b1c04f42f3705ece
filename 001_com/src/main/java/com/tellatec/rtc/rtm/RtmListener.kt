package com.tellatec.rtc.rtm

/**
 * What RtmManager hands on from the RTM client (through RtmListenerAdapter): storage items as
 * key/value pairs, link-state changes as int codes, and message payloads as text.
 */
interface RtmListener {
    fun onStorageEvent(messages: List<Pair<String, String>>)

    fun onLinkStateEvent(linkState: Int, reasonCode: Int)

    fun onMessageEvent(message: String)

    fun onTokenPrivilegeWillExpire(channelName: String?)
}
