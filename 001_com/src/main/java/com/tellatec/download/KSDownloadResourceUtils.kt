/*
 * Downloads lesson mp3 and image resources into the app cache and keeps a JSON record of which
 * lessons are fully downloaded. downloadFile first asks findLocalFile for an existing copy. If
 * there is none, it adds the URL to downloadingUrls and starts a NetHelper download into the
 * directory that buildTargetDirs picks. Results go out as EventDispatcher messages that carry the
 * URL. Local files are named by the MD5 of the URL plus its lowercased suffix, so findLocalFile
 * can find them again. saveLessonRecord and isLessonDownloaded read and rewrite the same
 * lesson_finish.json, a JSON array of LessonResourceBean.
 */
package com.tellatec.download

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.tellatec.download.room.model.LessonResourceBean
import app.event.EventMessage
import component.event.EventDispatcher
import component.net.NetHelper
import component.net.callback.DownloadProgressCallback
import app.core.AppHolder as App
import app.core.Logger as LogUtils
import app.core.NetworkUtils2 as NetworkUtils
import component.toolkit.utils.encrypt.MD5Utils
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.util.Locale

/**
 * 需要下载的资源文件类型：
 *  1、mp3
 *  2、图片
 */
object KSDownloadResourceUtils {

    /**
     * Cache file holding the JSON array of lesson records, written by saveLessonRecord and read by
     * isLessonDownloaded.
     */
    val lessonFinishFilePath = App.getInstance().app.cacheDir.absolutePath + File.separator + "lesson_finish.json"

    /**
     * 生成文件保存的辅助路径
     */
    val musicDir = App.getInstance().app.cacheDir.absolutePath + File.separator + "music"
    /**
     * Resources whose suffix contains mp3 go to musicDir and every other suffix goes here.
     * findLocalFile creates whichever directory is chosen when it is missing.
     */
    val imageDir = App.getInstance().app.cacheDir.absolutePath + File.separator + "image"

    /**
     * 下载中url集合
     */
    val downloadingUrls = mutableSetOf<String>()

    /**
     * 取消所有正在下载的下载文件
     */
    fun cancelAllDownloads() {
        LogUtils.logWithTag("DownloadMusicUtils", "---取消下载 size = ${downloadingUrls.size}--")
        // Only URLs still in downloadingUrls are cancelled. onSuccess removes finished URLs, so
        // their files are kept.
        if (downloadingUrls.size == 0) {
            return
        }

        //取消下载
        downloadingUrls.forEach { url ->
            NetHelper.getInstance().cancel(url)
            //删除
            val localFilePath = findLocalFile(url)
            // findLocalFile matches any file named after this URL in its target directory,
            // finished or not. It is deleted because downloadFile treats any such file as already
            // downloaded.
            if (!TextUtils.isEmpty(localFilePath)) {
                with(File(localFilePath!!)) {
                    //删除文件
                    delete()
                    LogUtils.logWithTag("DownloadMusicUtils", "---取消下载 delete = ${this.absolutePath}--")
                }
            }
        }

        //清空
        downloadingUrls.clear()
    }

