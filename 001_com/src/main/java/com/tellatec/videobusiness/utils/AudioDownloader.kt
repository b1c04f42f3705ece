/*
 * Downloads audio files into an audio_course folder under the app's cache directory and looks them
 * up again later. Both methods name the file with HashUtils.hash of its URL, which is how
 * findCachedFile finds what downloadFile saved.
 */
package com.tellatec.videobusiness.utils

import android.text.TextUtils
import app.http.listener.DownloadListener as DownloadCallback
import app.core.AppHolder
import app.core.Logger
import app.core.NetworkUtils2
import app.http.HttpClient
import app.util.HashUtils
import java.io.File

class AudioDownloader {
    // 缓存路径，根据自己情况具体改变
    private val audioCacheDir = AppHolder.getInstance().app.cacheDir.absolutePath + File.separator + "audio_course"

    /**
     * Hands the saved path to onSuccess when the download completes and calls onFailure on error.
     * A cancel is only logged, so the listener gets no call. overwrite(true) replaces an earlier
     * download of the same URL.
     */
    fun downloadFile(url : String?, mUpLoadAudioEven : DownloadListener){
        Logger.e("downloadFile :: 资源文件：$url 即将开始下载...")
        val name = HashUtils.hash(url.orEmpty())
        HttpClient.getInstance()
            .download()
            .url(url)
            .fileName(name)
            .fileDir(audioCacheDir)
            .tag(url)
            .build()
            .overwrite(true)
            .execute(object : DownloadCallback() {
                override fun onCancel() {
                    if (NetworkUtils2.isNetworkAvailable()) {
                        Logger.e("downloadFile:: 资源文件：$url 下载取消")
                    } else {
                        Logger.e("downloadFile:: 资源文件：$url 下载失败！！！")
                    }
                }

                override fun onComplete() {
                    Logger.e("downloadFile:: 资源文件：$url 下载完成")
                    mUpLoadAudioEven.onSuccess(audioCacheDir + "/" + name)
                }

                override fun onError(e: Exception) {
                    Logger.e("downloadFile:: 资源文件：$url 下载失败！！！" + "message = " + e.message)
                    mUpLoadAudioEven.onFailure()
                }
            })
    }


    /**
     * Returns the absolute path of the first cached file whose name starts with the URL's hash. It
     * returns an empty string when the URL is empty, contains no '.', or matches nothing. A
     * missing cache folder is created along the way.
     */
    fun findCachedFile(url: String?) : String{
        if(TextUtils.isEmpty(url)){
            return ""
        }
        val fileName = HashUtils.hash(url.orEmpty())
        //1.检查有没有这个文件
        if (url != null && url.lastIndexOf(".") != -1) {
            val file = File(audioCacheDir)
            if (!file.exists()) {
                file.mkdirs()
            }
            val files = file.listFiles()
            if (files != null && files.isNotEmpty()) {
                for (file1 in files) {
                    val name = file1.name
                    if (!TextUtils.isEmpty(name)) {
                        if (name.startsWith(fileName)) {
                            return file1.absolutePath
                        }
                    }
                }
            }
        }
        return ""
    }


    interface DownloadListener{
        fun onSuccess(path: String)
        fun onFailure()
    }
}
