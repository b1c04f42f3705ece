/*
 * Builds a new CoursewareRepository each time it is invoked, so it can serve as a lazy
 * initializer.
 */
package com.sydetra.aiclassroom.live.vm

import com.sydetra.aiclassroom.live.repo.CoursewareRepository

/**
 * coursewareRepository 的 lazy 初始化。
 */
internal object CoursewareRepositoryFactory : () -> CoursewareRepository {

    override fun invoke(): CoursewareRepository = CoursewareRepository()
}
