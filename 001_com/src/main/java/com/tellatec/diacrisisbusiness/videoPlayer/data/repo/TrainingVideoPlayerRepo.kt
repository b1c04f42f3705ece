/*
 * Loads training video player data for an id by running TrainingVideoApi.fetchTrainingVideo on a
 * chosen dispatcher. The dispatcher is IO by default, and a null result is passed straight back.
 */
package com.tellatec.diacrisisbusiness.videoPlayer.data.repo

import com.tellatec.diacrisisbusiness.videoPlayer.data.model.TrainingVideoPlayerResponse
import ixnoria.training.TrainingVideoApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object TrainingVideoPlayerRepo {
    suspend fun getIxnoriaPlayerData(
        id: String,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): TrainingVideoPlayerResponse? {
        return withContext(defaultDispatcher) {
            TrainingVideoApi.fetchTrainingVideo(id)
        }
    }
}
