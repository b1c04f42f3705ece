/*
 * View model that gives read-only LiveData views over private mutable fields for a study's detail,
 * its check dialog info and the result of a course exchange. Each public method hands launch a
 * block that calls StudyDetailRepo and a block that gets the failure's exception, and each block
 * writes its outcome into the matching field.
 */
package com.tellatec.talnonor.detail.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.talnonor.detail.data.model.CheckInfoResponse
import com.tellatec.talnonor.detail.data.model.StudyDetailResponse
import com.tellatec.talnonor.detail.data.repo.StudyDetailRepo

class DetailViewModel : BaseViewModel() {
    companion object {
        private const val TAG = "DetailViewModel"
    }

    private val _detail: MutableLiveData<StudyDetailResponse> = MutableLiveData()
    val detail: LiveData<StudyDetailResponse> = _detail

    private val _checkInfo: MutableLiveData<CheckInfoResponse> = MutableLiveData()
    val checkInfo: LiveData<CheckInfoResponse> = _checkInfo

    private val _exchangeSuccess: MutableLiveData<Boolean> = MutableLiveData()
    val exchangeSuccess: LiveData<Boolean> = _exchangeSuccess

    private val _exchangeMsg: MutableLiveData<String> = MutableLiveData()
    val exchangeMsg: LiveData<String> = _exchangeMsg

    private val _detailErrorMsg = MutableLiveData<String>()
    val detailErrorMsg: LiveData<String> = _detailErrorMsg


    /**
     * All three ids default to zero and go to the repository unchanged.
     */
    fun getStudyDetail(courseId: Int = 0, goodId: Int = 0, lessonId: Int = 0) {
        launch({
            //此处未请求到数据 会直接走到cath
            val result =
                StudyDetailRepo.getStudyDetail(courseId, goodId, lessonId)
            _detail.value = result
        }, { e ->
            "${e.message}"
            // If the exception has no message, toString turns the null into the text "null".
            _detailErrorMsg.value = e.message.toString()
        })
    }

    fun getCheckDialogInfo(courseId: Int) {
        launch({
            val result =
                StudyDetailRepo.getCheckDialogInfo(courseId)
            // On failure this method sets no field, so checkInfo keeps its last value.
            _checkInfo.value = result
        }, { e ->
            "${e.message}"
        })

    }

    //兑换商品
    fun exchangeCourse(cardType: Int, courseId: Int) {
        launch({
            StudyDetailRepo.exchangeCourse(
                cardType,
                courseId
            )
            // The success flag is set before the message, so a flag observer may still read the
            // earlier message.
            _exchangeSuccess.value = true
            _exchangeMsg.value = "兑换成功"
        }, { e ->
            "${e.message}"
            _exchangeSuccess.value = false
            // Unlike the detail error path, a null exception message is stored here as null.
            _exchangeMsg.value = e.message
        })
    }
}
