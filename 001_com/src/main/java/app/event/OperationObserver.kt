package app.event

/**
 * Gets every [LiveEvent] posted on the player's [EventBus] while registered.
 */
interface OperationObserver {
    fun update(state: LiveEvent?)
}
