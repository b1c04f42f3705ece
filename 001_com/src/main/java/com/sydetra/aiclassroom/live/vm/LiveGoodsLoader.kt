/*
 * Loads the room's goods and keeps them on the view model.
 */
package com.sydetra.aiclassroom.live.vm

import com.sydetra.aiclassroom.live.bean.LiveShoppingGoodsResponse
import com.sydetra.component.net.Result
import kotlinx.coroutines.CoroutineScope

/**
 * 获取直播间商品列表。
 */
internal class LiveGoodsLoader(private val vm: LiveBootViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val result = vm.repository.liveGoods(vm.roomInfo?.classInfo?.roomId.toString())
        // Only a success replaces goodsList. A failure keeps the old list, while a success with
        // null data clears it.
        if (result is Result.Success) {
            vm.goodsList = result.data?.allGoodsInfo
        }
    }
}
