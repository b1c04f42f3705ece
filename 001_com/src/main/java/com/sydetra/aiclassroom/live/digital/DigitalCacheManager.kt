/*
 * Keeps the locally cached digital human resources in step with the id list the server returns for
 * a classroom and teacher. The set of loaded ids is seeded from the key-value store at
 * construction. It is updated as each preload or delete succeeds and written back after a sync
 * run. A sync fetches the ids, preloads every listed id and deletes every previously loaded id the
 * server no longer lists, all concurrently. Calls made while a sync is still active are dropped.
 */
package com.sydetra.aiclassroom.live.digital

import android.content.Context
import app.classroom.log.ClassroomLogger
import app.classroom.util.DebugTrace
import app.classroom.util.Logger
import app.kvstore.KeyValueStore
import com.sydetra.aiclassroom.live.bean.parse.DigitalPreDownloadResponseBean
import com.sydetra.aiclassroom.live.repo.DigitalRepository
import com.sydetra.component.digital.DigitalHumanResourceManager
import com.sydetra.component.digital.bean.DigitalConfigResourceBean
import com.sydetra.component.digital.enums.DigitalPlatformType
import com.sydetra.component.net.Result
import java.util.Collections
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class DigitalCacheManager {

    /**
     * Synchronized because the async preload and delete coroutines add and remove ids concurrently
     * on GlobalScope threads.
     */
    private val loadedSet : MutableSet<String> = Collections.synchronizedSet(mutableSetOf());
    /**
     * Holds the current sync so that a second call can see it is still active and return early.
     */
    private var loadJob: Job? = null
    private val digitalRepository by lazy { DigitalRepository() }

    init {
        // Seeding from persisted ids lets this run delete resources that were downloaded by
        // earlier runs.
        loadedSet.addAll(KeyValueStore.getStringSet("DIGITAL_IDS", setOf()));
    }

    fun diffLoadDigitalResource(context: Context, classroomId: Int, teacherId: Int) {

        val platform = DigitalPlatformType.ZEGO
        if (loadJob?.isActive == true) {
           Logger.logInfo("DigitalCacheManager", "任务仍在执行中，忽略本次调用")
            return
        }
        loadJob = GlobalScope.launch {
            try {
                // 从网络获取要展示的数字人id
                val params = mapOf("classroom_id" to classroomId, "teacher_id" to teacherId)
                when (val result: Result<DigitalPreDownloadResponseBean?> =
                    digitalRepository.getDigitalDownloadInfo(params)) {
                    is Result.Success -> {
                        // A success with null data ends the sync without touching the cache or the
                        // store.
                        val data = result.data ?: return@launch
                        val idsFromServer = data.list

                        // 需要删除的
                        val diffRemoveSet = loadedSet.toSet().filter { !idsFromServer.contains(it) }

                        // Suspends until every preload and delete child finishes. If any child
                        // throws, the rest are cancelled and the exception goes to the outer
                        // catch, which skips the persist step.
                        coroutineScope {
                        val downloadJobs = idsFromServer.map { id ->
                            async {
                                val bean = DigitalConfigResourceBean()
                                bean.appId = data.app_id
                                bean.userId = data.user_id
                                bean.token = data.token
                                bean.digitalHumanId = id
                                val result =
                                    DigitalHumanResourceManager.instance.preload(context, platform,bean)
                                // The first value is the success flag and the second is the
                                // message logged on failure. Only successful ids enter the set, so
                                // a failed id is simply tried again on the next sync.
                                if (result.first) {
                                    loadedSet.add(id)
                                    DebugTrace.trace()
                                    Logger.logInfo(
                                        "DigitalCacheManager",
                                        "数字人 $id 下载成功 "
                                    )
                                } else {
                                    DebugTrace.trace()
                                    Logger.logInfo(
                                        "DigitalCacheManager",
                                        "数字人 $id 下载失败：${result.second}"
                                    )
                                    ClassroomLogger.logDigitalEvent(
                                        "warn",
                                        "数字人 $id 下载失败 ${result.second}"
                                    )
                                }

                                result.first

                            }
                        }
                        val deleteJobs = diffRemoveSet.map { id ->
                            async {
                                val bean = DigitalConfigResourceBean()
                                // A delete needs only the id, so the credentials are not set here.
                                bean.digitalHumanId = id
                                val result =
                                    DigitalHumanResourceManager.instance.delete(context, platform,bean)
                                if (result.first) {
                                    loadedSet.remove(id)
                                    DebugTrace.trace()

                                    Logger.logInfo(
                                        "DigitalCacheManager",
                                        "数字人 $id 删除成功 "
                                    )
                                } else {
                                    DebugTrace.trace()
                                    Logger.logInfo(
                                        "DigitalCacheManager",
                                        "数字人 $id 删除失败：${result.second}"
                                    )
                                    ClassroomLogger.logDigitalEvent(
                                        "warn",
                                        "数字人 $id 删除失败 ${result.second}"
                                    )
                                }
                                result.first

                            }
                        }
                        // The download and delete results are awaited together, so neither group
                        // waits on the other.
                        val jobs = downloadJobs + deleteJobs
                        jobs.awaitAll()
                        }
                        // Saves the set once all work has finished. Ids that failed to delete stay
                        // in the set and are retried on the next sync.
                        KeyValueStore.putStringSet("DIGITAL_IDS", loadedSet)
                    }
                    is Result.Error -> {}
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        /**
         * Shared instance, created on first access.
         */
        val instance by lazy { DigitalCacheManager() }
    }
}
