package component.event

import app.event.EventListener2
import app.event.EventMessage

/**
 * The app-wide event bus. A listener registers for an event code and gets every [EventMessage]
 * with that code, on the thread that dispatches it, until it unregisters.
 */
class EventDispatcher private constructor() {
    private val listeners = HashMap<Int, MutableList<EventListener2>>()

    fun register(code: Int, listener: EventListener2) {
        synchronized(listeners) {
            val list = listeners.getOrPut(code) { ArrayList() }
            if (!list.contains(listener)) list.add(listener)
        }
    }

    fun unregister(code: Int, listener: EventListener2) {
        synchronized(listeners) { listeners[code]?.remove(listener) }
    }

    fun dispatch(event: EventMessage) {
        // A copy, so a listener may unregister while it handles the event.
        val targets = synchronized(listeners) { listeners[event.code]?.toList() } ?: return
        for (listener in targets) listener.onEvent(event)
    }

    companion object {
        private val dispatcher = EventDispatcher()

        @JvmStatic
        fun getInstance(): EventDispatcher = dispatcher
    }
}
