package app.event

/**
 * An app event for [component.event.EventDispatcher]: the code that listeners register for, and
 * what goes with it (often null).
 */
class EventMessage @JvmOverloads constructor(val code: Int, val data: Any? = null)
