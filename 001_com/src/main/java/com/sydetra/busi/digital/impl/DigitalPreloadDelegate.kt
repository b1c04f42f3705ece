/*
 * Downloads and unpacks Tencent avatar archives and a Tencent common model into folders named by a
 * short hash of their URL, and passes ZEGO items to DigitalHumanResourceManager.preload. The
 * trigger methods run this work in one shared scope through launchUnique, which skips a key while
 * its job is still active. The model folder name is written to KeyValueStore under
 * commonModelFolderKey. After shutdown the scope is cancelled, so later triggers start no work.
 */
package com.sydetra.busi.digital.impl

import android.content.Context
import app.kvstore.KeyValueStore
import com.sydetra.busi.digital.api.repo.DigitalBusinessRepository
import com.sydetra.busi.digital.api.repo.DigitalDownloadRepository
import com.sydetra.busi.digital.bean.DigitalPreloadItem
import com.sydetra.busi.digital.utils.TencentAvatarResourceUtil
import com.sydetra.component.digital.DigitalHumanResourceManager
import com.sydetra.component.digital.bean.DigitalConfigResourceBean
import com.sydetra.component.digital.enums.DigitalPlatformType
import com.sydetra.component.net.Result
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlin.io.deleteRecursively
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class DigitalPreloadDelegate(
    private val repository: DigitalBusinessRepository,
    private val downloadRepository: DigitalDownloadRepository,
    private val commonModelFolderKey: String,
) {

    /**
     * SupervisorJob lets a failing child end without cancelling the other preload jobs.
     */
    private val preloadScope: CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Maps each task key to the job most recently launched for it.
     */
    private val preloadJobs: ConcurrentHashMap<String, Job> = ConcurrentHashMap()

    /**
     * 启动一个预处理任务，若已有同名任务正在执行则跳过。
     */
    private fun launchUnique(key: String, block: suspend CoroutineScope.() -> Unit) {
        val existing = preloadJobs[key]
        // Only an active job blocks a relaunch; a finished or cancelled job under the key is
        // replaced.
        if (existing != null && existing.isActive) {
            return
        }
        val job = preloadScope.launch(block = block)
        // 任务结束后移除映射，允许后续重新触发
        job.invokeOnCompletion {
            // The two-argument remove drops the entry only while it still points to this job, so a
            // newer job under the same key stays mapped. If the job finishes before the put below,
            // this runs first and a finished job is stored, which the next call treats as
            // inactive.
            preloadJobs.remove(key, job)
        }
        preloadJobs[key] = job
    }

    /**
     * 批量预处理“腾讯形象资源”，保证最终目录非空。
     */
    internal suspend fun preloadTencentAvatarResources(
        context: Context,
        preloadItems: List<DigitalPreloadItem>,
    ) {
        if (preloadItems.isEmpty()) {
            return
        }
        val avatarDir = TencentAvatarResourceUtil.getAvatarDir(context)
        var success = 0
        var failed = 0

        preloadItems.forEach { item ->
            val avatarResourceUrl = item.extend_vendor?.avatar_resource_url ?: ""
            if (avatarResourceUrl.isBlank()) {
                failed++
                return@forEach
            }

            // The same URL always maps to the same folder, so an existing non-empty folder means
            // the avatar is already unpacked and its download is skipped.
            val folderName = TencentAvatarResourceUtil.md5Short(avatarResourceUrl)
            val targetDir = File(avatarDir, folderName)

            if (TencentAvatarResourceUtil.isNonEmptyDir(targetDir)) {
                success++
                return@forEach
            }

            // The archive is saved as <folder>.zip inside avatarDir, next to its target folder.
            val result = downloadRepository.downloadFile(
                url = avatarResourceUrl,
                fileName = "$folderName.zip",
                targetDir = avatarDir.absolutePath
            )

            when (result) {
                is Result.Success -> {
                    val zipFile = result.data
                    if (zipFile != null && zipFile.exists()) {
                        if (targetDir.exists()) {
                            // Old contents are removed so a partly extracted earlier attempt is
                            // not mixed with the new files.
                            targetDir.deleteRecursively()
                        }
                        targetDir.mkdirs()
                        val unzipSuccess = TencentAvatarResourceUtil.unzip(zipFile, targetDir)
                        // The archive is deleted whether or not unzipping worked.
                        zipFile.delete()

                        // Success needs both a true unzip result and at least one entry in the
                        // folder.
                        if (unzipSuccess && TencentAvatarResourceUtil.isNonEmptyDir(targetDir)) {
                            success++
                        } else {
                            failed++
                        }
                    } else {
                        failed++
                    }
                }

                is Result.Error -> {
                    failed++
                }

                else -> {
                    // Loading 状态不计入统计
                }
            }
        }
    }

    /**
     * 预处理“腾讯公共模型”。
     */
    internal suspend fun preloadTencentCommonModel(context: Context) {
        // A non-success result, null data or a blank jscript_url ends the method without touching
        // the stored folder name.
        val commonResult = repository.getCommonResourcesConfig("6")
        if (commonResult !is Result.Success) {
            return
        }
        val commonConfig = commonResult.data ?: return
        val jscriptUrl = commonConfig.jscript_url
        if (jscriptUrl.isBlank()) {
            return
        }

        val modelDir = TencentAvatarResourceUtil.getModelDir(context)
        val folderName = TencentAvatarResourceUtil.md5Short(jscriptUrl)
        val targetDir = File(modelDir, folderName)

        if (TencentAvatarResourceUtil.isNonEmptyDir(targetDir)) {
            // The folder name is stored even when the model was already unpacked, so the key
            // always names the folder in use.
            KeyValueStore.putString(commonModelFolderKey, folderName)
            return
        }

        val downloadResult = downloadRepository.downloadFile(
            url = jscriptUrl,
            fileName = "$folderName.zip",
            targetDir = modelDir.absolutePath
        )

        when (downloadResult) {
            is Result.Success -> {
                val zipFile = downloadResult.data
                if (zipFile == null || !zipFile.exists()) {
                    return
                }
                if (targetDir.exists()) {
                    targetDir.deleteRecursively()
                }
                targetDir.mkdirs()
                val unzipSuccess = TencentAvatarResourceUtil.unzip(zipFile, targetDir)
                zipFile.delete()
                if (unzipSuccess && TencentAvatarResourceUtil.isNonEmptyDir(targetDir)) {
                    // The key is written only after a non-empty extraction; on failure it keeps
                    // its earlier value.
                    KeyValueStore.putString(commonModelFolderKey, folderName)
                }
            }

            is Result.Error -> {
                // 预处理失败不中断主流程
            }

            else -> {
                // 忽略 Loading 状态
            }
        }
    }

    /**
     * 批量预处理 ZEGO 多形象资源，通过 DigitalHumanResourceManager.preload 处理。
     */
    @Suppress("LongMethod")
    internal suspend fun preloadZegoResources(
        context: Context,
        preloadItems: List<DigitalPreloadItem>,
    ) {
        if (preloadItems.isEmpty()) {
            return
        }
        var success = 0
        var failed = 0

        preloadItems.forEach { item ->
            val resourceBean = DigitalConfigResourceBean().apply {
                this.digitalHumanId = item.digital_human_id
                // A non-numeric app_id becomes 0 and is rejected by the check below. For example,
                // "abc" gives 0.
                this.appId = item.app_id.toLongOrNull() ?: 0L
                this.userId = item.user_id
                this.token = item.extend_vendor?.token ?: ""
            }

            if (resourceBean.appId <= 0L) {
                failed++
                return@forEach
            }
            // A missing vendor gives an empty token, which also fails here.
            if (resourceBean.token.isNullOrBlank()) {
                failed++
                return@forEach
            }

            // The first element of the returned pair is read as the success flag.
            val result = DigitalHumanResourceManager.instance
                .preload(context, DigitalPlatformType.ZEGO, resourceBean)
            if (result.first) {
                success++
            } else {
                failed++
            }
        }
    }

    /**
     * 销毁所有预处理任务。
     */
    internal fun shutdown() {
        // Cancelling the scope stops every running job and makes it unusable for new launches.
        // Clearing the map drops the keys that are left.
        preloadScope.cancel()
        preloadJobs.clear()
    }

    /**
     * 触发腾讯预处理异步任务；同一 key 避免重复执行。
     */
    internal fun triggerTencentPreloadAsync(
        context: Context,
        preloadItems: List<DigitalPreloadItem>,
    ) {
        // 先预处理公共模型
        launchUnique("tencent_common_model") {
            // An exception here ends only this job; the supervisor scope keeps the avatar batch
            // running.
            try {
                // 单方法异常不影响其他预处理任务
                preloadTencentCommonModel(context)
            } catch (e: Exception) {
                // 预处理异常忽略，避免影响主流程
            }
        }
        // 再预处理批量形象
        launchUnique("tencent_avatar_batch") {
            // This runs at the same time as the common-model job, with no order between the two.
            try {
                // 单方法异常不影响其他预处理任务
                preloadTencentAvatarResources(context, preloadItems)
            } catch (e: Exception) {
                // 预处理异常忽略，避免影响主流程
            }
        }
    }

    /**
     * 触发 ZEGO 预处理异步任务；同一 key 避免重复执行。
     */
    internal fun triggerZegoPreloadAsync(
        context: Context,
        preloadItems: List<DigitalPreloadItem>,
    ) {
        // While a ZEGO batch is active, a new call is dropped together with its preloadItems, even
        // if the list differs.
        launchUnique("zego_batch") {
            try {
                // 单方法异常不影响其他预处理任务
                preloadZegoResources(context, preloadItems)
            } catch (e: Exception) {
                // 预处理异常忽略，避免影响主流程
            }
        }
    }

    companion object
}
