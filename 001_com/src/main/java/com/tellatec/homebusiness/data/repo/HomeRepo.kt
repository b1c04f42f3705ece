/*
 * Runs each call to HomeRepository.instance inside withContext on the given coroutine dispatcher,
 * which defaults to Dispatchers.IO, and returns its result unchanged. Arguments pass straight
 * through, and this code keeps no state of its own beyond the shared singleton instance. Callers
 * can therefore call these functions from a main-thread coroutine and resume once the repository
 * call finishes.
 */
package com.tellatec.homebusiness.data.repo

import app.home.data.HomeRepository
import com.tellatec.homebusiness.data.model.HomeMessageResponse
import com.tellatec.homebusiness.data.model.HomeOneKeyStudyResponse
import com.tellatec.homebusiness.data.model.HomeResponse
import com.tellatec.homebusiness.data.model.HomeTabResponse
import com.tellatec.homebusiness.data.model.LiveChannelResponse
import com.tellatec.homebusiness.data.model.LiveInfoResponse
import com.tellatec.homebusiness.data.model.XiaoeTokenBean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object HomeRepo {
    /**
     * Passing another dispatcher, such as a test dispatcher, changes only the thread the call runs
     * on, not what is fetched; a null from the repository reaches the caller as null.
     */
    suspend fun getHomeData(pageId: String, dispatcher: CoroutineDispatcher = Dispatchers.IO): HomeResponse? {
        return withContext(dispatcher) {
            HomeRepository.instance.getHomePage(pageId)
        }
    }

    suspend fun getHomeOneKeyStudyData(dispatcher: CoroutineDispatcher = Dispatchers.IO): HomeOneKeyStudyResponse?{
        return withContext(dispatcher) {
            HomeRepository.instance.getOneKeyStudy()
        }
    }

    suspend fun getHomeTabData(dispatcher: CoroutineDispatcher = Dispatchers.IO): HomeTabResponse? {
        return withContext(dispatcher) {
            HomeRepository.instance.getHomeTabs()
        }
    }

    /**
     * Reads through getLocalHome rather than getHomePage, so it takes no page id.
     */
    suspend fun getLocalData(dispatcher: CoroutineDispatcher = Dispatchers.IO): HomeResponse? {
        return withContext(dispatcher) {
            HomeRepository.instance.getLocalHome()
        }
    }

    suspend fun getLocalTabData(dispatcher: CoroutineDispatcher = Dispatchers.IO): HomeTabResponse? {
        return withContext(dispatcher) {
            HomeRepository.instance.getLocalHomeTab()
        }
    }

    suspend fun getMessageTotal(dispatcher: CoroutineDispatcher = Dispatchers.IO): HomeMessageResponse? {
        return withContext(dispatcher) {
            HomeRepository.instance.getHomeMessages()
        }
    }

    /**
     * The map goes to reportActivation as given, and its result is returned untyped as Any?.
     */
    suspend fun trackingActivation(
        map: Map<String, String>,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ): Any? {
        return withContext(dispatcher) {
            HomeRepository.instance.reportActivation(map)
        }
    }

    /**
     * force is a String, not a Boolean, and is forwarded unchanged; this result and the two live
     * results below are declared non-null.
     */
    suspend fun getXiaoeToken(force: String, dispatcher: CoroutineDispatcher = Dispatchers.IO): XiaoeTokenBean =
        withContext(dispatcher) { HomeRepository.instance.getXiaoeToken(force) }

    suspend fun getLiveChannel(liveId: String, dispatcher: CoroutineDispatcher = Dispatchers.IO): LiveChannelResponse =
        withContext(dispatcher) { HomeRepository.instance.getLiveChannel(liveId) }

    suspend fun getLiveInfo(liveId: String, uid: String, dispatcher: CoroutineDispatcher = Dispatchers.IO): LiveInfoResponse =
        withContext(dispatcher) { HomeRepository.instance.getLiveInfo(liveId, uid) }
}
