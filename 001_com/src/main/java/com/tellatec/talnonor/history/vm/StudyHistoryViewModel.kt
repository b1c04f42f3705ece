/*
 * Loads the user's study history page by page for a paged list. LivePagedListBuilder is driven by
 * a ConcertFactory built with this view model. getRaldaRiaInfo fetches a page from
 * StudyHistoryRepo inside launch, hands it to whichever paging callback it is given, and updates
 * the loading, hasMore and error states. A logged-out user gets the login state and no request.
 * refreshBuilder builds a new factory and result so that a fresh list starts.
 */
package com.tellatec.talnonor.history.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.manager.AppServiceManager
import com.tellatec.talnonor.history.data.repo.StudyHistoryRepo
import com.tellatec.talnonor.home.data.model.CourseInfoBean
import com.sydetra.aiclassroom.live.ui.view.LoadState
import com.example.myapplication.pa.ConcertFactory

class StudyHistoryViewModel : BaseViewModel() {

    /**
     * refreshBuilder replaces this value, so observers of the old LiveData must observe the new
     * one to see reloaded data.
     */
    var result: LiveData<PagedList<CourseInfoBean>>

    private val courses: MutableList<CourseInfoBean> = mutableListOf()
    private val _hasMore = MutableLiveData<Boolean>()
    val hasMore: LiveData<Boolean> = _hasMore

    private val _errorState = MutableLiveData<Exception>()
    val errorState: LiveData<Exception> = _errorState

    // 当前页
    private var pageNum = 1

    /**
     * Only the first request shows LOADING. Later requests keep the current view until their
     * result arrives.
     */
    var isFirstLoadingFlag = true

    private var concertDataSource: DataSource<Int, CourseInfoBean>

    var _result: LiveData<PagedList<CourseInfoBean>>

    init {
        val concertFactory = ConcertFactory(this)
        concertDataSource = concertFactory.create()
        // Pages of 20 match the default pageSize of getRaldaRiaInfo.
        val config =
            PagedList.Config.Builder().setEnablePlaceholders(true).setPageSize(20)
                .setPrefetchDistance(3).build()
        _result = LivePagedListBuilder(concertFactory, config).build()
        result = _result
    }

    fun refreshBuilder() {
        val concertFactory = ConcertFactory(this)
        concertDataSource = concertFactory.create()
        val config =
            PagedList.Config.Builder().setEnablePlaceholders(true).setPageSize(20)
                .setPrefetchDistance(3).build()
        _result = LivePagedListBuilder(concertFactory, config).build()
        result = _result
    }

    fun getRaldaRiaInfo(
        nextPage: Boolean = false,
        pageSize: Int = 20,
        loadInitCallback: PageKeyedDataSource.LoadInitialCallback<Int, CourseInfoBean>? = null,
        loadMoreCallBack: PageKeyedDataSource.LoadCallback<Int, CourseInfoBean>? = null
    ) {
        launch({
            if (isFirstLoadingFlag) {
                _loadingState.value = LoadState.LOADING
            }
            isFirstLoadingFlag = false
            // 请求数据
            if (nextPage) {
                // pageNum changes before the login check. Starting at 1, a next-page call makes it
                // 2 and any other call resets it to 1, even for a logged-out user.
                pageNum++
            } else {
                pageNum = 1
            }
            // 用户未登录
            if (!AppServiceManager.instance.loginService.isLoggedIn()) {
                _loadingState.value = LoadState.LOGIN_VIEW
                return@launch
            }
            // 网络请求
            val resp = StudyHistoryRepo.getRaldaRiaInfo(pageNum, pageSize)
            // courses holds only the latest non-empty page, because it is cleared before each add.
            if (resp?.courses != null && resp.courses.size > 0) {
                courses.clear()
                resp.courses.run {
                    courses.addAll(this)
                    if (nextPage) {
                        loadMoreCallBack?.onResult(this, pageNum)
                    } else {
                        loadInitCallback?.onResult(this, null, pageNum)
                    }
                }
                _loadingState.value = LoadState.CONTENT
            } else {
                // An empty next page keeps CONTENT so earlier rows stay visible. An empty first
                // page passes an empty list and reports EMPTY.
                if (nextPage) {
                    _loadingState.value = LoadState.CONTENT
                } else {
                    if (nextPage) {
                        loadMoreCallBack?.onResult(courses, pageNum)
                    } else {
                        loadInitCallback?.onResult(emptyList(), null, pageNum)
                    }
                    _loadingState.value = LoadState.EMPTY
                }
            }
            // hasMore is true only when page.hasMore equals 1. A null response or page gives
            // false.
            _hasMore.value = resp?.page?.hasMore == 1
        }, {
            _loadingState.value = LoadState.NET_ERROR
            _errorState.value = it
            _hasMore.value = false
        })
    }
}
