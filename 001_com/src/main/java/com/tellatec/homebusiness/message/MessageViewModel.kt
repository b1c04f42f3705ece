package com.tellatec.homebusiness.message

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.homebusiness.message.data.model.MessageBean
import com.tellatec.homebusiness.message.data.repo.MessageRepo
import com.sydetra.aiclassroom.live.ui.view.LoadState

/**
 * Pages through messages from MessageRepo, collects the results in listData, and publishes them
 * through data, loadingState and hasMore. pageNum is shared state: a fresh request resets it to 1.
 * A next-page request raises it first and lowers it again when that page comes back empty or when
 * the second block runs.
 */
class MessageViewModel : BaseViewModel() {
    private val listData = mutableListOf<MessageBean>()
    private val _data = MutableLiveData<List<MessageBean>>()
    val data: LiveData<List<MessageBean>> = _data
    private val _hasMore = MutableLiveData<Boolean>()
    val hasMore: LiveData<Boolean> = _hasMore

    private var pageNum = 1

    /**
     * @param pageSize 每页个数
     * @param manual 是否手动请求，true不显示loading
     * @param nextPage 是否请求下一页数据
     */
    fun getMessageInfo(manual: Boolean = false, nextPage: Boolean = false, pageSize: Int = 20) {
        launch({
            if (!manual) {
                _loadingState.value = LoadState.LOADING
            }
            if (nextPage) {
                pageNum++
            } else {
                pageNum = 1
            }
            val response =
                MessageRepo.getMessageInfo(pageNum.toString(), pageSize.toString())
            // For example, with pageNum at 2, load more raises it to 3, and an empty page drops it
            // back to 2, so the next load-more asks for page 3 again.
            if (response?.list != null && response.list.size > 0) {
                if (!nextPage) listData.clear()
                listData.addAll(response.list)
                _data.value = listData
                _loadingState.value = LoadState.CONTENT
            } else if (nextPage) {
                pageNum--
                _loadingState.value = LoadState.CONTENT
            } else {
                listData.clear()
                _data.value = response?.list
                _loadingState.value = LoadState.EMPTY
            }
            // For example, with a total of 45 and a page size of 20, two pages give 40 loaded and
            // false, and the third page brings 45 and true.
            _hasMore.value = response != null && response.paging?.total == listData.size
        }, {
            if (nextPage) {
                pageNum--
                _loadingState.value = LoadState.CONTENT
            } else _loadingState.value = LoadState.NET_ERROR
        })
    }
}
