/*
 * Starts a digital human in three steps: preload the business's settings through impl's
 * repository, pick vendor and render mode from the reply, then hand everything to
 * impl.startDigitalInnerFor. Each failure found here is reported through
 * mainThreadCallback.onDigitalError and ends the function, and the vendor-specific preload is
 * fired alongside the start.
 */
package com.sydetra.busi.digital.impl

import android.content.Context
import app.digital2.OneByOneDigitalCallback
import com.sydetra.busi.digital.bean.DigitalPreloadRequest
import com.sydetra.busi.digital.bean.DigitalStartConfig
import com.sydetra.component.net.Result
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext

/**
 * Outcomes reach the caller only through mainThreadCallback; the function returns nothing.
 */
internal suspend fun startDigitalCoroutine(
    startConfig: DigitalStartConfig,
    impl: DigitalBusinessImpl,
    mainThreadCallback: OneByOneDigitalCallback,
    context: Context
) {
    // Throwable is caught, so errors as well as exceptions are reported; cancellation is rethrown.
    // A null message falls back to fixed text.
    try {
        // ---------- 0) 预加载 ----------
        val preloadReq =
            DigitalPreloadRequest(startConfig.business_type).apply {
                business_id = startConfig.business_id
                business_extend = startConfig.business_extend
            }
        val preloadRes = impl.peekRepository().preload(preloadReq)
        // A cancelled start ends here rather than reporting its request's cancellation as an error.
        coroutineContext.ensureActive()
        // Error results pass the server's errorCode and msg through; a Success with null data
        // becomes code -999.
        when (preloadRes) {
            is Result.Error -> {
                // 预加载失败即无法启动
                mainThreadCallback.onDigitalError(preloadRes.errorCode, preloadRes.msg)
                return
            }

            is Result.Success -> {
                val preloadData =
                    preloadRes.data ?: run {
                        mainThreadCallback.onDigitalError(-999, "预加载接口返回为空")
                        return
                    }

                // These labels only build a description string; the branches below test the raw
                // vendor and render_mode numbers.
                val bestRenderStrategyDescription =
                    when (preloadData.render_mode) {
                        0 -> "自主决策"
                        1 -> "云渲染"
                        2 -> "端渲染"
                        else -> "云渲染"
                    }
                val bestVendorStrategyDescription =
                    when (preloadData.vendor) {
                        2 -> "腾讯"
                        else -> "即构"
                    }
                // 仅构造描述文本，不做输出
                "服务端下发 渲染厂商：${bestVendorStrategyDescription}  渲染模式：$bestRenderStrategyDescription"

                // Vendor 2 goes through render-mode resolution, vendor 1 skips it, and any other
                // value ends with -999.
                if (preloadData.vendor == 2) {
                    // Fired without waiting, and only when the server offers device rendering
                    // (mode 2) or leaves the choice open (mode 0); mode 1 skips it.
                    if (preloadData.render_mode == 2 || preloadData.render_mode == 0) {
                        impl.peekPreloadDelegate().triggerTencentPreloadAsync(
                            context,
                            preloadData.digital_human_list ?: emptyList()
                        )
                    }
                    // The server's mode is first refined for this device; that result then feeds
                    // the vendor choice.
                    val bestRenderMode = impl.resolvePreciseRenderModeFor(context, preloadData)
                    val digitalVendor = impl.resolveStartVendorFor(
                        preloadData,
                        bestRenderMode,
                        startConfig,
                    )
                    // 回落到即构时固定使用云渲染
                    val resolveRenderMode = if (digitalVendor == 1) 1 else bestRenderMode
                    // Example: vendor 2, resolved mode 2; if resolveStartVendorFor returns 1 the
                    // start uses vendor 1 with mode 1, otherwise mode 2 is kept.
                    impl.startDigitalInnerFor(
                        context = context,
                        preloadData = preloadData,
                        startConfig = startConfig,
                        digitalVendor = digitalVendor,
                        bestRenderMode = resolveRenderMode,
                        mainThreadCallback = mainThreadCallback,
                    )
                } else if (preloadData.vendor == 1) {
                    // Vendor 1 also preloads in the background, sending an empty list when
                    // digital_human_list is null.
                    impl.peekPreloadDelegate().triggerZegoPreloadAsync(
                        context,
                        preloadData.digital_human_list ?: emptyList(),
                    )
                    //即构不需要处理渲染策略，固定云渲染直接启动
                    impl.startDigitalInnerFor(
                        context = context,
                        preloadData = preloadData,
                        startConfig = startConfig,
                        digitalVendor = 1,
                        bestRenderMode = 1,
                        mainThreadCallback = mainThreadCallback,
                    )
                } else {
                    // Unknown vendors get a fixed message; there is no fallback to a default
                    // vendor.
                    mainThreadCallback.onDigitalError(-999, "厂商暂不支持")
                    return
                }
            }
        }
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        // 仅构造描述文本，不做输出
        "startDigital 异常: ${e.message}"
        // Shares code -999 with the other locally detected failures; only the message tells them
        // apart.
        mainThreadCallback.onDigitalError(-999, e.message ?: "startDigital failed")
    }
}
