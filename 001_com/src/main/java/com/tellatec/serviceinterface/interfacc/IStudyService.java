package com.tellatec.serviceinterface.interfacc;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 学习模块对外接口: local folders of the study resources.
 * <p>
 * The getter names are the implementation's and don't match the folders they return (see
 * StudyServiceImpl). The defaults are the names callers use for the same folders.
 */
public interface IStudyService extends IProvider {

    /** telteRexDigitalRtc */
    String getCourseId();

    /** mathCourseware */
    String getCourseTitle();

    /** literaryMimeMex */
    String getChapterId();

    /** practiceDigitalRtc */
    String getChapterTitle();

    /** SRCourseware */
    String getLessonId();

    /** MXCourseware */
    String getLessonTitle();

    default String getLogDirPath() {
        return getCourseId();
    }

    default String getOldCoursePath() {
        return getCourseTitle();
    }

    default String getCoursewareDownloadPath() {
        return getCourseTitle();
    }

    default String getMimeMexResourcePath() {
        return getChapterId();
    }

    default String getDownloadDir() {
        return getChapterId();
    }

    /** The practice digital-human log folder */
    default String getStudentId() {
        return getChapterTitle();
    }

    default String getStorageRootPath() {
        return getLessonId();
    }

    default String getMingxiCoursePath() {
        return getLessonTitle();
    }

    default String getRootPath() {
        return getLessonTitle();
    }
}
