/*
 * Counts each courseware download outcome, then hands the shared counters and the waiting
 * coroutine's continuation to CoursewareRepository.checkAllTasksFinished. Both counters are
 * Ref.IntRef boxes, so callbacks built with the same boxes decrement one shared value.
 */
package com.sydetra.aiclassroom.live.repo

import com.sydetra.aiclassroom.download.TaskCallback
import com.sydetra.aiclassroom.download.bean.DownloadTask
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

/**
 * 下载回调：更新计数后交由 checkDownloadComplete 处理
 */
class CoursewareDownloadCallback(
    private val repository: CoursewareRepository,
    private val filter: ((DownloadTask) -> Boolean)?,
    private val totalCount: Ref.IntRef,
    private val pendingCount: Ref.IntRef,
    continuation: CancellableContinuation<Boolean>,
) : TaskCallback {

    /**
     * Passed unchanged to the completion check on every path; this class never resumes it itself.
     */
    private val continuation: CancellableContinuation<Boolean> = continuation

    override fun onSuccess(task: DownloadTask) {
        super.onSuccess(task)
        repository.log("info", "课件下载成功！${task.url}")
        // With no filter, every success counts. For example, with totalCount 3 and pendingCount 3,
        // one accepted success leaves 2 and 2, while one rejected by the filter leaves 3 and 2.
        if (filter == null 
            || filter.invoke(task)) {
            totalCount.element --
        }
        pendingCount.element --

        CoursewareRepository.checkAllTasksFinished(pendingCount, repository, continuation, totalCount)
    }

    /**
     * Failure and cancel count the task as ended in pendingCount, leave totalCount unchanged, and
     * then run the same completion check.
     */
    override fun onFailure(task: DownloadTask, e: Throwable) {
        super.onFailure(task, e)
        repository.log("warn", "课件下载失败！url=${task.url}，err=${e.message}")
        pendingCount.element --

        CoursewareRepository.checkAllTasksFinished(pendingCount, repository, continuation, totalCount)
    }

    override fun onCancel(task: DownloadTask) {
        super.onCancel(task)
        repository.log("warn", "课件取消下载！" +
                "url=${task.url}，${task.url}")
        pendingCount.element --
        CoursewareRepository.checkAllTasksFinished(pendingCount, repository, continuation, totalCount)
    }
}
