package app.event

/**
 * The player's event bus: the player screen and its control views register as
 * [OperationObserver]s and each posted [LiveEvent] reaches all of them, on the posting thread.
 */
class EventBus private constructor() {
    private val observers = ArrayList<OperationObserver>()

    fun register(observer: OperationObserver) {
        synchronized(observers) { if (!observers.contains(observer)) observers.add(observer) }
    }

    fun unregister(observer: OperationObserver) {
        synchronized(observers) { observers.remove(observer) }
    }

    fun post(event: LiveEvent) {
        val targets = synchronized(observers) { observers.toList() }
        for (observer in targets) observer.update(event)
    }

    /** Drops every observer, when the player goes away. */
    fun release() {
        synchronized(observers) { observers.clear() }
    }

    companion object {
        private val bus = EventBus()

        @JvmStatic
        fun getInstance(): EventBus = bus
    }
}
