/*
 * Keeps one process-wide fan-out for the casting SDK's player callbacks. getNewPlayListener builds
 * an INewPlayerListener that forwards each callback, with the same arguments, to every registered
 * listener in the order they were added. The class only adds listeners; it has no way to remove
 * them.
 */
package lelink

import com.hpplay.sdk.source.api.INewPlayerListener
import com.hpplay.sdk.source.bean.CastBean
import java.util.concurrent.CopyOnWriteArrayList

/** Hands the casting SDK's player callbacks on to every added listener. */
class LelinkPlayerManager private constructor() {
    /**
     * Copy-on-write, so each dispatch loops over a snapshot. A listener added mid-dispatch misses
     * that event, and adding from another thread does not disturb a running loop.
     */
    private val listeners = CopyOnWriteArrayList<INewPlayerListener>()

    fun addListener(listener: INewPlayerListener) {
        // Uses equals, so registering the same listener twice still gets it one call per event.
        listeners.addIfAbsent(listener)
    }

    /**
     * Each call builds a new forwarder, but all of them share the same listener list.
     */
    fun getNewPlayListener(): INewPlayerListener = object : INewPlayerListener {
        override fun onStart(bean: CastBean?) = listeners.forEach { it.onStart(bean) }
        override fun onLoading(bean: CastBean?) = listeners.forEach { it.onLoading(bean) }
        override fun onPause(bean: CastBean?) = listeners.forEach { it.onPause(bean) }
        override fun onInfo(bean: CastBean?, what: Int, extra: Int) = listeners.forEach { it.onInfo(bean, what, extra) }
        // Both onInfo overloads, the int extra and the String extra, are forwarded separately.
        override fun onInfo(bean: CastBean?, what: Int, extra: String?) = listeners.forEach { it.onInfo(bean, what, extra) }
        override fun onVolumeChanged(bean: CastBean?, percent: Float) = listeners.forEach { it.onVolumeChanged(bean, percent) }
        override fun onCompletion(bean: CastBean?, type: Int) = listeners.forEach { it.onCompletion(bean, type) }
        override fun onSeekComplete(bean: CastBean?, position: Int) = listeners.forEach { it.onSeekComplete(bean, position) }
        override fun onError(bean: CastBean?, what: Int, extra: Int) = listeners.forEach { it.onError(bean, what, extra) }
        override fun onStop(bean: CastBean?) = listeners.forEach { it.onStop(bean) }
        override fun onPositionUpdate(bean: CastBean?, duration: Long, position: Long) =
            listeners.forEach { it.onPositionUpdate(bean, duration, position) }
    }

    companion object {
        private val instance = LelinkPlayerManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
