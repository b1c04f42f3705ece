/*
 * Flattens each handed-on RTM event into plain values before calling the one listener given at
 * construction; message and link-state events reach it even when the event is null, storage events
 * do not.
 */
package com.tellatec.rtc.rtm

import io.agora.rtm.LinkStateEvent
import io.agora.rtm.MessageEvent
import io.agora.rtm.RtmConstants
import io.agora.rtm.RtmEventListener
import io.agora.rtm.StorageEvent

/**
 * Turns the Agora RTM events into RtmListener calls; presence, topic, lock and connection-state
 * events are not handed on.
 */
class RtmListenerAdapter(private val listener: RtmListener) : RtmEventListener {

    override fun onStorageEvent(event: StorageEvent?) {
        // A null event or an empty item list is dropped, so the listener never sees an empty
        // storage list.
        val items = event?.data?.items ?: return
        if (items.isNotEmpty()) listener.onStorageEvent(items.map { Pair(it.key, it.value) })
    }

    override fun onMessageEvent(event: MessageEvent?) {
        // Byte payloads decode as UTF-8, other payloads go through toString, and a missing one
        // becomes "".
        listener.onMessageEvent(event?.message?.data.let { if (it is ByteArray) String(it, Charsets.UTF_8) else it?.toString() ?: "" })
    }

    override fun onLinkStateEvent(event: LinkStateEvent?) {
        listener.onLinkStateEvent(
            RtmConstants.RtmLinkState.getValue(event?.currentState),
            RtmConstants.RtmLinkStateChangeReason.getValue(event?.reasonCode)
        )
    }

    override fun onTokenPrivilegeWillExpire(channelName: String?) {
        listener.onTokenPrivilegeWillExpire(channelName)
    }
}
