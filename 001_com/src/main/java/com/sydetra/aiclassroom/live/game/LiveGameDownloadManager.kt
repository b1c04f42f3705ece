/*
 * Queues game packages and downloads them in the background, then unzips each one after a
 * successful download. addGame adds a package only if an equal bean is not already waiting.
 * downloadCoroutineScope drains the queue on an IO coroutine and saves each package as "<md5>.zip"
 * in the daily cache directory. A failed download is logged and skipped. An exception stops the
 * loop and leaves the remaining items queued.
 */
package com.sydetra.aiclassroom.live.game

import app.classroom.log.ClassroomLogger
import app.classroom.util.Logger
import com.sydetra.aiclassroom.live.bean.LiveGameInteractionBean
import com.sydetra.aiclassroom.repository.DownloadRepository
import com.sydetra.component.net.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * desc : 直播间游戏互动数据下载管理类
 */
object LiveGameDownloadManager {
    /**
     * A concurrent queue because producers and the IO drainer can touch it from different threads.
     */
    private val downloadQueue = ConcurrentLinkedQueue<LiveGameInteractionBean>()

    private val repositoryLazy: Lazy<DownloadRepository> =
        lazy { DownloadRepository() }

    private val repository get() = repositoryLazy.value

    /**
     * 向队列添加数据包任务
     */
    fun addGame(game: LiveGameInteractionBean) {
        // The duplicate check uses equals and only sees items still waiting, so a game that has
        // already been polled can be added again.
        if (!downloadQueue.contains(game)) {
            downloadQueue.offer(game)
            ClassroomLogger.logGameEvent("info", "添加游戏下载数据包 ${game.package_md5}")
        }
    }

    /**
     * 获取需要下载的文件数量
     */
    suspend fun getDownloadCount(): Int {
        ClassroomLogger.logGameEvent("info", "获取需要下载的数量${downloadQueue.size}")
        return downloadQueue.size
    }

    /**
     * 下载数据包文件
     */
    fun downloadCoroutineScope() {
        // A new unscoped coroutine is created on each call. If two drainers run at once, poll
        // still hands each item to only one of them.
        CoroutineScope(Dispatchers.IO).launch {
            ClassroomLogger.logGameEvent("info", "进入下载的子线程-准备下载数据")
            try {
                while (downloadQueue.isNotEmpty()) {
                    // poll can return null when another drainer empties the queue after the
                    // isNotEmpty check. continue then re-checks the queue and ends the loop.
                    val game = downloadQueue.poll() ?: continue
                    ClassroomLogger.logGameEvent("info", "准备下载渠道下载数据 ${game.package_md5}")

                    // An md5 of "abc" is saved as "abc.zip", and the same md5 is then passed to
                    // unzipGame.
                    val downloadResult =
                        repository.downloadFile(game.package_url, "${game.package_md5}.zip", GameZipUtils.getDailyCacheDir())

                    when (downloadResult) {
                        is Result.Success -> {
                            ClassroomLogger.logGameEvent("info", "数据下载完成url ${game.package_url} ")

                            //下载好则直接解压
                            GameZipUtils.unzipGame(game.package_md5)
                        }
                        is Result.Error -> {
                            // The failed game is not requeued, and the loop moves on to the next
                            // one.
                            ClassroomLogger.logGameEvent(
                                "error",
                                "数据下载失败 ${game.package_url} -- ${downloadResult.msg}"
                            )
                            Logger.logDebug(
                                "DownloadGameManager",
                                "downloadFile:: 资源文件：${game.package_url} 下载失败！！！message = ${downloadResult.msg}"
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                // This catch covers the whole loop, so one exception, such as one from unzipping,
                // abandons every package still queued.
                ClassroomLogger.logGameEvent("error", "资源文件下载/解压时异常 $e")
                Logger.logWarn("DownloadGameManager", "downloadFile:: 下载时异常：${e} 下载失败！！！")
            }
        }
    }

}
