/*
 * Runs LivePlaybackApi replay and playback-address requests on a background dispatcher and returns
 * their results to suspending callers.
 */
package com.tellatec.live.data.repo

import com.tellatec.live.data.model.BjyReplayVideoBean
import com.tellatec.live.data.model.LivePlaybackUrlBean
import com.tellatec.live.data.model.LiveNorreVanUrlBean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import live.playback.LivePlaybackApi

object LiveRepo {

    suspend fun getLiveReplayVideo(
        map: Map<String, String>,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): BjyReplayVideoBean {
        // withContext suspends the caller until the fetch returns on defaultDispatcher, which is
        // IO unless another is passed, so the calling thread is not blocked. Nothing here catches
        // errors, so any exception from the fetch reaches the caller.
        return withContext(defaultDispatcher) {
            LivePlaybackApi.fetchReplayVideo(map)
        }
    }

    suspend fun getLiveNorreVanUrl(
        map: Map<String, String>,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): LivePlaybackUrlBean {
        return withContext(defaultDispatcher) {
            LivePlaybackApi.fetchPlaybackUrl(map)
        }
    }

    /**
     * 获取播放地址
     */
    suspend fun getBjyLiveNorreVanUrl(
        map: Map<String, String>,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): LiveNorreVanUrlBean {
        return withContext(defaultDispatcher) {
            LivePlaybackApi.fetchNorreVanUrl(map)
        }
    }

}
