/*
 * Exposes several ArchivesRepository calls as suspend functions that each run the call inside
 * withContext on a dispatcher (IO unless the caller passes another) and return the repository's
 * result unchanged.
 */
package com.tellatec.diacrisisbusiness.setting.data.repo

import app.ixnoria.archives.ArchivesRepository
import com.tellatec.diacrisisbusiness.setting.data.model.ArchivesItemBean
import com.tellatec.diacrisisbusiness.setting.data.model.IxnoriaRangeResponse
import com.tellatec.diacrisisbusiness.setting.data.model.UpdataArchivesSettingResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no state; each function only switches context and delegates, so the order of calls does
 * not matter here.
 */
object IxnoriaRangeSettingRepo {
    /**
     * Passing another dispatcher as defaultDispatcher, such as a test dispatcher, runs the
     * repository call there instead of on IO.
     */
    suspend fun getArchivesInfo(defaultDispatcher: CoroutineDispatcher = Dispatchers.IO): ArchivesItemBean {
        return withContext(defaultDispatcher) {
            ArchivesRepository.getArchivesInfo()
        }
    }

    suspend fun getRangeSettingInfo(defaultDispatcher: CoroutineDispatcher = Dispatchers.IO): IxnoriaRangeResponse {
        return withContext(defaultDispatcher) {
            ArchivesRepository.getIxnoriaRange()
        }
    }

    /**
     * settingRange is forwarded as-is to updateTrainRange, with no format check here.
     */
    suspend fun updataArchivesInfo(archiveId: String, settingRange: String, defaultDispatcher: CoroutineDispatcher = Dispatchers.IO): UpdataArchivesSettingResponse {
        return withContext(defaultDispatcher) {
            ArchivesRepository.updateTrainRange(archiveId, settingRange)
        }
    }

    suspend fun paperQuit(paperId: String, defaultDispatcher: CoroutineDispatcher = Dispatchers.IO): UpdataArchivesSettingResponse {
        return withContext(defaultDispatcher) {
            ArchivesRepository.quitPaper(paperId)
        }
    }

    /**
     * The caller chooses which setting settingField names and supplies its value as a String.
     */
    suspend fun updataArchivesSetting(
        archiveId: String,
        settingField: String,
        settingValue: String,
        defaultDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): UpdataArchivesSettingResponse {
        return withContext(defaultDispatcher) {
            ArchivesRepository.updateArchiveSetting(archiveId, settingField, settingValue)
        }
    }
}
