/*
 * Caches the archives list from IxnoriaRangeSettingRepo and resolves setting values from the entry
 * whose isDefault is 1, else from the first entry. Getters start a background fetch when the first
 * entry lacks a value, yet read the cache at once. A successful fetch replaces the cache, copies
 * the chosen setting into CommonConfig2, saves channelName under archives_id and dispatches an
 * event on the main thread only when the data changed. A failed fetch restores channelName from
 * that saved value.
 */
package com.tellatec.diacrisisbusiness.setting

import app.core.Logger
import app.core.SpHelper
import com.alibaba.fastjson.JSON
import com.tellatec.archservice.data.net.DException
import com.tellatec.commonservice.CommonConfig2
import com.tellatec.diacrisisbusiness.setting.data.model.ArchivesItemBean
import com.tellatec.diacrisisbusiness.setting.data.repo.IxnoriaRangeSettingRepo
import component.event.EventDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.event.EventMessage

object TrainingArchivesInfoManager {
    /** Callers reach the manager as TrainingArchivesInfoManager.instance. */
    val instance: TrainingArchivesInfoManager
        get() = this

    /**
     * Null until a fetch succeeds or after clearArchivesInfo; written from a GlobalScope coroutine
     * and read from callers' threads.
     */
    private var archivesInfo : ArchivesItemBean? = null

    fun getDefaultIsRemember(): Int{
        // The elvis binds before ==, so a missing or -1 value on the first entry starts a refresh;
        // the launch returns at once, so the lines below still read the old cache.
        if (archivesInfo?.archives?.getOrNull(0)?.setting?.isRemember ?: -1 == -1){
            requestArchivesInfo()
        }
        archivesInfo?.archives?.let {
            for (bean in it) {
                if (bean.isDefault == 1){
                    return bean.setting?.isRemember ?: 0
                }
            }
            return archivesInfo?.archives?.getOrNull(0)?.setting?.isRemember ?: 0
        }
        // -1 means no archives are cached at all, unlike 0, which means the chosen archive has no
        // setting.
        return -1
    }
    fun getDefaultArchivesId(): Int{
        if (archivesInfo?.archives?.getOrNull(0)?.setting?.archivesId ?: -1 == -1){
            requestArchivesInfo()
        }
        archivesInfo?.archives?.let {
            for (bean in it) {
                if (bean.isDefault == 1){
                    return bean.setting?.archivesId ?: -1
                }
            }
            return archivesInfo?.archives?.getOrNull(0)?.setting?.archivesId ?: -1
        }
        return -1
    }
    fun setDefaultIsRemember(isRemember: Int){
        CommonConfig2.maxCacheSize = isRemember
        archivesInfo?.archives?.let {
            for (bean in it) {
                if (bean.isDefault == 1){
                    bean.setting?.isRemember = isRemember
                    return
                }
            }
            archivesInfo?.archives?.get(0)?.setting?.isRemember = isRemember
        }
    }
    fun clearArchivesInfo(){
        archivesInfo = null
    }
    fun saveDefaultArchiveLocally() = saveDefaultArchiveLocally(true)
    /**
     * requestArchivesInfo passes false, so the copy made after a fetch does not launch another
     * fetch.
     */
    private fun saveDefaultArchiveLocally(fetchIfMissing: Boolean){
        if (fetchIfMissing && archivesInfo?.archives?.get(0)?.setting?.seeExplain ?: -1 == -1){
            requestArchivesInfo()
        }
        archivesInfo?.archives?.let {
            for (bean in it) {
                if (bean.isDefault == 1){
                    CommonConfig2.cacheVersion = bean.setting?.seeExplain ?: 0
                    CommonConfig2.maxCacheSize = bean.setting?.isRemember ?: 0
                    CommonConfig2.channelName = bean.setting?.archivesId?.toString() ?: ""
                    return
                }
            }
            CommonConfig2.cacheVersion = archivesInfo?.archives?.get(0)?.setting?.seeExplain ?: 0
            CommonConfig2.maxCacheSize = archivesInfo?.archives?.get(0)?.setting?.isRemember ?: 0
            CommonConfig2.channelName = archivesInfo?.archives?.get(0)?.setting?.archivesId?.toString() ?: ""
        }
    }
    fun requestArchivesInfo(){
        GlobalScope.launch {
            try {
                val tempInfo = IxnoriaRangeSettingRepo.getArchivesInfo()
                // Change is detected by comparing the toString output of the old and new beans, so
                // the first fetch into an empty cache normally counts as a change.
                var isRevise = archivesInfo.toString() != tempInfo.toString()
                archivesInfo = tempInfo
                CommonConfig2.deviceId = JSON.toJSONString(archivesInfo?.archives?.get(0)) ?: ""
                CommonConfig2.userId = JSON.toJSONString(archivesInfo?.archives) ?: ""
                saveDefaultArchiveLocally(false)
                val sp = SpHelper.getInstance("dybx_sp_common_config")
                // Persisting channelName here is what the catch branch reads back when a later
                // fetch fails.
                sp.put("archives_id", CommonConfig2.channelName)
                withContext(Dispatchers.Main){
                    if (isRevise){
                        EventDispatcher.getInstance().dispatch(EventMessage(1048596, null))
                    }

                }
            }
            catch (e: Exception) {
                // fall back to the locally saved archives id
                val sp = SpHelper.getInstance("dybx_sp_common_config")
                CommonConfig2.channelName = sp.getString("archives_id", "")
                // Other exception types only restore channelName and are not logged.
                if (e is DException){
                    Logger.e(e.msg)
                }
            }
        }
    }
}
