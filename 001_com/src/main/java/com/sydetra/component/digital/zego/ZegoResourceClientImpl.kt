/*
 * Wraps the Zego digital-human resource singleton behind IDigitalHumanResource. It turns the
 * callback-based preload into a suspend call and runs unload on the IO dispatcher. Both methods
 * report a Pair of success flag and status message. A null config bean makes preload throw, while
 * delete catches that failure and returns a false pair.
 */
package com.sydetra.component.digital.zego

import android.content.Context
import com.sydetra.component.digital.bean.DigitalConfigResourceBean
import com.sydetra.component.digital.interfaces.IDigitalHumanResource
import im.zego.digitalmobile.ZegoDigitalHumanResource
import im.zego.digitalmobile.config.ZegoDigitalMobileAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

class ZegoResourceClientImpl : IDigitalHumanResource {
    override suspend fun preload(
        context: Context?,
        resourceConfigBean: DigitalConfigResourceBean?
    ) = suspendCancellableCoroutine { continuation ->
        val resourceConfigBean = requireNotNull(resourceConfigBean)

        val digitalMobileAuth = ZegoDigitalMobileAuth(
            resourceConfigBean.appId,
            resourceConfigBean.userId,
            resourceConfigBean.token,
        )

        ZegoDigitalHumanResource.INSTANCE.preload(
            context,
            digitalMobileAuth,
            resourceConfigBean.digitalHumanId,
            object : ZegoDigitalHumanResource.PreloadCallback {
                // Progress updates are ignored, so the coroutine resumes only on error or success.
                override fun onProgress(percent: Int) {
                    //百分比
                }
                override fun onError(code: Int, msg: String?) {
                    // The error code and message exist only inside the returned text.
                    continuation.resume(Pair(false, "下载失败 code: $code  msg: $msg "))
                }

                override fun onSuccess() {
                    continuation.resume(Pair(true, "下载成功"))
                }
            }
        )
    }

    override suspend fun delete(
        context: Context?,
        resourceConfigBean: DigitalConfigResourceBean?
    ) = withContext(Dispatchers.IO) {
        // Exceptions from unload are returned as a false result, including the null-bean failure
        // from the !! below.
        try {
            ZegoDigitalHumanResource.INSTANCE.unload(
                context,
                resourceConfigBean!!.digitalHumanId
            )
            Pair(true, "删除成功")
        } catch (e: Exception) {
            Pair(false, "删除失败 ${e.message}")
        }
    }
}
