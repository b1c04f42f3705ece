/*
 * Forwards each emitted digital state to the activity's digital UI update.
 */
package com.tellatec.talnonor.telteRex.activity

import com.tellatec.talnonor.telteRex.bean.DigitalViewData
import kotlinx.coroutines.flow.FlowCollector

/**
 * 数字状态收集器：收到新的数字状态数据后更新数字 UI 状态
 */
class DigitalStateCollector(private val activity: TelteRexCoursewareActivity) : FlowCollector<DigitalViewData?> {
    // 当数字状态数据发生变化时，更新数字 UI 状态
    override suspend fun emit(value: DigitalViewData?) {
        handleDigitalData(value)
    }

    private suspend fun handleDigitalData(data: DigitalViewData?) {
        // A value must be non-null here: the !! assertion throws NullPointerException when the
        // flow emits null.
        activity.updateDigitalUiState(data!!)
    }
}
