/*
 * Turns the skin engine's load listener into the result of a suspended coroutine. On success it
 * passes the loaded skin name to every SkinManager listener and then resumes with true. On failure
 * it resumes with false and notifies no one.
 */
package com.sydetra.aiclassroom.skin

import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import app.classroom.util.Logger
import skinengine.SkinEngine.SkinLoadListener

class SkinLoadCallback(private val manager: SkinManager, private val skinName: Ref.ObjectRef<String>, private val continuation: CancellableContinuation<Boolean>) : SkinLoadListener {

    override fun onStart() {}

    override fun onSuccess() {
        Logger.logInfo("SkinManager", "皮肤加载成功")
        manager.listeners.forEach {
            it.onSkinNameChanged(skinName.element)
        }
        continuation.resume(true)
    }

    override fun onFail(error: String?) {
        Logger.logInfo("SkinManager", "皮肤加载失败")
        continuation.resume(false)
    }
}
