/*
 * Loads one group's secondary list page by page from SecondaryListRepo and publishes it through
 * data, hasMore and the loading state inherited from BaseViewModel. getSecondaryList runs inside
 * launch with a success block and an error block. The success block picks the page, fetches it,
 * merges the result into listData and then sets the LiveData values. A first-page call replaces
 * the list and a next-page call appends to it. A failed next-page call keeps the CONTENT state, so
 * the list already shown stays in place.
 */
package com.tellatec.homebusiness.secondarylist.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.cardinflate.data.model.HomeCardEntity
import com.tellatec.homebusiness.secondarylist.data.repo.SecondaryListRepo
import com.sydetra.aiclassroom.live.ui.view.LoadState

class SecondaryListViewModel : BaseViewModel() {
    /**
     * 内部维护列表数据集合
     */
    private val listData = arrayListOf<HomeCardEntity>()

    /**
     * 内部维护liveData，数据会返回给view层观察
     */
    private val _data = MutableLiveData<List<HomeCardEntity>>()
    val data = _data as LiveData<List<HomeCardEntity>>

    /**
     * 是否有更多数据
     */
    private val _hasMore = MutableLiveData<Boolean>()
    val hasMore = _hasMore as LiveData<Boolean>

    /**
     * 维护请求页码
     */
    private var pageNum = 1

    fun getSecondaryList(
        groupId: Int,
        manual: Boolean = false,
        nextPage: Boolean = false,
        pageSize: Int = 10
    ) {
        launch({
            // Manual calls skip LOADING, so the current content stays visible while the request
            // runs.
            if (!manual) {
                _loadingState.value = LoadState.LOADING
            }

            // A next-page call requests the page after the last one fetched, kept once the request
            // returns; any other call restarts at 1. After pages 1 and 2, the next call requests page 3.
            val requestPage = if (nextPage) {
                pageNum + 1
            } else {
                1
            }
            val page = SecondaryListRepo.getSecondaryList(
                groupId = groupId,
                pageNum = requestPage,
                pageSize = pageSize
            )
            // pageNum changes only after the repo call returns without throwing, so a failed
            // next-page call asks for the same page again next time.
            pageNum = requestPage

            val listResult = page?.secondaryList
            if (listResult != null && listResult.size > 0) {
                if (!nextPage) {
                    listData.clear()
                }
                listData.addAll(listResult)
                // The same listData instance is posted on every success, so observers receive one
                // list that grows in place.
                _data.value = listData
                _loadingState.value = LoadState.CONTENT
            } else {
                if (!nextPage) {
                    // An empty first page posts the response's null or empty list and shows EMPTY,
                    // but listData itself keeps its old items.
                    _data.value = page?.secondaryList
                    _loadingState.value = LoadState.EMPTY
                } else {
                    _loadingState.value = LoadState.CONTENT
                }
            }
            // hasMore is true only when the response's page flag equals 1; a null page or flag
            // gives false.
            _hasMore.value = page?.page?.hasMore == 1
        }, {
            //错误返回
            if (nextPage) {
                _loadingState.value = LoadState.CONTENT
            } else {
                _loadingState.value = LoadState.NET_ERROR
            }
        })
    }
}
