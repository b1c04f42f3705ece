/*
 * Backs an audio play-and-record screen. It chooses which path to play, builds an MD5 request
 * signature, and runs repository calls through launch, publishing the results as LiveData. Screens
 * observe the read-only fields, and only this class writes the private mutable ones. getAudioInfo
 * moves _loadingState from LOADING to CONTENT, or to NET_ERROR in its error block. The upload
 * methods instead set CONTENT or publish a fallback value.
 */
package com.tellatec.videobusiness.audio.vm

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.Logger
import com.tellatec.archservice.vm.BaseViewModel
import com.sydetra.aiclassroom.live.ui.view.LoadState
import com.tellatec.upload.model.AudioUploadParamEntity
import com.tellatec.videobusiness.audio.data.model.AudioInfoResp
import com.tellatec.videobusiness.audio.data.model.AudioUploadSubmitResp
import com.tellatec.videobusiness.audio.data.repo.AudioRepo
import com.tellatec.videobusiness.utils.AudioDownloader
import component.toolkit.utils.encrypt.MD5Utils
import java.util.Locale

class AudioPlayRecordViewModel : BaseViewModel() {

    private val _pagers = MutableLiveData<List<String>?>()
    val pagers: LiveData<List<String>?> = _pagers

    /*获取音频详情实体*/
    private val _result = MutableLiveData<AudioInfoResp?>()
    val result: LiveData<AudioInfoResp?> = _result
    private val _upDataParam = MutableLiveData<AudioUploadParamEntity?>()
    val upDataParam: LiveData<AudioUploadParamEntity?> = _upDataParam


    /** 上传结果信息*/
    private val _submitResult = MutableLiveData<AudioUploadSubmitResp?>()
    val submitResult: LiveData<AudioUploadSubmitResp?> = _submitResult

    /**
     * 获取音频二进制文件地址
     * @param netUrl 用来下载的音频网络路径
     * @return 准备播放的音频地址路径
     */
    fun getAudioFileUrl(netUrl: String?): String {
        // 如果没有 网络链接则不允许播放
        if (TextUtils.isEmpty(netUrl)) {
            return ""
        } else {
            val audioDownloader = AudioDownloader()
            val cachePath = audioDownloader.findCachedFile(netUrl)
            // A cached path still marked .downloading counts as missing, so a partly written file
            // is never returned. downloadFile is called again, and the network URL is returned
            // meanwhile.
            if (TextUtils.isEmpty(cachePath) || cachePath.orEmpty().contains(".downloading")) {
                // 如果本地不存在音频文件 启动下载 并直接播放网络地址
                audioDownloader.downloadFile(netUrl, AudioDownloadCallback(netUrl))
            } else {
                Logger.e("-------本地存在音频文件 $netUrl")
                // 如果本地存在音频文件 示播放本地文件
                return cachePath.orEmpty()
            }
        }
        // Reached only after a download has started. Playback streams from netUrl, and a later
        // call can return the cached file once it has finished.
        return netUrl.toString()
    }

    /**
     * Only logs the outcome. A finished download does not change what getAudioFileUrl has already
     * returned.
     */
    class AudioDownloadCallback(private val netUrl: String?) : AudioDownloader.DownloadListener {
        override fun onFailure() {
            Logger.e("-------音频文件下载失败 $netUrl")
        }

        override fun onSuccess(path: String) {
            Logger.e("-------音频文件下载完成 $netUrl")
        }
    }


    /**
     * Keys are sorted so the signature does not depend on map order, joined as key=value with &,
     * then MD5-hashed and upper-cased. Example: {b=2, a=1} becomes "a=1&b=2" before hashing.
     */
    fun getSign(map: Map<String, String>): String {
        var sign = ""
        val keyset = map.keys.sorted()
        keyset.forEachIndexed { index, s ->
            sign += (if (index == 0) "$s=${map[s]}" else "&$s=${map[s]}")
        }
        val signMd5 = MD5Utils.md5String(sign).uppercase(Locale.ROOT)
        return signMd5
    }


    /*获取音频详情*/
    fun getAudioInfo(map: HashMap<String, String>) {
        launch({
            _loadingState.value = LoadState.LOADING
            val audioInfoResp = AudioRepo.getAudioInfo(map)
            _result.value = audioInfoResp
            // The pager images come from the same response, so a null response clears both result
            // and pagers.
            _pagers.value = audioInfoResp?.imageList
            _loadingState.value = LoadState.CONTENT
        }, {
            _loadingState.value = LoadState.NET_ERROR
        })

    }


    /** 部分内容上传获取参数方法*/
    fun getFollowUpAudioUploadParam(map: Map<String, String>) {
        launch({
            _upDataParam.value = AudioRepo.getFollowUpAudioUploadParam(map)
            _loadingState.value = LoadState.CONTENT

        }, {
            // Publishing null on failure lets observers tell a failed fetch apart from a missing
            // update.
            _upDataParam.value = null
        })
    }

    fun reportAudioProgress(map: Map<String, String>) {
        launch({
            AudioRepo.reportAudioProgress(map)
            Logger.e("AudioPlayRecordActivity:: reportProgress ---- 上传进度完成")

        }, {
        })
    }

    /**
     * Calls the submit endpoint but, unlike submitAudioUploadParam, publishes nothing and ignores
     * failures.
     */
    fun reportUploadFail(map: Map<String, String>) {
        launch({
            AudioRepo.submitAudioUploadParam(map)
        }, {
        })
    }


    /** 上传结果回调方法*/
    fun submitAudioUploadParam(map: Map<String, String>) {
        launch({
            _submitResult.value = AudioRepo.submitAudioUploadParam(map)

        }, {
            // An empty response replaces null, so observers still receive a value after a failed
            // submit.
            _submitResult.value = AudioUploadSubmitResp()

        })
    }


}
