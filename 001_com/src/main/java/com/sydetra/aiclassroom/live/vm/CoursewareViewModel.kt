/*
 * Finds the local entry file of a downloaded courseware package and publishes its absolute path
 * through filePath. loadCoursewareFromUrl takes the entry file name from a URL and passes it to
 * resolveCoursewarePath. That method looks for the file under the repository's daily directory, in
 * the package md5 folder and then the courseware code folder.
 */
package com.sydetra.aiclassroom.live.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.classroom.log.ClassroomLogger
import app.classroom.util.Logger
import com.sydetra.aiclassroom.live.repo.CoursewareRepository
import java.io.File

class CoursewareViewModel : ViewModel() {
    private val repository by lazy { CoursewareRepository() }
    val filePath = MutableLiveData<String>()

    /**
     * resolve courseware path.
     * @param coursewareCode 课件编码
     * @param coursewareMd5 整个课件包的md5值
     * @param enterFileName 自定义进入的文件名
     */
    fun resolveCoursewarePath(coursewareCode: String, coursewareMd5: String, enterFileName: String) {
        // For example, daily dir "d", md5 "ab12", code "c7" and entry "start.html" resolve to
        // "d/ab12/c7/start.html".
        val coursewarePath = repository.getDailyDirPath() + File.separator + coursewareMd5 + File.separator + coursewareCode
        val file = File(coursewarePath, enterFileName)
        if (!file.exists()) {
            Logger.d("CoursewareViewModel", "课件文件不存在！" + file.path)
            ClassroomLogger.logCoursewareEvent("info", "课件文件不存在！" + file.path)
            // A missing file is published as an empty string, not null, so observers must treat ""
            // as not found.
            filePath.value = "";
        } else {
            filePath.value = file.absolutePath;
        }
    }

    fun loadCoursewareFromUrl(
        coursewareCode: String,
        coursewareMd5: String,
        url: String
    ) {
        val path = url.substringBefore('?')
        val index = path.lastIndexOf("/")
        // The index check sends URLs with no slash, or whose path ends in a slash such as
        // ".../pkg/", to the index.html fallback.
        val enterFileName: String = if (index != -1 && index < path.length - 1) {
            // Takes everything after the last slash, ignoring any query, e.g.
            // ".../pkg/start.html?v=2" gives "start.html".
            path.substring(index + 1, path.length)
        } else {
            val tempString = "无法从url中获取有效名称，采用默认的名称：index.html！url=$url"
            Logger.d("CoursewareViewModel", tempString)
            ClassroomLogger.logCoursewareEvent("info", tempString)
            "index.html"
        }
        resolveCoursewarePath(coursewareCode, coursewareMd5, enterFileName)
    }
}
