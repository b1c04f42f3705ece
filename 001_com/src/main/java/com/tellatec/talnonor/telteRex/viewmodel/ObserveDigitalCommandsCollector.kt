package com.tellatec.talnonor.telteRex.viewmodel

import com.tellatec.talnonor.telteRex.bean.DigitalIntent
import kotlinx.coroutines.flow.FlowCollector

/**
 * ZH: 收集 coordinator 的命令事件流。
 * EN: Collect command event stream from coordinator.
 */
internal class ObserveDigitalCommandsCollector(
    private val coordinator: TelteRexDigitalCoordinator
) : FlowCollector<DigitalIntent> {

    /**
     * ZH: 处理单条 intent。
     * EN: Handle one intent.
     */
    override suspend fun emit(value: DigitalIntent) {
        // Intents are handled one at a time, in order; the next one is not delivered until this
        // call returns.
        when (value) {
            is DigitalIntent.Show -> {
                coordinator.showDigital(value.request)
            }

            DigitalIntent.Hide -> {
                coordinator.hideDigital()
            }
        }
    }
}
