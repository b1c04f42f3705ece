/*
 * Keeps a service's playback notification in step with the player. Only pause, resume and prepared
 * act; each calls ClickHandler.updateNotification with the service as the first two arguments and
 * the track title twice. The title is empty when the record or its title is null.
 */
package app.player.service

import android.app.Service
import app.player.click.ClickHandler
import player.listener.PlayStateListener
import app.playrecord.PlayRecord

class ServicePlayerListener(val service: Service) : PlayStateListener {
    override fun onProgress(playEntity: PlayRecord?, currentPosition: Long, wholeTime: Long, bufferTime: Long) {
    }

    override fun onStart(playEntity: PlayRecord?) {
    }

    /**
     * Pause and prepared pass true as the third argument, and all three pass false last.
     */
    override fun onPause(playEntity: PlayRecord?) {
        ClickHandler.updateNotification(
            service,
            service,
            true,
            playEntity?.title ?: "",
            playEntity?.title ?: "",
            false
        )
    }

    /**
     * Resume is the one state that passes false as the third argument.
     */
    override fun onResume(playEntity: PlayRecord?) {
        ClickHandler.updateNotification(
            service,
            service,
            false,
            playEntity?.title ?: "",
            playEntity?.title ?: "",
            false
        )
    }

    override fun onStop(playEntity: PlayRecord?) {

    }

    override fun onComplete(playEntity: PlayRecord?) {
    }

    override fun onError(playEntity: PlayRecord?, errorMsg: String?) {
    }

    override fun onPrepared(playEntity: PlayRecord?) {
        ClickHandler.updateNotification(
            service,
            service,
            true,
            playEntity?.title ?: "",
            playEntity?.title ?: "",
            false
        )
    }

    override fun onRelease(playEntity: PlayRecord?) {
    }
}
