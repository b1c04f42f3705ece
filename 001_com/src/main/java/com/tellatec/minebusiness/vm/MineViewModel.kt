/*
 * Holds the personal-center screen state in three LiveData streams: the config grid, the
 * grade-equity info and the order-marker data. Each stream is filled by a launch call that fetches
 * from MineRepo and only logs on failure. The update methods take pushed red-dot events or marker
 * data plus a map of list models. They reset every item's flag or marker text, re-mark the items
 * whose id matches, and refresh each adapter. Config results are compared by their string form
 * first, so identical data is not posted again.
 */
package com.tellatec.minebusiness.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.tellatec.archservice.vm.BaseViewModel
import com.tellatec.manager.AppServiceManager
import com.tellatec.minebusiness.data.model.MineConfigModel
import com.tellatec.minebusiness.data.model.MineListModel
import com.tellatec.minebusiness.data.model.MineMyOrderMarkerRepo
import com.tellatec.minebusiness.data.model.MineUserEquityRepo
import com.tellatec.minebusiness.data.repo.MineRepo
import com.tellatec.reddotinterface.model.RedDotInfoResponse

import component.event.EventDispatcher
import app.event.EventMessage

import app.core.Logger

class MineViewModel : BaseViewModel() {

    companion object {
        private const val TAG: String = "MineViewModel"
    }

    /**
     * The outer list holds groups and each inner list holds items; getMineData posts here only
     * when the contents change.
     */
    private val _result = MutableLiveData<List<List<MineConfigModel>>>()
    val result: LiveData<List<List<MineConfigModel>>>
        get() = _result

    private val _resultEquity = MutableLiveData<MineUserEquityRepo>()
    val resultEquity: LiveData<MineUserEquityRepo>
        get() = _resultEquity

    private val _resultOrderMarker = MutableLiveData<MineMyOrderMarkerRepo>()
    val resultOrderMarker: LiveData<MineMyOrderMarkerRepo>
        get() = _resultOrderMarker

    /**
     * 两组配置数据拼成字符串后对比，相同返回true
     */
    private fun contrastData(
        firstData: List<List<MineConfigModel>>?,
        second: List<List<MineConfigModel>>?
    ): Boolean {
        // Returns false when either side is null, so the first load, when the current value is
        // still null, always posts.
        if (firstData != null && second != null) {
            val firstStr = StringBuilder()
            val secondStr = StringBuilder()
            firstData.forEach { d ->
                d.forEach { list ->
                    firstStr.append(list.toString())
                }
            }
            second.forEach { d ->
                d.forEach { list ->
                    secondStr.append(list.toString())
                }
            }
            // Equality depends on MineConfigModel.toString, and grouping is not encoded: [[a],[b]]
            // and [[a,b]] build the same string and count as equal.
            if (firstStr.toString() == secondStr.toString()) {
                return true
            }
            return false
        }
        return false
    }

    private fun findAndUpdateListView(
        serverRedDotData: RedDotInfoResponse?,
        mineListModel: MineListModel?
    ): Boolean {
        if (serverRedDotData == null) return false
        if (mineListModel == null) return false

        // A missing or empty server list clears every dot and reports false, so this list counts
        // as having no dot.
        if (serverRedDotData.list == null || serverRedDotData.list.isEmpty()) {
            mineListModel.list.forEach {
                it.isShowRedDot = false
            }
            mineListModel.adapter.notifyDataSetChanged()
            return false
        }

        // Flags are reset first so items the server no longer lists lose their dot; the nested
        // loop then costs list sizes multiplied.
        mineListModel.list.forEach {
            it.isShowRedDot = false
        }

        // Becomes true once at least one server id matches an item in this list.
        var hasRedDot = false
        serverRedDotData.list!!.forEach {
            mineListModel.list.forEach { mineListModelChild ->
                if (mineListModelChild.id == it.id) {
                    mineListModelChild.isShowRedDot = true
                    hasRedDot = true
                }
            }
        }
        mineListModel.adapter.notifyDataSetChanged()
        return hasRedDot
    }

