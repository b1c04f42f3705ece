package app.event

/**
 * Receives the [EventMessage]s whose codes it registered for with
 * [component.event.EventDispatcher].
 */
interface EventListener2 {
    fun onEvent(event: EventMessage?)
}
