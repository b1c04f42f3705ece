/*
 * Configures the Tencent live SDK. It stores the licence key and backup URLs, and installs a
 * listener that answers custom HTTP DNS requests from DnsResolverRegistry and retries a failed
 * licence load. Retries only happen after initLiveHttpDns has registered that listener.
 * setVideoPlayerConfig should run before any failure, because with fewer than two backup URLs a
 * retry is sent with an empty URL.
 */
package com.sydetra.component.player.sdk.player

import android.content.Context
import com.tencent.rtmp.TXLiveBase
import com.tencent.rtmp.TXLiveBaseListener

class PlayerInitializeImpl : IPlayerInitialize {
    /**
     * Counts licence retries made so far. After three retries, the next failure resets it to 0
     * without retrying again.
     */
    private var initTXLiveNum = 0
    private var licenceUrlBackup: List<String> = mutableListOf<String>()
    private var licenceKey: String = ""

    private fun changeHostBlock(hostName: String, ipList: MutableList<String>) {
        ipList.addAll(DnsResolverRegistry.resolve(hostName))
    }

    /** 备用方案 用次数取余来获取使用地址 */
    private fun getBackupLicenseUrlInChina(attempt: Int): String {
        // 2拦url
        if (licenceUrlBackup.size < 2) return ""
        // 直接取偶数 奇数
        return if (attempt % 2 == 0) licenceUrlBackup[0] else licenceUrlBackup[1]
    }


    /**
     * Retries only on results -14 and -12. The counter is raised before the URL is picked, so
     * retry 1 uses backup[1], retry 2 uses backup[0] and retry 3 uses backup[1].
     */
    private fun handleLicenceLoadResult(context: Context, result: Int) {
        when (result) {
            -14, -12
            -> {
                if (initTXLiveNum < 3) {
                    initTXLiveNum++
                    initializeLicence(context, getBackupLicenseUrlInChina(initTXLiveNum),licenceKey)
                } else initTXLiveNum = 0
            }
        }   }

    override fun initLiveHttpDns(context: Context) {
        try {
            TXLiveBase.enableCustomHttpDNS(true)
            TXLiveBase.setListener(object : TXLiveBaseListener() {
                override fun onCustomHttpDNS(hostName: String?, ipList: MutableList<String>) {
                    hostName?.let { changeHostBlock(it, ipList) }
                }

                override fun onLicenceLoaded(result: Int, reason: String?) {
                    handleLicenceLoadResult(context, result)
                }


            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initializeLicence(context: Context, licenceUrl:String, licenceKey:String) {
        this.licenceKey = licenceKey
        TXLiveBase.getInstance().setLicence(context, licenceUrl, licenceKey)
    }

    override fun setVideoPlayerConfig(licenceUrlBackup: List<String>) {
        this.licenceUrlBackup = licenceUrlBackup
    }

}
