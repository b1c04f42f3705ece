/*
 * Downloads remote resource files into the app cache and keeps per-lesson download flags in a JSON
 * file. download checks the URL and reuses a local copy if findLocalFile finds one. Otherwise it
 * names the file from the URL hash plus its extension, picks the folder through resolveDirMap,
 * adds the URL to pendingSet and starts an HttpClient task tagged with the URL. DownloadCallback
 * reports the outcome through EventDispatcher and drops the URL from pendingSet on success, while
 * cancelAll cancels tasks by that same tag and deletes matching local files. saveLesson and
 * isLessonDownloaded share one JSON array file of LessonResourceBean entries.
 */
package app.download

import android.text.TextUtils

import com.alibaba.fastjson.JSON
import com.tellatec.download.room.model.LessonResourceBean

import component.event.EventDispatcher

import app.core.AppHolder
import app.core.Logger
import app.core.NetworkUtils2

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import java.util.LinkedHashSet

import app.util.HashUtils

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

import app.event.EventMessage

import app.http.HttpClient

import app.http.listener.DownloadListener

/**
 * 下载音频封装
 */
object DownloadMusicUtils {

    // 声音保存在：cache/music
    private val musicDir = AppHolder.getInstance().app.cacheDir.absolutePath + File.separator + "music";
    /**
     * Every extension that does not contain mp3 is stored here, not only images.
     */
    private val imageDir = AppHolder.getInstance().app.cacheDir.absolutePath + File.separator + "image";

    /**
     * Holds a JSON array of LessonResourceBean that saveLesson rewrites in full and
     * isLessonDownloaded reads; both create it empty when it is missing.
     */
    private val lessonFinishFilePath = AppHolder.getInstance().app.cacheDir.absolutePath + File.separator + "lesson_finish.json"

    // 下载队列
    private val pendingSet = Collections.synchronizedSet(LinkedHashSet<String>());

    /**
     * 取消所有
     */
    fun cancelAll() {
        val set = DownloadMusicUtils.pendingSet
        Logger.info("DownloadMusicUtils", "---取消下载 size = ${set.size}--")
        if (set.size == 0) {
            return
        }
        // Copies the set while holding its lock, because a synchronized set must be locked by hand
        // for iteration, and callbacks may remove entries at the same time.
        synchronized(set) { set.toList() }.forEach {
            // download used the URL as the task tag, so the URL picks out the task to cancel.
            HttpClient.getInstance().cancel(it)

            // Any file whose name starts with the URL hash and ends with its extension is deleted,
            // so download will not later treat it as already present.
            val path = findLocalFile(it);
            if (!TextUtils.isEmpty(path)) {
                val f = File(path)
                f.delete()
                Logger.info("DownloadMusicUtils", "---取消下载 delete = ${f.absolutePath}--")
            }
        }
        set.clear()
    }

    /**
     * 单个下载
     */
    fun download(url: String?) {
        try {
            // Rejects null, empty and anything okhttp cannot parse as an http or https URL.
            if (TextUtils.isEmpty(url) || (url?.let { it.toHttpUrlOrNull() } == null)) {
                Logger.info("DownloadMusicUtils", "资源文件：无效URL：$url")
                return
            }
            Logger.info("DownloadMusicUtils", "资源文件：$url 即将开始下载...")
            // An existing local copy ends the call early: the done event is posted at once and
            // nothing is queued.
            val path = findLocalFile(url);
            if (!TextUtils.isEmpty(path)) {
                Logger.info("DownloadMusicUtils", "资源文件：$url 本地存在，取消下载...")
                postDownloadDone(url);
                return
            }
            // 查找url后缀
            val lastIndex = url?.lastIndexOf(".") ?: return
            // With no dot in the last path segment there is no extension, so the file name and
            // directory cannot be built.
            if (lastIndex == -1 || url.indexOf('/', lastIndex) != -1) {
                return
            }

            // 解析出目录
            val dir = resolveDirMap(url, lastIndex);

            // The name is the hash of the full URL plus the lower-case extension, the same pattern
            // findLocalFile matches with startsWith and endsWith.
            val fileName = HashUtils.getHash(url) + dir.keys.first();
            // Added before the task starts, so cancelAll can reach the URL while the task runs.
            pendingSet.add(url.toString())
            var mrTask = HttpClient.getInstance()
                .downloader()
                .url(url)
                .fileName(fileName)
                .dir(dir.values.first())
                .tag(url)
                .build()
                .start(true)
            // 下载监听
            mrTask.callback(DownloadCallback(url))
        } catch (e: Exception) {
            // Any exception, including one from the downloader, is only printed and no failure
            // event is sent.
            e.printStackTrace()
        }
    }

