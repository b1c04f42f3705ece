/*
 * Routes resource preloading and deletion to a per-platform resource client, with the caller
 * choosing the platform on each call instead of relying on any active state. A lazily created
 * singleton holds one cached client per platform type, built on first request. Each suspend call
 * returns that client's success flag and optional message unchanged.
 */
package com.sydetra.component.digital

import android.content.Context
import androidx.annotation.Keep
import com.sydetra.component.digital.bean.DigitalConfigResourceBean
import com.sydetra.component.digital.enums.DigitalPlatformType
import com.sydetra.component.digital.interfaces.IDigitalHumanResource
import com.sydetra.component.digital.tencent.TencentResourceClientImpl
import com.sydetra.component.digital.zego.ZegoResourceClientImpl

/**
 * 语音数字人统一客户端
 */
@Keep
class DigitalHumanResourceManager private constructor() {

    companion object {
        val instance: DigitalHumanResourceManager by lazy { DigitalHumanResourceManager() }
    }
    // 为每个渠道缓存唯一客户端实例
    private val resourceClientCache = mutableMapOf<DigitalPlatformType, IDigitalHumanResource>()

    /**
     * 预加载资源
     * @param context 应用上下文
     * @param platformType 数字人平台类型
     * @param resourceConfigBean 数字人启动配置信息
     * @return 回调是否成功和消息
     */
    suspend fun preload(
        context: Context,
        platformType: DigitalPlatformType,
        resourceConfigBean: DigitalConfigResourceBean
    ): Pair<Boolean, String?> {
        // The Pair comes straight from the platform client, and nothing here catches errors, so
        // exceptions thrown by the client reach the caller.
        return getOrCreateClient(platformType).preload(context, resourceConfigBean)
    }

    /**
     * 删除资源
     * @param context 应用上下文
     * @param platformType 数字人平台类型
     * @param resourceConfigBean 数字人启动配置信息
     * @return 回调是否成功和消息
     */
    suspend fun delete(
        context: Context,
        platformType: DigitalPlatformType,
        resourceConfigBean: DigitalConfigResourceBean
    ): Pair<Boolean, String?> {
        return getOrCreateClient(platformType).delete(context, resourceConfigBean)
    }


    /**
     * 为指定渠道获取或创建客户端实例
     */
    private fun getOrCreateClient(type: DigitalPlatformType): IDigitalHumanResource {
        // The first request for ZEGO builds a ZegoResourceClientImpl, and later preload or delete
        // calls for ZEGO reuse it.
        return (resourceClientCache[type] ?: buildPlatform(type).also { resourceClientCache[type] = it })
    }

    /**
     * 构建具体的客户端实例
     */
    private fun buildPlatform(type: DigitalPlatformType): IDigitalHumanResource {
        // Because this when is an expression, it must cover every platform type to compile.
        return when (type) {
            DigitalPlatformType.ZEGO -> ZegoResourceClientImpl()
            DigitalPlatformType.TENCENT -> TencentResourceClientImpl()
        }
    }

}
