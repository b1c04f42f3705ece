/*
 * Wraps the settings endpoints so each request comes back as a Result through safeApiCall; the
 * Retrofit service is created lazily on first use.
 */
package com.sydetra.aiclassroom.setting.repo

import com.sydetra.aiclassroom.setting.bean.LiveSettingsResponse
import com.sydetra.aiclassroom.setting.bean.ModifySettingResponse
import com.sydetra.aiclassroom.setting.repo.api.SettingApi
import com.sydetra.component.net.BaseRepository
import com.sydetra.component.net.Result

import app.classroom.net.ClassroomApiClient

class SettingRepository : BaseRepository() {
    private val settingApi by lazy {
        ClassroomApiClient.getService(SettingApi::class.java)
    }

    suspend fun modifyUserSetting(
        key: String,
        value: String,
    ): Result<ModifySettingResponse?> {
        // The request body holds one entry, the setting key mapped to its new value, so each call
        // changes a single setting.
        val params = mutableMapOf<String, Any>()
        params[key] = value
        return safeApiCall {
            settingApi.modifyUserSetting(params)
        }
    }

    suspend fun getUserSetting(): Result<LiveSettingsResponse?> {
        return safeApiCall {
            settingApi.getUserSetting()
        }
    }
}