    /**
     * 批量下载
     */
    fun downloadAll(urlList: List<String>?) {
        Logger.info("DownloadMusicUtils", "资源文件：-----------------------------------开始下载----------------------------------------------")
        if (urlList.isNullOrEmpty()) {
            return
        }

        urlList.forEach {
            download(it)
        }
        Logger.info("DownloadMusicUtils", "资源文件：-----------------------------------下载完成----------------------------------------------")
    }

    /**
     * 解析出目录
     * @return key 扩展名 value 本地存储目录
     */
    fun resolveDirMap(url: String, lastIndex: Int): Map<String, String> {
        // Returns an empty map for -1; callers use keys.first() and values.first(), which need one
        // entry, so they check for -1 before calling.
        if (lastIndex == -1) {
            Logger.info("DownloadMusicUtils", "资源文件：URL格式错误，缺少文件扩展名：$url")
            return emptyMap()
        }
        // 扩展名包括点，如 .mp3
        val ext = url.substring(lastIndex).lowercase();

        val dir = LinkedHashMap<String, String>()
        // A substring test on the lower-cased extension, so .mp3 and also .mp3?x=1 from a URL with
        // a query both go to musicDir.
        if (ext.contains("mp3")) {
            dir[ext] = musicDir;
        } else {
            dir[ext] = imageDir;
        }
        return dir;
    }

    /**
     * @return 本地文件路径，本地不存在时返回空字符串
     */
    fun findLocalFile(url: String?): String {
        //如果下载的路径为空
        if (TextUtils.isEmpty(url))
            return "";

        // 查找url后缀
        val lastIndex = url?.lastIndexOf(".") ?: return ""
        val name = HashUtils.getHash(url)
        if (lastIndex != -1) {
            // 解析出目录
            val dir = resolveDirMap(url.toString(), lastIndex);

            // 文件目录
            val dirFile = File(dir.values.first());
            // Creates the directory as a side effect, so a lookup also prepares the folder.
            if (!dirFile.exists()) {
                dirFile.mkdirs()
            }
            val listFiles = dirFile.listFiles()
            // A null listing, for example from an unreadable path, is handled like an empty
            // folder.
            if (listFiles.isNullOrEmpty()) {
                return ""
            }

            // Returns the first match in listFiles order, which is not defined, so with several
            // matches any one of them may come back.
            listFiles.forEach {
                val fileName = it.name;
                if (!TextUtils.isEmpty(fileName)) {
                    if (fileName.startsWith(name) && fileName.endsWith(dir.keys.first())) {
                        // 文件存在
                        return it.absolutePath;
                    }
                }
            }
        }
        return ""
    }

    /**
     * 保存一节课完成的记录
     */
    fun saveLesson(resource: LessonResourceBean?) {
        // 1.资源为空不记录
        if (resource == null)
            return;

        var file: File? = null;
        try {
            // 2.读取当前的json文件
            file = File(lessonFinishFilePath)
            if (!file.exists()) {
                file.createNewFile();
            }

            // 3.当前json文件中是否已经存在记录
            val fis = FileInputStream(file);
            // Reads the whole file as text; a new or empty file gives an empty string.
            val fstring =  BufferedReader(InputStreamReader(fis)).readText()
            fis.close()

            val list = ArrayList<LessonResourceBean>();
            if (TextUtils.isEmpty(fstring)) {
                list.add(resource);
            } else {
                // Every entry whose courseLessonId matches gets the new download flag, so
                // duplicates all change; no other field of resource is copied.
                val entityList = JSON.parseArray(fstring, LessonResourceBean::class.java)
                var found = false
                entityList.forEach {
                    if (it.courseLessonId.equals(resource.courseLessonId)) {
                        it.download = resource.download;
                        found = true
                    }
                    list.add(it);
                }

                // 如果原来的数组中没有匹配的，也要添加一条
                if (!found) {
                    // With no match the new resource goes to the end, after the earlier records in
                    // their order.
                    list.add(resource);
                }
            }
            val json = JSON.toJSONString(list)
            // FileOutputStream truncates the file, so the whole list is rewritten on each call.
            val fos = FileOutputStream(file);
            val bw = BufferedWriter(OutputStreamWriter(fos))
            bw.write(json);
            bw.close();
        } catch (e: Exception) {
            //插入一条记录
            Logger.info("DownloadMusicUtils", "---插入一条记录---异常---${e.message}")
            // On any exception the record file is deleted, so all earlier lesson records are gone
            // and the next save starts from an empty list.
            file?.let {
                try {
                    it.delete();
                } catch (e1: Exception) {

                }
            }
        }
    }

