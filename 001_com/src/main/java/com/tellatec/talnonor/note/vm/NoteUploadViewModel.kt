/*
 * Runs the note screen's network calls (guide, info, submit) and image uploads through launch, and
 * posts each result to its own LiveData. Info, submit and upload all follow the same order: set
 * LOADING and show the dialog, await the repository, hide the dialog, post the result, then set
 * CONTENT. On failure they hide the dialog and set NET_ERROR. The guide query changes no loading
 * or dialog state.
 */
package com.tellatec.talnonor.note.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.Logger
import app.core.ToastUtils2
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.talnonor.note.data.model.NoteCommitResponse
import com.tellatec.talnonor.note.data.model.NoteGuideResponse
import com.tellatec.talnonor.note.data.model.NoteInfoResponse
import com.tellatec.talnonor.note.data.model.NoteLabelResponse
import com.tellatec.talnonor.note.data.repo.NoteRepo
import com.sydetra.aiclassroom.live.ui.view.LoadState
import com.tellatec.upload.data.model.UpLoadResponse
import com.tellatec.upload.data.repo.UpLoadRepo
import net.rentarex.Triple2
import java.io.File

/**
 * 上传笔记
 */
class NoteUploadViewModel : BaseViewModel() {
    private val TAG = "NoteUploadViewModel"

    /**
     * 笔记标签
     */
    private val _labelResult = MutableLiveData<NoteLabelResponse>()
    val labelResult: LiveData<NoteLabelResponse> = _labelResult

    /**
     * 查询笔记手册
     */
    private val _guideResult = MutableLiveData<NoteGuideResponse>()
    val guideResult: LiveData<NoteGuideResponse> = _guideResult

    /**
     * 查询笔记信息
     */
    private val _infoResult = MutableLiveData<NoteInfoResponse>()
    val infoResult: LiveData<NoteInfoResponse> = _infoResult

    /**
     * 提交笔记
     */
    private val _submitResult = MutableLiveData<NoteCommitResponse>()
    val submitResult: LiveData<NoteCommitResponse> = _submitResult

    private val _upLoadResult = MutableLiveData<UpLoadResponse>()

    /**
     * 文件上传
     */
    val upLoadResult: LiveData<UpLoadResponse> = _upLoadResult

    /**
     * 查询笔记手册
     */
    fun getNoteGuide() {
        // Sends an empty parameter map. Failures are swallowed by the empty handler, so
        // guideResult keeps whatever value it had before.
        launch({
            val params: MutableMap<String, String> = mutableMapOf()
            val result = NoteRepo.getNoteGuide(params)
            _guideResult.value = result
        }, {
        })
    }

    /**
     * 查询笔记信息
     */
    fun getNoteInfo(params: MutableMap<String, String>) {
        launch({
            _loadingState.value = LoadState.LOADING
            _showDialog.value = true
            val result = NoteRepo.getNoteInfo(params)
            _showDialog.value = false
            _infoResult.value = result
            _loadingState.value = LoadState.CONTENT
        }, {
            Logger.error(TAG, "error=${it.message}")
            ToastUtils2.show(it.message)
            _showDialog.value = false
            _loadingState.value = LoadState.NET_ERROR
        })
    }

    /**
     * 提交笔记
     */
    fun submitNoteInfo(params: MutableMap<String, String>) {
        launch({
            _loadingState.value = LoadState.LOADING
            _showDialog.value = true
            val result = NoteRepo.submitNoteInfo(params)
            // The dialog is hidden before the result is posted, so an observer of submitResult
            // already sees the dialog closed.
            _showDialog.value = false
            _submitResult.value = result
            _loadingState.value = LoadState.CONTENT
        }, {
            Logger.error(TAG, "error=${it.message}")
            ToastUtils2.show(it.message)
            _showDialog.value = false
            _loadingState.value = LoadState.NET_ERROR
        })
    }

    /**
     * 文件上传
     */
    fun uploadResource(paths: List<String>) {
        launch({
            _loadingState.value = LoadState.LOADING
            _showDialog.value = true

            // Each path that exists becomes a triple of part name, MIME type and absolute path.
            // Missing files are skipped without any notice.
            val list = ArrayList<Triple2<String, String, String>>()
            val size = paths.size
            for (i in 0 until size) {
                val file = File(paths[i])
                if (file.exists()) {
                    // The part name comes from the index in paths, not from the list position. So
                    // if paths[1] is missing, the parts are named "file" and "file2".
                    val item = Triple2(
                        "file" + if (i == 0) "" else i.toString(),
                        "image/*",
                        file.absolutePath
                    )
                    list.add(item)
                }
            }

            // If no path exists, an empty list is still passed to upLoadFiles.
            val result = UpLoadRepo.upLoadFiles(list)
            _showDialog.value = false
            _upLoadResult.value = result
            _loadingState.value = LoadState.CONTENT
        }, {
            // Unlike info and submit, an upload failure is neither logged nor shown as a toast.
            _showDialog.value = false
            _loadingState.value = LoadState.NET_ERROR
        })

    }
}
