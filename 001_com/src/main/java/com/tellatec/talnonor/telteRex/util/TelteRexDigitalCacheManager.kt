/*
 * Keeps the device's downloaded digital-human resources in step with the list the server returns
 * for a courseware page. A process-wide singleton loads the stored ids from KeyValueStore when
 * created. Each sync fetches the preload list, preloads every listed item and deletes each stored
 * id no longer listed, all concurrently on the IO dispatcher. Successful preloads add ids,
 * successful deletes remove them, and the set is written back once every task has finished. Only
 * one sync job runs at a time, and cancelLoading stops it.
 */
package com.tellatec.talnonor.telteRex.util

import android.content.Context
import app.core.Logger
import app.kvstore.KeyValueStore
import app.telterex.log.TelteRexLog
import com.sydetra.busi.digital.bean.DigitalBusinessExtend
import com.sydetra.busi.digital.bean.DigitalPreloadRequest
import com.sydetra.component.digital.DigitalHumanResourceManager
import com.sydetra.component.digital.bean.DigitalConfigResourceBean
import com.sydetra.component.digital.enums.DigitalPlatformType
import com.tellatec.talnonor.telteRex.bean.CoursewareParamsBean
import com.tellatec.talnonor.telteRex.bean.DigitalPreloadItem
import com.tellatec.talnonor.telteRex.repo.TelteRexRepo
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * 课件内数字人管理类
 */
class TelteRexDigitalCacheManager private constructor() {

    //已下载数字人列表
    private val loadedSet = Collections.synchronizedSet(mutableSetOf<String>())

    /**
     * SupervisorJob lets one failed or cancelled job end without cancelling the scope, so later
     * calls can still launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Handle of the running sync, used to reject overlapping calls and to cancel.
     */
    private var job: Job? = null


    /**
     * Restoring earlier ids lets the deletion diff also reach resources downloaded in previous
     * runs.
     */
    init {
        // 初始化时从 KeyValueStore 读取已缓存数据
        loadedSet.addAll(KeyValueStore.instance.getStringSet("SUPER_READ_DIGITAL_IDS", emptySet()))
    }
    companion object{
        /**
         * by lazy is synchronized by default, so all threads share one instance.
         */
        val instance: TelteRexDigitalCacheManager by lazy { TelteRexDigitalCacheManager() }
    }

    /**
     * diff比较新老数字人列表，同时进行加载和删除
     */
    fun diffLoadDigitalResource(context: Context, coursewarePageParams: CoursewareParamsBean, platformType: DigitalPlatformType= DigitalPlatformType.ZEGO){
        // A call made while a sync runs is dropped rather than queued, even if its page params
        // differ.
        if (job?.isActive == true){
            Logger.d("telteRex", "任务仍在执行中，忽略本次调用")
            return
        }
        job = scope.launch {
            try {
                val digitalRequest = DigitalPreloadRequest(3).apply {
                    business_type = 3
                    business_id = coursewarePageParams.ai_courseware_id
                    business_extend =  DigitalBusinessExtend().apply {
                        page_type = coursewarePageParams.page_type
                        page_target_id = coursewarePageParams.page_target_id
                        courseware_id = coursewarePageParams.ai_courseware_id.toLong()
                    }
                }

                val res = TelteRexRepo.getDigitalPreloadData(digitalRequest)
                // A null response or any vendor other than 1 means nothing is preloaded, deleted
                // or saved.
                if (res != null && res.vendor == 1){
                    val newList = res.digital_human_list ?: emptyList<DigitalPreloadItem>()

                    // Every listed item is preloaded again, including ids already in loadedSet.
                    val newSet = newList.map { it.digital_human_id }

                    // Example: loaded {a, b} and listed [b, c] give diff [a], so b and c are
                    // preloaded and a is deleted. toSet() takes a snapshot, so ids added by
                    // running preload tasks do not affect it.
                    val diff = loadedSet.toSet().filter { it !in newSet }

                    //加载 + 删除任务并发执行
                    coroutineScope {
                    // coroutineScope waits for every async child, and an exception in one child
                    // cancels the others and reaches the catch below, which skips saving.
                    val deferred = mutableListOf<Deferred<Boolean>>()

                    // 需要下载的数字人
                    newList.forEach { item ->
                        deferred.add(async {
                            val bean = DigitalConfigResourceBean().apply {
                                appId = item.app_id.toLong()
                                userId = item.user_id
                                // A missing extend_vendor gives an empty token.
                                token = item.extend_vendor?.token ?: ""
                                digitalHumanId = item.digital_human_id
                            }
                            val preloadResult = DigitalHumanResourceManager.instance.preload(context, platformType, bean)
                            if (preloadResult.first){
                                loadedSet.add(item.digital_human_id)
                                Logger.d("telteRex", "数字人 ${item.digital_human_id} 下载成功 ")
                            }else{
                                Logger.d("telteRex", "数字人 ${item.digital_human_id} 下载失败：${preloadResult.second}")
                                TelteRexLog.instance.reportDigital("warn","数字人 ${item.digital_human_id} 下载失败 ${preloadResult.second}")
                            }
                            preloadResult.first
                        })
                    }

                    // 需要删除的数字人
                    diff.forEach { id ->
                        deferred.add(async {
                            val bean = DigitalConfigResourceBean().apply {
                                digitalHumanId = id
                            }
                            val deleteResult = DigitalHumanResourceManager.instance.delete(context, platformType, bean)
                            if (deleteResult.first){
                                // After a failed delete the id stays in loadedSet, so the next
                                // sync tries to delete it again.
                                loadedSet.remove(id)
                                Logger.d("telteRex", "数字人 $id 删除成功 ")
                            }else{
                                Logger.d("telteRex", "数字人 $id 删除失败：${deleteResult.second}")
                                TelteRexLog.instance.reportDigital("warn","数字人 $id 删除失败 ${deleteResult.second}")
                            }
                            deleteResult.first
                        })
                    }

                    //等待所有任务完成
                    deferred.awaitAll()
                    }

                    //持久化
                    saveLoadedSet()
                }
            }catch(e: Exception){
                // Cancellation through cancelLoading arrives here as a CancellationException too.
                // In every such case the in-memory set keeps its partial changes but is not
                // persisted.
                e.printStackTrace()
                Logger.d("telteRex", "数字人预加载接口异常")
            }


        }
    }

    /**
     * 取消任务
     */
    fun cancelLoading(){
        // Ids already added before the cancel stay in memory but are not persisted until a later
        // sync completes.
        job?.cancel()
        job = null
    }

    /**
     * 持久化
     */
    private fun saveLoadedSet(){
        // The whole set goes under the same key that init reads.
        KeyValueStore.instance.putStringSet("SUPER_READ_DIGITAL_IDS",loadedSet)
    }
}