    /**
     * @return true 已下载
     *          false 未下载
     */
    fun isLessonDownloaded(courseLessonID: String?): Boolean {
        try {
            if (TextUtils.isEmpty(courseLessonID))
                return false;

            val file = File(lessonFinishFilePath)
            if (!file.exists()) {
                // A newly created file is empty, which reads as no records and returns false.
                file.createNewFile();
            }

            val fis = FileInputStream(file);
            val fstring =  fis.use { BufferedReader(InputStreamReader(it)).readText() }

            if (TextUtils.isEmpty(fstring)) {
                return false;
            }

            val entityList = JSON.parseArray(fstring, LessonResourceBean::class.java)
            if (entityList.isNullOrEmpty()) {
                return false;
            }

            // Returns the flag of the first entry with a matching id and does not look at later
            // duplicates.
            entityList.forEach {
                if (courseLessonID.equals(it.courseLessonId)) {
                    // 匹配成功
                    return it.download;
                }
            }
        } catch (e1: FileNotFoundException) {
            Logger.info("DownloadMusicUtils", "---文件未找到---异常---${e1.message}")
        } catch (e2: IOException) {
            Logger.info("DownloadMusicUtils", "---IO操作异常---${e2.message}")
        } catch (e3: Exception) {
            Logger.info("DownloadMusicUtils", "---未知异常---${e3.message}")
        }

        // Reached when no entry matches or when an exception was logged.
        return false
    }


    /**
     * 下载完成
     *    发送下载完成事件
     */
    private fun postDownloadDone(url: String?) {
        if (TextUtils.isEmpty(url))
            return;

        // Listeners get the URL as the payload, for both a finished download and an existing local
        // copy.
        EventDispatcher.getInstance().dispatch(EventMessage(1048626, url));
    }

    /**
     * One instance per task, bound to that task's URL, which its outcome handlers log and
     * dispatch.
     */
    private class DownloadCallback(private val url: String?): DownloadListener() {
        /**
         * 任务取消时执行
         */
        override fun onCancel() {
            // A cancel while online is only logged; offline it sends the same failure event as
            // onFailure, and neither branch removes the URL from pendingSet.
            if (NetworkUtils2.isNetworkConnected()) {
                Logger.info("DownloadMusicUtils", "资源文件：$url 下载取消")
            } else {
                // 没网的情况视为下载失败
                Logger.info("DownloadMusicUtils", "资源文件：$url 下载失败！！！")
                EventDispatcher.getInstance().dispatch(EventMessage(1048627, url));
            }
        }

        /**
         * 任务下载成功时执行
         */
        override fun onSuccess() {
            Logger.info("DownloadMusicUtils", "资源文件：$url 下载完成")
            // 从下载队列中移除
            pendingSet.remove(url);

            postDownloadDone(url)
        }

        /**
         * 任务下载失败时执行
         */
        override fun onFailure(e: Exception) {
            // After a failure the URL stays in pendingSet, so cancelAll still cancels it and
            // deletes any matching file.
            Logger.info("DownloadMusicUtils", "资源文件：$url 下载失败！！！message = ${e.message}")
            //下载失败
            EventDispatcher.getInstance().dispatch(EventMessage(1048627, url));
        }
    }

}