    /**
     * 下载一个文件
     */
    fun downloadFile(remote_path: String?) {
        LogUtils.logWithTag("DownloadMusicUtils", "资源文件：$remote_path 即将开始下载...")

        // Null or empty URLs are ignored without sending any event.
        if (remote_path == null || TextUtils.isEmpty(remote_path)) {
            return
        }

        // Any file with the URL's MD5 name and suffix counts as finished, so listeners get the
        // success event without a network request.
        if (!TextUtils.isEmpty(findLocalFile(remote_path))) {
            //文件存在
            LogUtils.logWithTag("DownloadMusicUtils", "资源文件：$remote_path 本地存在，取消下载...")
            postDownloadSuccess(remote_path)
            return
        }

        // The last '.' starts the suffix (the host's dots come before it). Its index is passed to
        // buildTargetDirs, which must receive the same index that findLocalFile uses.
        val fileNameIndex = remote_path.lastIndexOf(".")
        //不是资源文件, 直接返回
        if (fileNameIndex == -1 || remote_path.indexOf('/', fileNameIndex) != -1) {
            return
        }
        // The map holds one entry: the suffix as key, which ends the local file name, and the
        // target directory as value.
        val targetDirs = buildTargetDirs(remote_path, fileNameIndex)
        //本地文件名
        val targetFilePath = MD5Utils.md5String(remote_path) + targetDirs.keys.first()

        //下载
        downloadingUrls.add(remote_path)
        // The request is tagged with the URL, the same string cancelAllDownloads passes to
        // NetHelper.cancel.
        NetHelper.getInstance()
            .newDownloadRequest()
            .url(remote_path)
            .fileName(targetFilePath)
            .fileDir(targetDirs.values.first())
            .tag(remote_path)
            .build()
            .setResumable(true)
            .download(object : DownloadProgressCallback() {
                override fun onCancel() {
                    // A cancel while the network is unavailable is reported as a failure, using
                    // the same event code 1048627 that onError sends. Otherwise it is only logged.
                    if (NetworkUtils.isNetworkAvailable()) {
                        LogUtils.logWithTag("DownloadMusicUtils", "资源文件：${remote_path} 下载取消")
                    } else {
                        LogUtils.logWithTag("DownloadMusicUtils", "资源文件：${remote_path} 下载失败！！！")
                        EventDispatcher.getInstance().dispatch(EventMessage(1048627, remote_path))
                    }
                }

                override fun onSuccess() {
                    LogUtils.logWithTag("DownloadMusicUtils", "资源文件：${remote_path} 下载完成")
                    // Removing the URL before the event keeps a later cancelAllDownloads from
                    // deleting the finished file.
                    downloadingUrls.remove(remote_path)
                    postDownloadSuccess(remote_path)
                }

                override fun onError(e: Exception) {
                    LogUtils.logWithTag("DownloadMusicUtils", "资源文件：${remote_path} 下载失败！！！message = ${e.message}")
                    EventDispatcher.getInstance().dispatch(EventMessage(1048627, remote_path))
                }
            })
    }

    /**
     * 下载多个文件
     */
    fun downloadFiles(resourceList:List<String>?) {
        LogUtils.logWithTag("DownloadMusicUtils", "资源文件：-----------------------------------开始下载----------------------------------------------")
        if (resourceList.isNullOrEmpty()) {
            return
        }
        // Each entry goes through downloadFile on its own, so each gets its own local check,
        // suffix check and events.
        resourceList.forEach {
            downloadFile(it)
        }
        LogUtils.logWithTag("DownloadMusicUtils", "资源文件：-----------------------------------下载完成----------------------------------------------")
    }

    /**
     * 返回带下载类型的文件辅助目录，用于文件下载保存
     */
    fun buildTargetDirs(nonHttpUrl: String, typeStartIndex:Int) : Map<String, String> {
        // Takes everything from the given '.' onward, lowercased. For "x/song.MP3" the index is 6,
        // giving ".mp3", so the file goes to musicDir.
        val fileNameType = nonHttpUrl.substring(typeStartIndex).lowercase(Locale.getDefault())

        val tmp = mutableMapOf<String, String>()
        // The test is contains rather than equals, so "x/song.mp3?v=2" gives ".mp3?v=2" and still
        // lands in musicDir. ".png" and any other suffix go to imageDir.
        when {
            fileNameType.contains("mp3") -> {
                //音频下载
                tmp[fileNameType] = musicDir
            }
            else -> {
                //其他类型按图片保存
                tmp[fileNameType] = imageDir
            }
        }
        // Exactly one entry is returned, which is why callers read keys.first() and
        // values.first().
        return tmp
    }

    /**
     * 查找本地是否已经存在该文件
     */
    fun findLocalFile(remote_path: String?):String? {
        if (remote_path == null || TextUtils.isEmpty(remote_path)) {
            // Returns an empty string rather than null when nothing is found, and callers test the
            // result with TextUtils.isEmpty.
            return ""
        }

        val fileName = MD5Utils.md5String(remote_path)
        // No check for a '/' after the dot is made here, unlike in downloadFile, so the suffix can
        // include path text.
        val fileNameIndex = remote_path.lastIndexOf(".")
        //不是资源文件, 直接返回
        if (fileNameIndex == -1) {
            return ""
        }

        val targetDirs = buildTargetDirs(remote_path, fileNameIndex)
        //增加多级目录创建
        with(File(targetDirs.values.first())) {
            // Because downloadFile calls this before its request, the target directory already
            // exists when the download starts.
            if (!this.exists()) {
                this.mkdirs()
            }

            listFiles()?.let { files ->
                if (files.isNotEmpty()) {
                    files.forEach loop@ {
                        val name = it.name
                        if (TextUtils.isEmpty(name)) {
                            return@loop
                        }

                        if (name.startsWith(fileName) && name.endsWith(targetDirs.keys.first())) {
                            //文件存在
                            return it.absolutePath
                        }
                    }
                }
            }
        }

        return ""
    }

