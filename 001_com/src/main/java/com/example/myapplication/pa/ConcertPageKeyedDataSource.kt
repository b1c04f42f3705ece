/*
 * Supplies CourseInfoBean pages of PAGE_SIZE (20) items by handing each load to the view model's
 * getRaldaRiaInfo.
 */
package com.example.myapplication.pa

import androidx.paging.PageKeyedDataSource
import com.tellatec.talnonor.history.vm.StudyHistoryViewModel
import com.tellatec.talnonor.home.data.model.CourseInfoBean

class ConcertPageKeyedDataSource(var mStudyHistoryViewModel: StudyHistoryViewModel) :
    PageKeyedDataSource<Int, CourseInfoBean>() {

    var FIRST_PAGE = 1
    val PAGE_SIZE = 20
    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, CourseInfoBean>
    ) {
        // Initial load passes false and fills only the initial-callback slot; the key and size in
        // params are not passed on.
        mStudyHistoryViewModel.getRaldaRiaInfo(false, PAGE_SIZE, callback, null)
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, CourseInfoBean>) {
        // Append passes true and the LoadCallback in the last slot; params.key is not passed, so
        // page position is left to the view model.
        mStudyHistoryViewModel.getRaldaRiaInfo(true, PAGE_SIZE, null, callback)
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, CourseInfoBean>
    ) {

    }
}
