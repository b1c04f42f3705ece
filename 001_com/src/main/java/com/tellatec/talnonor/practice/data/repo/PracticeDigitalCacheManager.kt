/*
 * Preloads digital-human resources for a practice business. A lazy singleton launches one
 * background coroutine that asks DigitalPracticeRepo for a preload list, then starts one async
 * download per entry through DigitalHumanResourceManager. The shared loadJob field makes calls
 * that arrive while a run is active return early. Because the downloads are children of that job,
 * it stays active until every download has finished.
 */
package com.tellatec.talnonor.practice.data.repo

import android.content.Context
import app.core.Logger
import com.sydetra.component.digital.DigitalHumanResourceManager
import com.sydetra.component.digital.bean.DigitalConfigResourceBean
import com.sydetra.component.digital.enums.DigitalPlatformType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * 数字人预加载
 */
class PracticeDigitalCacheManager {

    companion object {
        val instance by lazy { PracticeDigitalCacheManager() }
    }

    /**
     * SupervisorJob keeps one failed run from cancelling the scope, so later calls can still
     * launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Null until the first call; it is written only in diffLoadDigitalResource.
     */
    private var loadJob: Job? = null

    fun diffLoadDigitalResource(
        context: Context,businessType: Int, relationId: Int,
        platformType: DigitalPlatformType = DigitalPlatformType.ZEGO
    ) {
        //如果当前任务在运行，不用强制启动新任务
        if (loadJob?.isActive == true) {
            Logger.d("PracticeDigitalCacheManager", "任务仍在执行中，忽略本次调用")
            return
        }
        loadJob = scope.launch {
            try {
                // A null reply counts as an empty list, which ends the run at the check below.
                val digitalHumanPreloadInfoList = DigitalPracticeRepo.digitalHumanPreload(businessType,relationId)?:emptyList()
                // 转化为唯一id
                val map = digitalHumanPreloadInfoList.map { it.digitalHumanId } //List
                if (map.isEmpty()) {
                    Logger.d("PracticeDigitalCacheManager","接口没有数字人预下载数据返回")
                    return@launch
                }
                // 并发下载数字人，不等待结果
                digitalHumanPreloadInfoList.map { digitalHumanPreloadInfo ->
                    async {
                        // Copies the entry's credentials and id into the request bean.
                        val digitalConfigResourceBean = DigitalConfigResourceBean().apply {
                            appId = digitalHumanPreloadInfo.appId
                            userId = digitalHumanPreloadInfo.userId
                            token = digitalHumanPreloadInfo.token
                            digitalHumanId = digitalHumanPreloadInfo.digitalHumanId
                        }
                        val pair = DigitalHumanResourceManager.instance
                            .preload(context,platformType,digitalConfigResourceBean)
                        if(pair.first) {
                            Logger.d("PracticeDigitalCacheManager","数字人 ${digitalHumanPreloadInfo.digitalHumanId} 下载成功 ")
                        }else {
                            Logger.d("PracticeDigitalCacheManager","数字人 ${digitalHumanPreloadInfo.digitalHumanId} 下载失败："+pair.second)
                        }
                        // No caller awaits this async, so the value only ends the block.
                        pair.first
                    }
                }
            } catch (e: Exception) {
                // Reached, for example, when the repository call throws; the run then ends and
                // loadJob becomes inactive.
                e.printStackTrace()
                Logger.d("PracticeDigitalCacheManager","数字人预加载接口异常")
            }


        }
    }

}
