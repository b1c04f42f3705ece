package com.tellatec.talnonor.telteRex.viewmodel

import com.tellatec.talnonor.telteRex.repo.TelteRexCoursewareRepo

/**
 * Creates a new TelteRexCoursewareRepo on every call; nothing is cached.
 */
private object CoursewareRepoFactory : () -> TelteRexCoursewareRepo {
    override fun invoke(): TelteRexCoursewareRepo {
        return TelteRexCoursewareRepo()
    }
}
