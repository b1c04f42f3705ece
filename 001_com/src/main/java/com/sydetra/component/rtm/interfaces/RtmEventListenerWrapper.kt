/*
 * Adapts the Agora RTM SDK listener to IEventListener. Storage, message, link-state and
 * token-expiry events are turned into plain values and forwarded to the wrapped listener.
 * Presence, topic, lock and connection-state events only reach the SDK's default handlers.
 */
package com.sydetra.component.rtm.interfaces

import io.agora.rtm.LinkStateEvent
import io.agora.rtm.LockEvent
import io.agora.rtm.MessageEvent
import io.agora.rtm.PresenceEvent
import io.agora.rtm.RtmConstants
import io.agora.rtm.RtmEventListener
import io.agora.rtm.StorageEvent
import io.agora.rtm.TopicEvent

class RtmEventListenerWrapper(private val listener: IEventListener) : RtmEventListener {

    override fun onPresenceEvent(event: PresenceEvent?) {
        super.onPresenceEvent(event)
    }

    override fun onTopicEvent(event: TopicEvent?) {
        super.onTopicEvent(event)
    }

    override fun onLockEvent(event: LockEvent?) {
        super.onLockEvent(event)
    }

    override fun onStorageEvent(event: StorageEvent?) {
        super.onStorageEvent(event)
        // Forwards nothing when the event, its data or its items are null, or when the item list
        // is empty; otherwise each item becomes a key-value pair.
        event?.data?.items?.takeIf { it.isNotEmpty() }?.map { Pair(it.key, it.value) }?.toMutableList()
            ?.run {
                listener.onStorageEvent(this)
            }
    }

    override fun onMessageEvent(event: MessageEvent?) {
        super.onMessageEvent(event)
        // ByteArray payloads decode as UTF-8 and other payloads use toString; a missing payload
        // yields an empty string, so the listener always gets non-null text.
        listener.onMessageEvent(event?.message?.data.let { if (it is ByteArray) String(it, Charsets.UTF_8) else it?.toString() ?: "" })
    }

    override fun onConnectionStateChanged(
        channelName: String?, state: RtmConstants.RtmConnectionState?, reason: RtmConstants.RtmConnectionChangeReason?
    ) {
        super.onConnectionStateChanged(channelName, state, reason)
    }

    override fun onLinkStateEvent(event: LinkStateEvent?) {
        listener.onLinkStateEvent(RtmConstants.RtmLinkState.getValue(event?.currentState), RtmConstants.RtmLinkStateChangeReason.getValue(event?.reasonCode))
    }

    override fun onTokenPrivilegeWillExpire(channelName: String) {
        listener.onTokenPrivilegeWillExpire(channelName)
    }
}
