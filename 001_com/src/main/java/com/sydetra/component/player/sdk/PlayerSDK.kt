/*
 * Configures the player in a fixed order: backup licence URLs first, then the licence. Only when
 * the DNS flag is set, it also registers the resolver and starts live HTTP DNS.
 */
package com.sydetra.component.player.sdk

import android.content.Context
import com.sydetra.component.player.sdk.player.DnsResolverRegistry
import com.sydetra.component.player.sdk.player.PlayerInitializeImpl

object PlayerSDK {

    /**
     * 注意：此方法请在使用腾讯播放器SDK之前调用才有效
     * @param isOpenPlayerDns 是否开启直播拉流入参使用IP
     */
    fun initialize(
        context: Context,
        isOpenPlayerDns: Boolean,
        licenceUrl: String,     // 腾讯播放器证书Url
        licenceKey: String,     // 腾讯播放器证书Key
        licenceUrlBackup: List<String>,  // 腾讯播放器备份licence集合
        resolver: ((String) -> List<String>)?
    ) {
        val playerInitialize = PlayerInitializeImpl()
        playerInitialize.setVideoPlayerConfig(licenceUrlBackup)
        playerInitialize.initializeLicence(context, licenceUrl, licenceKey)
        if(isOpenPlayerDns){
            // The resolver is registered before initLiveHttpDns runs, and a null resolver is
            // passed on as it is.
            DnsResolverRegistry.register(resolver)
            playerInitialize.initLiveHttpDns(context)
        }
    }

}
