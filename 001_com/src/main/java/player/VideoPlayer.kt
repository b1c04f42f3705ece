/*
 * Defines the playback contract callers use: loading an entity, transport controls, position and
 * duration queries, seeking, speed, auto-play and release.
 */
package player

import app.playdata.PlayDataEntity2

interface VideoPlayer {
    fun loadEntity(entity: PlayDataEntity2?)
    fun play()
    fun pause()
    fun stop()
    fun playOrPause()
    fun getDuration(): Long?
    fun getProgress(): Long?
    fun isPlaying(): Boolean?
    fun seek(progress: Long?)
    fun setAutoPlay(isAuto: Boolean)
    fun setRate(rate: Float)
    fun release()
}
