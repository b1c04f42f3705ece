/*
 * Builds the paging data source for course history: each create() call makes a new
 * ConcertPageKeyedDataSource around the same view model, posts it to sourceLiveData, and returns
 * it to the paging library.
 */
package com.example.myapplication.pa

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.tellatec.talnonor.history.vm.StudyHistoryViewModel
import com.tellatec.talnonor.home.data.model.CourseInfoBean

class ConcertFactory(var mStudyHistoryViewModel: StudyHistoryViewModel) :
    DataSource.Factory<Int, CourseInfoBean>() {
    private var sourceLiveData = MutableLiveData<ConcertPageKeyedDataSource>()
    override fun create(): DataSource<Int, CourseInfoBean> {
        var connectDataSource =
            ConcertPageKeyedDataSource(mStudyHistoryViewModel)
        sourceLiveData.postValue(connectDataSource)
        return connectDataSource
    }
}
