/*
 * Loads a student's magic-coin summary for a lesson and a paged coin ranking from
 * MagicCoinRepository, each in a coroutine tied to the ViewModel, and exposes them through
 * LiveData. On success the data is stored; errors are logged and shown as a toast, and the
 * previous value stays in place. Only the ranking call drives loadState, which moves to LOADING
 * before the request and back to CONTENT on either outcome.
 */
package com.sydetra.aiclassroom.live.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.sydetra.aiclassroom.live.bean.RankBean
import com.sydetra.aiclassroom.live.bean.UserLessonMagicCoinBean
import com.sydetra.aiclassroom.live.repo.MagicCoinRepository
import com.sydetra.aiclassroom.live.ui.view.LoadState
import com.sydetra.component.net.Result
import app.classroom.util.ToastHelper
import kotlinx.coroutines.launch

class MagicCoinViewModel : ViewModel() {

    private val repository: MagicCoinRepository by lazy { MagicCoinRepository() }
    val rank = MutableLiveData<RankBean>()
    val lessonMagicCoin= MutableLiveData<UserLessonMagicCoinBean>()
    /**
     * Set only by getRankCoinList; getLessonMagicCoin does not change it.
     */
    val loadState = MutableLiveData<LoadState>()

    fun getLessonMagicCoin( studentId: String, classroomId: String,scheduleClassId: String,){
        viewModelScope.launch {
            val result = repository.getLessonMagicCoinSummary(studentId, classroomId, scheduleClassId)

            when(result){
                is Result.Success ->{
                    lessonMagicCoin.value=result.data
                }
                is Result.Error ->{
                    LogUtils.e(
                        "MagicCoinViewModel",
                        "接口请求错误， errorMsg=${result.msg}",
                    )
                    ToastHelper.showToast(result.msg, 0, 3)
                }

            }
        }
    }
    /**
     * The page and size strings are passed to the repository unchanged.
     */
    fun getRankCoinList(studentId: String,classId: String,subclassId: String, classroomId: String,scheduleClassId: String,page:String,size:String){
        viewModelScope.launch {
            loadState.value = LoadState.LOADING
            val result = repository.getMagicCoinRank(studentId, classId,subclassId,classroomId,scheduleClassId,page,size)
            when (result) {
                is Result.Success ->{
                    // A successful response with null data keeps the last ranking rather than
                    // clearing it.
                    if (result.data!=null){
                        rank.value=result.data
                    }
                    loadState.value = LoadState.CONTENT
                }
                is Result.Error ->{
                    LogUtils.e(
                        "MagicCoinViewModel",
                        "接口请求错误， errorMsg=${result.msg}",
                    )
                    ToastHelper.showToast(result.msg, 0, 3)
                    // Reset to CONTENT even on failure, so the loading indicator stops and any
                    // earlier ranking stays visible.
                    loadState.value = LoadState.CONTENT
                }

            }

        }
    }

}