    private fun findAndUpdateListViewMarker(
        serverRedDotData: MineMyOrderMarkerRepo?,
        mineListModel: MineListModel?
    ) {
        if (mineListModel == null) return

        // A null repo or an empty marker list clears all markers on this list.
        if (serverRedDotData == null || serverRedDotData.list.isNullOrEmpty()) {
            mineListModel.list.forEach {
                it.markerStr = ""
            }
            mineListModel.adapter.notifyDataSetChanged()
            return
        }

        //置空原有角标
        mineListModel.list.forEach {
            // Cleared first so stale markers do not survive on items absent from the new data.
            it.markerStr = ""
        }

        //遍历新的角标,并找到匹配的id更新对应角标
        serverRedDotData.list?.forEach { marker ->
            mineListModel.list.forEach { mine ->
                if (mine.id == marker.id) {
                    // If the server sends duplicate ids, the later entry overwrites the earlier
                    // one.
                    mine.markerStr = marker.market
                }
            }
        }
        mineListModel.adapter.notifyDataSetChanged()
    }

    fun updateMainUi(event: EventMessage, dataMap: Map<Int, MineListModel>) {
        Logger.e("--------minefragment-----收到-----EVENT_RED_DOT_INFO")
        //当事件为刷新红点的事件时
        if (event.data == null)
            return
        // Other payload types are ignored; the check lets event.data be used as RedDotInfoResponse
        // below.
        if (event.data !is RedDotInfoResponse) return
        val redDotData = event.data

        // Holds one result per list model, so contains(true) below acts as an OR across all lists.
        val orList = mutableListOf<Boolean>()
        dataMap.forEach { (_, mineListModel) ->
            orList.add(findAndUpdateListView(redDotData, mineListModel))
        }
        // 广播是否有任一列表显示红点
        EventDispatcher.getInstance().apply {
            // Dispatched for every valid red-dot event, with false when no list shows a dot.
            dispatch(EventMessage(1048584, orList.contains(true)))
        }
    }

    fun updateMyOrderMarker(mineMyOrderMarkerRepo: MineMyOrderMarkerRepo?, dataMap: Map<Int, MineListModel>?) {
        // A failure in one list's update is caught here, so the lists after it in the map are
        // skipped.
        try {
            dataMap?.forEach { (_, mineListModel) ->
                findAndUpdateListViewMarker(mineMyOrderMarkerRepo, mineListModel)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 等级权益信息获取
     */
    fun getGradeEquity() {
        this.launch(
            {
                val resultModel = MineRepo.getGradeEquity()
                // Each success overwrites the equity value, even when it has not changed.
                _resultEquity.value = resultModel
            }, {
                Logger.e("等级权益获取失败error=${it.message}")
            })
    }

    /**
     * 获取mine主页面的数据
     */
    fun getMineData() {

        this.launch(
            {
                Logger.d(TAG, "开始请求 config/personal_center 接口")
                val resultModels = MineRepo.getMineData()
                if (contrastData(_result.value, resultModels)) {
                    Logger.d(TAG, "个人中心配置数据相同，无需刷新！")
                    // Leaves the success lambda without assigning, so observers are not notified
                    // again.
                    return@launch
                }
                _result.value = resultModels
            }, {
                Logger.e(TAG, "config/personal_center, e=${it.message}")
            })
    }

    fun getMyOrderMarker() {
        this.launch(
            {
                val resultModel = MineRepo.getMyOrderMarker()
                _resultOrderMarker.value = resultModel
            }, {
                Logger.e("我的订单角标获取失败error=${it.message}")
            })
    }

    /**
     * 上报红点消息
     * @param id :String
     */
    fun reportRedDot(id: String) {
        // Only delegates the report; no local list or red-dot flag is changed here.
        AppServiceManager.redDotService.reportReadRedDot(id)
    }
}
