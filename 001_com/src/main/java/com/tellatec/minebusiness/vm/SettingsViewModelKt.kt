/*
 * Holds top-level functions compiled into the class SettingsViewModelKt. They zip the study
 * service's log folder into "appLogUploadZip" under the app directory and upload it through the
 * same repo as the network-error logs. Success means a non-null response with code 200;
 * SettingsViewModel.uploadLog reaches this through resumeUploadAppLogInternal.
 */
@file:JvmName("SettingsViewModelKt")

package com.tellatec.minebusiness.vm

import app.core.AppHolder
import component.toolkit.utils.FileUtils
import com.tellatec.manager.AppServiceManager
import com.tellatec.minebusiness.data.repo.NetErrorUploadRepo
import com.tellatec.minebusiness.util.LocalUploadLogManager
import net.rentarex.Triple2
import java.io.File

// 上传用户日志
/**
    * 上传用户日志 suspend函数
    * .
    */
    suspend fun uploadAppLogInternal(): Boolean {
        // Any Exception from the path lookup, zipping or upload becomes false.
        return try {
            val list = arrayListOf<String>()
            list.add(AppServiceManager.instance.getStudyService().getLogDirPath())

            val appLogPath = FileUtils.getAppDirPath(AppHolder.getInstance().app) +
                    File.separator + "appLogUploadZip"

            // 打多个文件zip
            val zipPath =
                LocalUploadLogManager.instance.createFilesToZip(list, appLogPath) ?: return false

            // 上传日志
            val uploadBean = NetErrorUploadRepo.netErrorUpload(
                Triple2("zip_name", "file", zipPath)
            )

            // Zip files are cleared only on success; a null response or any other code leaves them
            // in place.
            if (uploadBean != null && uploadBean.code == 200) {
                LocalUploadLogManager.instance.clearFiles()
                true
            } else {
                false
            }
        } catch (e: java.lang.Exception) {
            false
        }
    }

    /**
     * Passes the result through unchanged.
     */
    suspend fun resumeUploadAppLogInternal(): Boolean {
        return uploadAppLogInternal()
    }
