/*
 * Builds selectable grade and study lists from the option config, and runs two background
 * operations through the inherited launch helper: saving user info and uploading local image
 * files. Each operation sets the inherited loading state to LOADING, publishes its response
 * through its own LiveData (saveInfoResult or upLoadResult), then sets CONTENT. If it fails, it
 * sets NET_ERROR and hides the dialog.
 */
package com.tellatec.passservice.user.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.Logger
import app.core.ToastUtils2
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.commonservice.AppOptions
import com.tellatec.passservice.user.UserInfoManager
import com.tellatec.passservice.user.data.datasource.UserInfoRepo
import com.tellatec.passservice.user.data.model.SelectItemModel
import com.tellatec.passservice.user.data.model.UserInfoResponse
import com.sydetra.aiclassroom.live.ui.view.LoadState
import com.tellatec.upload.data.model.UpLoadResponse
import com.tellatec.upload.data.repo.UpLoadRepo
import net.rentarex.Triple2
import java.io.File

class UserInfoViewModel : BaseViewModel() {
    private val TAG = "UserInfoViewModel";

    private val _saveInfoResult = MutableLiveData<UserInfoResponse>()
    val saveInfoResult: LiveData<UserInfoResponse> = _saveInfoResult

    private val _upLoadResult = MutableLiveData<UpLoadResponse>()
    val upLoadResult: LiveData<UpLoadResponse> = _upLoadResult

    /**
     * Each configured grade becomes one item, marked selected only when its id equals
     * currentGradeId. An id that matches no option gives a list with nothing selected.
     */
    fun getGradeData(currentGradeId: String): List<SelectItemModel> {
        val data = mutableListOf<SelectItemModel>()
        for ((id, name) in AppOptions.UserInfoConfig.gradeOptions()) {
            data.add(
                SelectItemModel(
                    id,
                    name,
                    id == currentGradeId
                )
            )
        }
        return data
    }

    /**
     * Works like getGradeData, but over the study options, and compares each id with
     * currentStudyId.
     */
    fun getStudyData(currentStudyId: String): List<SelectItemModel> {
        val data = mutableListOf<SelectItemModel>()
        for ((id, name) in AppOptions.UserInfoConfig.studyOptions()) {
            data.add(
                SelectItemModel(
                    id,
                    name,
                    id == currentStudyId
                )
            )
        }
        return data
    }


    /**
     * 保存
     */
    fun updateUserInfo(params: MutableMap<String, String>) {
        launch({
            _loadingState.value = LoadState.LOADING
            _showDialog.value = true
            val response = UserInfoRepo.updateUserInfo(params)
            // The device code is handled before the response is posted, so observers of
            // saveInfoResult only see it after that step.
            UserInfoManager.handleDeviceCode(response)
            _showDialog.value = false
            _saveInfoResult.value = response
            _loadingState.value = LoadState.CONTENT
        }, {
            // A failed save logs the message, shows it as a toast, hides the dialog and sets
            // NET_ERROR.
            Logger.log(TAG, "error=${it.message}")
            ToastUtils2.show(it.message)
            _showDialog.value = false
            _loadingState.value = LoadState.NET_ERROR
        })
    }

    /**
     *上传资源
     */
    fun uploadResource(paths: List<String>) {
        launch({
            _loadingState.value = LoadState.LOADING

            val paramsList = mutableListOf<Triple2<String, String, String>>()

            // Field names come from each path's position in the original list, and paths whose
            // file does not exist are skipped. So for paths [a, b, c] with b missing, the fields
            // are "file" and "file2".
            for ((index, value) in paths.withIndex()) {
                val file = File(value)
                if (file.exists()) {
                    paramsList.add(
                        Triple2(
                            "file${if (index == 0) "" else index}",
                            "image/*",
                            file.absolutePath
                        )
                    )
                }
            }

            // If no file exists, an empty list is still passed to upLoadFiles.
            val response = UpLoadRepo.upLoadFiles(paramsList)
            _upLoadResult.value = response
            _loadingState.value = LoadState.CONTENT
        }, {
            // Unlike a failed save, a failed upload is neither logged nor shown as a toast.
            _showDialog.value = false
            _loadingState.value = LoadState.NET_ERROR
        })
    }
}