    /**
     * 此课下载完毕，记录所课下载完毕资源文件装入本地
     */
    fun saveLessonRecord(lessonResourceBean: LessonResourceBean?) {
        // Null input leaves the record file untouched.
        if (lessonResourceBean == null) {
            return
        }

        try {
            with(File(lessonFinishFilePath)) {
                if (!this.exists()) {
                    // A newly created file reads as empty text, so the first record becomes a
                    // one-element list.
                    this.createNewFile()
                }

                val inputFileReader = BufferedReader(InputStreamReader(FileInputStream(this)))
                val sb = inputFileReader.readText()
                inputFileReader.close()

                val lessons = mutableListOf<LessonResourceBean>()
                if (TextUtils.isEmpty(sb)) {
                    lessons.add(lessonResourceBean)
                } else {
                    // Entries with the same courseLessonId get the new download flag, and the new
                    // bean is appended after the existing entries only when none matched.
                    val existLessonArray = JSON.parseArray(sb, LessonResourceBean::class.java)
                    // Example: if the file holds [{courseLessonId:"7",download:false}], a bean
                    // with id "7" and download true yields [{"7",true}]. A bean with id "8" keeps
                    // the "7" entry and appends "8" last.
                    existLessonArray.forEach { lesson ->
                        if (lesson.courseLessonId.equals(lessonResourceBean.courseLessonId)) {
                            lesson.download = lessonResourceBean.download
                        }
                        lessons.add(lesson)
                    }
                    if (existLessonArray.none { it.courseLessonId.equals(lessonResourceBean.courseLessonId) }) lessons.add(lessonResourceBean)
                }

                //保存
                val contentJson = JSON.toJSONString(lessons)
                // FileOutputStream truncates the file, so the whole list is rewritten on each
                // call. Any exception is only logged, and the caller gets no signal.
                val outputFileWriter = BufferedWriter(OutputStreamWriter(FileOutputStream(this)))
                outputFileWriter.write(contentJson)
                outputFileWriter.close()
            }
        } catch (e:Exception) {
            LogUtils.logWithTag("DownloadMusicUtils", "---插入一条记录---异常---${e.message}")
        }
    }

    /**
     * 当前课节是否已经下载完毕
     */
    fun isLessonDownloaded(courseLessonId: String?): Boolean {
        try {
            // A missing id, an empty file, an empty array, no matching id or any exception all
            // give false.
            if (courseLessonId == null || TextUtils.isEmpty(courseLessonId)) {
                return false
            }

            with(File(lessonFinishFilePath)) {

                if (!this.exists()) {
                    // The record file is created even by this query.
                    this.createNewFile()
                }

                val inputFileReader = BufferedReader(InputStreamReader(FileInputStream(this)))
                val sb = inputFileReader.use { it.readText() }
                if (TextUtils.isEmpty(sb)) {
                    return false
                }

                val existLessonArray = JSON.parseArray(sb, LessonResourceBean::class.java)
                if (existLessonArray.isNullOrEmpty()) {
                    return false
                }

                existLessonArray.forEach {
                    // The first stored record whose id equals courseLessonId decides the
                    // result.
                    if (courseLessonId.equals(it.courseLessonId)) {
                        //已经记录了本地课节，返回下载结果
                        return it.download
                    }
                }

                inputFileReader.close()
            }
        } catch (e:Exception) {
            LogUtils.logWithTag("DownloadMusicUtils", "---课节是否下载完毕---异常---${e.message}")
        }

        //没有记录时默认未下载完毕
        return false
    }

    fun postDownloadSuccess(remote_path: String) {
        if (TextUtils.isEmpty(remote_path)) {
            return
        }
        // The success event carries the URL, both after a finished download and when a local copy
        // already exists.
        EventDispatcher.getInstance().dispatch(EventMessage(1048626, remote_path))
    }
}
