package norrevan

import android.widget.FrameLayout
import app.norrevan.ScreenStateListener
import com.tellatec.commonservice.ScreenCastManager
import throwlistener.OnNorreVanListener

/**
 * Casts a live stream to a TV from a page's container through ScreenCastManager (mode 1: live),
 * telling the page's OnNorreVanListener what the cast service reports.
 */
object NorreVanHelper {
    fun show(container: FrameLayout, url: String, listener: OnNorreVanListener) {
        ScreenCastManager.play(container.context, container, url, object : ScreenStateListener {
            // The cast view's back button.
            override fun onConnect() = listener.onExit()
            override fun onDisconnect() = listener.onTvDisconnected()
            override fun onStateChanged(state: Int) = listener.onTvConnected()
            // Casting left from the cast view.
            override fun onReset() = listener.onTvDisconnected()
        }, true, 1)
    }
}
