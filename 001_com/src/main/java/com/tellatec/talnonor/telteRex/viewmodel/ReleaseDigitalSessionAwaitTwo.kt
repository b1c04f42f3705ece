package com.tellatec.talnonor.telteRex.viewmodel

import com.tellatec.talnonor.telteRex.bean.ActiveDigitalSession
import kotlinx.coroutines.CoroutineScope

/**
 * ZH: 释放会话前等待一次回调信号。
 * EN: Wait for callback signal once before releasing session.
 */
internal class ReleaseDigitalSessionAwaitTwo(
    private val session: ActiveDigitalSession
) : suspend CoroutineScope.() -> Unit {

    /**
     * ZH: 执行等待动作。
     * EN: Execute await action.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Only session.callbackReady is used; the scope passed in plays no part here.
        session.callbackReady.await()
    }
}
