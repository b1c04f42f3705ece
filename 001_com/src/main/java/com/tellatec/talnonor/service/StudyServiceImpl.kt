/*
 * Implements IStudyService by building filesystem directory paths from the application object held
 * by AppHolder, so each getter returns a path rather than an identifier or a title. Each getter
 * joins a base directory with a fixed subfolder name using the platform separator. The base comes
 * from FileUtils, getGeneralFileDirPath or getInternalFileDir depending on the getter. init does
 * nothing, so the getters do not depend on it being called.
 */
package com.tellatec.talnonor.service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.sydetra.core.utils.getGeneralFileDirPath
import com.sydetra.core.utils.getInternalFileDir
import com.tellatec.serviceinterface.interfacc.IStudyService
import app.core.AppHolder
import component.toolkit.utils.FileUtils
import java.io.File

@Route(path = "/study/study_service")
class StudyServiceImpl : IStudyService {

    /**
     * The only getter whose base directory comes from FileUtils.getFileDirPath rather than an
     * extension on the app context.
     */
    override fun getCourseId(): String {
        return FileUtils.getFileDirPath(AppHolder.getInstance().app) + File.separator + "telteRexDigitalRtc"
    }

    override fun getCourseTitle(): String {
        return AppHolder.getInstance().app.getGeneralFileDirPath() + File.separator + "mathCourseware"
    }

    /**
     * The only getter rooted in the internal file directory; the others use the general file
     * directory.
     */
    override fun getChapterId(): String {
        return AppHolder.getInstance().app.getInternalFileDir() + File.separator + "literaryMimeMex"
    }

    override fun getChapterTitle(): String {
        return AppHolder.getInstance().app.getGeneralFileDirPath() + File.separator + "practiceDigitalRtc"
    }

    override fun getLessonId(): String {
        return AppHolder.getInstance().app.getGeneralFileDirPath() + File.separator + "SRCourseware"
    }

    override fun getLessonTitle(): String {
        return AppHolder.getInstance().app.getGeneralFileDirPath() + File.separator + "MXCourseware"
    }

    /**
     * Intentionally empty: all paths are computed on each call from AppHolder, so there is no
     * state to set up here.
     */
    override fun init(context: Context) {
    }
}
