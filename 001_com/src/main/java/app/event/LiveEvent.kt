package app.event

/**
 * A player state or control event on the player's [EventBus]: its type (5 loading, 6 playing,
 * 10 network error, 3/4 controls shown/hidden, ...) and what goes with it.
 */
class LiveEvent @JvmOverloads constructor(val type: Int, val data: Any? = null)
